/*
 * View holder that inflates a fixed layout and sends taps on its whole item view to the dialog
 * view model; bind does nothing, so the content never changes with the bound item.
 */
package app.ui;

import Y.ShareDialogClickListener;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareDialogHolder extends BaseShareViewHolder {
    public ShareDialogHolder(ViewGroup viewGroup, final ShareDialogViewModel shareDialogViewModel) {
        super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.crf, viewGroup, false));
        // The click listener is attached once here rather than in bind, since bind is empty and
        // holders may be reused.
        ViewUtils5.setClickListener(new ShareDialogClickListener(shareDialogViewModel, 96), this.itemView);
    }

    @Override // X.BaseShareViewHolder
    public final void bind(Object obj, Object obj2, int i, ActivityStatusParams activityStatusParams) {
    }
}
