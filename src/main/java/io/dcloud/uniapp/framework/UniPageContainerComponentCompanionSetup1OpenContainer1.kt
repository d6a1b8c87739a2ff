/*
 * Gathers the visibility, entered, animating and instance-id refs, the component instance and the
 * reset and transition-listening functions, then passes them in a fixed order to
 * UniPageContainerComponent.openContainerFn.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class UniPageContainerComponentCompanionSetup1OpenContainer1(
    val showPageContainer: Ref<Boolean>,
    val isEntered: Ref<Boolean>,
    val instanceId: Ref<Number>,
    val resetDragState: KFunction<Unit>,
    val instance: ComponentInternalInstance,
    val isAnimating: Ref<Boolean>,
    val listenTransitionEnd: KFunction<Unit>
) : Function0<Unit> {
    /**
     * Argument order here differs from the field order and must match openContainerFn's signature.
     */
    override fun invoke(): Unit =
        UniPageContainerComponent.openContainerFn(this.showPageContainer, this.isEntered, this.instanceId, this.resetDragState, this.instance, this.isAnimating, this.listenTransitionEnd)
    
}
