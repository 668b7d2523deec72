/*
 * Keeps a list of success callbacks and ties observers to a fragment's or activity's lifecycle.
 * observe adds a callback once and registers a lifecycle observer for it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.base.ui.session.Session$1;
import com.ss.android.ugc.aweme.base.ui.session.Session$2;

import java.util.ArrayList;

public final class Session2<T> {
    public final ArrayList<SuccessCallback3<T>> observers = new ArrayList();

    public final void observeFragment(Fragment fragment) {
        fragment.getLifecycle().addObserver(new Session$2(this));
    }

    public final void observe(HostActivity runnable, RunnableCallback runnableCallback) {
        // contains prevents duplicate callbacks in the list.
        if (!this.observers.contains(runnableCallback)) {
            this.observers.add(runnableCallback);
        }
        // The lifecycle observer is added on every call, even when the callback was already in the
        // list.
        runnable.getLifecycle().addObserver(new Session$1(this, runnableCallback));
    }
}
