/*
 * Click listener that runs the given StatusView4's clickAction when tapped. The field is read on
 * each click, so later changes apply, and a click does nothing while it is null.
 */
package app.ui;

import Y.ARunnableS70S0300000_30;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final StatusView4 statusView;

    public RunnableClickListener(StatusView4 statusView) {
        this.statusView = statusView;
    }

    @Override
    public final void onClick(View view) {
        ARunnableS70S0300000_30 runnable = this.statusView.clickAction;
        if (runnable != null) {
            runnable.run();
        }
    }
}
