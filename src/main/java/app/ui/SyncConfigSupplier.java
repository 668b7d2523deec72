/*
 * Chooses the sync SDK config: OVERRIDE when the sync init provider reports init enabled,
 * otherwise the "bsync_sdk_configs" settings object, with DEFAULT on a null result or any
 * Throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.sync.SyncConfigSettings;

import kotlin.jvm.functions.Function0;

public final class SyncConfigSupplier extends Lambda implements Function0 {

    public SyncConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            SyncConfigSettings.SyncSdkConfigModel defaultValue = SyncConfigSettings.DEFAULT;
            // The init check runs first, so when it is true the settings store is not queried at
            // all.
            if (SyncInitProviderHolder.syncInitProvider.isInitEnabled()) {
                return SyncConfigSettings.OVERRIDE;
            }
            SyncConfigSettings.SyncSdkConfigModel settings =
                (SyncConfigSettings.SyncSdkConfigModel) SettingsManager2.getPrimaryProvider().getObject(
                    SyncConfigSettings.SyncSdkConfigModel.class,
                    SyncConfigSettings.DEFAULT,
                    "bsync_sdk_configs", true);
            // defaultValue is the same DEFAULT passed to getObject; a null result returns it.
            return settings != null ? settings : defaultValue;
        } catch (Throwable t) {
            return SyncConfigSettings.DEFAULT;
        }
    }
}
