/*
 * Applies a fetched sticker icon. The job stores the icon string through the icon provider under
 * the track slot's UUID, then writes the same string into the layer item's icon field. The
 * provider, slot, icon and item are captured at construction; create copies them into a new job
 * with the given completion, and invoke runs that copy at once.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import sio.a;

@SuspendMetadata(
        f = "ItemIconFetcher.kt",
        l = {},
        c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.layer.datamanager.ItemIconFetcher$refreshStickerIcons$3$1",
        m = "invokeSuspend"
)
public final class StickerIconRefreshJob extends _0mlP implements Function2 {
    public final EffectIconProvider iconFetcher;
    public final NLETrackSlot trackSlot;
    public final String icon;
    public final LayerItemData item;

    public StickerIconRefreshJob(
            EffectIconProvider fetcher,
            NLETrackSlot nleTrackSlot,
            String iconUrl,
            LayerItemData item,
            _03KS<? super StickerIconRefreshJob> job
    ) {
        super(2, (_03KS) job);
        this.iconFetcher = fetcher;
        this.trackSlot = nleTrackSlot;
        this.icon = iconUrl;
        this.item = item;
    }

    // The value argument is not used; only the completion differs from this job.
    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) (new StickerIconRefreshJob(this.iconFetcher, this.trackSlot, this.icon, this.item, (_03KS) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ItemIconFetcher@53e.refreshStickerIcons$3$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        // Saving comes before the item field is set, so if saveIcon throws, item.icon keeps its
        // old value.
        this.iconFetcher.saveIcon(this.trackSlot.getUUID(), this.icon);
        this.item.icon = this.icon;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ItemIconFetcher@53e.refreshStickerIcons$3$1");
        return unit;
    }
}
