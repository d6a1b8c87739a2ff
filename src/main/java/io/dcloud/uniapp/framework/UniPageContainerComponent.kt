/*
 * Runs a page container's open and close cycle and its swipe-to-close gesture. setup builds shared
 * refs and plain holders, hands them to a set of handler objects, watches the show prop and
 * returns the rendered refs and handlers to the host by name. Opening and closing update the state
 * at once, emit enter or leave, and arm a single timer for duration milliseconds. When that timer
 * fires, the animation ends and afterenter or afterleave is emitted. The touch handlers follow a
 * downward drag in translateValue and, on release, either close the container or snap it back.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.runtime.clearTimeout
import io.dcloud.uniapp.runtime.setTimeout
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import kotlin.jvm.internal.Ref as KRef
import kotlin.math.abs
import kotlin.reflect.KFunction

// Page container: slides its content in and out, closes on an overlay tap and on a swipe down.
class UniPageContainerComponent(val instance: ComponentInternalInstance) {
    /**
     * True opens the container and false closes it, but only once the host runs the watchers.
     */
    var show: Boolean = false
    /**
     * This is the length in milliseconds of each enter or leave transition, read again each time a
     * timer is armed.
     */
    var duration: Number = 300
    /**
     * This flag is read on every touch event, so it can change after setup; while it is false, all
     * swipe handling is skipped.
     */
    var closeOnSlideDown: Boolean = false

    @Suppress("UNCHECKED_CAST")
    companion object {
        fun setup(props: UniPageContainerComponent): Map<String, Any?> {
            // showPageContainer keeps the content present through the leave transition, while
            // isEntered drops as soon as leaving starts.
            val showPageContainer = ref(false)
            val isEntered = ref(false)
            val isAnimating = ref(false)
            // This is nonzero from an open until the next close, and closing checks it so that it
            // runs at most once per open.
            val instanceId = ref<Number>(0)
            // This holds the id of the pending transition timer, or 0 when none is pending.
            val transitionTimer = ref<Number>(0)
            val translateValue = ref<Number>(0)
            // Drag state lives in plain holders rather than refs; the touch handlers share it and
            // it is not returned to the host.
            val isDragging = KRef.BooleanRef()
            val touchStartX = KRef.ObjectRef<Number>()
            val touchStartY = KRef.ObjectRef<Number>()
            val touchStartTime = KRef.ObjectRef<Number>()
            // Handlers are built in dependency order, because each one receives the invoke
            // references of those created before it.
            val clearTransitionTimer = UniPageContainerComponentCompanionSetup1ClearTransitionTimer1(transitionTimer)
            val resetDragState = UniPageContainerComponentCompanionSetup1ResetDragState1(isDragging, translateValue)
            val onAnimationEnd = UniPageContainerComponentCompanionSetup1OnAnimationEnd1(isAnimating, clearTransitionTimer::invoke, showPageContainer, props.instance)
            val listenTransitionEnd = UniPageContainerComponentCompanionSetup1ListenTransitionEnd1(clearTransitionTimer::invoke, transitionTimer, props, onAnimationEnd::invoke)
            val openContainer = UniPageContainerComponentCompanionSetup1OpenContainer1(showPageContainer, isEntered, instanceId, resetDragState::invoke, props.instance, isAnimating, listenTransitionEnd::invoke)
            val closeContainer = UniPageContainerComponentCompanionSetup1CloseContainer1(isAnimating, instanceId, props.instance, isEntered, listenTransitionEnd::invoke)
            val onClickOverlay = UniPageContainerComponentCompanionSetup1OnClickOverlay1(isAnimating, props.instance, closeContainer::invoke)
            val onTouchStart = UniPageContainerComponentCompanionSetup1OnTouchStart1(props, touchStartX, touchStartY, touchStartTime, isDragging)
            val onTouchMove = UniPageContainerComponentCompanionSetup1OnTouchMove1(props, touchStartX, touchStartY, isDragging, translateValue)
            // 100 is the drag distance, and 0.5 the speed in units per millisecond, beyond which a
            // release closes the container.
            val onTouchEnd = UniPageContainerComponentCompanionSetup1OnTouchEnd1(props, isDragging, touchStartTime, translateValue, 100, 0.5, resetDragState::invoke, closeContainer::invoke)
            val onTouchCancel = UniPageContainerComponentCompanionSetup1OnTouchCancel1(props, isDragging, resetDragState::invoke)
            // The watch remembers the value at setup and fires only on later changes, so a show
            // that is already true is opened just below.
            watch({ props.show }, { show: Boolean -> if (show) openContainer() else closeContainer() })
            if (props.show) {
                openContainer()
            }
            return mapOf("showPageContainer" to showPageContainer, "isEntered" to isEntered, "translateValue" to translateValue, "onClickOverlay" to onClickOverlay, "onTouchStart" to onTouchStart, "onTouchMove" to onTouchMove, "onTouchEnd" to onTouchEnd, "onTouchCancel" to onTouchCancel)
        }

        fun clearTransitionTimerFn(transitionTimer: Ref<Number>) {
            // 0 means no timer is pending, so a second call does nothing.
            if (transitionTimer.value.toInt() != 0) {
                clearTimeout(transitionTimer.value)
                transitionTimer.value = 0
            }
        }

        /**
         * Clearing first keeps at most one pending timer: arming enter cancels a leave still
         * running, so only the later transition's after event fires.
         */
        fun listenTransitionEndFn(clearTransitionTimer: KFunction<Unit>, transitionTimer: Ref<Number>, props: UniPageContainerComponent, onAnimationEnd: KFunction<Unit>, name: String) {
            (clearTransitionTimer as () -> Unit)()
            transitionTimer.value = setTimeout({ (onAnimationEnd as (String) -> Unit)(name) }, props.duration)
        }

        fun onAnimationEndFn(isAnimating: Ref<Boolean>, clearTransitionTimer: KFunction<Unit>, showPageContainer: Ref<Boolean>, instance: ComponentInternalInstance, name: String) {
            isAnimating.value = false
            (clearTransitionTimer as () -> Unit)()
            // Content is hidden only once the leave timer runs out, so it stays present while
            // sliding away.
            if (name == "leave") {
                showPageContainer.value = false
            }
            // This emits afterenter or afterleave.
            instance.emit("after" + name)
        }

        fun openContainerFn(showPageContainer: Ref<Boolean>, isEntered: Ref<Boolean>, instanceId: Ref<Number>, resetDragState: KFunction<Unit>, instance: ComponentInternalInstance, isAnimating: Ref<Boolean>, listenTransitionEnd: KFunction<Unit>) {
            // Leaving sets isEntered false but keeps showPageContainer true until its timer, so
            // showing again mid-leave reopens, while a repeated show after entering returns here.
            if (showPageContainer.value && isEntered.value) return
            // Any nonzero mark lets closeContainer proceed.
            instanceId.value = System.nanoTime()
            (resetDragState as () -> Unit)()
            instance.emit("enter")
            showPageContainer.value = true
            isEntered.value = true
            // Overlay taps stay blocked until the enter timer ends.
            isAnimating.value = true
            (listenTransitionEnd as (String) -> Unit)("enter")
        }

        fun closeContainerFn(isAnimating: Ref<Boolean>, instanceId: Ref<Number>, instance: ComponentInternalInstance, isEntered: Ref<Boolean>, listenTransitionEnd: KFunction<Unit>) {
            // A close is skipped when the container was never opened or is already closed; for
            // example, hiding it after an overlay tap has closed it emits no second leave.
            if (instanceId.value.toLong() == 0L) return
            isAnimating.value = true
            instanceId.value = 0
            instance.emit("leave")
            // isEntered drops now, and translateValue is left as the drag set it.
            isEntered.value = false
            (listenTransitionEnd as (String) -> Unit)("leave")
        }

        fun onClickOverlayFn(isAnimating: Ref<Boolean>, instance: ComponentInternalInstance, closeContainer: KFunction<Unit>, event: UniPointerEvent) {
            // Taps during any transition are dropped without emitting clickoverlay.
            if (isAnimating.value) return
            instance.emit("clickoverlay", event)
            (closeContainer as () -> Unit)()
        }

        fun onTouchStartFn(props: UniPageContainerComponent, touchStartX: KRef.ObjectRef<Number>, touchStartY: KRef.ObjectRef<Number>, touchStartTime: KRef.ObjectRef<Number>, isDragging: KRef.BooleanRef, event: UniTouchEvent) {
            // Only the first touch's position and start time are recorded.
            if (!props.closeOnSlideDown) return
            touchStartX.element = event.touches[0].clientX
            touchStartY.element = event.touches[0].clientY
            touchStartTime.element = System.currentTimeMillis()
            isDragging.element = true
        }

        fun onTouchMoveFn(props: UniPageContainerComponent, touchStartX: KRef.ObjectRef<Number>, touchStartY: KRef.ObjectRef<Number>, isDragging: KRef.BooleanRef, translateValue: Ref<Number>, event: UniTouchEvent) {
            if (!props.closeOnSlideDown || !isDragging.element) return
            val dx = event.touches[0].clientX.toDouble() - touchStartX.element.toDouble()
            val dy = event.touches[0].clientY.toDouble() - touchStartY.element.toDouble()
            // Only a mainly downward move counts: dy 20 with dx 80 gives 0, dy 40 with dx 0 gives
            // 40, and any upward move gives 0.
            translateValue.value = if (dy > abs(dx)) dy else 0
        }

        fun onTouchEndFn(props: UniPageContainerComponent, isDragging: KRef.BooleanRef, touchStartTime: KRef.ObjectRef<Number>, translateValue: Ref<Number>, maxSliderDistance: Number, minSliderVelocity: Number, resetDragState: KFunction<Unit>, closeContainer: KFunction<Unit>) {
            if (!props.closeOnSlideDown || !isDragging.element) return
            // This is cleared first, so moves after release are ignored until a new touch starts.
            isDragging.element = false
            val distance = translateValue.value.toDouble()
            // The elapsed time is clamped to 1 ms so that a release in the same millisecond as the
            // start does not divide by zero.
            val elapsed = maxOf(System.currentTimeMillis() - touchStartTime.element.toLong(), 1L)
            // A drag of 150 closes the container; 40 over 150 ms is about 0.27 and snaps back,
            // while 40 within 50 ms is 0.8 and closes.
            if (distance > maxSliderDistance.toDouble() || distance / elapsed > minSliderVelocity.toDouble()) {
                (closeContainer as () -> Unit)()
            } else {
                (resetDragState as () -> Unit)()
            }
        }

        fun onTouchCancelFn(props: UniPageContainerComponent, isDragging: KRef.BooleanRef, resetDragState: KFunction<Unit>) {
            // A cancelled drag always snaps back and never closes.
            if (props.closeOnSlideDown && isDragging.element) {
                (resetDragState as () -> Unit)()
            }
        }

        fun resetDragStateFn(isDragging: KRef.BooleanRef, translateValue: Ref<Number>) {
            isDragging.element = false
            // Zero returns the content to its resting position.
            translateValue.value = 0
        }
    }
}
