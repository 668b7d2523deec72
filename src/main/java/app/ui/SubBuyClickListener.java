/*
 * Handles a tap on the subscription package page's buy button. It reads the product detail from
 * the page view model and logs a purchase click. If the component's isPulsing flag is off, it
 * stops with a toast and possibly a shake with vibration. Otherwise it logs agreement timings,
 * sets the page state to PAY_INPROGRESS, copies the group id into the source's extra parameters,
 * and starts SubPageLauncher. SubTermsCheckedListener writes isPulsing and startTimeMillis, so the
 * checkbox must be handled before this click reads them.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.BottomSubscribeComponent;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

/**
 * Keeps the component whose state it reads and writes, and the loading button whose context is
 * used for the launch.
 */
public final class SubBuyClickListener implements View.OnClickListener {
    public final BottomSubscribeComponent component;
    public final LoadingButton button;

    public SubBuyClickListener(BottomSubscribeComponent component, LoadingButton button) {
        this.component = component;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        BottomSubscribeComponent component = this.component;
        // withState runs SubDetailRequest against the page view model's state. A null detail drops
        // the tap before any logging.
        SubscriptionProductDetailWithTemplateInfo info = component.withState(component.getPageViewModel(), new SubDetailRequest());
        if (info == null) {
            return;
        }
        // Every value below comes from a fresh getSourceData call, null-checked link by link, so a
        // missing source or page info yields null instead of throwing.
        PackageUiState sourceData = this.component.getSourceData();
        PackageDetail pageInfo;
        String showEntrance;
        if (sourceData != null && (pageInfo = sourceData.pageInfo) != null) {
            showEntrance = pageInfo.showEntrance;
        } else {
            showEntrance = null;
        }
        PackageUiState sourceData1 = this.component.getSourceData();
        Map extraParams = sourceData1 != null ? sourceData1.extraParams : null;
        TemplateInfo templateInfo = info.getTemplateInfo();
        BottomSubscribeComponent component1 = this.component;
        // isPulsing mirrors the terms checkbox and is logged before the gate, so blocked taps are
        // tracked too.
        boolean termsChecked = component1.isPulsing;
        PackageUiState sourceData2 = component1.getSourceData();
        PackageDetail pageInfo2;
        String groupId;
        if (sourceData2 != null && (pageInfo2 = sourceData2.pageInfo) != null) {
            groupId = pageInfo2.groupId;
        } else {
            groupId = null;
        }
        GuideTracker.logPurchase(showEntrance, extraParams, templateInfo, termsChecked, groupId);
        // Without the flag the purchase never starts. The toast always shows, but the shake and
        // vibration run only when the checkbox setting's value equals its SHAKE value.
        if (!this.component.isPulsing) {
            ToastUtils.show(R.string.woc);
            LiveGiftSubTermsCheckboxSetting setting = LiveGiftSubTermsCheckboxSetting.INSTANCE;
            if (setting.getValue() == setting.getSHAKE()) {
                BottomSubscribeComponent shakeComponent = this.component;
                // 12 dp in pixels, truncated by the int cast, so 31.5 px becomes 31.0.
                float offset = (int) DimensUtils.dpToPx(12.0F);
                ViewGroup container = shakeComponent.shakeContainer;
                // shake the container horizontally
                float[] values = {0.0F, -offset, offset, -offset, offset, 0.0F};
                // Six evenly spaced keyframes over 200 ms give five 40 ms swings. The new animator
                // replaces any earlier one stored on the component.
                shakeComponent.shakeAnimator = ObjectAnimator.ofFloat(container, "translationX", values).setDuration(200L);
                ObjectAnimator animator = shakeComponent.shakeAnimator;
                if (animator != null) {
                    AnimatorHelper.start(animator);
                }
                HapticFeedback.vibrate(shakeComponent.getHostContext());
            }
            return;
        }
        // All in milliseconds. pageDuration counts from the source's startMillis, or from 0
        // without a source. sinceStart counts from the latest checkbox check, and sinceElapsed
        // from elapsedMillis.
        long now = System.currentTimeMillis();
        PackageUiState sourceData3 = this.component.getSourceData();
        long pageDuration = now - (sourceData3 != null ? sourceData3.startMillis : 0L);
        long sinceStart = System.currentTimeMillis() - this.component.startTimeMillis;
        long now1 = System.currentTimeMillis();
        BottomSubscribeComponent component2 = this.component;
        long sinceElapsed = now1 - component2.elapsedMillis;
        PackageUiState sourceData4 = component2.getSourceData();
        PackageDetail pageInfo4;
        String showEntrance1;
        if (sourceData4 != null && (pageInfo4 = sourceData4.pageInfo) != null) {
            showEntrance1 = pageInfo4.showEntrance;
        } else {
            showEntrance1 = null;
        }
        PackageUiState sourceData5 = this.component.getSourceData();
        Map extraParams1 = sourceData5 != null ? sourceData5.extraParams : null;
        TemplateInfo templateInfo1 = info.getTemplateInfo();
        Boolean pendingVisible = this.component.pendingVisible;
        // A null pendingVisible is logged as false.
        boolean pending = pendingVisible != null ? pendingVisible.booleanValue() : false;
        PackageUiState sourceData6 = this.component.getSourceData();
        GuideTracker.logSelectAgreement(showEntrance1, extraParams1, templateInfo1, pageDuration, sinceElapsed, pending, sinceStart, sourceData6 != null ? sourceData6.extra : null);
        BottomSubscribeComponent component3 = this.component;
        // copyWith receives PAY_INPROGRESS with null for its other field arguments.
        // SubStateUpdater applies the result before the launch.
        PayState payState = PayState.PAY_INPROGRESS;
        AssemViewModel model = component3.getPageViewModel();
        SubPageState state = (SubPageState) component3.getPageViewModel().getState();
        SubPageState newState = SubPageState.copyWith(state, null, null, null, null, null, payState, null, 447);
        model.setState(new SubStateUpdater(newState));
        // The group id is put into the source's extraParams map in place, only when every link is
        // non-null. The same field is read again as launchParams below.
        PackageUiState sourceData7 = this.component.getSourceData();
        if (sourceData7 != null) {
            PackageDetail pageInfo7 = sourceData7.pageInfo;
            if (pageInfo7 != null) {
                String pageGroupId = pageInfo7.groupId;
                if (pageGroupId != null) {
                    PackageUiState sourceData8 = this.component.getSourceData();
                    if (sourceData8 != null) {
                        Map<String, String> params = sourceData8.extraParams;
                        if (params != null) {
                            params.put("group_id", pageGroupId);
                        }
                    }
                }
            }
        }
        SubPackagePageAssemVM vm = this.component.getPageViewModel();
        Context context = this.button.getContext();
        PackageUiState sourceData9 = this.component.getSourceData();
        PackageDetail pageInfo9;
        String secUid;
        // secUid, liveId and requestExtraParam fall back to an empty string when any link is
        // missing, while launchParams stays null.
        if (sourceData9 == null || (pageInfo9 = sourceData9.pageInfo) == null || (secUid = pageInfo9.secUid) == null) {
            secUid = "";
        }
        PackageUiState sourceData10 = this.component.getSourceData();
        PackageDetail pageInfo10;
        String liveId;
        if (sourceData10 == null || (pageInfo10 = sourceData10.pageInfo) == null || (liveId = pageInfo10.liveId) == null) {
            liveId = "";
        }
        Map<String, String> launchParams = null;
        PackageUiState sourceData11 = this.component.getSourceData();
        if (sourceData11 != null) {
            launchParams = sourceData11.extraParams;
        }
        String requestExtraParam = "";
        PackageUiState sourceData12 = this.component.getSourceData();
        if (sourceData12 != null) {
            PackageDetail pageInfo12 = sourceData12.pageInfo;
            if (pageInfo12 != null) {
                String param = pageInfo12.requestExtraParam;
                if (param != null) {
                    requestExtraParam = param;
                }
            }
        }
        PageSource source = PageSource.PACKAGE_PAGE;
        // The listener wraps a callback provider built on the same view model whose subscribeStore
        // is passed to the launcher.
        PlanCallbackProvider provider = new PlanCallbackProvider(vm);
        SubPageListener listener = new SubPageListener(provider);
        SubPageLauncher.launch(vm.subscribeStore, context, info, secUid, liveId, listener, launchParams, requestExtraParam, false, source, false, 1280);
    }
}
