/*
 * Passes the dragging box and translation ref to UniPageContainerComponent.resetDragStateFn each
 * time it is called with no arguments.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref as KRef

internal class UniPageContainerComponentCompanionSetup1ResetDragState1(
    val isDragging: KRef.BooleanRef,
    val translateValue: Ref<Number>
) : Function0<Unit> {
    override fun invoke(): Unit =
        UniPageContainerComponent.resetDragStateFn(this.isDragging, this.translateValue)
    
}
