/*
 * Converts one raw pixel frame from a seek into a scaled cover bitmap with
 * MvCoverStrategy.processBitmap and reports it, or a FrameProcessException, to the Deferred3 it
 * was built with. It returns 0 on success and -1 on failure, and of its arguments only data, width
 * and height are read.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class SeekFrameListener implements PcmFrameProcessor {
    /** @noinspection FieldCanBeLocal*/
    public final MvCoverStrategy strategy;
    public final CoverExtractionRequest request;
    public final ValueErrorCollector<Bitmap> resultSink;

    public SeekFrameListener(Deferred3 deferred,
                             MvCoverStrategy strategy,
                             CoverExtractionRequest request) {
        this.resultSink = deferred;
        this.strategy = strategy;
        this.request = request;
    }

    @Override
    public final int process(byte[] data, int sampleRate, int width, int height, float duration) {
        try {
            // A null array is reported as its own error with no cause, so it can be told apart
            // from a failed conversion.
            if (data == null) {
                var exc = new FrameProcessException("seekWithResult returned null bytes", null);
                resultSink.acceptError(exc);
                return -1;
            }

            var frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frameBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
            var processedBitmap = MvCoverStrategy.processBitmap(frameBitmap, request);
            resultSink.acceptValue(processedBitmap);
            return 0;
        } catch (Exception e) {
            var exc = new FrameProcessException("Failed to process frame data from seekWithResult", e);
            resultSink.acceptError(exc);
            return -1;
        }
    }
}
