/*
 * Refreshes the fragment's templates, then smoothly scrolls the list back to the first position.
 * The scroll is skipped when the fragment's recyclerView is null.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment;

public final class TemplateScrollListener implements ActionCallback {
    public final TemplateFragment fragment;
    public TemplateScrollListener(TemplateFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshTemplates();
        RecyclerView recycler = fragment.recyclerView;
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }
}
