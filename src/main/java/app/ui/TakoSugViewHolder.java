/*
 * View holder for a tako sug row. The constructor finds the icon, title and description views,
 * styles the icon for dark or light mode, and wires the click and long-click handlers. Bound data
 * lives in public mutable fields that SendShowMobContinuation and the attach log read. Attaching
 * to the window launches SendShowMobContinuation on the view's lifecycle owner and logs an
 * enrich_sug event; detaching and visibility changes do nothing.
 */
package app.ui;

import Y.ViewClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.middle.AbstractSearchIntermediateFragmentNew;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.tiktok.lite.R;

public final class TakoSugViewHolder extends RecyclerView.ViewHolder implements HolderLifecycleListener {
    public final String enterFrom;
    public final SugItemListener listener;
    public final SugHost host;
    /**
     * May be null; SendShowMobContinuation then reports empty strings for the word and content
     * fields.
     */
    public SearchSugEntity entity;
    public int position;
    public String imprId;
    public String rawQuery;
    public TuxIconView iconView;
    public TuxTextView titleView;
    public TuxTextView descView;

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public TakoSugViewHolder(View view, String enterFrom, AbstractSearchIntermediateFragmentNew fragment, SearchMiddleHost host) {
        super(view);
        this.enterFrom = enterFrom;
        // The fragment doubles as the item listener, so its type must implement SugItemListener.
        this.listener = fragment;
        this.host = host;
        // Both start as empty strings, so the show event has values even before they are assigned.
        this.imprId = "";
        this.rawQuery = "";

        // init views
        iconView = view.findViewById(R.id.wj2);
        titleView = view.findViewById(R.id.title);
        descView = view.findViewById(R.id.desc);

        // init icons
        Context context = itemView.getContext();
        // Icon styling is skipped entirely when there is no context, and each step also checks
        // that the icon view was found.
        if (context != null) {
            if (DynamicLayoutBacking2.isDarkMode(context)) {
                if (iconView != null) iconView.setIconRes(R.raw.icon_tako_new);
                if (iconView != null) iconView.setTintColorRes(R.attr.zz);
                if (iconView != null) {
                    IconDrawableBuilder builder = new IconDrawableBuilder();
                    builder.iconRes = R.raw.icon_bitmap_tako_background_dark;
                    // In dark mode the background is a 32dp square drawable.
                    builder.width  = DimensionUtils2.toPx(DpConverter2.toDp(32));
                    builder.height = DimensionUtils2.toPx(DpConverter2.toDp(32));
                    iconView.setBackground(builder.build(context));
                }
            } else {
                if (iconView != null) iconView.setIconRes(R.raw.icon_bitmap_tako_new_light);
                if (iconView != null) {
                    GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
                    bgBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(32));
                    bgBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(32));
                    // A 16dp radius is half of the 32dp size, so the light-mode background is
                    // fully rounded.
                    bgBuilder.cornerRadius = DpConverter2.toDp(16);
                    bgBuilder.colorAttr = R.attr.zc;
                    Drawable bgDrawable = bgBuilder.build(context);
                    iconView.setBackground(bgDrawable);
                }
            }
        }

        // init click events
        itemView.setClickable(true);
        itemView.setFocusable(true);
        ViewUtils5.setOnClickListenerSafe(new ViewClickListener(this, 40), itemView);
        ViewTouchUtils.setPressedForeground(itemView, 0f);
        itemView.setOnLongClickListener(new ItemLongClickListener(this, 1));
    }

    @Override
    public final void onViewAttachedToWindow() {
        // Without a lifecycle owner the show event is skipped, but the enrich_sug log below still
        // runs.
        LifecycleOwner owner = LifecycleUtils2.getLifecycleOwner(itemView);
        if (owner != null)
        {
            // A new instance is launched on every attach, so each reattach sends another show
            // event.
            LifecycleUtils2.launch(owner, LaunchContexts.DEFAULT, new SendShowMobContinuation(this, null));
        }
        // Logs with the holder's current position and entity, the view's tag, and the activity
        // resolved from the view's context.
        PageKeyHelper.logEvent(enterFrom, position, entity, "enrich_sug", null, 0, ViewTagHelper.getTag(itemView), TuxDialogHelper.getActivity(itemView.getContext()), null, null, true, null, 2864);
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
    }
}
