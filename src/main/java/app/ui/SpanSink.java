/*
 * Destination that writes a span out; AppLogSpanSink sends it as an app log event.
 */
package app.ui;

import com.bytedance.android.starship.trace.span.Span;

public interface SpanSink {
    void write(Span span);
}
