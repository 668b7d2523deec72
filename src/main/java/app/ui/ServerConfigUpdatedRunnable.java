/*
 * Task that delivers a config string to a target typed as Object, calling onServerConfigUpdated
 * only when the target is an AbsCronetDependAdapter.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

/**
 * 服务器配置更新通知
 */
public final class ServerConfigUpdatedRunnable implements Runnable {
    public final Object target;
    public final String configJson;
    /**
     * Static, so one flag is shared by every instance.
     */
    public static boolean invoked;

    public ServerConfigUpdatedRunnable(Object target, String configJson) {
        this.target = target;
        this.configJson = configJson;
    }

    @Override
    public final void run() {
        TraceSection.begin("TTNetOptLancet$ServerConfigUpdatedLancetRunnable@1dc.run");
        try {
            // Set before the type check, so it turns true even when the target is null or of
            // another type and nothing is delivered.
            invoked = true;
            Object target = this.target;
            String s = this.configJson;
            boolean flag = LancetFlags.enabled;
            if (target instanceof AbsCronetDependAdapter)
            {
                ((AbsCronetDependAdapter)target).onServerConfigUpdated(s);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("TTNetOptLancet$ServerConfigUpdatedLancetRunnable@1dc.run");
    }
}
