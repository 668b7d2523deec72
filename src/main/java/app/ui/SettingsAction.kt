/*
 * Shows the prompt that sends the user to system location settings, choosing a flow by whether the
 * cert token is in the configured open-settings list. Both flows detach any process lifecycle
 * observer left in params, install a new one tied to the new dialog and a start time, and report
 * the open-settings event. Listed tokens get a sheet or an action dialog according to the
 * configured style, and a failed creation is sent to the listener as result 0. Other tokens get a
 * non-cancelable confirm dialog whose empty title and message fall back to resource strings.
 */
package app.ui

import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location.permission.core.`LocationPermissionFetcherV2$GotoSettingsDialog$show$6$1`
import com.ss.android.ugc.tiktok.location.utils.`PoiExpLocationPopupManager$getLifecycleEventObserver$1`
import kotlin.jvm.internal.AwS268S0300000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

class SettingsAction(
    val params: LocationParams,
    val listener: NearbyListener?,
) : Dialog3() {
    override fun show(
        onConfirm: ActionCallback5,
        onCancel: ActionCallback5,
        titleOverride: String?,
        messageOverride: String,
        extraMeta: String,
    ) {
        val title = titleOverride
        val message = messageOverride
        val certToken = params.cert.certToken()
        val allowIntroFlow = ListUtils10.contains(
            PoiGpsConfigHelper.config().openSettingsCertTokenList,
            certToken,
        )
        // Listed cert tokens get the configured open-settings popup; all others get the go-to-settings dialog below.
        if (allowIntroFlow) {
            // The old observer is removed before the new one is set, so only one stays registered
            // on the process lifecycle.
            val lifecycleObserver = params.lifecycleObserver
            if (lifecycleObserver != null) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
                params.lifecycleObserver = null
            }
            // Taken before any dialog is built; the cancel action and the observer measure
            // durations from it.
            val startTime = System.currentTimeMillis()
            val positive = AwS549S0100000_22(params, 2877)
            val negative = SettingsDialogCancelAction(params, startTime, listener)
            val neutral = AwS549S0100000_22(params, 2876)
            // INTRO shows a bottom sheet; every other style value uses the action dialog branch.
            when (PoiGpsConfigHelper.getOpenSettingsStyle()) {
                SettingsDialogType.INTRO -> {
                    val dialog: TuxSheet? = PermissionDialogHelper.createSheet(params.activity, positive, negative, neutral)
                    // A null sheet means creation failed: the listener gets code 0, and no
                    // observer is added and no event is reported.
                    if (dialog == null) {
                        val l = listener
                        if (l != null) {
                            l.onResult(0, "open settings dialog fail")
                        }
                        return
                    }
                    val lowerActivity = params.activity
                    val extras = params.extras
                    val observerAction = AwS268S0300000_22(dialog, listener, params, 25)
                    // The observer gets the activity, extras, start time and an action built from
                    // the sheet, listener and params with 25.
                    params.lifecycleObserver = `PoiExpLocationPopupManager$getLifecycleEventObserver$1`(
                        lowerActivity,
                        extras,
                        startTime,
                        observerAction,
                    )
                    // The sheet is shown only when a host activity and its fragment manager
                    // resolve; otherwise the observer and the report below still go ahead.
                    val hostActivity = ActivityResolver2.resolveHostActivity(params.activity)
                    if (hostActivity != null) {
                        val sm = hostActivity.getSupportFragmentManager()
                        if (sm != null) {
                            dialog.show(sm, "open_settings_intro")
                        }
                    }
                }
                else -> {
                    var dialog: ActionDialog? = PermissionDialogHelper.createDialog(params.activity, positive, negative, neutral)
                    // Same failure handling as the sheet branch: code 0 to the listener, and an
                    // early return with no observer registered.
                    if (dialog == null) {
                        val l = listener
                        if (l != null) {
                            l.onResult(0, "open settings dialog fail")
                        }
                        return
                    }
                    val activity = params.activity
                    val extras = params.extras
                    val event = AwS268S0300000_22(dialog, listener, params, 26)
                    params.lifecycleObserver = `PoiExpLocationPopupManager$getLifecycleEventObserver$1`(
                        activity,
                        extras,
                        startTime,
                        event,
                    )
                    dialog.show()
                }
            }
            // Registers whichever observer the chosen branch stored in params.
            val newLifecycleObserver = params.lifecycleObserver
            if (newLifecycleObserver != null) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(newLifecycleObserver)
            }
            // This path reports null in place of the extra parameters.
            val reportExtras = params.extras
            LocationLatencyReporter.reportOpenSettings(
                reportExtras?.enterFrom,
                reportExtras?.groupId,
                reportExtras?.traceId,
                null,
            )
            return
        }
        // This is the unlisted-token path, which clears any stale observer the same way.
        val lifecycleObserver = params.lifecycleObserver
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
            params.lifecycleObserver = null
        }
        val startTime = System.currentTimeMillis()
        // A null or empty title falls back to d6c; the message is non-null, so only emptiness is
        // checked for its fallback to lfh.
        val dialogTitle = if (title == null || title.length == 0) {
            params.activity.getResources().getString(R.string.d6c)
        } else {
            title
        }
        val builder = LocationDialogBuilder(params.activity)
        builder.title = dialogTitle
        builder.message = if (message.length == 0) {
            params.activity.getResources().getString(R.string.lfh)
        } else {
            message
        }
        val confirmText = params.activity.getResources().getString(R.string.d6_)
        builder.setPositiveButton(ActionCallbackClickListener(onConfirm, 2), confirmText, true)
        val cancelText = params.activity.getResources().getString(R.string.d6a)
        // The cancel listener reads the listener through this action when clicked.
        val cancelListener = SettingsDialogCancelListener(params, startTime, this)
        builder.negativeButton = DialogButton(cancelListener, cancelText, false)
        builder.cancelable = false
        builder.setDismissListener(AwS584S0100000_22(params, 508))
        val dialog = ConfirmDialog(builder)
        // This observer also holds the dialog and this action, and is registered before the dialog
        // is shown.
        val settingsObserver = `LocationPermissionFetcherV2$GotoSettingsDialog$show$6$1`(params, startTime, dialog, this)
        params.lifecycleObserver = settingsObserver
        ProcessLifecycleOwner.get().lifecycle.addObserver(settingsObserver)
        val reportExtras = params.extras
        // Unlike the listed-token path, this report passes the extras' extraParams.
        LocationLatencyReporter.reportOpenSettings(
            reportExtras?.enterFrom,
            reportExtras?.groupId,
            reportExtras?.traceId,
            reportExtras?.extraParams,
        )
        // Shown last, after the observer is registered and the event reported.
        dialog.show()
    }

    override fun onDismiss() {
    }
}
