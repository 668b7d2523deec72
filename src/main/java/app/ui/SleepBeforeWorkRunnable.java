/*
 * Runnable that blocks the running thread for DowngradeTimeouts.sleepBeforeWorkMillis
 * milliseconds. The sleep is bracketed by TraceSection begin and end calls that use the same
 * section name.
 */
package app.ui;

public final class SleepBeforeWorkRunnable implements Runnable {
    public final SceneType2 scene;

    public SleepBeforeWorkRunnable(SceneType2 sceneType) {
        this.scene = sceneType;
    }

    @Override
    public final void run() {
        try {
            TraceSection.begin("DowngradeAbility@31d1.initCommonLogic$2$2");
            try {
                StringBuilder builder = StringBuilderUtils.newStringBuilder().append("Sleep for ");
                LazyValue sleepBeforeWorkMillis = DowngradeTimeouts.sleepBeforeWorkMillis;
                StringBuilder messageBuilder = builder.append(((Number) sleepBeforeWorkMillis.getValue()).longValue()).append(" ms before normal worker execute, scene is ");
                SceneType2 sceneType = this.scene;
                StringBuilderUtils.buildString(messageBuilder.append(sceneType != null ? sceneType.name() : null));
                Thread.sleep(((Number) sleepBeforeWorkMillis.getValue()).longValue());
            } catch (Throwable th) {
                // Throwables from the sleep, including an interruption, are swallowed when
                // ExceptionFilter.shouldIgnore accepts them. Any other throwable skips
                // TraceSection.end and propagates.
                if (!ExceptionFilter.shouldIgnore(th)) {
                    throw th;
                }
            }
            TraceSection.end("DowngradeAbility@31d1.initCommonLogic$2$2");
        } catch (Throwable th2) {
            // Lets checked throwables escape run(), which declares none, without wrapping them.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
