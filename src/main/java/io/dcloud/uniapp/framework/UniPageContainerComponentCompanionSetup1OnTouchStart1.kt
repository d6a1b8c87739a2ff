/*
 * Turns each UniTouchEvent into a call to UniPageContainerComponent.onTouchStartFn with the
 * component, the X, Y and time boxes and the dragging flag.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.jvm.internal.Ref

/**
 * All four boxes are mutable holders kept by reference, so any values written through them are
 * seen by other holders of the same boxes.
 */
internal class UniPageContainerComponentCompanionSetup1OnTouchStart1(
    val props: UniPageContainerComponent,
    val touchStartX: Ref.ObjectRef<Number>,
    val touchStartY: Ref.ObjectRef<Number>,
    val touchStartTime: Ref.ObjectRef<Number>,
    val isDragging: Ref.BooleanRef
) : Function1<UniTouchEvent, Unit> {
    override fun invoke(event: UniTouchEvent): Unit =
        UniPageContainerComponent.onTouchStartFn(this.props, this.touchStartX, this.touchStartY, this.touchStartTime, this.isDragging, event)
    
}
