/*
 * Selects the template at the snap center when list scrolling goes idle or starts settling.
 * onScrollStateChanged asks the snap helper for the centered view, resolves its adapter position
 * and sends a SelectTemplateReducer for it. onScrolled does nothing, so selection changes only on
 * these state transitions.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;

public final class TemplateScrollListener extends ScrollListenerBase {

    public final CenterSnapHelper helper;

    public final RecBoardsTemplatesAssem assem;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    public TemplateScrollListener(CenterSnapHelper helper, RecBoardsTemplatesAssem assem) {
        this.helper = helper;
        this.assem = assem;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // States 0 and 2 are RecyclerView's SCROLL_STATE_IDLE and SCROLL_STATE_SETTLING. Dragging
        // (1) is skipped, and only LinearLayoutManager lists are handled.
        if ((state == 0 || state == 2) && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            View centerView = helper.findSnapView(lm);
            if (centerView != null) {
                int pos = lm.getPosition(centerView);
                // -1 is RecyclerView.NO_POSITION, and such a view is skipped without selecting
                // anything.
                if (pos != -1) {
                    RecBoardTemplatesPageViewModel viewModel = assem.getViewModel();
                    viewModel.withState(new SelectTemplateReducer(pos, viewModel));
                }
            }
        }
    }
}
