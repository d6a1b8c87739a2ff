/*
 * Serves as a pointer-event handler that sends the captured animating ref, component instance and
 * close function, together with each incoming UniPointerEvent, to
 * UniPageContainerComponent.onClickOverlayFn.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class UniPageContainerComponentCompanionSetup1OnClickOverlay1(
    val isAnimating: Ref<Boolean>,
    val instance: ComponentInternalInstance,
    val closeContainer: KFunction<Unit>
) : Function1<UniPointerEvent, Unit> {
    override fun invoke(event: UniPointerEvent): Unit =
        UniPageContainerComponent.onClickOverlayFn(this.isAnimating, this.instance, this.closeContainer, event)
    
}
