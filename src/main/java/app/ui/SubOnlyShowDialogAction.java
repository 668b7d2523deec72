/*
 * Decides whether turning the switch on needs a confirmation first. It returns false with no UI
 * when the switch is already checked, when DataChannelGlobal holds no SelectableOptionHolder under
 * DataChannelKey, or when the holder's level is not 1 or 2. Otherwise it builds a dialog whose
 * confirm button reports, runs ShowSwitchDialogAction and dismisses, and whose cancel button
 * reports and dismisses. It then shows the dialog, reports a show event and returns true.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

/**
 * Shows a confirmation dialog before the switch is turned on; returns whether the dialog was shown.
 */
public final class SubOnlyShowDialogAction extends LambdaBase implements Function0 {
    public final SubOnlyLiveSettingFragment fragment;
    public final SwitchCell3 settings;

    public SubOnlyShowDialogAction(SwitchCell3 settingsCell, SubOnlyLiveSettingFragment fragment) {
        super(0);
        this.settings = settingsCell;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.settings.isChecked()) {
            return false;
        }

        SelectableOptionHolder sharedConfig = (SelectableOptionHolder) DataChannelGlobal.INSTANCE.get(DataChannelKey.class);
        if (sharedConfig == null) {
            return false;
        }

        SubOnlyLiveSettingFragment fragment = this.fragment;
        SwitchCell3 settings = this.settings;
        Integer stage = sharedConfig.getLevel();
        // Only levels 1 and 2 prompt; null, 0, 3 or any other value falls through to false. For
        // example, level 2 reaches the dialog with liveCount 2.
        if (stage != null && (stage.intValue() == 1 || stage.intValue() == 2)) {
            // The same level value is given to both button callbacks and to the show report below,
            // so all three events carry it.
            int liveCount = stage.intValue();
            // Built now but not run; it runs only if the confirm button is pressed.
            ShowSwitchDialogAction switchAction = new ShowSwitchDialogAction(sharedConfig, settings);

            LiveDialogBuilder builder = new LiveDialogBuilder(fragment.getContext());
            builder.setTitle(R.string.xgo);
            builder.setMessage(ResourceUtils4.getStringResource(R.string.xgl));
            ButtonGroupConfig buttons = new ButtonGroupConfig();
            PrimaryButtonConfig confirmBtn = new PrimaryButtonConfig();
            confirmBtn.text = ResourceUtils4.getStringResource(R.string.xgn);
            confirmBtn.onClick = new ConfirmDialogCallback(fragment, liveCount, switchAction);
            buttons.addButton(new PrimaryButton(confirmBtn));
            SecondaryButtonConfig cancelBtn = new SecondaryButtonConfig();
            cancelBtn.text = ResourceUtils4.getStringResource(R.string.xg1);
            cancelBtn.onClick = new CancelDialogCallback(fragment, liveCount);
            buttons.addButton(new SecondaryButton(cancelBtn));
            buttons.orientation = 1;
            builder.setButtonGroup(new ButtonGroup(buttons));
            // Both flags are set on the builder before build is called, so they apply to the
            // dialog it creates.
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            DialogShowHelper.show(builder.build());
            // Reported after show is requested, with a null third argument, unlike the click
            // reports, which pass "switch" or "cancel".
            fragment.reportMultiAnchorPopup(liveCount, "show", null);

            return true;
        }
        return false;
    }
}
