/*
 * Consumer that logs a countdown error from the manual speed test at info level, as "CountDown
 * Error: " followed by the Throwable's message, inside a TraceLogger begin/end pair.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewManualSpeedTestSheet;

public final class SpeedTestCountDownErrorLogger<T> implements Consumer2 {
    public static final SpeedTestCountDownErrorLogger INSTANCE = new SpeedTestCountDownErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PreviewManualSpeedTestSheet@be9f.startManualTest$2");
        Throwable th = (Throwable) obj;
        String str = PreviewManualSpeedTestSheet._pnsPageId;
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("CountDown Error: ");
        // A null message is appended as the text "null", giving "CountDown Error: null".
        newStringBuilder.append(th.getMessage());
        Logger.info("PreviewManualSpeedTestSheet", StringBuilderUtils.build(newStringBuilder));
        TraceLogger.end("PreviewManualSpeedTestSheet@be9f.startManualTest$2");
    }
}
