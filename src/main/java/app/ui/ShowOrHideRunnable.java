/*
 * Defers a scene's showOrHideInternal call with the captured show and animated flags, wraps it in
 * a trace section, and rethrows only errors that ExceptionFilter does not accept.
 */
package app.ui;

public final class ShowOrHideRunnable implements Runnable {
    public final ImageCropScene sceneState;
    public final boolean show;
    public final boolean animated;

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("ImageCropScene@d755.showOrHide$1");
        try {
            this.sceneState.showOrHideInternal(this.show, this.animated);
        } catch (Throwable th) {
            // errors the filter accepts are swallowed
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // A rethrown error skips this call, so the section is closed only on the normal or
        // swallowed path.
        TraceSection.end("ImageCropScene@d755.showOrHide$1");
    }

    public ShowOrHideRunnable(ImageCropScene imageCropScene, boolean show, boolean animated) {
        this.sceneState = imageCropScene;
        this.show = show;
        this.animated = animated;
    }
}
