/*
 * Resume point that re-enters the provider's fetchPanelPage. Each invokeSuspend stores the resumed
 * value in items, sets the sign bit of label, and calls fetchPanelPage with this object as its
 * continuation. The response, category and stage fields are public and are not touched here.
 */
package app.ui;

@SuspendMetadata(
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.StickerResProvider",
    f = "StickerResProvider.kt",
    l = {90, 93, 95},
    m = "fetchStickerList")
public final class StickerListContinuation extends SuspendContinuationImpl {

  public Object response;
  public Object category;
  public int stage;
  public Object items;
  public int label;
  public final StickerResProvider provider;

    public StickerListContinuation(
            final StickerResProvider sticker, Continuation<? super StickerListContinuation> continuation) {
        super(continuation);
        this.provider = sticker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "StickerResProvider@ef8d.fetchStickerList$1");
        this.items = obj;
        // For example, a label of 2 becomes -2147483646 once the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        // The arguments 0, null and null are fixed on each resume, so only this object's fields
        // change.
        Object objFetchPanelPage = this.provider.fetchPanelPage(0, null, null, this);
        TraceLogger.end(
                "StickerResProvider@ef8d.fetchStickerList$1");
        return objFetchPanelPage;
    }
}
