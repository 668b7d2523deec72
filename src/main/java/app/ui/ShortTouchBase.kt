/*
 * Abstract base for a short-touch item that walks a fixed state machine, driven both by direct
 * changeState calls and by bus events named "lynx_short_touch_change_state" that carry a state
 * code. Each instance registers on EventBus13 when constructed and stays registered until unbind
 * runs. unbind runs on the DESTROY transition, after the listener has been told and release has
 * run. Subclasses supply the key, the view, the id and the name that is matched against incoming
 * events.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

abstract class ShortTouchBase(val callback: (ShortTouchEvent, String, String) -> Unit) :
    GiftEventListener2 {
    var card: CoroutineScopeHolder3? = null
    /**
     * Both fields start at INIT. After each accepted transition, lastState holds the state that
     * was left.
     */
    var state: ShortTouchState? = ShortTouchState.INIT
    var lastState: ShortTouchState? = ShortTouchState.INIT

    var listener: ShortTouchListener? = null

    init {
        // Registering in init means every instance receives bus events from construction on, and
        // keeps receiving them until unbind unregisters it.
        EventBus13.register("lynx_short_touch_change_state", this)
    }

    abstract fun getKey(): String?

    abstract fun isEnabled(): Boolean

    abstract fun getShowTime(): Long

    open fun getLoadDuration(): Int {
        return 0
    }

    abstract fun createView(dataLayout: ViewGroup, isFake: Boolean): AnimationHandle2?

    abstract fun getView(): View?

    open fun getCacheKey(): String {
        // The hash-based key is the one ShortTouchReporter2.removeCard uses to drop this card's
        // report, so overriding it changes which report entry is removed.
        return "short_touch${this.hashCode()}"
    }

    /**
     * Cancels and clears card but keeps the reference. unbind later nulls it, after which these
     * safe calls do nothing.
     */
    open fun release() {
        card?.cancel()
        card?.clear()
    }

    open fun onStart() {

    }

    open fun onNormal() {

    }

    /**
     * Allowed moves are INIT to CREATE, CREATE to START, START to NORMAL, NORMAL or TEMP to
     * TEMP/NORMAL/STOP, and STOP to START or DESTROY. Any other request is dropped without
     * logging. For example, in STOP a request for NORMAL returns at the STOP branch.
     */
    fun changeState(newState: ShortTouchState) {
        // Asking for the current state is a no-op, so side effects such as onStart or listener
        // callbacks are not repeated.
        if (state == newState) {
            return
        }

        // Only allowed transitions from the current state go through
        when (state) {
            ShortTouchState.INIT -> {
                if (newState != ShortTouchState.CREATE) {
                    return
                }
            }

            ShortTouchState.CREATE -> {
                if (newState != ShortTouchState.START) {
                    return
                }
            }

            ShortTouchState.START -> {
                if (newState != ShortTouchState.NORMAL) {
                    return
                }
            }

            ShortTouchState.NORMAL -> {
                if (newState != ShortTouchState.TEMP && newState != ShortTouchState.STOP) {
                    return
                }
            }

            ShortTouchState.STOP -> {
                if (newState != ShortTouchState.DESTROY && newState != ShortTouchState.START) {
                    return
                }
            }

            ShortTouchState.TEMP -> {
                if (newState != ShortTouchState.NORMAL && newState != ShortTouchState.STOP) {
                    return
                }
            }

            else -> {
                return
            }
        }

        Logger26.i("ShortTouchModel", "change state: newState: $newState, lastState: $lastState")

        // Fields are updated before the side effects, so code called below already sees the new
        // state.
        lastState = state
        state = newState
        // Only CREATE, START and DESTROY trigger side effects. NORMAL, TEMP and STOP only update
        // the fields, and onNormal is not called from here.
        when (newState) {
            ShortTouchState.CREATE -> {
                card?.request()
                listener?.onCreated(this)
            }

            ShortTouchState.START -> {
                onStart()
            }

            ShortTouchState.DESTROY -> {
                // The listener is notified before unbind, because unbind nulls it.
                listener?.onDestroyed(this)
                release()
                unbind()
            }

            else -> {}
        }
    }

    override fun onEvent(event: Js2NativeEvent) {
        if (event.eventName == "lynx_short_touch_change_state") {
            // The name check lets several instances share the same bus event while each one reacts
            // only to its own name.
            if (event.data?.getString("short_touch_name") == getName()) {
                Logger26.i(
                    "ShortTouchModel",
                    "receive js event: state: ${event.data?.getInt("state")}"
                )
                // Codes 0, 1 and 2 go through changeState, so illegal moves are still dropped.
                // Code 3 changes no state and only fires the ID callback with getId(). Other codes
                // and missing data are ignored.
                when (event.data?.getInt("state")) {
                    0 -> {
                        changeState(ShortTouchState.NORMAL)
                    }

                    1 -> {
                        changeState(ShortTouchState.TEMP)
                    }

                    2 -> {
                        changeState(ShortTouchState.STOP)
                    }

                    3 -> {
                        callback.invoke(ShortTouchEvent.ID, getId(), "js event")
                    }

                }

            }
        }
    }

    open fun unbind() {
        card?.clear()
        listener = null
        card = null

        EventBus13.unregister("lynx_short_touch_change_state", this)
    }

    abstract fun prepare()

    open fun getPriority(): Int {
        return 0
    }

    abstract fun getId(): String

    abstract fun getName(): String

    open fun getExtra(): String {
        return ""
    }
}
