/*
 * Shows a tooltip on a live widget as a coroutine body, given the name of a string resource.
 * invokeSuspend resolves the name to a resource id in the widget context's package and loads the
 * text. It then hands the text to the widget's tooltip manager under a fixed key, with a
 * WidgetVisibilityListener for the widget. create and invoke copy the widget and name into a fresh
 * instance and run it.
 */
package app.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.ECDuringLiveBroadcasterWidget$showToolTip$1", f = "ECDuringLiveBroadcasterWidget.kt", l = {}, m = "invokeSuspend")
public final class ShowToolTipContinuation extends SuspendLambda implements Function2<LaunchScope, Continuation<? super Unit>, Object> {
    public final String tipResName;

    public final DuringLiveWidget widget;

    public ShowToolTipContinuation(DuringLiveWidget duringLiveWidget, String str, Continuation c) {
        super(2, c);
        this.tipResName = str;
        this.widget = duringLiveWidget;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        DuringLiveWidget duringLiveWidget = this.widget;
        String str = this.tipResName;
        return (Continuation<Unit>) (Continuation) new ShowToolTipContinuation(duringLiveWidget, str, c);
    }

    @Override
    public final Object invoke(LaunchScope coroutine, Continuation<? super Unit> continuation) {
        return ((ShowToolTipContinuation) (Object) create(coroutine, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.showToolTip$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            String tip = "";
            // An empty or null name, null Resources, or an id of 0 (what Resources.getIdentifier
            // gives for an unknown name) all leave tip empty.
            if (!TextUtils.isEmpty(this.tipResName)) {
                Resources resources = this.widget.context.getResources();
                if (resources != null) {
                    Integer identifier = BoxingUtils.boxInt(SystemApiProxy.getIdentifier(resources, this.tipResName, "string", this.widget.context.getPackageName()));
                    if (identifier != null && identifier.intValue() > 0) {
                        tip = this.widget.context.getString(identifier.intValue());
                    }
                }
            }
            // With no text it closes the trace and returns Unit early, so no tooltip is shown.
            if (TextUtils.isEmpty(tip)) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.showToolTip$1");
                return unit;
            }
            DuringLiveWidget target = this.widget;
            target.toolTipManager.show("ECOM_ANCHOR_SMART_PIN_SUGGESTION", tip, new WidgetVisibilityListener(target));
        } catch (Exception e) {
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.showToolTip$1");
        return unit2;
    }
}
