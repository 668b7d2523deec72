/*
 * Flow collector step that receives a set of author ids and checks the captured Aweme's author id
 * against it; on a match it sets the shared found flag and deactivates the tip card sensor. Each
 * emission arrives through create as L$0 on a fresh instance, while the BooleanHolder is shared
 * across all of them and is only ever set to true here.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.subscription.fypsubonlyvideos.fcpcomponents.StdTipCardButtonSensor$onInit$stateFlowCollector$1", f = "SovTipCardProvider.kt", l = {}, m = "invokeSuspend")
public final class StdTipCardButtonCollector extends SuspendLambda implements Function2 {
    // The emitted value; invokeSuspend casts it to a Set, so every emission must be a set.
    public Object L$0;
    public final Aweme aweme;
    // Shared with the creator of this lambda, so a match is visible outside it.
    public final BooleanHolder found;
    // Tip card sensor switched off when the author id is found.
    public final SovPreviewTipCard tipCardSensor;

    public StdTipCardButtonCollector(Aweme aweme, BooleanHolder booleanHolder, SovPreviewTipCard sovPreviewTipCard, Continuation<? super StdTipCardButtonCollector> continuation) {
        super(2, continuation);
        this.aweme = aweme;
        this.found = booleanHolder;
        this.tipCardSensor = sovPreviewTipCard;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        StdTipCardButtonCollector collector = new StdTipCardButtonCollector(this.aweme, this.found, this.tipCardSensor, continuation);
        // Stores the emission so invokeSuspend can read it.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // Each emission starts a fresh instance with Unit as its initial result.
        return ((StdTipCardButtonCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("StdTipCardButtonSensor@7d9e.onInit$stateFlowCollector$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Set set = (Set) this.L$0;
        // The Aweme is not null-checked here, so it goes straight to getSecAuthorUid.
        String secAuthorUid = AwemeExtKt.getSecAuthorUid(this.aweme);
        // A null author id leaves both the flag and the sensor untouched.
        if (secAuthorUid != null) {
            BooleanHolder booleanHolder = this.found;
            SovButtonSensor sensor = this.tipCardSensor;
            // the author is in the collected set
            if (set.contains(secAuthorUid)) {
                booleanHolder.element = true;
                sensor.setActive(false);
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("StdTipCardButtonSensor@7d9e.onInit$stateFlowCollector$1");
        return unit;
    }
}
