/*
 * Exposes an OrderSubmitFragment through the OspPageHost interface: getRootView returns the
 * fragment's LLJZ view and getContentContainer its LLLF view group, read from the fragment on each
 * call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;

public final class SubmitViewAdapter implements OspPageHost {

    public final OrderSubmitFragment fragment;

    public SubmitViewAdapter(OrderSubmitFragment orderSubmitFragment) {
        this.fragment = orderSubmitFragment;
    }

    @Override
    public final View getRootView() {
        return this.fragment.LLJZ;
    }

    @Override
    public final ViewGroup getContentContainer() {
        return this.fragment.LLLF;
    }
}
