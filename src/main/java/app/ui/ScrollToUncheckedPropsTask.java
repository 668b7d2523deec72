/*
 * Runnable that shows a toast anchored on the given view, its text a string resource formatted
 * with the captured property name, inside a trace section.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScrollToUncheckedPropsTask implements Runnable {
    public final View view;
    public final String propName;

    public ScrollToUncheckedPropsTask(View view, String str) {
        this.view = view;
        this.propName = str;
    }

    @Override
    public final void run() {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.scrollToUncheckedProps$1$1$1");
        try {
            ToastBuilder toastBuilder = new ToastBuilder(this.view);
            // The text is resolved when the task runs, not when it is created.
            toastBuilder.setText(this.view.getContext().getResources().getString(R.string.hjd, this.propName));
            toastBuilder.show();
        } catch (Throwable th) {
            // A handled throwable is swallowed and the trace still ends; others propagate.
            if (!ExceptionGuard.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.scrollToUncheckedProps$1$1$1");
    }
}
