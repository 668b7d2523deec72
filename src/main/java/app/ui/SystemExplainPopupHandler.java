/*
 * Handles the explain step of a push permission request for PushSystemPopupManager. It adds popup
 * metadata to the status event, optionally calls handlePopupResult, then acts on the state of the
 * first result. GRANTED proceeds the request chain; THIS_OPERATION_NOT_PERMITTED may show the
 * explain popup at once. DENIED_PERMANENT records a start time, then either shows the popup at
 * once or, with a mask, wraps it in an ExplainPopupRunnable that is stored on the manager and
 * posted with the threshold delay. Without a chain, every branch reports false to the callback.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import com.ss.android.ugc.aweme.unifiedauth.manager.PushSystemPopupManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupGuideExp;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupTimeThresholdExp;
import com.ss.android.ugc.aweme.unifiedauthapi.mob.PushPermissionStatusEvent;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SystemExplainPopupHandler extends ExplainPopupCallback {
    public final PushPermissionStatusEvent statusEvent;
    public final boolean isNuj;
    public final boolean isSecondary;
    public final String popupPage;
    /**
     * Holds the int count from the constructor, sent unchanged as is_first_start, so any int value
     * reaches the event.
     */
    public final int isFirstStart;
    public final boolean hasGuide;
    public final boolean hasMask;
    public final PushSystemPopupManager popupManager;
    public final boolean isWithCover;
    public final boolean showPopup;
    public final Function1<Boolean, Unit> callback;
    public final Activity activity;
    public final Activity currentActivity;
    public final boolean shouldShowPopup;
    /**
     * Only the DENIED_PERMANENT branch writes this holder here.
     */
    public final ElapsedTime startTime;

    public SystemExplainPopupHandler(
            PushPermissionStatusEvent statusEvent,
            boolean isNuj,
            boolean isSecondary,
            String popupPage,
            int count,
            boolean hasGuide,
            boolean hasMask,
            PushSystemPopupManager popupManager,
            boolean isWithCover,
            boolean showPopup,
            Function1<? super Boolean, Unit> callback,
            Activity activity,
            Activity currentActivity,
            boolean shouldShowPopup,
            ElapsedTime elapsedTime
    ) {
        this.statusEvent = statusEvent;
        this.isNuj = isNuj;
        this.isSecondary = isSecondary;
        this.popupPage = popupPage;
        this.isFirstStart = count;
        this.hasGuide = hasGuide;
        this.hasMask = hasMask;
        this.popupManager = popupManager;
        this.isWithCover = isWithCover;
        this.showPopup = showPopup;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.activity = activity;
        this.currentActivity = currentActivity;
        this.shouldShowPopup = shouldShowPopup;
        this.startTime = elapsedTime;
    }

    @Override
    public void onShowExplain(RequestChain requestChain, PermissionResult2... permissionResults) {
        // Follows the guide-and-mask experiment; the isWithCover field only feeds
        // handlePopupResult.
        statusEvent.addParam(PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask() ? 1 : 0, "is_with_cover");
        // Maps to 1 for isNuj, 2 for isSecondary alone and 3 otherwise; isNuj wins when both are
        // true.
        statusEvent.addParam(isNuj ? 1 : (isSecondary ? 2 : 3), "popup_type");
        if (popupPage != null) {
            statusEvent.addParam(popupPage, "popup_page");
        }
        statusEvent.addParam(isFirstStart, "is_first_start");
        // With hasMask true and hasGuide false the manager is not told here; every other
        // combination reports, with isNuj || isSecondary as the first argument.
        if (hasGuide || !hasMask) {
            UniAuthLog.logInfo("[Push-Sys]");
            popupManager.handlePopupResult(isNuj || isSecondary, isWithCover, showPopup);
        }
        switch (permissionResults[0].state) {
            case GRANTED:
                statusEvent.setResult("granted");
                UniAuthLog.logInfo("[Push-Sys]");
                // When a chain is present it receives the outcome and the callback is left alone;
                // only without a chain does the callback get false, even for GRANTED.
                if (requestChain != null) {
                    requestChain.proceed();
                    return;
                }
                Function1<Boolean, Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke(false);
                    return;
                }
                break;
            case THIS_OPERATION_NOT_PERMITTED:
                statusEvent.setResult("this_operation_not_permitted");
                UniAuthLog.logInfo("[Push-Sys]");
                // currentActivity must be non-null on this path, because its class name is read
                // directly.
                StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("showExplainBeforePermission(isNUJ(useCtx): ").append(isNuj).append(", popupPage: ").append(popupPage).append(", ctx: ").append((Object) (activity == null ? null : activity.getLocalClassName())).append(", current: ").append((Object) currentActivity.getLocalClassName()).append(')'));
                UniAuthLog.logInfo("[Push-Sys]");
                if (shouldShowPopup) {
                    popupManager.showExplainPopup(currentActivity, !PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask());
                }
                if (requestChain != null) {
                    requestChain.skip();
                    return;
                }
                Function1<Boolean, Unit> callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke(false);
                    return;
                }
                break;
            case DENIED_PERMANENT:
                statusEvent.setResult("denied_permanent");
                UniAuthLog.logInfo("[Push-Sys]");
                // Marks when the permanent denial was seen; later readers of this ElapsedTime
                // measure from here.
                startTime.element = System.currentTimeMillis();
                if (shouldShowPopup) {
                    if (hasMask) {
                        PushSystemPopupManager pushSystemPopupManager = popupManager;
                        // ExplainPopupRunnable shows the popup on the referent of this
                        // WeakReference. Storing it in explainPopupRunnable lets
                        // PushPermissionResultHandler remove it from the main handler if the
                        // result comes in before the delay ends.
                        ExplainPopupRunnable new_explain_popup_runnable = new ExplainPopupRunnable(new WeakReference<>(currentActivity), isNuj, popupPage, activity, currentActivity, pushSystemPopupManager);
                        pushSystemPopupManager.explainPopupRunnable = new_explain_popup_runnable;
                        Handler mainHandler = MainHandlerProvider3.getMainHandler();
                        ViewUtils5.postDelayed(PushPermissionPopupTimeThresholdExp.INSTANCE.getThresholdInMs(), mainHandler, new_explain_popup_runnable);
                    } else {
                        // Without a mask the popup is shown immediately; this log line tolerates a
                        // null currentActivity.
                        StringBuilderUtils.logBuilder(StringBuilderUtils.obtain().append("showExplainBeforePermission(isNUJ(useCtx): ").append(isNuj).append(", popupPage: ").append(popupPage).append(", ctx: ").append((Object) (activity == null ? null : activity.getLocalClassName())).append(", current: ").append((Object) (currentActivity == null ? null : currentActivity.getLocalClassName())).append(')'));
                        UniAuthLog.logInfo("[Push-Sys]");
                        popupManager.showExplainPopup(currentActivity, !PushPermissionPopupGuideExp.INSTANCE.withGuideAndMask());
                    }
                }
                if (requestChain != null) {
                    requestChain.skip();
                    return;
                }
                Function1<Boolean, Unit> callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke(false);
                    return;
                }
                break;
            default:
                // Any other state throws NoWhenBranchException after the event parameters have
                // been added, and neither the chain nor the callback is reached.
                throw new NoWhenBranchException();
        }
    }
}
