/*
 * Runnable that positions a dialog's content view vertically inside its root container by setting
 * its top margin, inside a trace section. A throwable is swallowed when the exception filter
 * reports it handled and is rethrown otherwise.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;

public final class ShowErrorPageRunnable implements Runnable {
    public final SubPackagePageDialog dialog;

    @Override
    public final void run() {
        TraceLogger.beginSection("SubPackagePageDialog@be08.showErrorPage$1$3");
        try {
            SubPackagePageDialog subPackagePageDialog = dialog;
            View view = subPackagePageDialog.rootContainer;
            if (view != null) {
                View view2 = subPackagePageDialog.contentView;
                if (view2 != null) {
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginLayoutParams = null;
                    }
                    // Place the content at 40% of the free vertical space.
                    double height = (view.getHeight() - view2.getHeight()) * 0.4d;

                    // For example, a root 1000 px high and content 400 px high give (1000 - 400) *
                    // 0.4 = 240, so the top margin is 240. Content taller than the root gives a
                    // negative margin.
                    if (marginLayoutParams != null) {
                        marginLayoutParams.setMargins(0, (int) height, 0, 0);
                    }

                    ViewGroup contentView = subPackagePageDialog.contentView;
                    if (contentView != null) {
                        // The params are passed on even when they were not margin params, in which
                        // case null is passed.
                        ViewUtils5.applyMargins(marginLayoutParams, contentView);
                    }
                }
            }
        } catch (Throwable throwable) {
            // The trace section below is closed only when the try block finishes normally or the
            // throwable is handled here.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("SubPackagePageDialog@be08.showErrorPage$1$3");
    }

    public ShowErrorPageRunnable(SubPackagePageDialog subPackagePageDialog) {
        this.dialog = subPackagePageDialog;
    }
}
