/*
 * Pool that makes TakoSugViewHolder instances on demand. It inflates layout f48 into the host's
 * container and gives each holder the adapter's enter-from value, fragment and middle host, but no
 * click listener.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.middle.AbstractSearchIntermediateFragmentNew;
import com.ss.android.ugc.tiktok.lite.R;

public final class SugTakoHolderPool extends ViewHolderPool2  {
    public final SugPoolHost host;

    public SugTakoHolderPool(SugPoolHost host) {
        super();
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        SugPoolHost sugHost = host;
        SugAdapterBase adapterBase = sugHost.adapter;
        ViewGroup mContainerView = sugHost.container;
        // Requires the host's adapter to be a SugAdapter; otherwise the cast throws
        // ClassCastException.
        SugAdapter adapter = (SugAdapter) (adapterBase);
        String enterFrom = adapter.enterFrom;
        AbstractSearchIntermediateFragmentNew fragment = adapter.fragment;
        SearchMiddleHost middleHost = adapter.middleHost;
        int i =  TakoSugViewHolder.VIEW_TYPE;
        ViewGroup viewGroup = mContainerView;
        int id = R.layout.f48;
        View view = SearchViewInflater.inflateView(id, viewGroup);
        RecyclerView.ViewHolder viewHolder = new TakoSugViewHolder(view, enterFrom, fragment, middleHost);
        return viewHolder;
    }

}
