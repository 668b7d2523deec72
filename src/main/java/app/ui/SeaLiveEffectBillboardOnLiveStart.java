/*
 * Coroutine body run when a live session starts. It rebinds the stored SeaUseEffectRecord for a
 * key to the started room and records a select event through SeaBillboardTracker. If the banner
 * effect setting is off, the key's record is removed instead; if no record is stored, nothing
 * changes. create and invoke build a fresh instance with the same key, room id and source, then
 * run invokeSuspend with Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlockBase;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.utils.SeaLiveEffectBillboardLiveStatusHelper$onLiveStart$2",
        f = "SeaLiveEffectBillboardLiveStatusHelper.kt",
        l = {},
        m = "invokeSuspend")
public final class SeaLiveEffectBillboardOnLiveStart extends SuspendLambdaBase implements Function2 {
    public final BillboardStateHolder stateHolder;
    public final String key;
    public final long roomId;
    public final String source;

    public SeaLiveEffectBillboardOnLiveStart(BillboardStateHolder stateHolder, String key, long roomId, String source, SuspendContinuation<? super SeaLiveEffectBillboardOnLiveStart> continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.key = key;
        this.roomId = roomId;
        this.source = source;
    }

    @Override
    public SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new SeaLiveEffectBillboardOnLiveStart(this.stateHolder, this.key, this.roomId, this.source, (SuspendContinuation<? super SeaLiveEffectBillboardOnLiveStart>) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SuspendBlockBase) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Each return path below ends this trace section before returning, so begin and end stay
        // paired.
        TraceSection.begin("SeaLiveEffectBillboardLiveStatusHelper@c705.onLiveStart$2");
        SuspendMarkers.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        if (!SeaBillboardEffectSettings.isBannerEffectEnabled()) {
            // Turning the setting off discards any record left for this key, so a later start
            // finds nothing to rebind.
            BillboardStateOperator.setBillboard((SeaUseEffectRecord) null, this.key);
            Unit unit = Unit.INSTANCE;
            TraceSection.end("SeaLiveEffectBillboardLiveStatusHelper@c705.onLiveStart$2");
            return unit;
        }
        SeaUseEffectRecord billboard = BillboardStateOperator.getBillboard(this.key);
        if (billboard == null) {
            Unit unit2 = Unit.INSTANCE;
            TraceSection.end("SeaLiveEffectBillboardLiveStatusHelper@c705.onLiveStart$2");
            return unit2;
        }
        // the stored record is bound to the started live room
        SeaUseEffectRecord record = new SeaUseEffectRecord(billboard.photoId, BoxingUtils.boxLong(this.roomId), true, billboard.effectId, billboard.stickerId, this.source, billboard.trackParams, 64);
        // is_auto_display mirrors the copied trackParams flag as "1" or "0"; the other two extras
        // are fixed values.
        Map<String, String> extraParams = MapUtilsKt.mapOfPairs(
                new Pair<>("is_org_template", "0"),
                new Pair<>("is_live_take_default", "1"),
                new Pair<>("is_auto_display", record.trackParams.isAutoDisplay ? "1" : "0"));
        SeaBillboardTracker.trackSelect(this.source, this.key, record.effectId, record.stickerId, record.photoId, extraParams);
        // The new record replaces the old entry under the same key; photoId, effectId, stickerId
        // and trackParams carry over, while the room id and source are replaced.
        BillboardStateOperator.setBillboard(record, this.key);
        Unit unit3 = Unit.INSTANCE;
        TraceSection.end("SeaLiveEffectBillboardLiveStatusHelper@c705.onLiveStart$2");
        return unit3;
    }
}
