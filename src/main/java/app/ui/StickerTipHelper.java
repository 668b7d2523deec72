/*
 * Static helpers that attach or detach the long-press popup listener on holder views, dismiss the
 * popup held in currentTip, and resolve theme attributes under a fixed style.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Static helpers for the long-press tooltip on sticker/effect holder views.
 */
public final class StickerTipHelper {
    /**
     * Set by StickerLongClickListener each time it builds a popup. It stays null until the first
     * long press.
     */
    public static Popup2 currentTip;

    public static void dismiss() {
        Popup2 tip = currentTip;
        if (tip != null) {
            tip.dismiss();
        }
    }

    public static void attachLongClick(BaseEffectViewHolder2<?> holder) {
        // The view must be long-clickable for the listener to receive long presses.
        holder.itemView.setLongClickable(true);
        holder.itemView.setOnLongClickListener(new StickerLongClickListener(holder));
    }

    public static void detachLongClick(BaseEffectViewHolder2<?> holder) {
        if (holder.itemView.isLongClickable()) {
            holder.itemView.setLongClickable(false);
        }
        // The listener is cleared even when the view was already not long-clickable.
        holder.itemView.setOnLongClickListener(null);
    }

    public static Integer resolveColor(int attr, Context context) {
        // Wraps the context in style y5 so the attribute resolves against that theme rather than
        // the caller's own.
        ContextThemeWrapper wrapped = new ContextThemeWrapper(context, R.style.y5);
        return ThemeAttrResolver2.resolve(attr, wrapped);
    }
}
