/*
 * Wraps each new UI state in a SubPackageViewUpdater and posts it to the handler taken from the
 * fragment's main-handler delegate. The view updates therefore run when that handler processes the
 * task, rather than inside onChanged.
 */
package app.ui;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;

public final class SubPackageUpdateObserver<T> implements Observer {

    public final SubUpdowngradePackageFragment fragment;

    public SubPackageUpdateObserver(SubUpdowngradePackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        UiDataLite state = (UiDataLite) t;
        Runnable newTask = new SubPackageViewUpdater(state, fragment);
        Handler handler = (Handler) this.fragment.mainHandler$delegate.getValue();

        ViewUtils5.postRunnable(handler, newTask);
    }
}
