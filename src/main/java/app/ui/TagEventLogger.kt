/*
 * Holds two lazily built log definitions under the caller's tag, "play" and "play_finish", both
 * with a null refer.
 */
package app.ui

class TagEventLogger(
    val tag: String,
    vararg args: Any?
) : AbsLogicHolder(*args) {
    override val internalLogics: Array<Logic<*>> = emptyArray()

    val lazyFirst = LazyProvider.create {
        LogDefiner.define(tag, "play", null)
    }

    val lazySecond = LazyProvider.create {
        LogDefiner.define(tag, "play_finish", null)
    }
}
