/*
 * Shows the summary cell's popup only when its anchor icon is visible, the view model's popupShown
 * is false, and the cell's fragment is a HalfPageOrderSubmitFragment. The work is wrapped in trace
 * begin and end marks. An exception is swallowed only when ExceptionFilter reports it as
 * ignorable.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment;

public final class SummaryPreDrawRunnable implements Runnable {
    public final View target;
    public final TuxIconView anchorIcon;
    public final USHalfPageOrderSummaryCell cell;

    public SummaryPreDrawRunnable(TuxIconView iconView, TuxIconView anchorIcon, USHalfPageOrderSummaryCell cell) {
        this.target = iconView;
        this.anchorIcon = anchorIcon;
        this.cell = cell;
    }

    @Override
    public void run() {
        TraceLogger.begin("USHalfPageOrderSummaryCell@ebb9.onBindItemView$lambda$10$lambda$9$$inlined$doOnPreDraw$1");
        try {
            if (anchorIcon.getVisibility() == View.VISIBLE) {
                USHalfPageOrderSummaryCell boundCell = cell;
                if (!cell.getViewModel().popupShown) {
                    if (cell.getFragment() != null && cell.getFragment() instanceof HalfPageOrderSubmitFragment) {
                        Popup2 popup = boundCell.popup;
                        // The popup may be null; then nothing is shown.
                        if (popup != null) {
                            popup.show();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Exceptions that ExceptionFilter reports as ignorable are dropped, and the popup is
            // simply not shown. All others propagate.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("USHalfPageOrderSummaryCell@ebb9.onBindItemView$lambda$10$lambda$9$$inlined$doOnPreDraw$1");
    }
}
