// Plays the host's part: creates the page container and drives it with commands from standard input.
import io.dcloud.uniapp.framework.UniPageContainerComponent
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*

@Suppress("UNCHECKED_CAST")
fun main() {
    // Each event the container emits is printed as "emit <name>", so the output shows enter, leave
    // and the after events.
    val component = UniPageContainerComponent(ComponentInternalInstance { event, _ -> println("emit $event") })
    component.closeOnSlideDown = true
    val bindings = UniPageContainerComponent.setup(component)
    // Commands are read until end of input: start and move take x and y, and wait blocks until
    // every pending transition timer has fired.
    generateSequence(::readlnOrNull).forEach { line ->
        val words = line.trim().split(" ")
        when (words[0]) {
            "show", "hide" -> {
                component.show = words[0] == "show"
                // Setting the prop alone has no effect; the container only reacts when the
                // watchers run.
                runWatchers()
            }
            "tap" -> (bindings["onClickOverlay"] as (UniPointerEvent) -> Unit)(UniPointerEvent())
            "start", "move" -> (bindings[if (words[0] == "start") "onTouchStart" else "onTouchMove"] as (UniTouchEvent) -> Unit)(UniTouchEvent(listOf(UniTouch(words[1].toDouble(), words[2].toDouble()))))
            "end", "cancel" -> (bindings[if (words[0] == "end") "onTouchEnd" else "onTouchCancel"] as () -> Unit)()
            "wait" -> runTimers()
        }
        // The state is printed after every line, including an unknown command.
        println(listOf("showPageContainer", "isEntered", "translateValue").joinToString { "$it=${(bindings[it] as Ref<*>).value}" })
    }
}
