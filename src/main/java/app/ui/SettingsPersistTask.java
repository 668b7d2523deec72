/*
 * An observable source that, on subscription, calls the owner's persistSettings and then emits the
 * same proxy once and completes, all inside one trace span. BaseSettingsApplier subscribes it on
 * its executor, so this work runs there and not on the caller's thread.
 */
package app.ui;

import com.ss.android.ugc.aweme.global.config.settings.pojo.IESSettingsProxy;

public final class SettingsPersistTask implements ObservableSource<Object> {
    public final BaseSettingsApplier owner;
    public final IESSettingsProxy proxy;

    public SettingsPersistTask(BaseSettingsApplier baseSettingsApplier, IESSettingsProxy iESSettingsProxy) {
        this.owner = baseSettingsApplier;
        this.proxy = iESSettingsProxy;
    }

    @Override
    public final void subscribe(Emitter<Object> emitter) {
        BaseSettingsApplier baseSettingsApplier = this.owner;
        IESSettingsProxy iESSettingsProxy = this.proxy;
        TraceLogger.begin("AbstractCommonSettingsWatcher@42b8.change$1L");
        // Persisting comes before onNext, so the downstream consumer gets the proxy only after the
        // save has been started. If persistSettings throws, neither onNext nor onComplete runs.
        baseSettingsApplier.persistSettings(iESSettingsProxy);
        emitter.onNext(iESSettingsProxy);
        emitter.onComplete();
        TraceLogger.end("AbstractCommonSettingsWatcher@42b8.change$1L");
    }
}
