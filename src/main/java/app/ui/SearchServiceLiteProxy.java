/*
 * Singleton ISearchServiceLite that picks its implementation once, either from the service
 * registry or, if none is registered, a new SearchServiceLiteImpl, and forwards every interface
 * call unchanged to it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.search.ISearchServiceLite;
import com.ss.android.ugc.aweme.search.common.communicate.SearchServiceLiteImpl;

public final class SearchServiceLiteProxy implements ISearchServiceLite {
    public static final SearchServiceLiteProxy INSTANCE = new SearchServiceLiteProxy();
    /**
     * Fixed for the proxy's lifetime; each override calls straight through with the same arguments
     * and adds no logic.
     */
    public final ISearchServiceLite delegate;

    /**
     * The lookup runs when INSTANCE is created during class initialization, so a service
     * registered after that point is not picked up by this instance.
     */
    public SearchServiceLiteProxy() {
        Object service = ServiceRegistry2.getService(ISearchServiceLite.class, false);
        // Falls back to the built-in implementation when no service is registered
        delegate = service != null ? (ISearchServiceLite) service : new SearchServiceLiteImpl();
    }

    @Override
    public final void trackTime(long j, String str) {
        delegate.trackTime(j, str);
    }

    @Override
    public final void init() {
        delegate.init();
    }

    @Override
    public final void trackEnter(String str) {
        delegate.trackEnter(str);
    }

    @Override
    public final void trackExit(String str) {
        delegate.trackExit(str);
    }

    @Override
    public final void launch(Context context, Bundle bundle) {
        delegate.launch(context, bundle);
    }

    @Override
    public final void showError(View view, Throwable th) {
        delegate.showError(view, th);
    }

    @Override
    public final void launchFromHost(HostActivity hostActivity, Bundle bundle) {
        delegate.launchFromHost(hostActivity, bundle);
    }

    @Override
    public final void reportError(Throwable th) {
        delegate.reportError(th);
    }

    @Override
    public final void trackDuration(String str, long j) {
        delegate.trackDuration(str, j);
    }
}
