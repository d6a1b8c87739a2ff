/*
 * Forwards a touch end to UniPageContainerComponent.onTouchEndFn with the drag flag, start-time
 * box, translation ref, two tuning numbers and the reset and close functions, keeping the argument
 * order the callee expects.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref as KRef
import kotlin.reflect.KFunction

/**
 * The boxes and ref are held by reference, so changes made through them stay visible to whoever
 * built this object, while maxSliderDistance and minSliderVelocity are plain values fixed at
 * construction.
 */
internal class UniPageContainerComponentCompanionSetup1OnTouchEnd1(
    val props: UniPageContainerComponent,
    val isDragging: KRef.BooleanRef,
    val touchStartTime: KRef.ObjectRef<Number>,
    val translateValue: Ref<Number>,
    val maxSliderDistance: Number,
    val minSliderVelocity: Number,
    val resetDragState: KFunction<Unit>,
    val closeContainer: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke(): Unit =
        UniPageContainerComponent.onTouchEndFn(this.props, this.isDragging, this.touchStartTime, this.translateValue, this.maxSliderDistance, this.minSliderVelocity, this.resetDragState, this.closeContainer)
    
}
