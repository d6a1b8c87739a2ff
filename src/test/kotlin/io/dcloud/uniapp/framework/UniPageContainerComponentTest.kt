/*
 * The tests drive the page container the way a host would: they set show and run the watchers,
 * fire the handlers from the bindings map, and run timers to finish transitions. Each check
 * compares one string built from the three rendered refs followed by every emitted event in order.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import org.junit.Assert.assertEquals
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class UniPageContainerComponentTest {
    private val events = mutableListOf<String>()
    private val props = UniPageContainerComponent(ComponentInternalInstance { event, _ -> events.add(event) })
    /**
     * A duration of 10 keeps runTimers waits short, and it must be set before setup arms any
     * timer.
     */
    private val bindings = UniPageContainerComponent.setup(props.apply { duration = 10 })

    private fun show(value: Boolean) {
        props.show = value
        runWatchers()
    }

    /**
     * The ".0" is stripped because a drag stores translateValue as a Double, so 150.0 reads as
     * 150.
     */
    private fun state() = (listOf("showPageContainer", "isEntered", "translateValue").map { (bindings[it] as Ref<*>).value.toString().removeSuffix(".0") } + events).joinToString(" ")

    private fun call(name: String) = (bindings[name] as () -> Unit)()

    /**
     * A drag touches at (0, 0) and moves to (dx, dy) without releasing.
     */
    private fun drag(dy: Int, dx: Int = 0) {
        (bindings["onTouchStart"] as (UniTouchEvent) -> Unit)(UniTouchEvent(listOf(UniTouch(0, 0))))
        (bindings["onTouchMove"] as (UniTouchEvent) -> Unit)(UniTouchEvent(listOf(UniTouch(dx, dy))))
    }

    @Test
    fun showThenHideOpensAndCloses() {
        show(true)
        runTimers()
        show(false)
        // Before the leave timer fires, showPageContainer is still true while isEntered is already
        // false.
        assertEquals("true false 0 enter afterenter leave", state())
        runTimers()
        assertEquals("false false 0 enter afterenter leave afterleave", state())
    }

    @Test
    fun showBeforeLeaveEndsKeepsContainerShown() {
        show(true)
        show(false)
        show(true)
        runTimers()
        assertEquals("true true 0 enter leave enter afterenter", state())
    }

    @Test
    fun overlayTapIsIgnoredWhileAnimatingAndClosesOnceSettled() {
        val tap = bindings["onClickOverlay"] as (UniPointerEvent) -> Unit
        show(true)
        // This tap is dropped because the enter transition is still animating.
        tap(UniPointerEvent())
        runTimers()
        tap(UniPointerEvent())
        runTimers()
        // The overlay tap has already closed the container, so this hide emits no second leave.
        show(false)
        assertEquals("false false 0 enter afterenter clickoverlay leave afterleave", state())
    }

    @Test
    fun swipeDownClosesWhenLongAndSnapsBackOtherwise() {
        val settled = "true true 0 enter afterenter"
        show(true)
        runTimers()
        // closeOnSlideDown is still false, so this swipe is ignored.
        drag(150)
        call("onTouchEnd")
        assertEquals(settled, state())
        props.closeOnSlideDown = true
        drag(20, 80)
        assertEquals(settled, state())
        drag(40)
        call("onTouchCancel")
        assertEquals(settled, state())
        drag(40)
        // 40 over about 150 ms is roughly 0.27 per ms, under 0.5, so the drag snaps back.
        Thread.sleep(150)
        call("onTouchEnd")
        assertEquals(settled, state())
        drag(150)
        call("onTouchEnd")
        // The close keeps translateValue at 150, and showPageContainer stays true until the leave
        // timer runs.
        assertEquals("true false 150 enter afterenter leave", state())
    }
}
