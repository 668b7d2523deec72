/*
 * Footer row holder that looks up its loading indicator and text view once, in the constructor,
 * and keeps the parent group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchFooterViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup parent;
    public final LoadingView6 loadingView;
    public final ScalableTextView2 textView;

    public static final int VIEW_TYPE;

    static {
        // Fixed view type value 0, set once when the class loads.
        VIEW_TYPE = 0;
    }

    public SearchFooterViewHolder(View itemView, ViewGroup parent) {
        super(itemView);
        this.parent = parent;
        this.loadingView = (LoadingView6) itemView.findViewById(R.id.n40);
        this.textView = (ScalableTextView2) itemView.findViewById(R.id.yxt);
    }
}
