/*
 * Applies a named custom effect with its config through the manager's effect wrapper when the
 * manager is valid. A nonzero result is passed with errorInfo to the audio-recognize handler. The
 * work runs inline in run, inside a named trace section.
 */
package app.ui;

/** 设置自定义特效，失败时上报错误。 */
public final class SetCustomEffectTask implements Runnable {
    public final EffectFilterManager manager;
    public final String effectName;
    public final String config;
    public final String errorInfo;

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.setCustomEffect$1");
        try {
            if (manager.isValid()) {
                int customEffect = manager.effectWrapper.setCustomEffect(effectName, config);
                if (customEffect != 0) {
                    manager.audioRecognizeHandler.onError(customEffect, errorInfo);
                }
            }
        } catch (Throwable th) {
            // Throwables that HookManager.findException rejects propagate; accepted ones are
            // dropped and tracing ends normally.
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.setCustomEffect$1");
    }

    public SetCustomEffectTask(EffectFilterManager audio, String effectName, String config, String errorInfo) {
        this.manager = audio;
        this.effectName = effectName;
        this.config = config;
        this.errorInfo = errorInfo;
    }
}
