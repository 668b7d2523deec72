/*
 * Delegate for the paywall migration row. It inflates layout gax, using the host page's
 * LayoutInflater when one can be found for the parent's context and the given inflater otherwise.
 * The row is bound by SovPaywallViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SovPaywallAdapter extends ItemDelegate2 {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                               ViewGroup parent) {
        // A null result from HostPageUtil means the passed-in inflater is used instead.
        LayoutInflater hostInflater = HostPageUtil.getLayoutInflater(parent.getContext());
        View view = ViewUtils5.inflate(
                hostInflater != null ? hostInflater : inflater,
                R.layout.gax, parent, false);
        return new SovPaywallViewHolder(view);
    }

    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        // This path wraps a view that is already inflated, so the host-inflater choice is skipped
        // here.
        return new SovPaywallViewHolder(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gax;
    }

    @Override
    public final ItemViewHolder19 createHolderFor(LayoutInflater inflater, ViewGroup parent) {
        // This is the same inflation as onCreateViewHolder, so both creation paths build identical
        // holders.
        LayoutInflater hostInflater = HostPageUtil.getLayoutInflater(parent.getContext());
        View view = ViewUtils5.inflate(
                hostInflater != null ? hostInflater : inflater,
                R.layout.gax, parent, false);
        return new SovPaywallViewHolder(view);
    }
}
