/*
 * Passes the first bitmap result into a sink as a triple: the bitmap, the milliseconds elapsed
 * since startTime, and false. Every result's code and size are logged.
 */
package app.ui;

import android.graphics.Bitmap;

public final class TakePhotoResultCallback implements BitmapResultCallback {
    public final BitmapSink<ValueTriple<Bitmap, Long, Boolean>> future;
    public final long startTime;

    public TakePhotoResultCallback(long j, BitmapSink bitmapSink) {
        this.future = bitmapSink;
        this.startTime = j;
    }

    @Override
    public final void onBitmapResult(int i, Bitmap bitmap) {
        // Width and height are logged as null when no bitmap arrived.
        AppLogger.log(LogTarget.PRIMARY, "OptimizeTakePhotoProcessor shotScreen onResult " + i + ' ' + (bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null) + ' ' + (bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null));
        // Results that arrive after the sink has completed are logged but not delivered.
        if (!this.future.isCompleted()) {
            this.future.acceptValue(new ValueTriple<>(bitmap, System.currentTimeMillis() - this.startTime, Boolean.FALSE));
        }
    }
}
