/*
 * Sets spacing around RecyclerView items for three screens chosen by an integer kind, converting
 * dp values through DpConverter2 and rounding them to whole pixels. Kind 0 spaces a review list
 * and gives its first item less top space. Kind 1 lays out two columns with 4 dp and 8 dp side
 * gaps, and gives full-width type 2 items their own spacing. Kind 2 spaces a share panel grid from
 * the fragment's layoutConfig. Kinds 0 and 2 start from the base class offsets, kind 1 does not,
 * and any other kind uses only the base result.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelPageFragment;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiReviewReadEntranceAssem;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;

public class SpacingItemDecoration25 extends ItemSpacingDecoration5 {
    public final int kind;
    public Object owner;

    public SpacingItemDecoration25(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
                                RecyclerState state) {
        switch (kind) {
            case 0: {
                super.getItemOffsets(outRect, view, recyclerView, state);
                int bindingAdapterPosition = recyclerView.getChildViewHolder(view).getBindingAdapterPosition();
                final PowerList powerList = ((PoiReviewReadEntranceAssem) this.owner).reviewList;
                List<DiffItem2> listItems;
                DiffItem2 diffItem2;
                if (powerList != null && (listItems = powerList.getListItems()) != null) {
                    diffItem2 = (DiffItem2) ListUtils17.getOrNull(bindingAdapterPosition, listItems);
                } else {
                    diffItem2 = null;
                }
                // A non-review item, or a missing list, leaves review null, which the first-item
                // branch treats like an author without a badge.
                PoiReviewsApi.PoiReviewModel review = null;
                if (diffItem2 instanceof PoiReviewsApi.PoiReviewModel) {
                    review = (PoiReviewsApi.PoiReviewModel) diffItem2;
                }
                ((PoiReviewReadEntranceAssem) this.owner).updateDecorationState();

                // True only for position 0: there a badge gives 6 dp top and 12 dp bottom, and no
                // badge gives 0 dp top. Position 3, or a view with no position (-1), gets 12 dp on
                // both sides.
                if ((bindingAdapterPosition + 1) == 1) {
                    // the first review only gets extra top space when its author shows a badge frame
                    if (review != null) {
                        PoiReviewsApi.PoiReviewUserModel author = review.getAuthor();
                        if (author != null) {
                            PoiReviewsApi.PoiUserReviewModel profileFrame = author.getUserReviewProfileFrame();
                            if (profileFrame != null && profileFrame.getBadgeUrl() != null) {
                                outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(6));
                                outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
                                return;
                            }
                        }
                    }
                    outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(0));
                    outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
                    return;
                }
                outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
                outRect.bottom = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
                return;
            }
            case 1: {
                // This position feeds both getItemViewType and the column parity below.
                int bindingAdapterPosition = recyclerView.getChildAdapterPosition(view);
                RecyclerAdapter adapter = recyclerView.getAdapter();

                Integer num = null;
                if (adapter != null) {
                    num = Integer.valueOf(adapter.getItemViewType(bindingAdapterPosition));
                }
                // Items of view type 2 get 8 dp on both sides and skip the column logic.
                boolean areEqual = num != null && num.intValue() == 2;
                if ((areEqual ? 1 : 0) != 0) {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                    return;
                }

                // without a bean the two columns are mirrored
                if ((ReadTextEffectBean) this.owner == null) {
                    // Even and odd positions take opposite gap pairs; with no owner, position 2
                    // gets 8 dp left and 4 dp right.
                    if (bindingAdapterPosition % 2 == 0) {
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
                        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                    } else {
                        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                    }
                } else if (bindingAdapterPosition % 2 == 0) {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                } else {
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8));
                }
                return;
            }
            case 2: {
                super.getItemOffsets(outRect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                // A view with no adapter position keeps only the base offsets.
                if (position < 0) {
                    return;
                }
                ShareVideoPanelPageFragment fragment = (ShareVideoPanelPageFragment) this.owner;
                RecyclerView.LayoutManager layoutManager = fragment.layoutConfig.layoutManager;
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof FullSpanLayoutParams) {
                        FullSpanLayoutParams spanParams = (FullSpanLayoutParams) layoutParams;
                        // Every span except the last in a row gets horizontalSpacing on its right;
                        // with 3 spans, indices 0 and 1 get it and index 2 does not.
                        if ((spanParams.getSpanIndex() + 1) % fragment.getSpanCount() != 0) {
                            outRect.right = fragment.layoutConfig.horizontalSpacing;
                        }
                        // Items in the first row, with a position below the span count, get an
                        // extra 12 dp on top.
                        if (position < fragment.getSpanCount()) {
                            outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
                        }
                    }
                } else if (layoutManager instanceof GridLayoutManager && ((position + 1) % fragment.getSpanCount() != 0)) {
                    outRect.right = fragment.layoutConfig.horizontalSpacing;
                }
                // Bottom spacing applies to every item that reaches here, whatever the layout
                // manager.
                outRect.bottom = fragment.layoutConfig.verticalSpacing;
                return;
            }
            default:
                super.getItemOffsets(outRect, view, recyclerView, state);
                return;
        }
    }
}
