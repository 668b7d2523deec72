/*
 * Finishes the direct gradient export. Completion returns the editor to the pool and reports the
 * output path and size as an image result. Errors go to the wrapped compile callback unchanged,
 * and progress is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;

public final class SuccessResultListener implements CompileListener3 {
    public final NleEditor session;
    /**
     * Used only as the flag for the editor pool release.
     */
    public final boolean uploadWhileCompile;
    public final ImageExportCallback resultCallback;
    public final String outputPath;
    public final int width;
    public final int height;
    public final CompileListener3 delegate;

    public SuccessResultListener(NleEditor session, boolean z, ImageExportCallback imageSynthesisCallback, String str, int i, int i2, NleCompileCallback compileCallback) {
        this.session = session;
        this.uploadWhileCompile = z;
        this.resultCallback = imageSynthesisCallback;
        this.outputPath = str;
        this.width = i;
        this.height = i2;
        this.delegate = compileCallback;
    }

    @Override
    public final void onCompileDone() {
        NleEditorPool.release(this.session, this.uploadWhileCompile);
        // No compile level or other details exist on this path, so those result fields are null.
        this.resultCallback.onSuccess(new ImageSynthesisResult(this.outputPath, this.width, this.height, null, null, null, null, null, null));
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        this.delegate.onCompileError(i, i2, f, str);
    }

    @Override
    public final void onCompileProgress(float f) {
    }
}
