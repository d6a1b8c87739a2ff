/*
 * Wraps a transition-timer reference as a no-argument function that passes it to
 * UniPageContainerComponent.clearTransitionTimerFn on every call.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.Ref

internal class UniPageContainerComponentCompanionSetup1ClearTransitionTimer1(
    val transitionTimer: Ref<Number>
) : Function0<Unit> {
    override fun invoke(): Unit =
        UniPageContainerComponent.clearTransitionTimerFn(this.transitionTimer)
    
}
