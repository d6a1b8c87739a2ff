/*
 * Bundles the animating and visibility refs, a timer-clearing function and the component instance;
 * each invoke passes them, plus the supplied name string, to
 * UniPageContainerComponent.onAnimationEndFn and returns its Unit result.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class UniPageContainerComponentCompanionSetup1OnAnimationEnd1(
    val isAnimating: Ref<Boolean>,
    val clearTransitionTimer: KFunction<Unit>,
    val showPageContainer: Ref<Boolean>,
    val instance: ComponentInternalInstance
) : Function1<String, Unit> {
    override fun invoke(name: String): Unit =
        UniPageContainerComponent.onAnimationEndFn(this.isAnimating, this.clearTransitionTimer, this.showPageContainer, this.instance, name)
    
}
