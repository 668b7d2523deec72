/*
 * Supplies the record-sync config from settings and falls back to the default config.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachSyncConfigModel;

import kotlin.jvm.functions.Function0;

public final class SyncConfigSupplier2 extends Lambda2 implements Function0<Object> {
    public SyncConfigSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The default config is passed in and also used when the lookup still returns null, so
        // callers such as DispersionInitTask can cast and call getRetryTimes without a null check.
        Object config = SettingsManager.getPrimaryProvider().getSetting(true, "outreach_record_sync_config", 31744, OutreachSyncConfigModel.class, OutreachSyncManager.defaultConfig, 2);
        if (config == null) {
            config = OutreachSyncManager.defaultConfig;
        }
        return config;
    }
}
