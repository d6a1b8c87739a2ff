/*
 * Turns each UniTouchEvent into a call to UniPageContainerComponent.onTouchMoveFn, passing the
 * component, start-coordinate boxes, dragging flag and translation ref.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref as KRef

/**
 * Mixes two ref kinds: the start coordinates and drag flag use kotlin.jvm.internal boxes, while
 * translateValue is a uniapp vue Ref.
 */
internal class UniPageContainerComponentCompanionSetup1OnTouchMove1(
    val props: UniPageContainerComponent,
    val touchStartX: KRef.ObjectRef<Number>,
    val touchStartY: KRef.ObjectRef<Number>,
    val isDragging: KRef.BooleanRef,
    val translateValue: Ref<Number>
) : Function1<UniTouchEvent, Unit> {
    override fun invoke(event: UniTouchEvent): Unit =
        UniPageContainerComponent.onTouchMoveFn(this.props, this.touchStartX, this.touchStartY, this.isDragging, this.translateValue, event)
    
}
