/*
 * Wraps a trace session so every call is forwarded to the delegate. Any Throwable the delegate
 * raises goes to ErrorReporter22 instead of propagating to the caller. All five methods share this
 * try/catch shape, so a failing delegate does not interrupt the traced flow.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SafeTraceSession implements TraceSessionApi {
    /**
     * The field is typed as the interface, but the constructor only accepts a TraceSession2.
     */
    public final TraceSessionApi delegate;

    public SafeTraceSession(TraceSession2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setRouterInfo(String s) {
        try {
            delegate.setRouterInfo(s);
        } catch (Throwable e) {
            ErrorReporter22.report(e);
        }

    }

    @Override
    public void startStage(String s, JSONObject jSONObject) {
        try {
            delegate.startStage(s, jSONObject);
        } catch (Throwable e) {
            ErrorReporter22.report(e);
        }

    }

    @Override
    public void start(Map<String, String> map, Function1<? super Map<String, String>, Unit> function1) {
        try {
            delegate.start(map, function1);
        } catch (Throwable e) {
            // If the delegate fails, the wrapper does not invoke function1 itself, so the callback
            // may not run.
            ErrorReporter22.report(e);
        }

    }

    @Override
    public void end(Map<String, String> map, Function1<? super Map<String, String>, Unit> function1) {
        try {
            delegate.end(map, function1);
        } catch (Throwable e) {
            ErrorReporter22.report(e);
        }

    }

    @Override
    public void endStage(String s, JSONObject jSONObject, String s1, int i) {
        try {
            delegate.endStage(s, jSONObject, s1, i);
        } catch (Throwable e) {
            ErrorReporter22.report(e);
        }

    }
}
