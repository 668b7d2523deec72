/*
 * Adapts a list of TextLayoutOptions into RecyclerView rows whose view type is each item's index.
 * Type 2 gets an IconItemViewHolder2 from one layout, every other type gets an
 * AnimatedIconViewHolder from another, and both are narrowed to 36dp on small screens. After
 * creating a holder, it tags the item view with its fragment and parent hash, detaches the view if
 * it already has a parent, and records the holder's class name.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SecretReplyListAdapter extends RecyclerAdapter {
    /**
     * Held as passed, not copied; the rows reflect changes only once the adapter is notified.
     */
    public final List<TextLayoutOptions> stickers;
    public final OnIndexSelectedListener indexSelectedListener;
    /**
     * Passed to every holder along with the selection listener.
     */
    public final boolean enabled;
    public final LifecycleOwner lifecycleOwner;

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    public SecretReplyListAdapter(List<TextLayoutOptions> list, PanelActionHandler listView$panelActionHandler, boolean z, LifecycleOwner lifecycleOwner) {
        this.stickers = list;
        this.indexSelectedListener = listView$panelActionHandler;
        this.enabled = z;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: an item whose getIndex() is 2 makes onCreateViewHolder build the icon holder,
        // while an index of 0 gives the animated holder.
        return ListProtector.get(this.stickers, i).getIndex();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseStickerViewHolder2) viewHolder).bind(ListProtector.get(this.stickers, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        if (i == 2) {
            FrameLayout frameLayout = (FrameLayout) ViewUtils2.inflate(ViewUtils2.inflaterFrom(viewGroup.getContext()), R.layout.d1t, viewGroup, false);
            // On small screens the row width is 36dp converted to pixels and rounded to an int.
            if (ScreenWidthHelper.isSmallScreen(viewGroup.getContext())) {
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                layoutParams.width = AutoTransitionScaleHelper.round(AccelerometerListener.dpToPx(36));
            }
            holder = new IconItemViewHolder2(frameLayout, this.enabled, this.indexSelectedListener);
        } else {
            FrameLayout frameLayout2 = (FrameLayout) ViewUtils2.inflate(ViewUtils2.inflaterFrom(viewGroup.getContext()), R.layout.d1u, viewGroup, false);
            if (ScreenWidthHelper.isSmallScreen(viewGroup.getContext())) {
                ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
                layoutParams2.width = AutoTransitionScaleHelper.round(AccelerometerListener.dpToPx(36));
            }
            holder = new AnimatedIconViewHolder(frameLayout2, this.enabled, this.indexSelectedListener, this.lifecycleOwner);
        }
        // The fragment lookup is best effort; anything it throws is swallowed so creation goes on.
        try {
            View view = holder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, FragmentFinder.find(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // The view was inflated with attach set to false, so a parent here is unexpected, and
            // RecyclerView rejects a holder view that is already attached.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    // Detaching is on unless the setting says otherwise; if reading the setting
                    // throws, it stays on.
                    SettingsManager.LIZLLL();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    ErrorReporter19.logError(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(holder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) holder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils2.removeViewFromParent(holder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this check are reported and logged, and the holder is still returned.
            ExceptionReporter.report(e);
            ErrorLogger3.log(e);
        }
        // Remembers the class of the last holder created, for crash context.
        CrashContext.lastViewHolderName = holder.getClass().getName();
        return holder;
    }
}
