/*
 * Pool that makes SugOtherViewHolder instances on demand. It inflates layout f49 into the host's
 * container and gives each holder the adapter's enter-from value, fragment, middle host and click
 * listener.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.middle.AbstractSearchIntermediateFragmentNew;
import com.ss.android.ugc.tiktok.lite.R;

public final class SugOtherHolderPool extends ViewHolderPool2  {
    public final SugPoolHost host;

    public SugOtherHolderPool(SugPoolHost host) {
        super();
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        SugPoolHost sugHost = host;
        SugAdapterBase adapterBase = sugHost.adapter;
        ViewGroup mContainerView = sugHost.container;
        // The cast requires the host's adapter to be a SugAdapter; any other SugAdapterBase throws
        // ClassCastException here.
        SugAdapter adapter = (SugAdapter) (adapterBase);
        String enterFrom = adapter.enterFrom;
        AbstractSearchIntermediateFragmentNew fragment = adapter.fragment;
        SearchMiddleHost middleHost = adapter.middleHost;
        SugItemClickListener listener = adapter.clickListener;
        int i = SugOtherViewHolder.VIEW_TYPE;
        ViewGroup viewGroup = mContainerView;
        int id = R.layout.f49;
        View view = SearchViewInflater.inflateView(id, viewGroup);
        RecyclerView.ViewHolder viewHolder = new SugOtherViewHolder(view, enterFrom, fragment, middleHost, listener);
        return viewHolder;
    }

}
