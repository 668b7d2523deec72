/*
 * Function object bound to a VideoRecordContainerScene2 that runs its showLoading step. It posts
 * the runnable held by lazyCreativeDialog to the scene's handler with a 300 ms delay. Because
 * HideLoadingFunction clears that handler, hiding within the delay cancels the pending runnable.
 */
package app.ui;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowLoadingFunction extends FunctionReferenceBase implements Function0<Unit> {
    public ShowLoadingFunction(VideoRecordContainerScene2 videoRecordContainerScene2) {
        super(0, videoRecordContainerScene2, VideoRecordContainerScene2.class, "showLoading", "showLoading()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        VideoRecordContainerScene2 videoRecordContainerScene2 = (VideoRecordContainerScene2) this.receiver;
        ((Handler) videoRecordContainerScene2.lazyRecordState.getValue()).postDelayed((Runnable) videoRecordContainerScene2.lazyCreativeDialog.getValue(), 300L);
        return Unit.INSTANCE;
    }
}
