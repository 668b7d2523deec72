/*
 * Footer row of the sticker list. When it is built, it wires a click handler onto one child, shows
 * a fixed label and hides the divider.
 */
package app.ui;

import Y.ACListenerS129S0100000_10;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerFooterViewHolder extends RecyclerView.ViewHolder {
    public Integer pendingCount;
    public final View rootView;
    public final StickerPanelListener listener;
    public final View click;

    public StickerFooterViewHolder(View view, StickerPanelListener stickerPanelListener) {
        super(view);
        this.rootView = view;
        this.listener = stickerPanelListener;
        this.click = view.findViewById(R.id.nca);
        View divider = view.findViewById(R.id.alm);
        TextView textView = (TextView) view.findViewById(R.id.v1m);
        // The click listener is given this holder, which gives it access to listener and rootView.
        ViewUtils.setClickListener(new ACListenerS129S0100000_10(this, 91), this.click);
        // 0 and 8 match View.VISIBLE and View.GONE, so the label is forced visible and the divider
        // hidden whatever the layout sets.
        ViewUtils.setVisibility(0, textView);
        textView.setText(R.string.do5);
        ViewUtils.setVisibility(8, divider);
    }
}
