/*
 * Click handler created by SettingItemBinder.bind for one setting item. When the binder marked the
 * item disabled, it shows at most one toast explaining why, unless the item's enabledCheck returns
 * true; when not disabled, it forwards the click to the state's disabledClickListener if one is
 * set. Show type, privacy flag and restriction item are captured at bind time, while isDisabled
 * and the state fields are read when the click happens.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingItemClickListener extends LambdaBase implements Function1 {
    public final SettingItemBinder binder;
    public final SettingItemState state;
    public final int showType;
    public final boolean privacyEnabled;
    public final PrivacySettingsRestrictionItem item;

    @Override
    public final Object invoke(Object obj) {
        Integer resType;
        String maxDurationText;
        View view = (View) obj;
        if (binder.isDisabled) {
            LambdaBase function0 = state.enabledCheck;
            // An enabledCheck returning true suppresses every toast; a missing check lets the
            // reasons below be tried.
            if (function0 == null || !((Boolean) ((Function0) function0).invoke()).booleanValue()) {
                // Reasons are tried in a fixed order and only the first match toasts: restriction
                // show type 1, mature-theme lock, privacy-disabled, privacy lock, general lock,
                // then max duration.
                if (showType == 1) {
                    // No view means nothing to anchor a toast to, so each branch skips showing
                    // one.
                    if (view != null) {
                        PrivacySettingsRestrictionItem item = this.item;
                        SettingItemState settingItemState = state;
                        // While the privacy service is restricted and the item carries
                        // disabled-toast text, that text wins over the resource-type messages.
                        if (ComplianceServiceProvider.getPrivacyService().isRestricted() && !TextUtils.isEmpty(item != null ? item.getDisabledToast() : null)) {
                            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                            creativeToastBuilder.message(item != null ? item.getDisabledToast() : null);
                            ToastHelper.show(view, 2036, creativeToastBuilder);
                        } else if (!(item == null || (resType = item.getResType()) == null)) {
                            int intValue = resType.intValue();
                            if (intValue == 1) {
                                CreativeToastBuilder creativeToastBuilder2 = new CreativeToastBuilder();
                                creativeToastBuilder2.messageRes(R.string.s4i);
                                ToastHelper.show(view, 2036, creativeToastBuilder2);
                            } else {
                                if (intValue == 2) {
                                    CreativeToastBuilder creativeToastBuilder3 = new CreativeToastBuilder();
                                    creativeToastBuilder3.messageRes(R.string.it_);
                                    ToastHelper.show(view, 2036, creativeToastBuilder3);
                                } else if (intValue == 3 && settingItemState.disabledResId != 0) {
                                    CreativeToastBuilder creativeToastBuilder4 = new CreativeToastBuilder();
                                    creativeToastBuilder4.messageRes(settingItemState.disabledResId);
                                    ToastHelper.show(view, 2036, creativeToastBuilder4);
                                }
                            }
                        }
                    }
                } else if (state.matureThemeLocked && state.matureThemeResId != 0) {
                    if (view != null) {
                        CreativeToastBuilder creativeToastBuilder5 = new CreativeToastBuilder();
                        creativeToastBuilder5.messageRes(state.matureThemeResId);
                        ToastHelper.show(view, 2036, creativeToastBuilder5);
                    }
                } else if (privacyEnabled && state.disabledResId != 0) {
                    if (view != null) {
                        CreativeToastBuilder creativeToastBuilder6 = new CreativeToastBuilder();
                        creativeToastBuilder6.messageRes(state.disabledResId);
                        ToastHelper.show(view, 2036, creativeToastBuilder6);
                    }
                } else if (state.privacyLocked && state.mutedResId != 0) {
                    if (view != null) {
                        CreativeToastBuilder creativeToastBuilder7 = new CreativeToastBuilder();
                        creativeToastBuilder7.messageRes(state.mutedResId);
                        ToastHelper.show(view, 2036, creativeToastBuilder7);
                    }
                } else if (state.locked && state.limitResId != 0) {
                    if (view != null) {
                        CreativeToastBuilder creativeToastBuilder8 = new CreativeToastBuilder();
                        creativeToastBuilder8.messageRes(state.limitResId);
                        ToastHelper.show(view, 2036, creativeToastBuilder8);
                    }
                } else if (DuetStitchUtils.hasMaxDuration(state.maxDuration)) {
                    // The text comes from the limit looked up by the item's key, not from the
                    // state's maxDuration field.
                    maxDurationText = DuetStitchUtils.getMaxDurationText(DuetStitchUtils.getMaxDuration(state.key));
                    if (view != null) {
                        CreativeToastBuilder creativeToastBuilder9 = new CreativeToastBuilder();
                        creativeToastBuilder9.message(maxDurationText);
                        ToastHelper.show(view, 2036, creativeToastBuilder9);
                    }
                }
            }
        } else if (state.disabledClickListener != null) {
            state.disabledClickListener.onClick(view);
        }
        return Unit.INSTANCE;
    }

    public SettingItemClickListener(SettingItemBinder settingItemBinder, SettingItemState settingItemState, int i, boolean z, PrivacySettingsRestrictionItem privacySettingsRestrictionItem) {
        super(1);
        this.binder = settingItemBinder;
        this.state = settingItemState;
        this.showType = i;
        this.privacyEnabled = z;
        this.item = privacySettingsRestrictionItem;
    }
}
