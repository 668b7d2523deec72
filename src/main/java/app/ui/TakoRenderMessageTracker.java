/*
 * Suspend block that reports a "tikbot_render_message" event with identifiers captured at
 * construction. create and invoke build a fresh instance from the same captured values and run its
 * body at once; the body never suspends. The cross-screen flag is read from the shared holder when
 * the body runs, so a change made after construction is still reported.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.ui.TakoContentAssem$bind$2$9$2", f = "TakoContentAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoRenderMessageTracker extends SuspendLambdaBase implements Function2 {
    public final String processId;
    public final String enterFrom;
    public final String enterMethod;
    public final String queryMessageId;
    public final String messageId;
    public final BooleanHolder crossScreen;
    public final String screenType;

    public TakoRenderMessageTracker(String str, String str2, String str3, String str4, String str5, BooleanHolder booleanHolder, String str6, CoroutineContinuation<? super TakoRenderMessageTracker> ks) {
        super(2, (CoroutineContinuation) ks);
        this.processId = str;
        this.enterFrom = str2;
        this.enterMethod = str3;
        this.queryMessageId = str4;
        this.messageId = str5;
        this.crossScreen = booleanHolder;
        this.screenType = str6;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> ks) {
        // The obj argument is ignored; only the captured values are copied into the new instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new TakoRenderMessageTracker(this.processId, this.enterFrom, this.enterMethod, this.queryMessageId, this.messageId, this.crossScreen, this.screenType, (CoroutineContinuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentAssem@bd9.bind$2$9$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before anything is reported.
        ResultUtils.throwOnFailure(obj);
        boolean isCrossScreen = this.crossScreen.element;
        // The reporter is obtained outside the try block, so an exception from get is not
        // swallowed.
        JsonEventReporter reporter = JsonEventReporterProvider.get();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("process_id", this.processId);
            jSONObject.put("enter_from", this.enterFrom);
            jSONObject.put("enter_method", this.enterMethod);
            // Null message IDs become empty strings. Other null strings, such as the process ID,
            // go to JSONObject.put, which drops the key.
            jSONObject.put("query_message_id", this.queryMessageId == null ? "" : this.queryMessageId);
            jSONObject.put("message_id", this.messageId == null ? "" : this.messageId);
            // The flag is sent as 1 or 0 rather than as a JSON boolean.
            jSONObject.put("is_cross_screen", isCrossScreen ? 1 : 0);
            jSONObject.put("screen_type", this.screenType);
            reporter.reportJson("tikbot_render_message", jSONObject);
        } catch (Exception e) {
            // Reporting failures are ignored.
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentAssem@bd9.bind$2$9$2");
        return unit;
    }
}
