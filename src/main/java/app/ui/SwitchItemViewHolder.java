/*
 * Looks up a switch row's name, subtitle, toggle and avatar views once per holder and styles the
 * toggle. The toggle is made non-clickable, and both of its style helpers receive the same style
 * resource.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SwitchItemViewHolder extends RecyclerView.ViewHolder {
    public final BadgeView nameView;
    public final BadgeView subtitleView;
    public final ScalableTextView toggleView;
    public final AutoRtlImageView avatarView;

    public SwitchItemViewHolder(View view) {
        super(view);
        this.nameView = (BadgeView) view.findViewById(R.id.eqq);
        this.subtitleView = (BadgeView) view.findViewById(R.id.eqt);
        this.toggleView = (ScalableTextView) view.findViewById(R.id.equ);
        this.avatarView = (AutoRtlImageView) view.findViewById(R.id.eqg);
        toggleView.setClickable(false);
        // The primary helper may be null and is checked; the secondary helper is used directly, so
        // it must exist.
        StyleableViewHelper styleHelper = toggleView.primaryStyleHelper;
        if (styleHelper != null) {
            styleHelper.applyStyleResource(R.style.a6u);
        }
        toggleView.secondaryStyleHelper.applyStyleResource(R.style.a6u);
    }
}
