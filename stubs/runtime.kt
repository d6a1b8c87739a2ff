// Stand-in for the host runtime's `runtime` package: only what the page container and its example call.
package io.dcloud.uniapp.runtime

class UniPointerEvent

class UniTouch(val clientX: Number, val clientY: Number)

class UniTouchEvent(val touches: List<UniTouch>)

private val timers = mutableMapOf<Int, Pair<Long, () -> Unit>>()
private var lastTimerId = 0

fun setTimeout(callback: () -> Unit, ms: Number): Number {
    timers[++lastTimerId] = Pair(System.currentTimeMillis() + ms.toLong(), callback)
    return lastTimerId
}

fun clearTimeout(id: Number) {
    timers.remove(id.toInt())
}

// The host loop: runs the pending timers in due order, each once it is due.
fun runTimers() {
    while (timers.isNotEmpty()) {
        val (id, timer) = timers.minBy { it.value.first }
        Thread.sleep(maxOf(0L, timer.first - System.currentTimeMillis()))
        timers.remove(id)
        timer.second()
    }
}
