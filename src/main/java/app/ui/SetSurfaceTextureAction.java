package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that casts its argument to the listener and hands the captured id and SurfaceView
 * unchanged to onRemoteSurface. Neither value is null-checked, and a non-listener argument throws
 * ClassCastException.
 */
public final class SetSurfaceTextureAction extends LambdaBase implements Function1 {
    public final String $id;
    public final SurfaceView $view;

    public SetSurfaceTextureAction(String id, SurfaceView surfaceView) {
        super(1);
        this.$id = id;
        this.$view = surfaceView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        ((LinkMicRtcEventListener) listener).onRemoteSurface(this.$id, this.$view);
        return Unit.INSTANCE;
    }
}
