/*
 * Holds resume state for setupImg on PoiBackgroundMapPopupViewV2: invokeSuspend saves the result,
 * sets the sign bit of label, and calls setupImg again with a null first argument and itself as
 * the continuation.
 */
package app.ui;

import X._03KS;
import X._0myo;

import com.bytedance.lighten.loader.SmartImageView;

@_0myo(
        c = "com.ss.android.ugc.aweme.poi.detail.container.background.map.PoiBackgroundMapPopupViewV2",
        f = "PoiBackgroundMapPopupViewV2.kt",
        l = {240},
        m = "setupImg$poi_release"
)
public final class SetupImgContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final PoiBackgroundMapPopupViewV2 view;

    public SetupImgContinuation(PoiBackgroundMapPopupViewV2 view, _03KS<? super SetupImgContinuation> completion) {
        super((_03KS) completion);
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PoiBackgroundMapPopupViewV2@b073.setupImg$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object returned = this.view.setupImg(null, this);
        // TraceLogger.end runs only if setupImg returns without throwing.
        TraceLogger.end("PoiBackgroundMapPopupViewV2@b073.setupImg$1");

        return returned;
    }

    // image is not assigned anywhere in this class.
    public SmartImageView image;
}
