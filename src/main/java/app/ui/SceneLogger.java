/*
 * Logs at info level under FrameworkModule.TAG with a thread prefix; on thread 7 named worker,
 * "ready" becomes "[Scene Framework]#[thread-id:7 worker]: ready".
 */
package app.ui;

public final class SceneLogger implements SceneLogPrinter {
    public static final SceneLogger INSTANCE = new SceneLogger();

    @Override
    public final void log(String str) {
        Thread thread = ViewUtils5.currentThread();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append('[');
        sb.append("Scene Framework");
        sb.append("]#[thread-id:");
        sb.append(thread.getId());
        sb.append(' ');
        sb.append(thread.getName());
        sb.append("]: ");
        sb.append(str);
        ToolsLog.info(FrameworkModule.TAG, StringBuilderUtils.toStringAndRelease(sb));
    }
}
