/*
 * Adapter for the subscription package page row: it inflates one layout and wraps it in
 * SubPackagePageViewHolder. Both inflation paths prefer a LayoutInflater obtained from the
 * parent's context and fall back to the one the caller supplied when none is found.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubPackagePageAdapter extends BaseAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater contextInflater = ActivityUtils4.getLayoutInflater(parent.getContext());
        // Views are inflated without attaching to the parent; the RecyclerView attaches them
        // itself.
        View view = ViewInflater.inflate(contextInflater != null ? contextInflater : inflater, R.layout.gas, parent, false);
        return new SubPackagePageViewHolder(view);
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        // Wraps an already inflated view; no inflation happens here.
        return new SubPackagePageViewHolder(view);
    }

    @Override
    public final int getLayoutId() {
        // Must name the same layout that the inflation methods use.
        return R.layout.gas;
    }

    @Override
    public final BaseViewHolder5 inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater contextInflater = ActivityUtils4.getLayoutInflater(parent.getContext());
        View view = ViewInflater.inflate(contextInflater != null ? contextInflater : inflater, R.layout.gas, parent, false);
        return new SubPackagePageViewHolder(view);
    }
}
