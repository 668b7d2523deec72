/*
 * Lays out a share panel's header and widgets as panel events arrive. Margins come from
 * shareContext.displayConfig when present, otherwise from fixed fallbacks of 20, 12 and 8 passed
 * through DpConverter2 and DimensionUtils2. The title container R.id.mr9 is inset on creation and
 * by the divider step, extra containers go into R.id.qe, and widget RecyclerViews go to their
 * plugin with the shared state, view actions and fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SharePanelBinder implements SharePanelListener {
    public final ProductListState2 shareContext;
    public final ShareViewActions viewActions;
    public final Fragment fragment;

    /**
     * The same fragment object can serve as both the view actions and the owning fragment.
     */
    public SharePanelBinder(ProductListState2 shareContext, SkeletonSharePanelFragment viewActions,
                            SkeletonSharePanelFragment fragment) {
        this.shareContext = shareContext;
        this.viewActions = viewActions;
        this.fragment = fragment;
    }

    @Override
    public final void onViewCreated(View root) {
        View titleContainer = root.findViewById(R.id.mr9);
        int topMargin;
        ShareDisplayConfig config = shareContext.displayConfig;
        // Without a display config the header top inset falls back to 20 before conversion.
        topMargin = config != null ? config.topMargin
                : DimensionUtils2.resolve(DpConverter2.wrap(20));
        RtlUtils4.applyInsets(titleContainer, null, topMargin, null, null, 29);
    }

    @Override
    public final void bindContainer(View root, SharePanelContainer container) {
        // Nothing is added when the container, root or R.id.qe group is missing; the container
        // must have no parent yet, since ViewGroup.addView throws for a child that already has
        // one.
        if (container == null) return;
        if (root != null) {
            ViewGroup containerGroup = root.findViewById(R.id.qe);
            if (containerGroup != null) {
                containerGroup.addView(container);
            }
        }
    }

    @Override
    public final void bindDivider(View root, ViewGroup container) {
        if (container == null) return;
        int childCount = container.getChildCount();
        // Only the child count matters: none insets the title container, exactly one insets that
        // child with bottomMargin and a fixed 8, and more leave everything unchanged.
        if (childCount == 0) {
            ShareDisplayConfig config = shareContext.displayConfig;
            int topMargin = config != null ? config.bottomMargin
                    : DimensionUtils2.resolve(DpConverter2.wrap(12));
            if (root != null) {
                View titleContainer = root.findViewById(R.id.mr9);
                if (titleContainer != null) {
                    RtlUtils4.applyInsets(titleContainer, null, null, null, topMargin, 23);
                }
            }
        } else if (childCount == 1) {
            int bottomMargin;
            ShareDisplayConfig config = shareContext.displayConfig;
            bottomMargin = config != null ? config.bottomMargin
                    : DimensionUtils2.resolve(DpConverter2.wrap(12));
            View divider = container.getChildAt(0);
            if (divider != null) {
                int rightMargin = DimensionUtils2.resolve(DpConverter2.wrap(8));
                RtlUtils4.applyInsetsAt(divider, null, bottomMargin, null, rightMargin, false, 21);
            }
        }
    }

    @Override
    public final void bindWidget(SharePanelPlugin plugin, RecyclerView view) {
        if (view == null) return;
        Context ctx = view.getContext();
        plugin.bindPanel(ctx, view, shareContext, viewActions, fragment);
    }
}
