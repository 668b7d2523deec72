/*
 * Adapts one popup lifecycle listener interface to eight unrelated owners. Each instance carries a
 * kind from 0 to 7 and an untyped target, and every interface method switches on kind to a static
 * helper that casts target to the type that kind expects. Most helpers are empty, so real work
 * happens only on view creation, popup readiness, post-destruction and window attachment. Kinds 0
 * and 2 set a flag in one event and clear it in another, so those helpers must see the same target
 * across events. A kind outside 0 to 7 turns every void method into a no-op, and all three boolean
 * queries return false for every kind.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.bytedance.android.live.dynamicstrategy.PanelStateEvent;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond kind and target. The helpers are static and take the instance as their
 * first argument, so each can be read as a plain function of the callback and the event arguments.
 * Because target is public and not final, a new target takes effect at the next event, since every
 * helper reads the field afresh.
 */
public class SparkCallback implements PopupLifecycleListener3 {

    // Selects which of the eight callback variants (0..7) this instance runs; target is cast accordingly.
    public final int kind;
    /**
     * Object the helpers act on. The type it must have depends on kind: 0
     * LiveEventPanelController, 1 OnlineAudienceRankWidget, 2 GuestReviewDialogController, 3
     * Function0, 4 and 7 LinearLayout, 5 RoomContextHolder, 6 LabelActionHandler. A mismatched
     * type shows up as ClassCastException only when a non-empty helper for that kind runs, not at
     * construction.
     */
    public Object target;

    /**
     * Performs no check on either argument. An out-of-range kind yields a listener that ignores
     * every event and answers false to every query. A null target fails with NullPointerException
     * only once a non-empty helper dereferences it.
     */
    public SparkCallback(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    /**
     * The onPopupCreated helpers are reached from onShow, and all eight kinds leave them empty, so
     * showing the popup changes nothing on any target.
     */
    public static final void onPopupCreatedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupCreatedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupPreCreated. Every kind is empty here, so no target is touched before the
     * popup is created.
     */
    public static final void onPopupPreCreatedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupPreCreatedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupDestroyed and empty for all kinds. The teardown work for kind 2 lives in
     * onPostDestroyedCase2 instead, so changes to destruction behaviour belong there.
     */
    public static final void onPopupDestroyedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupDestroyedCase7(SparkCallback sparkCallback) {
    }

    /**
     * The onPostDestroyed helpers have a body only for kind 2.
     */
    public static final void onPostDestroyedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPostDestroyedCase1(SparkCallback sparkCallback) {
    }

    /**
     * Undoes the flag that the view-created and window-attached helpers set for kind 2. When the
     * controller still holds a fragment reference, LLLJIL goes back to false and then QP is called
     * on the fragment; because the flag is cleared first, any read of it inside QP sees false. The
     * reference is nulled afterwards whether or not it was set, so a second call skips the
     * fragment block and only logs.
     */
    public static final void onPostDestroyedCase2(SparkCallback sparkCallback) {
        // fragmentRef is typed as AudienceEndTag, but when non-null it must be an
        // AudienceEndFragmentTag, because the next step casts it to reach the fragment and would
        // throw ClassCastException otherwise.
        AudienceEndTag audienceEndTag = ((GuestReviewDialogController) sparkCallback.target).fragmentRef;
        if (audienceEndTag != null) {
            LiveNewAudienceEndFragment fragment = ((AudienceEndFragmentTag) audienceEndTag).fragment;
            fragment.LLLJIL = false;
            fragment.QP();
        }
        ((GuestReviewDialogController) sparkCallback.target).fragmentRef = null;
        // Logs under the leave_mic_opt tag with the hash code of the controller's context, the
        // same value logged by the view-created and attach helpers, so the entries for one dialog
        // can be matched up. The context must still be non-null at this point, or hashCode throws.
        AutoLogHelper.log("leave_mic_opt", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GuestReviewDialogController_onPostDestroyed context:").append(((GuestReviewDialogController) sparkCallback.target).context.hashCode())));
    }

    public static final void onPostDestroyedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPostDestroyedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPostDestroyedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPostDestroyedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPostDestroyedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onSchemaParsed, not from any finish event, and every kind is empty.
     */
    public static final void onPopupFinishedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupFinishedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupHidden. Hiding leaves every target untouched, including kind 0's loading
     * flag and kind 2's fragment flag.
     */
    public static final void onPopupHiddenCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupHiddenCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupStopped and empty for all kinds.
     */
    public static final void onPopupStoppedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupStoppedCase7(SparkCallback sparkCallback) {
    }

    /**
     * These helpers receive the popup and the new Configuration, but none of them reads either. A
     * configuration change therefore leaves the view that kinds 4 and 7 inserted with the layout
     * params it was given at creation.
     */
    public static final void onPopupConfigChangedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    public static final void onPopupConfigChangedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup, Configuration configuration) {
    }

    /**
     * Kind 0 marks the panel controller as loading as soon as the popup's view exists, then
     * notifies its PaidEventCallback through onClose if one is registered. onPopupOpenedCase0 sets
     * the flag back to false when the popup becomes ready, so isLoading reads true between those
     * two events.
     */
    public static final void onPopupViewCreatedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
        LiveEventPanelController liveEventPanelController = (LiveEventPanelController) sparkCallback.target;
        liveEventPanelController.isLoading = true;
        // The callback is read once into a local and null-checked, so a controller with no
        // callback still has its flag updated and does not throw.
        PaidEventCallback paidEventCallback = liveEventPanelController.callback;
        if (paidEventCallback != null) {
            paidEventCallback.onClose();
        }
    }

