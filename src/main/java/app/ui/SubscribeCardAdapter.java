/*
 * Item delegate that produces SubscriberHeaderHolder rows. Both inflating factories inflate
 * R.layout.gar without attaching it to the parent. They prefer a LayoutInflater from the host page
 * over the RecyclerView's own inflater. createHolder wraps a view the caller has already inflated.
 * getLayoutId reports the same layout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

// SubscribeCardAdapter (ItemDelegate for ItemPackageSubscriptionBase):
// inflates R.layout.gar and creates SubscriberHeaderHolder instances,
// preferring the host page's LayoutInflater when there is one.

public final class SubscribeCardAdapter extends ItemDelegate2 {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater rvInflater, ViewGroup parent) {
        // The host inflater is looked up from the parent's context; the RecyclerView inflater is
        // only the fallback when none is found.
        LayoutInflater host = HostPageUtil.getLayoutInflater(parent.getContext());
        if (host == null) host = rvInflater;
        return new SubscriberHeaderHolder(ViewUtils.inflate(host, R.layout.gar, parent, false));
    }

    @Override
    public final ItemViewHolder19 createHolder(View view) {
        // Nothing is inflated here; the given view is wrapped as it is.
        return new SubscriberHeaderHolder(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gar;
    }

    @Override
    public final ItemViewHolder19 createHolderFor(LayoutInflater rvInflater, ViewGroup parent) {
        // Same inflater choice and layout as onCreateViewHolder, returned as the delegate's holder
        // type.
        LayoutInflater host = HostPageUtil.getLayoutInflater(parent.getContext());
        if (host == null) host = rvInflater;
        return new SubscriberHeaderHolder(ViewUtils.inflate(host, R.layout.gar, parent, false));
    }
}
