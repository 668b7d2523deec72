/*
 * Holds the activity and conversation id for the share-group popup plus the sheet once it is
 * shown, and forwards dismiss listener handling to its own dispatcher.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SharePopupHolder implements ChatNoticeView {
    public final NoticeDismissDispatcher delegate;
    public final HostActivity activity;
    public final String conversationId;
    /**
     * Null until the presenter shows the sheet; the presenter reads it to dismiss.
     */
    public TuxSheet sheet;
    
    public SharePopupHolder(HostActivity activity, String conversationId) {
        this.activity = activity;
        this.conversationId = conversationId;
        this.delegate = new NoticeDismissDispatcher();
    }
    
    @Override
    public final void addDismissListener(NoticeDismissListener listener) {
        delegate.addListener(listener);
    }
    
    @Override
    public final void removeDismissListener(NoticeDismissListener listener) {
        delegate.removeListener(listener);
    }
    
    @Override
    public final void dismiss() {
        delegate.dismiss();
    }
}
