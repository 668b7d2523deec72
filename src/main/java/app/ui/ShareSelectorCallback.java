/*
 * Completion callback that sets EmptySheetState.INSTANCE as the dismiss callback of its share
 * selector panel fragment.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.share.silent.ShareSelectorPanelFragment;

public final class ShareSelectorCallback implements CompletionCallback8 {
    public final ShareSelectorPanelFragment fragment;

    @Override
    public final void onComplete() {
        String pageId = TuxSheet._pnsPageId;
        DialogUtils5.setFragmentDismissCallback(this.fragment, EmptySheetState.INSTANCE);
    }

    public ShareSelectorCallback(ShareSelectorPanelFragment shareFragment) {
        this.fragment = shareFragment;
    }
}
