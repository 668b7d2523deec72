/*
 * Holds the views of one shop cell for a RecyclerView: an avatar view, a LiveCircleView and a
 * title text view. The views are looked up once when the holder is built, and every holder uses
 * the SKYLIGHT animation style.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShopViewHolder extends RecyclerView.ViewHolder {

    public final AvatarView8 avatarView;

    public final AnimStyle avatarStyle;

    public final LiveCircleView ringView;

    public final TuxTextView titleView;

    public ShopViewHolder(View view) {
        super(view);
        // Each lookup is cast to its view type, so a layout without one of these ids leaves that
        // field null, and a view of another type throws ClassCastException.
        this.avatarView = (AvatarView8) view.findViewById(R.id.xui);
        this.titleView = (TuxTextView) view.findViewById(R.id.xuk);
        this.ringView = (LiveCircleView) view.findViewById(R.id.xuj);
        this.avatarStyle = AnimStyle.SKYLIGHT;
    }
}
