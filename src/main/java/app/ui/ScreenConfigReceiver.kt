/*
 * Runs a patch hook for actions outside the whitelist, notifies NetworkMonitor on connectivity
 * broadcasts, and on configuration-change broadcasts rebinds content with the current night-mode
 * flag.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager

class ScreenConfigReceiver(
    val callback: ShareContext7,
    val status: ShareTarget3
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (!ActivityTracker.isLoggingDisabled && intent != null) {
            if (!BroadcastWhitelist.whitelist.contains(intent.action) && BroadcastWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                NetworkChangeReceiverPatch.onReceivePatch()
            }
        }
        // Both branches call handleConfigChange, so the action only decides whether NetworkMonitor
        // is notified.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            NetworkMonitor.onConnectivityChanged()
            handleConfigChange(context, intent)
        } else {
            handleConfigChange(context, intent)
        }
    }

    fun handleConfigChange(context: Context?, intent: Intent?) {
        if (Intent.ACTION_CONFIGURATION_CHANGED == intent?.action) {
            // context!! throws when a configuration broadcast arrives with a null context. Night
            // mode is read from the current resources, not from the intent.
            val nightMode = context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val nightModeActive = Configuration.UI_MODE_NIGHT_YES == nightMode
            bindContent(callback, context, status, nightModeActive, false, 8)
        }
    }
}
