package app.ui

import kotlin.jvm.internal.AwS367S0200000_8

open class StickerComponentRegistry(
    val host: StickerConfig,
) {
    val components = mutableListOf<ButtonAction7>()

    val waiters = mutableMapOf<
            AssemType<out ButtonAction7>,
            MutableList<(ButtonAction7) -> Unit>
            >()

    fun detachAll() { components.forEach { it.onDetach() } }
    fun attachAll()  { components.forEach { it.onAttach() } }

    /**
     * Returns the first matching component in insertion order and registers each hit with
     * ConfigResolver3.
     */
    fun findComponent(kClassRef: KClassRef2<*>): ButtonAction7? {
        val comp = components.firstOrNull { kClassRef.isInstance(it) } ?: return null
        ConfigResolver3.register(kClassRef, comp)
        return comp
    }

    fun addComponent(controller: BaseTextController) {
        components.add(controller)
        val key = ReflectionFactoryHolder.createKClass(controller.javaClass)
        // Keys match the controller's runtime class or any class it is an instance of. Waiters are
        // removed before they run, so each waiter fires at most once.
        val matched = waiters.keys.filter { it == key || (it as? KClassRef2<*>)?.isInstance(controller) == true }
        val callbacks = matched.flatMap { waiters.remove(it) ?: mutableListOf() }
        callbacks.forEach { it(controller) }
    }

    fun whenAvailable(
        function: (ButtonAction7) -> Unit,
        kClassRef: KClassRef2<*>,
    ) {
        val existing = findComponent(kClassRef)

        if (existing != null) {
            // When the component already exists, the callback runs at once, on the calling thread.
            function(existing)
        } else {
            // Deferred until a component of this class is added
            @Suppress("UNCHECKED_CAST")
            waiters.getOrPut(kClassRef) { mutableListOf() }
                .add(AwS367S0200000_8(function, kClassRef, 209) as (ButtonAction7) -> Unit)
        }
    }
}
