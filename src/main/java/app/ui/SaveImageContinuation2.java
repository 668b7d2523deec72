/*
 * Suspension state for the preview actions' saveImage call. It keeps an image item, an AIGC flag,
 * three saved slots, a SaveImageState, the resume label and the last result. Resuming calls
 * saveImage again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment$contentPreviewAbility$1", f = "TakoBaseFragment.kt", l = {1496, 1506, 1513, 1536}, m = "saveImage")
public final class SaveImageContinuation2 extends ContinuationImpl {
    public TakoContentPreviewItem.Image image;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public SaveImageState savedState;
    public final TakoPreviewActions actions;
    public boolean isAIGC;
    public int label;
    public Object result;

    public SaveImageContinuation2(TakoPreviewActions takoPreviewActions, Continuation<? super SaveImageContinuation2> continuation) {
        super((Continuation) continuation);
        this.actions = takoPreviewActions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$1");
        // The incoming value is stored first so that the resumed saveImage can read it from this
        // object.
        this.result = obj;
        // The sign bit of label marks this as a resumption, so saveImage continues from the saved
        // label instead of starting over with the null item.
        this.label |= Integer.MIN_VALUE;
        Object saveImage = this.actions.saveImage(null, this);
        TraceLogger.end("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$1");
        return saveImage;
    }
}
