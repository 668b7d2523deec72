package app.ui;

import com.bytedance.pia.core.plugins.StreamingPlugin;

/**
 * Accepts a JS error string from the streaming plugin, logs it and records
 * on the plugin that a JS error occurred.
 */
public final class StreamingErrorConsumer implements ErrorConsumer7 {

    public final StreamingPlugin plugin;

    public StreamingErrorConsumer(StreamingPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void accept(Object js_error) {
        StreamingPlugin streamingPlugin = plugin;
        // A non-String argument throws ClassCastException; null passes and is logged as "null".
        String error = (String) js_error;

        streamingPlugin.getClass();

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("[Streaming] js error: ");
        sb.append(error);
        String msg = StringBuilderUtils.build(sb);
        NsrLogger.log(msg);

        // Set under the plugin's own monitor, so code that synchronizes on the plugin sees the
        // flag.
        synchronized (streamingPlugin) {
            streamingPlugin.hasJsError = true;
        }
    }
}
