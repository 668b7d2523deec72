/*
 * Function that casts its argument to the listener and forwards the captured width, height,
 * SurfaceView and id to onLocalRenderFrame, with no null or range checks.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetSurfaceSizeAction extends LambdaBase implements Function1 {
    public final int $height;
    public final String $id;
    public final int $width;
    public final SurfaceView $view;

    /**
     * Fields are assigned in a different order from the parameters, but onLocalRenderFrame
     * receives them in the constructor's order: width, height, view, id.
     */
    public SetSurfaceSizeAction(int width, int height, SurfaceView surfaceView, String id) {
        super(1);
        this.$id = id;
        this.$view = surfaceView;
        this.$width = width;
        this.$height = height;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        LinkMicRtcEventListener linkMicRtcEventListener = (LinkMicRtcEventListener) listener;
        linkMicRtcEventListener.onLocalRenderFrame(this.$width, this.$height, this.$view, this.$id);
        return Unit.INSTANCE;
    }
}
