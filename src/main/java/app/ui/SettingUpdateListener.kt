/*
 * Stores one boolean condition result under its key in a shared map, then re-evaluates the
 * combined outcome through notifyResultChanged. Both steps run under the shared lock, so
 * concurrent results update the map and notify one at a time.
 */
package app.ui

import com.bytedance.android.livesdk.util.notifyResultChanged

class SettingUpdateListener(
    private val lock: Any,
    private val settings: MutableMap<String, Boolean?>,
    private val key: String,
    private val entity: PlayEntity,
    private val flag: Boolean,
    private val callback: ValueBox<Boolean?>,
    private val onResult: (Boolean?) -> Unit
) : ConditionCallback {
    override fun onResult(value: Boolean) {
        synchronized(lock) {
            settings[key] = value
            notifyResultChanged(entity, settings, flag, callback, onResult)
        }
    }

}
