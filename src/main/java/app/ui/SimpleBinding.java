/*
 * Inflates the fjf layout into a binding rooted at a FrameLayout. It first checks that a required
 * child with ID znk exists, and throws a NullPointerException naming that resource if it is
 * missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SimpleBinding implements RootViewProvider {
    public final FrameLayout root;

    public SimpleBinding(FrameLayout layout) {
        this.root = layout;
    }

    public static SimpleBinding inflate(LayoutInflater inflater, ViewGroup group) {
        View view = ViewUtils5.inflate(inflater, R.layout.fjf, group, false);
        // The znk child is only checked for presence; it is not kept in the binding.
        if(ViewFinder.find(R.id.znk, view) == null) {
            String resourceName = view.getResources().getResourceName(R.id.znk);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a FrameLayout, or the cast throws a ClassCastException.
        return new SimpleBinding((FrameLayout)view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