    /**
     * Kind 1 ignores view creation; its only work happens when the popup becomes ready.
     */
    public static final void onPopupViewCreatedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
    }

    /**
     * Logs first, then sets LLLJIL on the audience-end fragment if the controller holds one.
     * onViewAttachedCase2 sets the same flag in the opposite order, and only onPostDestroyedCase2
     * clears it. Setting true twice leaves it true, since both are plain field writes.
     */
    public static final void onPopupViewCreatedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
        AutoLogHelper.log("leave_mic_opt", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GuestReviewDialogController_onSparkPopupPostViewCreated context:").append(((GuestReviewDialogController) sparkCallback.target).context.hashCode())));
        // A null fragmentRef, for example after onPostDestroyedCase2 has run, makes this helper
        // only log.
        AudienceEndTag audienceEndTag = ((GuestReviewDialogController) sparkCallback.target).fragmentRef;
        if (audienceEndTag != null) {
            ((AudienceEndFragmentTag) audienceEndTag).fragment.LLLJIL = true;
        }
    }

    /**
     * Kind 3 ignores view creation; its stored function runs only in onPopupOpenedCase3.
     */
    public static final void onPopupViewCreatedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
    }

    /**
     * Kind 4 moves the popup's content view into the target LinearLayout as its first child. The
     * view is taken from sparkPopup.LLJJ, not from the view argument, which this helper never
     * reads. When LLJJ is null nothing happens and the layout is left unchanged.
     */
    public static final void onPopupViewCreatedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
        LinearLayout linearLayout;
        View view2 = sparkPopup.LLJJ;
        if (view2 != null) {
            linearLayout = (LinearLayout) sparkCallback.target;
            // Android's addView throws IllegalStateException for a child that already has a
            // parent. So any current ViewGroup parent is first passed with the view to
            // ViewUtils.removeFromParent, and a parent that is not a ViewGroup is skipped.
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    ViewUtils.removeFromParent(view2, viewGroup);
                }
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and gravity 1
            // is Gravity.CENTER_HORIZONTAL. The view therefore keeps its own measured size and
            // asks to be centred horizontally inside the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 1;
            // The top margin starts from the literal 4 and passes through DpConverter.dpToPx and
            // then DimensionUtils.toPixels, in that order. Swapping or dropping either call
            // changes the spacing above the inserted view.
            layoutParams.topMargin = DimensionUtils.toPixels(DpConverter.dpToPx(4));
            // The view is handed to ViewAttachTracker.track while still detached, before its
            // params are replaced and before addView.
            ViewAttachTracker.track(view2);
            view2.setLayoutParams(layoutParams);
            // Index 0 puts the view ahead of every existing child. A repeated call with the same
            // view moves it back to the front rather than adding it twice, because it is detached
            // from this layout first.
            linearLayout.addView(view2, 0);
        }
    }

    /**
     * Kind 5 ignores view creation and acts only on readiness.
     */
    public static final void onPopupViewCreatedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
    }

    /**
     * Kind 6 clears the handler's active flag as soon as the view exists, and onPopupOpenedCase6
     * clears it again. Neither helper ever sets it to true, so the flag ends false after either
     * event.
     */
    public static final void onPopupViewCreatedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
        ((LabelActionHandler) sparkCallback.target).active = false;
    }

    /**
     * Matches onPopupViewCreatedCase4 step for step, and every other helper for kinds 4 and 7 is
     * empty, so the two kinds behave the same on every event. Any change to the insertion layout
     * has to be made in both places to keep them alike.
     */
    public static final void onPopupViewCreatedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup, View view) {
        LinearLayout linearLayout;
        View view2 = sparkPopup.LLJJ;
        if (view2 != null) {
            linearLayout = (LinearLayout) sparkCallback.target;
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    ViewUtils.removeFromParent(view2, viewGroup);
                }
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 1;
            layoutParams.topMargin = DimensionUtils.toPixels(DpConverter.dpToPx(4));
            ViewAttachTracker.track(view2);
            view2.setLayoutParams(layoutParams);
            linearLayout.addView(view2, 0);
        }
    }

    /**
     * Reached from onPopupAttached and empty for every kind, so attaching the popup changes no
     * target.
     */
    public static final void onPopupDismissedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupDismissedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Reached from onHeightChanged with an int value, which no kind reads.
     */
    public static final void onPopupStateChangedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    public static final void onPopupStateChangedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup, int i) {
    }

    /**
     * Reached from onBackgroundChanged and empty for all kinds.
     */
    public static final void onPopupRestoredCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupRestoredCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupReady. Kind 0 clears the loading flag set at view creation and calls
     * onRetry when a callback exists. Together with onPopupViewCreatedCase0, the callback receives
     * onClose on view creation and onRetry on readiness, in whatever order the host fires those
     * two events.
     */
    public static final void onPopupOpenedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        LiveEventPanelController liveEventPanelController = (LiveEventPanelController) sparkCallback.target;
        liveEventPanelController.isLoading = false;
        PaidEventCallback paidEventCallback = liveEventPanelController.callback;
        if (paidEventCallback != null) {
            paidEventCallback.onRetry();
        }
    }

    /**
     * Posts a PanelStateInfo to the widget's DataChannel under the PanelStateEvent class key when
     * the popup becomes ready. A widget whose dataChannel is null gets no event and raises no
     * error.
     */
    public static final void onPopupOpenedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        DataChannel dataChannel = ((OnlineAudienceRankWidget) sparkCallback.target).dataChannel;
        if (dataChannel != null) {
            // The payload is built fresh on each call from fixed arguments, so every readiness
            // event for kind 1 sends the same values.
            dataChannel.Py0(PanelStateEvent.class, new PanelStateInfo(false, GiftEventType.TOP_VIEWER, 0, 0));
        }
    }

    /**
     * Kind 2 does nothing on readiness; its work is tied to view creation, attachment and
     * post-destruction.
     */
    public static final void onPopupOpenedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Kind 3 stores a Kotlin Function0 as its target and invokes it on readiness, discarding the
     * return value. A null target throws NullPointerException here.
     */
    public static final void onPopupOpenedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        ((Function0) sparkCallback.target).invoke();
    }

    /**
     * Kind 4 does all of its work at view creation.
     */
    public static final void onPopupOpenedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Calls SS0 on the room context's DataChannel with HybridContainerKey and null. The chain
     * assumes both context and dataChannel are non-null; unlike kind 1, there is no null check.
     */
    public static final void onPopupOpenedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        ((RoomContextHolder) sparkCallback.target).context.dataChannel.SS0(HybridContainerKey.class, null);
    }

    /**
     * Makes the same SS0 call as kind 5, but through the LabelActionHandler's context, and then
     * clears active. If SS0 throws, active keeps its previous value, because the assignment comes
     * second.
     */
    public static final void onPopupOpenedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        ((LabelActionHandler) sparkCallback.target).context.dataChannel.SS0(HybridContainerKey.class, null);
        ((LabelActionHandler) sparkCallback.target).active = false;
    }

    /**
     * Kind 7 does all of its work at view creation, like kind 4.
     */
    public static final void onPopupOpenedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Reached from onEnterAnimationEnd and empty for every kind.
     */
    public static final void onPopupClosingCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupClosingCase7(SparkCallback sparkCallback) {
    }

    /**
     * Every kind returns false, so shouldInterceptBack never claims a back press for any owner.
     */
    public static final boolean shouldInterceptBackCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptBackCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    /**
     * These helpers answer shouldDismiss, and every kind returns false.
     */
    public static final boolean shouldInterceptTouchCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    public static final boolean shouldInterceptTouchCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
        return false;
    }

    /**
     * Reached from onOffsetChanged. The float offset is passed in but no kind reads it.
     */
    public static final void onPopupProgressCase0(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase1(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase2(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase3(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase4(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase5(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase6(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    public static final void onPopupProgressCase7(SparkCallback sparkCallback, SparkPopup sparkPopup, float f) {
    }

    /**
     * Reached from onPopupLoaded and empty for all kinds.
     */
    public static final void onPopupCancelledCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupCancelledCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Reached from onLoadFailed and empty for all kinds. A failed load therefore does not reset
     * kind 0's isLoading, which stays true if it was set at view creation.
     */
    public static final void onPopupReleasedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupReleasedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupClosing, not from onPopupReady, and empty for every kind.
     */
    public static final void onPopupReadyCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupReadyCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Reached from the no-argument onReady, which is separate from onPopupReady; empty for all
     * kinds.
     */
    public static final void onPopupRefreshedCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupRefreshedCase7(SparkCallback sparkCallback) {
    }

    /**
     * These helpers answer shouldInitialize. Every kind returns false, and the SparkContext
     * argument is never read.
     */
    public static final boolean shouldInterceptLoadCase0(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase1(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase2(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase3(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase4(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase5(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase6(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    public static final boolean shouldInterceptLoadCase7(SparkCallback sparkCallback, SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    /**
     * Reached from onPopupPaused and empty for all kinds.
     */
    public static final void onPopupPausedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupPausedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * Reached from onLockStateChanged. The boolean it carries is ignored by every kind.
     */
    public static final void onPopupVisibilityChangedCase0(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase1(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase2(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase3(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase4(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase5(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase6(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    public static final void onPopupVisibilityChangedCase7(SparkCallback sparkCallback, SparkPopup sparkPopup, boolean z) {
    }

    /**
     * Reached from onFocusGained and empty for all kinds.
     */
    public static final void onPopupLayoutCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupLayoutCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onFocusLost and empty for all kinds.
     */
    public static final void onPopupMeasuredCase0(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase1(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase2(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase3(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase4(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase5(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase6(SparkCallback sparkCallback) {
    }

    public static final void onPopupMeasuredCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onPopupUpdate and empty for all kinds.
     */
    public static final void onPopupBoundCase0(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase1(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase2(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase3(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase4(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase5(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase6(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    public static final void onPopupBoundCase7(SparkCallback sparkCallback, SparkPopup sparkPopup) {
    }

    /**
     * The onViewAttached helpers have a body only for kind 2.
     */
    public static final void onViewAttachedCase0(SparkCallback sparkCallback) {
    }

    public static final void onViewAttachedCase1(SparkCallback sparkCallback) {
    }

    /**
     * Sets the same fragment flag as onPopupViewCreatedCase2, but before logging rather than
     * after. Either event alone is enough to leave LLLJIL true until onPostDestroyedCase2 clears
     * it. Once post-destroy has nulled fragmentRef, a later attach only logs.
     */
    public static final void onViewAttachedCase2(SparkCallback sparkCallback) {
        AudienceEndTag audienceEndTag = ((GuestReviewDialogController) sparkCallback.target).fragmentRef;
        if (audienceEndTag != null) {
            ((AudienceEndFragmentTag) audienceEndTag).fragment.LLLJIL = true;
        }
        AutoLogHelper.log("leave_mic_opt", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GuestReviewDialogController_onViewAttachedToWindow context:").append(((GuestReviewDialogController) sparkCallback.target).context.hashCode())));
    }

    public static final void onViewAttachedCase3(SparkCallback sparkCallback) {
    }

    public static final void onViewAttachedCase4(SparkCallback sparkCallback) {
    }

    public static final void onViewAttachedCase5(SparkCallback sparkCallback) {
    }

    public static final void onViewAttachedCase6(SparkCallback sparkCallback) {
    }

    public static final void onViewAttachedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Reached from onViewDetachedFromWindow and empty for all kinds. Detaching from the window
     * does not clear kind 2's fragment flag; only onPostDestroyed does.
     */
    public static final void onViewDetachedCase0(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase1(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase2(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase3(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase4(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase5(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase6(SparkCallback sparkCallback) {
    }

    public static final void onViewDetachedCase7(SparkCallback sparkCallback) {
    }

    /**
     * Runs the onPopupCreated helper for this kind. Each case returns right after its helper, so
     * no kind falls through to the next.
     */
    @Override
    public final void onShow() {
        // kind is final, so every dispatcher takes the same branch for the life of the instance.
        switch (this.kind) {
            case 0:
                onPopupCreatedCase0(this);
                return;
            case 1:
                onPopupCreatedCase1(this);
                return;
            case 2:
                onPopupCreatedCase2(this);
                return;
            case 3:
                onPopupCreatedCase3(this);
                return;
            case 4:
                onPopupCreatedCase4(this);
                return;
            case 5:
                onPopupCreatedCase5(this);
                return;
            case 6:
                onPopupCreatedCase6(this);
                return;
            case 7:
                onPopupCreatedCase7(this);
                return;
            // Negative kinds and kinds above 7 end up here and do nothing.
            default:
                return;
        }
    }

    /**
     * Forwards to the matching onPopupPreCreated helper. All of them are empty, so this does
     * nothing for any kind.
     */
    @Override
    public final void onPopupPreCreated() {
        switch (this.kind) {
            case 0:
                onPopupPreCreatedCase0(this);
                return;
            case 1:
                onPopupPreCreatedCase1(this);
                return;
            case 2:
                onPopupPreCreatedCase2(this);
                return;
            case 3:
                onPopupPreCreatedCase3(this);
                return;
            case 4:
                onPopupPreCreatedCase4(this);
                return;
            case 5:
                onPopupPreCreatedCase5(this);
                return;
            case 6:
                onPopupPreCreatedCase6(this);
                return;
            case 7:
                onPopupPreCreatedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Every helper behind this event is empty. Kind 2's teardown is handled by onPostDestroyed.
     */
    @Override
    public final void onPopupDestroyed() {
        switch (this.kind) {
            case 0:
                onPopupDestroyedCase0(this);
                return;
            case 1:
                onPopupDestroyedCase1(this);
                return;
            case 2:
                onPopupDestroyedCase2(this);
                return;
            case 3:
                onPopupDestroyedCase3(this);
                return;
            case 4:
                onPopupDestroyedCase4(this);
                return;
            case 5:
                onPopupDestroyedCase5(this);
                return;
            case 6:
                onPopupDestroyedCase6(this);
                return;
            case 7:
                onPopupDestroyedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Only case 2 reaches a non-empty helper, which clears the audience-end fragment flag, calls
     * QP, drops fragmentRef and logs. Every other kind returns without touching its target.
     */
    @Override
    public final void onPostDestroyed() {
        switch (this.kind) {
            case 0:
                onPostDestroyedCase0(this);
                return;
            case 1:
                onPostDestroyedCase1(this);
                return;
            case 2:
                onPostDestroyedCase2(this);
                return;
            case 3:
                onPostDestroyedCase3(this);
                return;
            case 4:
                onPostDestroyedCase4(this);
                return;
            case 5:
                onPostDestroyedCase5(this);
                return;
            case 6:
                onPostDestroyedCase6(this);
                return;
            case 7:
                onPostDestroyedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Dispatches to the onPopupFinished helpers, all of which are empty.
     */
    @Override
    public final void onSchemaParsed() {
        switch (this.kind) {
            case 0:
                onPopupFinishedCase0(this);
                return;
            case 1:
                onPopupFinishedCase1(this);
                return;
            case 2:
                onPopupFinishedCase2(this);
                return;
            case 3:
                onPopupFinishedCase3(this);
                return;
            case 4:
                onPopupFinishedCase4(this);
                return;
            case 5:
                onPopupFinishedCase5(this);
                return;
            case 6:
                onPopupFinishedCase6(this);
                return;
            case 7:
                onPopupFinishedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Hiding changes no state for any kind.
     */
    @Override
    public final void onPopupHidden() {
        switch (this.kind) {
            case 0:
                onPopupHiddenCase0(this);
                return;
            case 1:
                onPopupHiddenCase1(this);
                return;
            case 2:
                onPopupHiddenCase2(this);
                return;
            case 3:
                onPopupHiddenCase3(this);
                return;
            case 4:
                onPopupHiddenCase4(this);
                return;
            case 5:
                onPopupHiddenCase5(this);
                return;
            case 6:
                onPopupHiddenCase6(this);
                return;
            case 7:
                onPopupHiddenCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Stopping changes no state for any kind; the onPopupStopped helpers are all empty.
     */
    @Override
    public final void onPopupStopped() {
        switch (this.kind) {
            case 0:
                onPopupStoppedCase0(this);
                return;
            case 1:
                onPopupStoppedCase1(this);
                return;
            case 2:
                onPopupStoppedCase2(this);
                return;
            case 3:
                onPopupStoppedCase3(this);
                return;
            case 4:
                onPopupStoppedCase4(this);
                return;
            case 5:
                onPopupStoppedCase5(this);
                return;
            case 6:
                onPopupStoppedCase6(this);
                return;
            case 7:
                onPopupStoppedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Passes the popup and the new Configuration through unchanged to the onPopupConfigChanged
     * helpers, none of which acts on them.
     */
    @Override
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
        switch (this.kind) {
            case 0:
                onPopupConfigChangedCase0(this, sparkPopup, configuration);
                return;
            case 1:
                onPopupConfigChangedCase1(this, sparkPopup, configuration);
                return;
            case 2:
                onPopupConfigChangedCase2(this, sparkPopup, configuration);
                return;
            case 3:
                onPopupConfigChangedCase3(this, sparkPopup, configuration);
                return;
            case 4:
                onPopupConfigChangedCase4(this, sparkPopup, configuration);
                return;
            case 5:
                onPopupConfigChangedCase5(this, sparkPopup, configuration);
                return;
            case 6:
                onPopupConfigChangedCase6(this, sparkPopup, configuration);
                return;
            case 7:
                onPopupConfigChangedCase7(this, sparkPopup, configuration);
                return;
            default:
                return;
        }
    }

    /**
     * Kinds 0, 2, 4, 6 and 7 act here. The view argument is forwarded, but no helper reads it;
     * kinds 4 and 7 take their view from sparkPopup.LLJJ instead.
     */
    @Override
    public final void onViewCreated(SparkPopup sparkPopup, View view) {
        switch (this.kind) {
            case 0:
                onPopupViewCreatedCase0(this, sparkPopup, view);
                return;
            case 1:
                onPopupViewCreatedCase1(this, sparkPopup, view);
                return;
            case 2:
                onPopupViewCreatedCase2(this, sparkPopup, view);
                return;
            case 3:
                onPopupViewCreatedCase3(this, sparkPopup, view);
                return;
            case 4:
                onPopupViewCreatedCase4(this, sparkPopup, view);
                return;
            case 5:
                onPopupViewCreatedCase5(this, sparkPopup, view);
                return;
            case 6:
                onPopupViewCreatedCase6(this, sparkPopup, view);
                return;
            case 7:
                onPopupViewCreatedCase7(this, sparkPopup, view);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupDismissed helpers, all of which are empty.
     */
    @Override
    public final void onPopupAttached(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                onPopupDismissedCase0(this, sparkPopup);
                return;
            case 1:
                onPopupDismissedCase1(this, sparkPopup);
                return;
            case 2:
                onPopupDismissedCase2(this, sparkPopup);
                return;
            case 3:
                onPopupDismissedCase3(this, sparkPopup);
                return;
            case 4:
                onPopupDismissedCase4(this, sparkPopup);
                return;
            case 5:
                onPopupDismissedCase5(this, sparkPopup);
                return;
            case 6:
                onPopupDismissedCase6(this, sparkPopup);
                return;
            case 7:
                onPopupDismissedCase7(this, sparkPopup);
                return;
            default:
                return;
        }
    }

    /**
     * The int value is forwarded to the onPopupStateChanged helpers, which ignore it for every
     * kind.
     */
    @Override
    public final void onHeightChanged(SparkPopup sparkPopup, int i) {
        switch (this.kind) {
            case 0:
                onPopupStateChangedCase0(this, sparkPopup, i);
                return;
            case 1:
                onPopupStateChangedCase1(this, sparkPopup, i);
                return;
            case 2:
                onPopupStateChangedCase2(this, sparkPopup, i);
                return;
            case 3:
                onPopupStateChangedCase3(this, sparkPopup, i);
                return;
            case 4:
                onPopupStateChangedCase4(this, sparkPopup, i);
                return;
            case 5:
                onPopupStateChangedCase5(this, sparkPopup, i);
                return;
            case 6:
                onPopupStateChangedCase6(this, sparkPopup, i);
                return;
            case 7:
                onPopupStateChangedCase7(this, sparkPopup, i);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupRestored helpers, all of which are empty.
     */
    @Override
    public final void onBackgroundChanged() {
        switch (this.kind) {
            case 0:
                onPopupRestoredCase0(this);
                return;
            case 1:
                onPopupRestoredCase1(this);
                return;
            case 2:
                onPopupRestoredCase2(this);
                return;
            case 3:
                onPopupRestoredCase3(this);
                return;
            case 4:
                onPopupRestoredCase4(this);
                return;
            case 5:
                onPopupRestoredCase5(this);
                return;
            case 6:
                onPopupRestoredCase6(this);
                return;
            case 7:
                onPopupRestoredCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Kinds 0, 1, 3, 5 and 6 act here through the onPopupOpened helpers. Kind 0 clears loading and
     * calls onRetry, kind 1 posts a panel-state event, kind 3 runs its stored function, and kinds
     * 5 and 6 call SS0 with a null HybridContainerKey value. Kinds 2, 4 and 7 do nothing here.
     */
    @Override
    public final void onPopupReady(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                onPopupOpenedCase0(this, sparkPopup);
                return;
            case 1:
                onPopupOpenedCase1(this, sparkPopup);
                return;
            case 2:
                onPopupOpenedCase2(this, sparkPopup);
                return;
            case 3:
                onPopupOpenedCase3(this, sparkPopup);
                return;
            case 4:
                onPopupOpenedCase4(this, sparkPopup);
                return;
            case 5:
                onPopupOpenedCase5(this, sparkPopup);
                return;
            case 6:
                onPopupOpenedCase6(this, sparkPopup);
                return;
            case 7:
                onPopupOpenedCase7(this, sparkPopup);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupClosing helpers, all of which are empty.
     */
    @Override
    public final void onEnterAnimationEnd() {
        switch (this.kind) {
            case 0:
                onPopupClosingCase0(this);
                return;
            case 1:
                onPopupClosingCase1(this);
                return;
            case 2:
                onPopupClosingCase2(this);
                return;
            case 3:
                onPopupClosingCase3(this);
                return;
            case 4:
                onPopupClosingCase4(this);
                return;
            case 5:
                onPopupClosingCase5(this);
                return;
            case 6:
                onPopupClosingCase6(this);
                return;
            case 7:
                onPopupClosingCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the helper's answer directly. Every helper and the default branch return false, so
     * the result is false whatever the kind.
     */
    @Override
    public final boolean shouldInterceptBack(SparkPopup sparkPopup) {
        // Unlike the void dispatchers, each case here returns the helper's value instead of using
        // a bare return.
        switch (this.kind) {
            case 0:
                return shouldInterceptBackCase0(this, sparkPopup);
            case 1:
                return shouldInterceptBackCase1(this, sparkPopup);
            case 2:
                return shouldInterceptBackCase2(this, sparkPopup);
            case 3:
                return shouldInterceptBackCase3(this, sparkPopup);
            case 4:
                return shouldInterceptBackCase4(this, sparkPopup);
            case 5:
                return shouldInterceptBackCase5(this, sparkPopup);
            case 6:
                return shouldInterceptBackCase6(this, sparkPopup);
            case 7:
                return shouldInterceptBackCase7(this, sparkPopup);
            default:
                return false;
        }
    }

    /**
     * Backed by the shouldInterceptTouch helpers. The answer is false for every kind in range and
     * for any kind out of range.
     */
    @Override
    public final boolean shouldDismiss(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                return shouldInterceptTouchCase0(this, sparkPopup);
            case 1:
                return shouldInterceptTouchCase1(this, sparkPopup);
            case 2:
                return shouldInterceptTouchCase2(this, sparkPopup);
            case 3:
                return shouldInterceptTouchCase3(this, sparkPopup);
            case 4:
                return shouldInterceptTouchCase4(this, sparkPopup);
            case 5:
                return shouldInterceptTouchCase5(this, sparkPopup);
            case 6:
                return shouldInterceptTouchCase6(this, sparkPopup);
            case 7:
                return shouldInterceptTouchCase7(this, sparkPopup);
            default:
                return false;
        }
    }

    /**
     * The float offset is forwarded to the onPopupProgress helpers, which ignore it for every
     * kind.
     */
    @Override
    public final void onOffsetChanged(SparkPopup sparkPopup, float f) {
        switch (this.kind) {
            case 0:
                onPopupProgressCase0(this, sparkPopup, f);
                return;
            case 1:
                onPopupProgressCase1(this, sparkPopup, f);
                return;
            case 2:
                onPopupProgressCase2(this, sparkPopup, f);
                return;
            case 3:
                onPopupProgressCase3(this, sparkPopup, f);
                return;
            case 4:
                onPopupProgressCase4(this, sparkPopup, f);
                return;
            case 5:
                onPopupProgressCase5(this, sparkPopup, f);
                return;
            case 6:
                onPopupProgressCase6(this, sparkPopup, f);
                return;
            case 7:
                onPopupProgressCase7(this, sparkPopup, f);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupCancelled helpers, all of which are empty.
     */
    @Override
    public final void onPopupLoaded(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                onPopupCancelledCase0(this, sparkPopup);
                return;
            case 1:
                onPopupCancelledCase1(this, sparkPopup);
                return;
            case 2:
                onPopupCancelledCase2(this, sparkPopup);
                return;
            case 3:
                onPopupCancelledCase3(this, sparkPopup);
                return;
            case 4:
                onPopupCancelledCase4(this, sparkPopup);
                return;
            case 5:
                onPopupCancelledCase5(this, sparkPopup);
                return;
            case 6:
                onPopupCancelledCase6(this, sparkPopup);
                return;
            case 7:
                onPopupCancelledCase7(this, sparkPopup);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupReleased helpers, all of which are empty. A load failure leaves kind 0's
     * loading flag and kind 2's fragment flag as they were.
     */
    @Override
    public final void onLoadFailed() {
        switch (this.kind) {
            case 0:
                onPopupReleasedCase0(this);
                return;
            case 1:
                onPopupReleasedCase1(this);
                return;
            case 2:
                onPopupReleasedCase2(this);
                return;
            case 3:
                onPopupReleasedCase3(this);
                return;
            case 4:
                onPopupReleasedCase4(this);
                return;
            case 5:
                onPopupReleasedCase5(this);
                return;
            case 6:
                onPopupReleasedCase6(this);
                return;
            case 7:
                onPopupReleasedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupReady helpers, all of which are empty. Closing therefore resets neither
     * kind 0's nor kind 2's flag; kind 2 waits for onPostDestroyed.
     */
    @Override
    public final void onPopupClosing(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                onPopupReadyCase0(this, sparkPopup);
                return;
            case 1:
                onPopupReadyCase1(this, sparkPopup);
                return;
            case 2:
                onPopupReadyCase2(this, sparkPopup);
                return;
            case 3:
                onPopupReadyCase3(this, sparkPopup);
                return;
            case 4:
                onPopupReadyCase4(this, sparkPopup);
                return;
            case 5:
                onPopupReadyCase5(this, sparkPopup);
                return;
            case 6:
                onPopupReadyCase6(this, sparkPopup);
                return;
            case 7:
                onPopupReadyCase7(this, sparkPopup);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupRefreshed helpers, all of which are empty. Kind 0's loading flag is
     * cleared by onPopupReady, not by this method.
     */
    @Override
    public final void onReady() {
        switch (this.kind) {
            case 0:
                onPopupRefreshedCase0(this);
                return;
            case 1:
                onPopupRefreshedCase1(this);
                return;
            case 2:
                onPopupRefreshedCase2(this);
                return;
            case 3:
                onPopupRefreshedCase3(this);
                return;
            case 4:
                onPopupRefreshedCase4(this);
                return;
            case 5:
                onPopupRefreshedCase5(this);
                return;
            case 6:
                onPopupRefreshedCase6(this);
                return;
            case 7:
                onPopupRefreshedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Backed by the shouldInterceptLoad helpers, which return false for every kind. The
     * SparkContext is passed along but never read.
     */
    @Override
    public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        switch (this.kind) {
            case 0:
                return shouldInterceptLoadCase0(this, sparkPopup, sparkContext);
            case 1:
                return shouldInterceptLoadCase1(this, sparkPopup, sparkContext);
            case 2:
                return shouldInterceptLoadCase2(this, sparkPopup, sparkContext);
            case 3:
                return shouldInterceptLoadCase3(this, sparkPopup, sparkContext);
            case 4:
                return shouldInterceptLoadCase4(this, sparkPopup, sparkContext);
            case 5:
                return shouldInterceptLoadCase5(this, sparkPopup, sparkContext);
            case 6:
                return shouldInterceptLoadCase6(this, sparkPopup, sparkContext);
            case 7:
                return shouldInterceptLoadCase7(this, sparkPopup, sparkContext);
            default:
                return false;
        }
    }

    /**
     * Reaches the onPopupPaused helpers, all of which are empty.
     */
    @Override
    public final void onPopupPaused(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                onPopupPausedCase0(this, sparkPopup);
                return;
            case 1:
                onPopupPausedCase1(this, sparkPopup);
                return;
            case 2:
                onPopupPausedCase2(this, sparkPopup);
                return;
            case 3:
                onPopupPausedCase3(this, sparkPopup);
                return;
            case 4:
                onPopupPausedCase4(this, sparkPopup);
                return;
            case 5:
                onPopupPausedCase5(this, sparkPopup);
                return;
            case 6:
                onPopupPausedCase6(this, sparkPopup);
                return;
            case 7:
                onPopupPausedCase7(this, sparkPopup);
                return;
            default:
                return;
        }
    }

    /**
     * The boolean is forwarded to the onPopupVisibilityChanged helpers, which ignore it for every
     * kind.
     */
    @Override
    public final void onLockStateChanged(SparkPopup sparkPopup, boolean z) {
        switch (this.kind) {
            case 0:
                onPopupVisibilityChangedCase0(this, sparkPopup, z);
                return;
            case 1:
                onPopupVisibilityChangedCase1(this, sparkPopup, z);
                return;
            case 2:
                onPopupVisibilityChangedCase2(this, sparkPopup, z);
                return;
            case 3:
                onPopupVisibilityChangedCase3(this, sparkPopup, z);
                return;
            case 4:
                onPopupVisibilityChangedCase4(this, sparkPopup, z);
                return;
            case 5:
                onPopupVisibilityChangedCase5(this, sparkPopup, z);
                return;
            case 6:
                onPopupVisibilityChangedCase6(this, sparkPopup, z);
                return;
            case 7:
                onPopupVisibilityChangedCase7(this, sparkPopup, z);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupLayout helpers, all of which are empty.
     */
    @Override
    public final void onFocusGained() {
        switch (this.kind) {
            case 0:
                onPopupLayoutCase0(this);
                return;
            case 1:
                onPopupLayoutCase1(this);
                return;
            case 2:
                onPopupLayoutCase2(this);
                return;
            case 3:
                onPopupLayoutCase3(this);
                return;
            case 4:
                onPopupLayoutCase4(this);
                return;
            case 5:
                onPopupLayoutCase5(this);
                return;
            case 6:
                onPopupLayoutCase6(this);
                return;
            case 7:
                onPopupLayoutCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupMeasured helpers, all of which are empty.
     */
    @Override
    public final void onFocusLost() {
        switch (this.kind) {
            case 0:
                onPopupMeasuredCase0(this);
                return;
            case 1:
                onPopupMeasuredCase1(this);
                return;
            case 2:
                onPopupMeasuredCase2(this);
                return;
            case 3:
                onPopupMeasuredCase3(this);
                return;
            case 4:
                onPopupMeasuredCase4(this);
                return;
            case 5:
                onPopupMeasuredCase5(this);
                return;
            case 6:
                onPopupMeasuredCase6(this);
                return;
            case 7:
                onPopupMeasuredCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Reaches the onPopupBound helpers, all of which are empty.
     */
    @Override
    public final void onPopupUpdate(SparkPopup sparkPopup) {
        switch (this.kind) {
            case 0:
                onPopupBoundCase0(this, sparkPopup);
                return;
            case 1:
                onPopupBoundCase1(this, sparkPopup);
                return;
            case 2:
                onPopupBoundCase2(this, sparkPopup);
                return;
            case 3:
                onPopupBoundCase3(this, sparkPopup);
                return;
            case 4:
                onPopupBoundCase4(this, sparkPopup);
                return;
            case 5:
                onPopupBoundCase5(this, sparkPopup);
                return;
            case 6:
                onPopupBoundCase6(this, sparkPopup);
                return;
            case 7:
                onPopupBoundCase7(this, sparkPopup);
                return;
            default:
                return;
        }
    }

    /**
     * Only kind 2 acts here: it sets the fragment flag again and logs. An attach that arrives
     * after onPostDestroyed only logs, because fragmentRef has been nulled by then.
     */
    @Override
    public final void onViewAttachedToWindow() {
        switch (this.kind) {
            case 0:
                onViewAttachedCase0(this);
                return;
            case 1:
                onViewAttachedCase1(this);
                return;
            case 2:
                onViewAttachedCase2(this);
                return;
            case 3:
                onViewAttachedCase3(this);
                return;
            case 4:
                onViewAttachedCase4(this);
                return;
            case 5:
                onViewAttachedCase5(this);
                return;
            case 6:
                onViewAttachedCase6(this);
                return;
            case 7:
                onViewAttachedCase7(this);
                return;
            default:
                return;
        }
    }

    /**
     * Every helper behind this event is empty, so a view detached from its window keeps any flag
     * set on attach until onPostDestroyed runs.
     */
    @Override
    public final void onViewDetachedFromWindow() {
        switch (this.kind) {
            case 0:
                onViewDetachedCase0(this);
                return;
            case 1:
                onViewDetachedCase1(this);
                return;
            case 2:
                onViewDetachedCase2(this);
                return;
            case 3:
                onViewDetachedCase3(this);
                return;
            case 4:
                onViewDetachedCase4(this);
                return;
            case 5:
                onViewDetachedCase5(this);
                return;
            case 6:
                onViewDetachedCase6(this);
                return;
            case 7:
                onViewDetachedCase7(this);
                return;
            default:
                return;
        }
    }
}
