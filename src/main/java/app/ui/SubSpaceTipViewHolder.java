/*
 * Binds a tip row in the sub space feed. For a BlockContentPostItem paired with a
 * SubSpaceFeedState, it sets the tip text, gives the container a rounded background in a theme
 * color and makes the container open the sub space when clicked. Owners always see one fixed
 * string. Other viewers see the post's preview indicator, or a fallback string when the indicator
 * is null or empty.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceTipViewHolder extends SpaceCommentBaseHolder {
    public final SubSpaceFeedVM feedVm;
    public final View itemView;
    public final ScalableTextView2 tipView;
    public final ViewGroup container;

    public SubSpaceTipViewHolder(View itemView, SubSpaceFeedVM feedVm) {
        super(itemView);
        this.itemView = itemView;
        this.feedVm = feedVm;
        // Either view may be missing from the layout, which is why bind null-checks both.
        tipView = itemView.findViewById(R.id.r48);
        container = itemView.findViewById(R.id.vw6);
    }

    @Override
    public void bind(PollListItem item, ExtraParamMarker extraParamMarker) {
        // Any other item type, or any other marker type below, returns before anything is written,
        // so the row keeps its earlier binding.
        BlockContentPostItem blockContentPostItem = item instanceof BlockContentPostItem ? (BlockContentPostItem) item : null;
        if (blockContentPostItem == null) {
            return;
        }
        SubSpaceFeedState spaceFeedState = extraParamMarker instanceof SubSpaceFeedState ? (SubSpaceFeedState) extraParamMarker : null;
        if (spaceFeedState == null) {
            return;
        }

        SpacePost post = blockContentPostItem.post;
        boolean owner = feedVm.isOwner();
        String tipText = null;
        if (tipView != null) {
            TextView textView = tipView;
            if (owner) {
                // The owner branch ignores the post's preview indicator.
                tipText = DisplayUtils3.getStringResource(R.string.xp2);
            } else {
                String indicator = post.previewTextIndicator;
                // A null or empty indicator falls back to t8r,
                // and a non-empty one is shown as is.
                if (indicator == null || indicator.length() == 0) {
                    tipText = DisplayUtils3.getStringResource(R.string.t8r);
                } else {
                    tipText = indicator;
                }
            }
            textView.setText(tipText);
        }

        if (container != null) {
            // The color is resolved from a theme attribute against the item's context, so it
            // follows that context's theme.
            int themeAttrColor = ThemeAttributeResolver.resolveAttrColor(R.attr.esa, itemView.getContext());
            int zeroPx = (int) DisplayUtils3.dpToPx(0);
            // The first argument is 8dp converted to pixels, for example 16 at a density of 2. The
            // int casts drop any fractional pixel.
            container.setBackground(PrivilegeExtKt.createRoundedDrawable(
                    (int) DisplayUtils3.dpToPx(8),
                    themeAttrColor,
                    0,
                    zeroPx));
        }

        if (container != null) {
            // The listener casts the marker back to SubSpaceFeedState, which the type check above
            // guarantees.
            ViewUtils5.setClickHandlerOnGroup(container, new FeedItemClickListener(extraParamMarker, this));
        }
    }
}
