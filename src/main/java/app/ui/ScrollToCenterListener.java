/*
 * A one-shot layout listener that puts the templates list on its center item. It first unregisters
 * itself, then scrolls to position totalItemCount with an offset that centers one card
 * horizontally. Next it applies the center scale effect, and finally it marks the same position as
 * selected through a SelectTemplateReducer.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rv.ScaleAndAlphaLinearLayoutManager;

public final class ScrollToCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RecBoardsTemplatesAssem assem;

    public ScrollToCenterListener(RecBoardsTemplatesAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so the work runs once and not on every later layout pass.
        ViewUtils5.removeOnGlobalLayoutListener(this.assem.getListView().getViewTreeObserver(), this);
        int availableWidth = this.assem.getListView().getWidth() - this.assem.getViewModel().cardWidth;
        RecBoardsTemplatesAssem recBoardsTemplatesAssem = this.assem;
        // Half the space left beside one card: a width of 1080 with a card of 600 gives an offset
        // of 240, which places the card in the middle.
        int baseOffset = availableWidth / 2;
        LinearLayoutManager lm = recBoardsTemplatesAssem.layoutManager;
        // A null layout manager skips the scroll, and likewise the scale step below, without
        // failing.
        if (lm != null) {
            lm.scrollToPositionWithOffset(recBoardsTemplatesAssem.getViewModel().totalItemCount, baseOffset);
        }
        ScaleAndAlphaLinearLayoutManager layoutManager = this.assem.layoutManager;
        if (layoutManager != null) {
            layoutManager.applyCenterScale();
        }
        RecBoardTemplatesPageViewModel viewModel = this.assem.getViewModel();
        int centerIndex = this.assem.getViewModel().totalItemCount;
        // Selects the same index that was scrolled to, so the selection matches the centered card.
        viewModel.withState(new SelectTemplateReducer(centerIndex, viewModel));
    }
}
