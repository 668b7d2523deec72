/*
 * Holds the suspended state of TakoMultiImagePreviewFragment.saveImage between its suspension
 * points. Its fields keep the image item, the url, other locals and the resume label.
 * invokeSuspend stores the resumed value, flags the label and calls saveImage again with this
 * object, so the function continues from where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

@_0myo(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment", f = "TakoMultiImagePreviewFragment.kt", l = {219, 229, 239, 245, 278}, m = "saveImage")
public final class SaveImageContinuation3 extends SuspendContinuationImpl {
    
    public TakoContentPreviewItem.Image item;

    public Object url;
    
    public Object l2;

    public Object l3;

    public boolean param3;
    
    public Object l4;

    public int label;

    // The fragment whose saveImage is resumed; it is fixed at construction.
    public final TakoMultiImagePreviewFragment outer;

    public SaveImageContinuation3(TakoMultiImagePreviewFragment takoMultiImagePreviewFragment, _03KS<? super SaveImageContinuation3> continuation) {
        super((_03KS) continuation);
        this.outer = takoMultiImagePreviewFragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoMultiImagePreviewFragment@d819.saveImage$1");
        // Stores the resumed value where saveImage reads it when it continues.
        this.l4 = obj;
        // The sign bit marks the continuation as resumed before re-entering saveImage.
        this.label |= Integer.MIN_VALUE;
        // The item argument is null on re-entry; the item stored in this object's field is kept
        // from before the suspension.
        Object saveImage = this.outer.saveImage(null, this);
        TraceLogger.end("TakoMultiImagePreviewFragment@d819.saveImage$1");
        return saveImage;
    }
}
