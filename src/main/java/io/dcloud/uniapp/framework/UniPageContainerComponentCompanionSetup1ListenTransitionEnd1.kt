/*
 * Captures a timer-clearing function, the timer ref, the component and an animation-end function,
 * then passes them, with the caller's name string appended last, to
 * UniPageContainerComponent.listenTransitionEndFn.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class UniPageContainerComponentCompanionSetup1ListenTransitionEnd1(
    val clearTransitionTimer: KFunction<Unit>,
    val transitionTimer: Ref<Number>,
    val props: UniPageContainerComponent,
    val onAnimationEnd: KFunction<Unit>
) : Function1<String, Unit> {
    override fun invoke(name: String): Unit =
        UniPageContainerComponent.listenTransitionEndFn(this.clearTransitionTimer, this.transitionTimer, this.props, this.onAnimationEnd, name)
    
}
