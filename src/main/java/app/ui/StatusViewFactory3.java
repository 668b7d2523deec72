/*
 * Builds loading and error views for a hybrid page, using a context set by bindContext and cleared
 * by release. Both view factories return null before bindContext and after release, so bindContext
 * must come first. The retry click on the error view goes to the given PageRefreshable.
 * createEmptyView always returns null and setOffset does nothing.
 */
package app.ui;

import app.callbacks.SwitchClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class StatusViewFactory3 implements HybridKitService {
    public Context context;
    public final ViewGroup container = null;

    @Override
    public final void bindContext(Context context) {
        this.context = context;
    }

    @Override
    public final void release() {
        this.context = null;
    }

    @Override
    public final void setOffset(float y) {
    }

    @Override
    public final View createLoadingView() {
        LoadingView4 loadingView;
        LoadingIndicator loadingIndicator;
        Context context = this.context;
        if (context == null) {
            return null;
        }

        loadingView = new LoadingView4(context);
        loadingIndicator = loadingView.indicator;
        // The indicator is started and both its visible and running flags are set before
        // postInvalidate, so the redraw it asks for sees the running state.
        loadingIndicator.start();
        loadingIndicator.visible = true;
        loadingIndicator.running = true;
        loadingIndicator.postInvalidate();
        return loadingView;
    }

    @Override
    public final View createErrorView(PageRefreshable pageRefreshable) {
        Context context = this.context;
        if (context != null) {
            // The retry listener wraps the refreshable passed by the caller, so a retry triggers
            // that page's refresh.
            ErrorView errorView = new ErrorView(context);
            errorView.setRetryClickListener(new SwitchClickListener(pageRefreshable, 94));
            return errorView;
        }

        return null;
    }

    @Override
    public final View createEmptyView(Integer errorCode, String errorMessage, String errorTitle) {
        return null;
    }

}
