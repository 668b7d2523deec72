/*
 * A view holder that keeps its item view and host activity, attaches a click listener built from
 * this holder, and applies the strong-mask touch effect to the item view.
 */
package app.ui;

import Y.ACListenerS140S0100000_22;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final HostActivity hostActivity;

    public StoryViewHolder(View itemView, HostActivity activity) {
        super(itemView);
        this.view = itemView;
        hostActivity = activity;
        ViewUtils5.setClickListener(new ACListenerS140S0100000_22(this, 150), itemView);
        TouchEffectUtil.applyTouchEffect(itemView, AnimProperty.STRONG_MASK, 0.0F);
    }
}
