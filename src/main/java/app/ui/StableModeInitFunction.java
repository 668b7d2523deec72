/*
 * Three-argument callback bound to a PreviewSettingsConfigBridge for stable mode settings. invoke
 * ignores its first two arguments, casts the third to SettingsItemViews and passes it to the
 * bridge's item initializer. It always returns Unit. A third argument of another type fails with a
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;

import kotlin.Unit;

public final class StableModeInitFunction extends FunctionReferenceBase implements ThreeArgCallback {
    public StableModeInitFunction(PreviewSettingsConfigBridge previewSettingsConfigBridge) {
        super(3, previewSettingsConfigBridge, PreviewSettingsConfigBridge.class, "initStableModeView", "initStableModeView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SettingsItemViews views = (SettingsItemViews) obj3;
        ((PreviewSettingsConfigBridge) this.receiver).itemInitializer.initStableModeView(views);
        return Unit.INSTANCE;
    }
}
