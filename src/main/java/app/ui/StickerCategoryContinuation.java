/*
 * Resume point for the provider's fetchStickerCategory suspend call. Each invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and calls fetchStickerCategory again with
 * this object as its continuation, returning whatever that call returns.
 */
package app.ui;

@SuspendMetadata(
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.StickerResProvider",
    f = "StickerResProvider.kt",
    l = {68, 73, 75},
    m = "fetchStickerCategory")
public final class StickerCategoryContinuation extends SuspendContinuationImpl {

  public Object result;
  public int label;
  public final StickerResProvider provider;

    public StickerCategoryContinuation(
            final StickerResProvider stickerResProvider,
            Continuation<? super StickerCategoryContinuation> continuation) {
        super(continuation);
        this.provider = stickerResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "StickerResProvider@ef8d.fetchStickerCategory$1");
        this.result = obj;
        // The sign bit forces label negative; for example, 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // false is passed on every resume, so only this object's fields differ between calls.
        Object objFetchStickerCategory = this.provider.fetchStickerCategory(false, this);
        TraceLogger.end(
                "StickerResProvider@ef8d.fetchStickerCategory$1");
        return objFetchStickerCategory;
    }
}
