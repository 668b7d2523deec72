/*
 * Looks up views of a SeaPdpFragment. The overlay container and the recycler view are found under
 * the fragment's root view, and the content view under its contentRoot field. Each lookup returns
 * null when its starting view is null. getTopOffset reads its value from the fragment's view
 * model.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SeaPdpFragmentViews {
    public final SeaPdpFragment fragment;

    public final int getTopOffset() {
        return this.fragment.getPdpViewModel().getTopOffset();
    }

    public SeaPdpFragmentViews(SeaPdpFragment seaPdpFragment) {
        this.fragment = seaPdpFragment;
    }

    public final ViewGroup findOverlayContainer() {
        View view = this.fragment.getView();
        if (view == null) {
            return null;
        }
        return (ViewGroup) view.findViewById(R.id.efv);
    }

    public final View findContentView() {
        View view = this.fragment.contentRoot;
        if (view == null) {
            return null;
        }
        return view.findViewById(R.id.a8v);
    }

    public final RecyclerView findRecyclerView() {
        View view = this.fragment.getView();
        if (view == null) {
            return null;
        }
        // The cast throws ClassCastException if the view found under that id is not a
        // RecyclerView.
        return (RecyclerView) view.findViewById(R.id.sap);
    }
}
