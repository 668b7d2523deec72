/*
 * Wraps an inflated row view as a RecyclerView holder with no binding logic; its static block also
 * creates a ShareItemFactory.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareItemHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
        new ShareItemFactory();
    }

    public ShareItemHolder(View view) {
        super(view);
    }
}
