/*
 * Holds the animating, instance-id and entered refs, the component instance and a function
 * reference, and hands all five unchanged to UniPageContainerComponent.closeContainerFn whenever
 * it is invoked with no arguments.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class UniPageContainerComponentCompanionSetup1CloseContainer1(
    val isAnimating: Ref<Boolean>,
    val instanceId: Ref<Number>,
    val instance: ComponentInternalInstance,
    val isEntered: Ref<Boolean>,
    val listenTransitionEnd: KFunction<Unit>
) : Function0<Unit> {
    override fun invoke(): Unit =
        UniPageContainerComponent.closeContainerFn(this.isAnimating, this.instanceId, this.instance, this.isEntered, this.listenTransitionEnd)
    
}
