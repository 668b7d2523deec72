/*
 * Singleton consumer for the sticker check response. It collapses the per-sticker boolean map into
 * one flag with ListUtils17.aggregate and stores it in
 * InteractiveStickers.interactiveStickerEnabled. It then launches StickerCheckFirstCoroutine in an
 * empty scope.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.StickerCheckResponse;

import java.util.Collection;
import java.util.Map;

public final class StickerCheckCallback<T> implements Consumer2 {
    public static final StickerCheckCallback INSTANCE = new StickerCheckCallback();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("StickerManager@42fa.requestCheckApi$1");
        StickerCheckResponse data = (StickerCheckResponse) ((BaseResponse) obj).data;
        Boolean bool = null;
        Map<Long, Boolean> map = data != null ? data.stickerCheckMap : null;
        Collection<Boolean> values = map != null ? map.values() : null;
        if (values != null) {
            bool = ListUtils17.aggregate(values);
        }
        // Missing data, a missing map or a null aggregate all become false, so the flag is
        // non-null after this call.
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        InteractiveStickers.interactiveStickerEnabled = bool;
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new StickerCheckFirstCoroutine(null), 3);
        TraceLogger.end("StickerManager@42fa.requestCheckApi$1");
    }
}
