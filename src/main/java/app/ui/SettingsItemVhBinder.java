/*
 * Three-argument callback that forwards a settings row's switch change to the captured holder. It
 * passes the row's root view, title and switch button, together with the captured fragment
 * transaction and data channel. The extra view and fragment manager are always passed as null.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;

public final class SettingsItemVhBinder extends LambdaBase implements ThreeArgCallback {
    public final PreviewSettingHolder2 settingHolder;
    public final FragmentTransaction2 fragmentTransaction;
    public final DataChannel dataChannel;

    public SettingsItemVhBinder(PreviewSettingHolder2 previewSettingHolder2, FragmentTransaction2 fragmentTransaction2, DataChannel dataChannel) {
        this.settingHolder = previewSettingHolder2;
        this.fragmentTransaction = fragmentTransaction2;
        this.dataChannel = dataChannel;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SettingsItemViews views = (SettingsItemViews) obj3;
        PreviewSettingHolder2 previewSettingHolder2 = this.settingHolder;
        // A null holder makes the call a no-op, but Unit is still returned.
        if (previewSettingHolder2 != null) {
            previewSettingHolder2.onSwitchChanged(views.rootView, views.titleView, views.switchButton, null, null, this.fragmentTransaction, this.dataChannel);
        }
        return Unit.INSTANCE;
    }
}
