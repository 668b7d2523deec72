/*
 * Function1 bound to a CommentImageEditComponent2 that forwards each SurfaceView it receives to
 * onSurfaceViewCreated and returns Unit, so the method can serve as a one-argument Kotlin
 * callback.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceViewCreatedFunction extends FunctionReferenceBase implements Function1 {
    public SurfaceViewCreatedFunction(CommentImageEditComponent2 commentImageEditComponent2) {
        super(1, commentImageEditComponent2, CommentImageEditComponent2.class, "onSurfaceViewCreated", "onSurfaceViewCreated(Landroid/view/SurfaceView;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SurfaceView surfaceView = (SurfaceView) obj;
        ((CommentImageEditComponent2) this.receiver).onSurfaceViewCreated(surfaceView);
        return Unit.INSTANCE;
    }
}
