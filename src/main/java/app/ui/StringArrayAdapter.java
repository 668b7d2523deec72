/*
 * Shows one row per array element, with the element as title and an icon drawn on the second text
 * view. The array passed in is kept, not copied, so its length fixes the row count and later edits
 * to its elements appear on the next bind. Each bind builds a new icon sized 24 dp and tinted from
 * the row's theme, and onCreateViewHolder wraps the inflated layout in an IconTextViewHolder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class StringArrayAdapter extends RecyclerAdapter {

    public final String[] items;

    public StringArrayAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconTextViewHolder viewHolder = (IconTextViewHolder) holder;
        // position comes from RecyclerView within 0 to getItemCount() minus 1, so it indexes the
        // array directly.
        viewHolder.titleText.setText(items[position]);
        // 24 dp goes through DpConverter2.dpToPx and is then turned into an int pixel size, used
        // for both width and height.
        final int size = DimensionUtils2.toInt(DpConverter2.dpToPx(24));
        Context context = viewHolder.itemView.getContext();
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_x_mark_small;
        // The tint comes from the item view's context, so it follows the theme that context
        // carries.
        builder.tintColor = ThemeAttrResolver2.resolveAttr(R.attr.z2, context);
        builder.width = size;
        builder.height = size;
        TuxIconDrawable iconDrawable = builder.build(context);
        // The icon goes in the left slot with the other three null, at its intrinsic size; a new
        // drawable replaces the one from any earlier bind.
        viewHolder.iconText.setCompoundDrawablesWithIntrinsicBounds(
                iconDrawable, null, null, null
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.w5,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new IconTextViewHolder(itemView);
        try {
            View holderView = holder.itemView;
            if (holderView != null) {
                holderView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view should have no parent; detach it if it does.
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(IconTextViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        ViewHolderTracker.lastCreatedHolder = IconTextViewHolder.class.getName();
        return holder;
    }
}
