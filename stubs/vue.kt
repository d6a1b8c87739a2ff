// Stand-in for the host runtime's `vue` package: only what the page container and its example call.
package io.dcloud.uniapp.vue

class Ref<T>(var value: T)

fun <T> ref(value: T): Ref<T> = Ref(value)

class ComponentInternalInstance(val listener: (String, Array<out Any?>) -> Unit) {
    fun emit(event: String, vararg args: Any?) = listener(event, args)
}

private val watchers = mutableListOf<() -> Unit>()

fun <T> watch(getter: () -> T, callback: (T) -> Unit) {
    var last = getter()
    watchers.add {
        val now = getter()
        if (now != last) {
            last = now
            callback(now)
        }
    }
}

// The host calls this after it changes a prop.
fun runWatchers() = watchers.forEach { it() }
