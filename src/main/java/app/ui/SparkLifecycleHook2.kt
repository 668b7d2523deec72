/*
 * Routes lifecycle callbacks of hybrid page activities to one of five handler sets, chosen by the
 * variant fixed at construction. Each override is a when on variant that forwards its arguments to
 * the matching CaseN method. A variant outside 0 to 4 matches no branch, so callbacks do nothing,
 * attachBaseContext returns null and onActivityBackPressed returns false. Most handlers are empty.
 * Variant 0 themes the activity and makes it translucent before creation, variant 3 applies a
 * pending autofill result after post-resume, and variant 4 forwards stop and low-memory events to
 * the host API from pluggableSpi. Variant 3 depends on shared state in AnoleNativeItem and
 * AnoleJsonUtil.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.autofill.model.AdAutofillModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * The variant is read on every callback and never changes, so one instance keeps the same
 * behaviour for its whole life. For example, SparkLifecycleHook2(4).onActivityStopped(a) reaches
 * onActivityStoppedCase4 and notifies the host API. SparkLifecycleHook2(7) matches no branch for
 * any callback.
 */
class SparkLifecycleHook2(
    val variant: Int
) : SparkLifecycleListener {

    /**
     * All five attachBaseContext cases hand back the context unchanged. So for variants 0 to 4 the
     * dispatcher returns its argument, and only an out-of-range variant yields null.
     */
    fun attachBaseContextCase0(context: Context): Context = context

    fun attachBaseContextCase1(context: Context): Context = context

    fun attachBaseContextCase2(context: Context): Context = context

    fun attachBaseContextCase3(context: Context): Context = context

    fun attachBaseContextCase4(context: Context): Context = context

    /**
     * The multi-window cases are empty for every variant, so a mode change has no effect through
     * this listener.
     */
    fun onMultiWindowModeChangedCase0(inMultiWindowMode: Boolean) {}

    fun onMultiWindowModeChangedCase1(inMultiWindowMode: Boolean) {}

    fun onMultiWindowModeChangedCase2(inMultiWindowMode: Boolean) {}

    fun onMultiWindowModeChangedCase3(inMultiWindowMode: Boolean) {}

    fun onMultiWindowModeChangedCase4(inMultiWindowMode: Boolean) {}

    /**
     * The attach cases take a plain Activity and a Context rather than the page activity type, and
     * none of them uses either.
     */
    fun onActivityAttachedCase0(
        activity: Activity,
        context: Context
    ) {
    }

    fun onActivityAttachedCase1(
        activity: Activity,
        context: Context
    ) {
    }

    fun onActivityAttachedCase2(
        activity: Activity,
        context: Context
    ) {
    }

    fun onActivityAttachedCase3(
        activity: Activity,
        context: Context
    ) {
    }

    fun onActivityAttachedCase4(
        activity: Activity,
        context: Context
    ) {
    }

    /**
     * The created, picture-in-picture, started, post-created, resumed, save-state and permission
     * cases below are all empty. The dispatchers still route to them, so code added here runs only
     * for its own variant.
     */
    fun onActivityCreatedCase0(activity: SparkActivity) {}

    fun onActivityCreatedCase1(activity: SparkActivity) {}

    fun onActivityCreatedCase2(activity: SparkActivity) {}

    fun onActivityCreatedCase3(activity: SparkActivity) {}

    fun onActivityCreatedCase4(activity: SparkActivity) {}

    fun onPictureInPictureModeChangedCase0(
        activity: SparkActivity,
        inPictureInPictureMode: Boolean
    ) {
    }

    fun onPictureInPictureModeChangedCase1(
        activity: SparkActivity,
        inPictureInPictureMode: Boolean
    ) {
    }

    fun onPictureInPictureModeChangedCase2(
        activity: SparkActivity,
        inPictureInPictureMode: Boolean
    ) {
    }

    fun onPictureInPictureModeChangedCase3(
        activity: SparkActivity,
        inPictureInPictureMode: Boolean
    ) {
    }

    fun onPictureInPictureModeChangedCase4(
        activity: SparkActivity,
        inPictureInPictureMode: Boolean
    ) {
    }

    /**
     * Empty for every variant. The started event is dispatched but ignored.
     */
    fun onActivityStartedCase0(activity: SparkActivity) {}

    fun onActivityStartedCase1(activity: SparkActivity) {}

    fun onActivityStartedCase2(activity: SparkActivity) {}

    fun onActivityStartedCase3(activity: SparkActivity) {}

    fun onActivityStartedCase4(activity: SparkActivity) {}

    fun onActivityPostCreatedCase0(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPostCreatedCase1(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPostCreatedCase2(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPostCreatedCase3(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPostCreatedCase4(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityResumedCase0(activity: SparkActivity) {}

    fun onActivityResumedCase1(activity: SparkActivity) {}

    fun onActivityResumedCase2(activity: SparkActivity) {}

    fun onActivityResumedCase3(activity: SparkActivity) {}

    fun onActivityResumedCase4(activity: SparkActivity) {}

    /**
     * The save-state cases ignore outState, which may be null, so nothing is written into the
     * saved bundle.
     */
    fun onActivitySaveStateCase0(
        activity: SparkActivity,
        outState: Bundle?
    ) {
    }

    fun onActivitySaveStateCase1(
        activity: SparkActivity,
        outState: Bundle?
    ) {
    }

    fun onActivitySaveStateCase2(
        activity: SparkActivity,
        outState: Bundle?
    ) {
    }

    fun onActivitySaveStateCase3(
        activity: SparkActivity,
        outState: Bundle?
    ) {
    }

    fun onActivitySaveStateCase4(
        activity: SparkActivity,
        outState: Bundle?
    ) {
    }

    /**
     * The permission-result cases ignore the request code and grant results for every variant.
     */
    fun onRequestPermissionsResultCase0(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    fun onRequestPermissionsResultCase1(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    fun onRequestPermissionsResultCase2(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    fun onRequestPermissionsResultCase3(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    fun onRequestPermissionsResultCase4(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    /**
     * The paused cases are empty. Only the stopped and low-memory events reach the host API, and
     * only for variant 4.
     */
    fun onActivityPausedCase0(activity: SparkActivity) {}

    fun onActivityPausedCase1(activity: SparkActivity) {}

    fun onActivityPausedCase2(activity: SparkActivity) {}

    fun onActivityPausedCase3(activity: SparkActivity) {}

    fun onActivityPausedCase4(activity: SparkActivity) {}

    fun onActivityStoppedCase0(activity: SparkActivity) {}

    fun onActivityStoppedCase1(activity: SparkActivity) {}

    fun onActivityStoppedCase2(activity: SparkActivity) {}

    fun onActivityStoppedCase3(activity: SparkActivity) {}

    /**
     * Only variant 4 reports the stop to the host API. The safe call skips the notification when
     * the pluggableSpi lookup gives no implementation, so a missing host API just drops the event.
     */
    fun onActivityStoppedCase4(activity: SparkActivity) {
        pluggableSpi(ISparkHostApi::class.java)?.onSparkActivityStopped(activity)
    }

    /**
     * The configuration-change cases do nothing with newConfig for any variant.
     */
    fun onActivityConfigChangedCase0(
        activity: SparkActivity,
        newConfig: Configuration
    ) {
    }

    fun onActivityConfigChangedCase1(
        activity: SparkActivity,
        newConfig: Configuration
    ) {
    }

    fun onActivityConfigChangedCase2(
        activity: SparkActivity,
        newConfig: Configuration
    ) {
    }

    fun onActivityConfigChangedCase3(
        activity: SparkActivity,
        newConfig: Configuration
    ) {
    }

    fun onActivityConfigChangedCase4(
        activity: SparkActivity,
        newConfig: Configuration
    ) {
    }

    /**
     * Of the post-resume cases, only variant 3 has a body.
     */
    fun onActivityPostResumeCase0(activity: SparkActivity) {}

    fun onActivityPostResumeCase1(activity: SparkActivity) {}

    fun onActivityPostResumeCase2(activity: SparkActivity) {}

    /**
     * Runs after the page resumes and consumes the pending autofill result once. It builds a key
     * list for logging, then either clears or replaces the presenter's autofill model, dismisses
     * the presenter, shows a toast and logs an ad event. The shouldShow flag is reset at the end.
     */
    fun onActivityPostResumeCase3(activity: SparkActivity) {
        // When the flag is false, the whole method is a no-op, so repeated resumes do nothing
        // until the flag is set again.
        if (AnoleNativeItem.shouldShow) {
            // Applies the pending autofill result, shows a toast and logs it
            val presenter = AnoleJsonUtil.currentPresenter
            // Without a current presenter, nothing is shown or logged, but the flag below is still
            // cleared.
            if (presenter != null) {
                // Defaults to an empty JSON array text so the log field stays well-formed when
                // conversion throws or yields nothing.
                var json = "[]"
                try {
                    // Round-trips the model's autofill info through JsonConverter into a
                    // JSONObject and filters it. Only the remaining key names are kept, so field
                    // values never reach the log. For example, a filtered object with keys name
                    // and phone gives the text ["name","phone"].
                    val jsonString = AnoleJsonUtil.filterAutofill(
                        org.json.JSONObject(
                            JsonConverter.toJson(
                                presenter.model?.autofillInfo
                            )
                        )
                    )
                    // JSONObject.names() returns null for an object with no keys, and the elvis
                    // falls back to "[]". Either way json always holds array text.
                    json = jsonString?.names()?.toString() ?: "[]"
                } catch (e: Exception) {
                    // The error is reported and the method carries on, so the model update, toast
                    // and log still happen with json left as "[]".
                    ErrorReporter.report(e)
                }
                // Declared without a value so the compiler checks that both branches below assign
                // it before the toast uses it.
                val messageRes: Int
                // A null from hasAutofillInfo selects the clearing branch. Any other result
                // restores the model from the current autofill JSON instead.
                if (AnoleJsonUtil.hasAutofillInfo() == null) {
                    // Clearing happens before dismiss, so anything reading the model during
                    // dismissal already sees null.
                    presenter.model?.autofillInfo = null

                    presenter.dismiss()
                    // The page id is read but not used
                    TuxSheet._pnsPageId
                    // The callback is registered on the presenter's anchor view with
                    // SuccessSheetState after dismiss has been called. This is the only branch
                    // that sets such a callback.
                    SheetHelper.setViewDismissCallback(
                        presenter.anchorView,
                        SuccessSheetState
                    )

                    // Each branch picks its own toast text. This one uses R.string.g6g, the other
                    // R.string.rhg.
                    messageRes = R.string.g6g
                } else {
                    // Replaces the model's autofill info with the current JSON parsed as
                    // AdAutofillModel. If parsing throws, the previous value stays, the error is
                    // reported, and the presenter is still dismissed.
                    try {
                        presenter.model?.autofillInfo = JsonConverter.fromJson(
                            AnoleJsonUtil.currentAutofillJson(),
                            AdAutofillModel::class.java
                        )
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                    }
                    presenter.dismiss()
                    messageRes = R.string.rhg
                }
                // The anchor view is read after dismiss, and the toast is attached to it in both
                // branches.
                val anchorView = presenter.anchorView
                // The toast is cancelable and uses whichever message the branch chose.
                ToastBuilder(anchorView).apply {
                    setMessage(messageRes)
                    setCancelable(true)
                    show()
                }
                // Logs the autofill event for the ad. The cid falls back to an empty string when
                // the model, its ad info or the cid is null. logExtra may pass through as null,
                // and the fourth argument is always null.
                AdWebEventLogger.logger.logAd(
                    AdLogKeys.autofillEvent,
                    presenter.model?.adInfo?.cid
                        .orEmpty(),
                    presenter.model?.adInfo?.logExtra,
                    null
                ) {
                    // Merges the extras built by AnoleJsonUtil.extra into the event, carrying only
                    // the key-name array text computed above.
                    putAll(
                        AnoleJsonUtil.extra(
                            autofillInfo = json
                        )
                    )
                }
            }

            // Cleared outside the presenter check, so a resume with no presenter still uses up the
            // pending result, and a later resume will not retry it.
            AnoleNativeItem.shouldShow = false
        }
    }

    /**
     * The variant 4 post-resume case is empty. Its autofill handling exists only for variant 3.
     */
    fun onActivityPostResumeCase4(activity: SparkActivity) {}

    /**
     * The pre-destroy, destroyed and low-memory cases are empty, except low memory for variant 4.
     */
    fun onActivityPreDestroyCase0(activity: SparkActivity) {}

    fun onActivityPreDestroyCase1(activity: SparkActivity) {}

    fun onActivityPreDestroyCase2(activity: SparkActivity) {}

    fun onActivityPreDestroyCase3(activity: SparkActivity) {}

    fun onActivityPreDestroyCase4(activity: SparkActivity) {}

    fun onActivityDestroyedCase0(activity: SparkActivity) {}

    fun onActivityDestroyedCase1(activity: SparkActivity) {}

    fun onActivityDestroyedCase2(activity: SparkActivity) {}

    fun onActivityDestroyedCase3(activity: SparkActivity) {}

    fun onActivityDestroyedCase4(activity: SparkActivity) {}

    fun onActivityLowMemoryCase0(activity: SparkActivity) {}

    fun onActivityLowMemoryCase1(activity: SparkActivity) {}

    fun onActivityLowMemoryCase2(activity: SparkActivity) {}

    fun onActivityLowMemoryCase3(activity: SparkActivity) {}

    /**
     * Mirrors the stop case: only variant 4 passes low memory to the host API, and the safe call
     * drops it when no implementation is found.
     */
    fun onActivityLowMemoryCase4(activity: SparkActivity) {
        pluggableSpi(ISparkHostApi::class.java)?.onSparkActivityLowMemory(activity)
    }

    /**
     * Only variant 0 acts before creation, and the other pre-create cases are empty.
     */
    fun onActivityPreCreateCase0(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
        // setTheme affects only views inflated after it, so this has to run before the page builds
        // its content.
        activity.setTheme(R.style.ww)
        // The translucent change comes after the theme, so it applies on top of the theme just
        // set.
        TranslucentActivityHelper.makeActivityTranslucent(activity)
        // Loads the autofill holder and reads the clock; nothing is stored
        AnoleJsonUtil
        System.currentTimeMillis()
    }

    fun onActivityPreCreateCase1(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPreCreateCase2(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPreCreateCase3(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    fun onActivityPreCreateCase4(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
    }

    /**
     * Every case returns false, and so does the dispatcher's fallback, so onActivityBackPressed
     * always returns false whatever the variant.
     */
    fun onActivityBackPressedCase0(activity: SparkActivity): Boolean = false

    fun onActivityBackPressedCase1(activity: SparkActivity): Boolean = false

    fun onActivityBackPressedCase2(activity: SparkActivity): Boolean = false

    fun onActivityBackPressedCase3(activity: SparkActivity): Boolean = false

    fun onActivityBackPressedCase4(activity: SparkActivity): Boolean = false

    /**
     * The user-leave cases ignore the bundle, which may be null, for every variant.
     */
    fun onActivityUserLeaveCase0(
        activity: SparkActivity,
        bundle: Bundle?
    ) {
    }

    fun onActivityUserLeaveCase1(
        activity: SparkActivity,
        bundle: Bundle?
    ) {
    }

    fun onActivityUserLeaveCase2(
        activity: SparkActivity,
        bundle: Bundle?
    ) {
    }

    fun onActivityUserLeaveCase3(
        activity: SparkActivity,
        bundle: Bundle?
    ) {
    }

    fun onActivityUserLeaveCase4(
        activity: SparkActivity,
        bundle: Bundle?
    ) {
    }

    /**
     * The restart and new-intent cases are empty for every variant.
     */
    fun onActivityRestartCase0(activity: SparkActivity) {}

    fun onActivityRestartCase1(activity: SparkActivity) {}

    fun onActivityRestartCase2(activity: SparkActivity) {}

    fun onActivityRestartCase3(activity: SparkActivity) {}

    fun onActivityRestartCase4(activity: SparkActivity) {}

    fun onActivityNewIntentCase0(activity: SparkActivity) {}

    fun onActivityNewIntentCase1(activity: SparkActivity) {}

    fun onActivityNewIntentCase2(activity: SparkActivity) {}

    fun onActivityNewIntentCase3(activity: SparkActivity) {}

    fun onActivityNewIntentCase4(activity: SparkActivity) {}

    /**
     * The finish cases have no body, so finish() has no effect through this listener.
     */
    fun finishCase0() {}

    fun finishCase1() {}

    fun finishCase2() {}

    fun finishCase3() {}

    fun finishCase4() {}

    /**
     * The activity-result cases ignore all three values, and data may be null.
     */
    fun onActivityResultCase0(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    fun onActivityResultCase1(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    fun onActivityResultCase2(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    fun onActivityResultCase3(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    fun onActivityResultCase4(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    /**
     * The restore cases do nothing with the saved state, which may be null.
     */
    fun onRestoreInstanceStateCase0(savedInstanceState: Bundle?) {}

    fun onRestoreInstanceStateCase1(savedInstanceState: Bundle?) {}

    fun onRestoreInstanceStateCase2(savedInstanceState: Bundle?) {}

    fun onRestoreInstanceStateCase3(savedInstanceState: Bundle?) {}

    fun onRestoreInstanceStateCase4(savedInstanceState: Bundle?) {}

    /**
     * The release cases hold nothing to free, so release() does nothing for any variant.
     */
    fun releaseCase0() {}

    fun releaseCase1() {}

    fun releaseCase2() {}

    fun releaseCase3() {}

    fun releaseCase4() {}

    /**
     * The only nullable dispatcher result. Variant 2 returns the same context it receives, while
     * variant 5 falls to else and returns null.
     */
    override fun attachBaseContext(context: Context): Context? = when (variant) {
        0 -> attachBaseContextCase0(context)
        1 -> attachBaseContextCase1(context)
        2 -> attachBaseContextCase2(context)
        3 -> attachBaseContextCase3(context)
        4 -> attachBaseContextCase4(context)
        else -> null
    }

    /**
     * No else branch, so an out-of-range variant ignores the change.
     */
    override fun onMultiWindowModeChanged(inMultiWindowMode: Boolean) {
        when (variant) {
            0 -> onMultiWindowModeChangedCase0(
                inMultiWindowMode
            )
            1 -> onMultiWindowModeChangedCase1(
                inMultiWindowMode
            )
            2 -> onMultiWindowModeChangedCase2(
                inMultiWindowMode
            )
            3 -> onMultiWindowModeChangedCase3(
                inMultiWindowMode
            )
            4 -> onMultiWindowModeChangedCase4(
                inMultiWindowMode
            )
        }
    }

    /**
     * Forwards both arguments unchanged. Every case is empty.
     */
    override fun onActivityAttached(activity: Activity, context: Context) {
        when (variant) {
            0 -> onActivityAttachedCase0(activity, context)
            1 -> onActivityAttachedCase1(activity, context)
            2 -> onActivityAttachedCase2(activity, context)
            3 -> onActivityAttachedCase3(activity, context)
            4 -> onActivityAttachedCase4(activity, context)
        }
    }

    /**
     * Dispatches creation. All five targets are empty.
     */
    override fun onActivityCreated(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityCreatedCase0(
                activity
            )
            1 -> onActivityCreatedCase1(
                activity
            )
            2 -> onActivityCreatedCase2(
                activity
            )
            3 -> onActivityCreatedCase3(
                activity
            )
            4 -> onActivityCreatedCase4(
                activity
            )
        }
    }

    /**
     * Passes the activity and the new mode through unchanged.
     */
    override fun onPictureInPictureModeChanged(
        activity: SparkActivity,
        inPictureInPictureMode: Boolean
    ) {
        when (variant) {
            0 -> onPictureInPictureModeChangedCase0(
                activity,
                inPictureInPictureMode
            )
            1 -> onPictureInPictureModeChangedCase1(
                activity,
                inPictureInPictureMode
            )
            2 -> onPictureInPictureModeChangedCase2(
                activity,
                inPictureInPictureMode
            )
            3 -> onPictureInPictureModeChangedCase3(
                activity,
                inPictureInPictureMode
            )
            4 -> onPictureInPictureModeChangedCase4(
                activity,
                inPictureInPictureMode
            )
        }
    }

    /**
     * Same routing as the other single-activity callbacks, and no case acts.
     */
    override fun onActivityStarted(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityStartedCase0(
                activity
            )
            1 -> onActivityStartedCase1(
                activity
            )
            2 -> onActivityStartedCase2(
                activity
            )
            3 -> onActivityStartedCase3(
                activity
            )
            4 -> onActivityStartedCase4(
                activity
            )
        }
    }

    /**
     * The saved state is forwarded as given, including null.
     */
    override fun onActivityPostCreated(
        activity: SparkActivity,
        savedInstanceState: Bundle?
    ) {
        when (variant) {
            0 -> onActivityPostCreatedCase0(
                activity,
                savedInstanceState
            )
            1 -> onActivityPostCreatedCase1(
                activity,
                savedInstanceState
            )
            2 -> onActivityPostCreatedCase2(
                activity,
                savedInstanceState
            )
            3 -> onActivityPostCreatedCase3(
                activity,
                savedInstanceState
            )
            4 -> onActivityPostCreatedCase4(
                activity,
                savedInstanceState
            )
        }
    }

    /**
     * Resume is dispatched but does nothing. The autofill work runs from onActivityPostResume.
     */
    override fun onActivityResumed(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityResumedCase0(
                activity
            )
            1 -> onActivityResumedCase1(
                activity
            )
            2 -> onActivityResumedCase2(
                activity
            )
            3 -> onActivityResumedCase3(
                activity
            )
            4 -> onActivityResumedCase4(
                activity
            )
        }
    }

    /**
     * outState is forwarded as is, and no case writes to it.
     */
    override fun onActivitySaveState(activity: SparkActivity, outState: Bundle?) {
        when (variant) {
            0 -> onActivitySaveStateCase0(
                activity,
                outState
            )
            1 -> onActivitySaveStateCase1(
                activity,
                outState
            )
            2 -> onActivitySaveStateCase2(
                activity,
                outState
            )
            3 -> onActivitySaveStateCase3(
                activity,
                outState
            )
            4 -> onActivitySaveStateCase4(
                activity,
                outState
            )
        }
    }

    /**
     * All four values are passed straight through to the selected case.
     */
    override fun onRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (variant) {
            0 -> onRequestPermissionsResultCase0(
                activity,
                requestCode,
                permissions,
                grantResults
            )
            1 -> onRequestPermissionsResultCase1(
                activity,
                requestCode,
                permissions,
                grantResults
            )
            2 -> onRequestPermissionsResultCase2(
                activity,
                requestCode,
                permissions,
                grantResults
            )
            3 -> onRequestPermissionsResultCase3(
                activity,
                requestCode,
                permissions,
                grantResults
            )
            4 -> onRequestPermissionsResultCase4(
                activity,
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Dispatches pause. Every target is empty.
     */
    override fun onActivityPaused(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityPausedCase0(
                activity
            )
            1 -> onActivityPausedCase1(
                activity
            )
            2 -> onActivityPausedCase2(
                activity
            )
            3 -> onActivityPausedCase3(
                activity
            )
            4 -> onActivityPausedCase4(
                activity
            )
        }
    }

    /**
     * Only variant 4 reaches code with an effect: the host API stop notification.
     */
    override fun onActivityStopped(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityStoppedCase0(
                activity
            )
            1 -> onActivityStoppedCase1(
                activity
            )
            2 -> onActivityStoppedCase2(
                activity
            )
            3 -> onActivityStoppedCase3(
                activity
            )
            4 -> onActivityStoppedCase4(
                activity
            )
        }
    }

    /**
     * The new configuration is forwarded but unused by every case.
     */
    override fun onActivityConfigChanged(activity: SparkActivity, newConfig: Configuration) {
        when (variant) {
            0 -> onActivityConfigChangedCase0(activity, newConfig)
            1 -> onActivityConfigChangedCase1(activity, newConfig)
            2 -> onActivityConfigChangedCase2(activity, newConfig)
            3 -> onActivityConfigChangedCase3(activity, newConfig)
            4 -> onActivityConfigChangedCase4(activity, newConfig)
        }
    }

    /**
     * Only variant 3 reaches code with an effect: the autofill result handling.
     */
    override fun onActivityPostResume(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityPostResumeCase0(
                activity
            )
            1 -> onActivityPostResumeCase1(
                activity
            )
            2 -> onActivityPostResumeCase2(
                activity
            )
            3 -> onActivityPostResumeCase3(
                activity
            )
            4 -> onActivityPostResumeCase4(
                activity
            )
        }
    }

    /**
     * Pre-destroy is routed, and all cases are empty.
     */
    override fun onActivityPreDestroy(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityPreDestroyCase0(
                activity
            )
            1 -> onActivityPreDestroyCase1(
                activity
            )
            2 -> onActivityPreDestroyCase2(
                activity
            )
            3 -> onActivityPreDestroyCase3(
                activity
            )
            4 -> onActivityPreDestroyCase4(
                activity
            )
        }
    }

    /**
     * Destroy is routed, and all cases are empty.
     */
    override fun onActivityDestroyed(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityDestroyedCase0(
                activity
            )
            1 -> onActivityDestroyedCase1(
                activity
            )
            2 -> onActivityDestroyedCase2(
                activity
            )
            3 -> onActivityDestroyedCase3(
                activity
            )
            4 -> onActivityDestroyedCase4(
                activity
            )
        }
    }

    /**
     * Only variant 4 passes low memory on to the host API.
     */
    override fun onActivityLowMemory(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityLowMemoryCase0(
                activity
            )
            1 -> onActivityLowMemoryCase1(
                activity
            )
            2 -> onActivityLowMemoryCase2(
                activity
            )
            3 -> onActivityLowMemoryCase3(
                activity
            )
            4 -> onActivityLowMemoryCase4(
                activity
            )
        }
    }

    /**
     * Only variant 0 reaches code with an effect: theming the activity and making it translucent.
     */
    override fun onActivityPreCreate(activity: SparkActivity, savedInstanceState: Bundle?) {
        when (variant) {
            0 -> onActivityPreCreateCase0(activity, savedInstanceState)
            1 -> onActivityPreCreateCase1(activity, savedInstanceState)
            2 -> onActivityPreCreateCase2(activity, savedInstanceState)
            3 -> onActivityPreCreateCase3(activity, savedInstanceState)
            4 -> onActivityPreCreateCase4(activity, savedInstanceState)
        }
    }

    /**
     * Both the cases and the else branch give false, so no variant changes the result.
     */
    override fun onActivityBackPressed(activity: SparkActivity): Boolean = when (variant) {
        0 -> onActivityBackPressedCase0(activity)
        1 -> onActivityBackPressedCase1(activity)
        2 -> onActivityBackPressedCase2(activity)
        3 -> onActivityBackPressedCase3(activity)
        4 -> onActivityBackPressedCase4(activity)
        else -> false
    }

    /**
     * The bundle is forwarded as given, including null.
     */
    override fun onActivityUserLeave(activity: SparkActivity, bundle: Bundle?) {
        when (variant) {
            0 -> onActivityUserLeaveCase0(activity, bundle)
            1 -> onActivityUserLeaveCase1(activity, bundle)
            2 -> onActivityUserLeaveCase2(activity, bundle)
            3 -> onActivityUserLeaveCase3(activity, bundle)
            4 -> onActivityUserLeaveCase4(activity, bundle)
        }
    }

    /**
     * Restart is routed, and all cases are empty.
     */
    override fun onActivityRestart(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityRestartCase0(
                activity
            )
            1 -> onActivityRestartCase1(
                activity
            )
            2 -> onActivityRestartCase2(
                activity
            )
            3 -> onActivityRestartCase3(
                activity
            )
            4 -> onActivityRestartCase4(
                activity
            )
        }
    }

    /**
     * The new-intent callback receives only the activity, not the intent itself.
     */
    override fun onActivityNewIntent(activity: SparkActivity) {
        when (variant) {
            0 -> onActivityNewIntentCase0(
                activity
            )
            1 -> onActivityNewIntentCase1(
                activity
            )
            2 -> onActivityNewIntentCase2(
                activity
            )
            3 -> onActivityNewIntentCase3(
                activity
            )
            4 -> onActivityNewIntentCase4(
                activity
            )
        }
    }

    /**
     * Takes no arguments and only selects an empty case.
     */
    override fun finish() {
        when (variant) {
            0 -> finishCase0()
            1 -> finishCase1()
            2 -> finishCase2()
            3 -> finishCase3()
            4 -> finishCase4()
        }
    }

    /**
     * The request code, result code and nullable data are forwarded unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (variant) {
            0 -> onActivityResultCase0(
                requestCode,
                resultCode,
                data
            )
            1 -> onActivityResultCase1(
                requestCode,
                resultCode,
                data
            )
            2 -> onActivityResultCase2(
                requestCode,
                resultCode,
                data
            )
            3 -> onActivityResultCase3(
                requestCode,
                resultCode,
                data
            )
            4 -> onActivityResultCase4(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * The saved state is forwarded as given, including null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        when (variant) {
            0 -> onRestoreInstanceStateCase0(savedInstanceState)
            1 -> onRestoreInstanceStateCase1(savedInstanceState)
            2 -> onRestoreInstanceStateCase2(savedInstanceState)
            3 -> onRestoreInstanceStateCase3(savedInstanceState)
            4 -> onRestoreInstanceStateCase4(savedInstanceState)
        }
    }

    /**
     * Last dispatcher. It selects an empty case for variants 0 to 4 and does nothing otherwise.
     */
    override fun release() {
        when (variant) {
            0 -> releaseCase0()
            1 -> releaseCase1()
            2 -> releaseCase2()
            3 -> releaseCase3()
            4 -> releaseCase4()
        }
    }
}
