/*
 * Adapts a SparkContainerHolder to the status-view provider contract, passing view creation and
 * the content container through to the holder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Adapter for the Spark container.
 */
public final class SparkContainerAdapter implements StatusViewProvider {

    public final SparkContainerHolder holder;

    public SparkContainerAdapter(SparkContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ViewGroup getHeaderView() {
        // Only detaches the holder's view; no header is supplied, so callers always get null.
        holder.detachView();
        return null;
    }

    @Override
    public final View createView(Context context) {
        return holder.createView(context);
    }

    @Override
    public final ViewGroup getContentView() {
        return holder.getViewContainer();
    }

    @Override
    public final void release() {}

    @Override
    public final int getStatusViewType() {
        // Prepares the holder each time the type is requested, then returns a fixed resource id.
        holder.prepare();
        return R.id.v5k;
    }
}
