/*
 * Reports a trace span; DefaultSpanReporter forwards each one to a SpanSink.
 */
package app.ui;

import com.bytedance.android.starship.trace.span.Span;

public interface SpanReporter {
    void report(Span span);
}
