/*
 * Forwards a touch cancel, with the component, a mutable dragging flag and a reset function, to
 * UniPageContainerComponent.onTouchCancelFn.
 */
package io.dcloud.uniapp.framework

import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

internal class UniPageContainerComponentCompanionSetup1OnTouchCancel1(
    val props: UniPageContainerComponent,
    val isDragging: Ref.BooleanRef,
    val resetDragState: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke(): Unit =
        UniPageContainerComponent.onTouchCancelFn(this.props, this.isDragging, this.resetDragState)
    
}
