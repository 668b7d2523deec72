/*
 * Background job that fills a StickerPositionMapper's maps from a list of effects. Each effect's
 * position is its index plus the start offset. Non-empty effect IDs go to the used-effect map or
 * the other map, depending on whether the effect counts as used, and non-empty resource IDs go to
 * the resource map. It never suspends.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.FavoriteRecentStickerListViewModel$provideStickerPositionMapper$1$recordStickers$1", f = "FavoriteRecentStickerListViewModel.kt", l = {}, m = "invokeSuspend")
public final class StickerPositionRecordJob extends SuspendLambda implements Function2 {
    // Offset added to every list index to form the stored position.
    public final /* synthetic */ int $startPosition;
    public final /* synthetic */ StickerPositionMapper mapper;
    public final /* synthetic */ List<Effect> effects;

    public StickerPositionRecordJob(List<? extends Effect> list, int i, StickerPositionMapper stickerPositionMapper, Continuation<? super StickerPositionRecordJob> continuation) {
        super(2, (Continuation) continuation);
        this.effects = (List<Effect>) list;
        this.$startPosition = i;
        this.mapper = stickerPositionMapper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerPositionRecordJob(this.effects, this.$startPosition, this.mapper, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StickerPositionRecordJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FavoriteRecentStickerListViewModel@1ea4.provideStickerPositionMapper$1$recordStickers$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Iterable iterable = this.effects;
        int i = this.$startPosition;
        StickerPositionMapper stickerPositionMapper = this.mapper;
        int i2 = 0;
        for (Object obj2 : iterable) {
            int i3 = i2 + 1;
            // Guards against the index counter wrapping past Integer.MAX_VALUE.
            if (i2 < 0) {
                ListIndexChecks.throwIndexOverflow();
            }
            Effect effect = (Effect) obj2;
            // Null entries store nothing but still take up an index, so later positions stay
            // aligned.
            if (effect != null) {
                String effectId = effect.getEffectId();
                // For example, with a start of 3, the item at index 2 is stored as position 5.
                int position = i2 + i;
                if (!TextUtils.isEmpty(effectId)) {
                    // Every effect that isn't used goes to the other map, special effects
                    // included, which is where getPosition looks for them.
                    if (EffectSourceHelper.isUsedEffect(effect)) {
                        stickerPositionMapper.effectIdPositions.put(effectId, BoxingUtils.boxInt(position));
                    } else {
                        stickerPositionMapper.otherIdPositions.put(effectId, BoxingUtils.boxInt(position));
                    }
                }
                // Resource IDs are stored whether or not the effect ID was empty; on duplicates,
                // HashMap.put keeps the last position.
                String resourceId = effect.getResourceId();
                if (!TextUtils.isEmpty(resourceId)) {
                    stickerPositionMapper.resourceIdPositions.put(resourceId, BoxingUtils.boxInt(position));
                }
            }
            i2 = i3;
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FavoriteRecentStickerListViewModel@1ea4.provideStickerPositionMapper$1$recordStickers$1");
        return unit;
    }
}
