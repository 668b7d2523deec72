/*
 * A Unit task pairing the multi-photo arguments with a single-image cover bitmap.
 * TakePhotoSaveCoroutine passes it to PhotoEntryDispatcher.dispatch.
 */
package app.ui;

import dmt.av.video.SingleImageCoverBitmapData;

import kotlin.Unit;

public final class SingleCoverTask extends PhotoProcessTask<Unit> {
    public final MultiPhotoArgs processor;
    public final SingleImageCoverBitmapData coverBitmap;

    public SingleCoverTask(MultiPhotoArgs processor, SingleImageCoverBitmapData coverBitmap) {
        this.processor = processor;
        this.coverBitmap = coverBitmap;
    }
}
