/*
 * Always reports not playing and not loading, and turns every setMuted call, whatever its
 * argument, into the optional callback.
 */
package app.ui

class SimpleCallbackListener(
    var callback: (() -> Unit)?
) : FragmentState2 {
    override fun isPlaying(): Boolean {
        return false
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun setMuted(mute: Boolean) {
        callback?.invoke()
    }

    override fun clearCache() {}
    override fun reset() {}
}
