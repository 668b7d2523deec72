/*
 * Pixelates a bitmap. It samples a cellSize-by-cellSize grid of source pixels into a small bitmap
 * from the factory, then scales that bitmap back to the source size through the pool. Finally it
 * closes the small bitmap and returns the enlarged result. The factory must be a
 * BitmapPoolResultFactory.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Map;

public final class ScaledMosaicTransform implements Transformation2 {
    public final int cellSize;

    public ScaledMosaicTransform(int cellSize) {
        this.cellSize = cellSize;
    }

    @Override
    public final BitmapResult transformBitmap(Bitmap source, ResourceFactory factory) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cell = this.cellSize;
        // Steps are integer divisions. For example, width 100 and cellSize 8 give a step of 12, so
        // samples come from x = 0, 12, ..., 84. A cellSize of 0 throws ArithmeticException here.
        int stepX = width / cell;
        int stepY = height / cell;
        BitmapPoolResultFactory resultFactory = (BitmapPoolResultFactory) factory;
        CloseableBitmapResult mosaic = resultFactory.createBitmapResult(cell, cell, source.getConfig());
        // Sample one pixel per cell, then scale the tiny bitmap back up to the source size
        for (int x = 0; x < cell; x++) {
            for (int y = 0; y < cell; y++) {
                mosaic.getBitmap().setPixel(x, y, source.getPixel(x * stepX, y * stepY));
            }
        }
        Bitmap mosaicBitmap = mosaic.getBitmap();
        BitmapPool pool = resultFactory.bitmapPool;
        BitmapPool.validateSize(width, height);
        Matrix matrix = new Matrix();
        int mosaicWidth = mosaicBitmap.getWidth();
        int mosaicHeight = mosaicBitmap.getHeight();
        // Scale factors map the mosaic back to the source size. For example, 100 / 8 gives 12.5,
        // so each sampled pixel covers a 12.5-pixel block.
        matrix.setScale(((float) width) / ((float) mosaicWidth), ((float) height) / ((float) mosaicHeight));
        CloseableReference<Bitmap> scaled = pool.cropBitmap(mosaicBitmap, 0, 0, mosaicWidth, mosaicHeight, matrix, false);
        // The small mosaic is closed only after cropBitmap has returned the scaled result.
        mosaic.reference.close();
        return new CloseableBitmapResult(scaled);
    }

    @Override
    public final BitmapResult transform(Bitmap source, ResourceFactory factory, Map<String, String> headers) {
        return transformBitmap(source, factory);
    }

    @Override
    public final String getKey() {
        return "ScaledMosaic-Transform";
    }
}
