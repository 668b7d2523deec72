/*
 * Item delegate for rows that use the R.layout.gb1 layout and are backed by SubPackageListHolder.
 * createHolder wraps an already inflated root view. The two inflating entry points build the same
 * layout the same way, one for the RecyclerView path and one for the ItemDelegate path.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubPackageItemFactory extends ItemDelegate {
    @Override
    public ItemViewHolder createHolder(View rootView) {
        return new SubPackageListHolder(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gb1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Asks for a LayoutInflater tied to the parent's context and falls back to the passed
        // inflater when that lookup returns null.
        LayoutInflater layoutInflater = ActivityUtils.getLayoutInflater(parent.getContext());
        View inflate = ViewUtils.inflate(layoutInflater == null ? inflater : layoutInflater, R.layout.gb1, parent, false);
        return new SubPackageListHolder(inflate);
    }

    @Override
    public ItemViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater layoutInflater = ActivityUtils.getLayoutInflater(parent.getContext());
        View inflate = ViewUtils.inflate(layoutInflater == null ? inflater : layoutInflater, R.layout.gb1, parent, false);
        return new SubPackageListHolder(inflate);
    }
}
