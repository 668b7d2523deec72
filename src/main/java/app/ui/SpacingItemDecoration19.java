/*
 * Adds horizontal spacing around the items of three horizontal lists, with kind choosing the host
 * object that assem is cast to. Each rule mirrors itself for right-to-left layouts, putting
 * leading space on the right and trailing space on the left. Kind 0 starts from
 * ItemSpacingDecoration5's offsets and then adds a gap before every item but the first, while
 * kinds 1 and 2 set only the sides they need and leave the rest of rect as received.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedDisplayAssem;
import com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting;

public class SpacingItemDecoration19 extends ItemSpacingDecoration5 {

    public final int kind;

    public Object assem;

    public SpacingItemDecoration19(Object obj, int i) {

        this.kind = i;

        this.assem = obj;

    }


    private void offsetMixedDisplay(Rect rect, View view, RecyclerView recyclerView, RecyclerState customRecyclerViewState) {

        // The superclass fills rect first. Only the leading side is then overwritten with
        // spacingPx, so the first item keeps the superclass offsets unchanged.
        super.getItemOffsets(rect, view, recyclerView, customRecyclerViewState);

        if (recyclerView.getChildAdapterPosition(view) != 0) {

            if (!ScreenUtils.isRtl()) {

                rect.left = ((GameDrawerCategoryMixedDisplayAssem) this.assem).spacingPx;

                return;

            }

            rect.right = ((GameDrawerCategoryMixedDisplayAssem) this.assem).spacingPx;

        }

    }


    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState customRecyclerViewState) {

        switch (kind) {

            case 0:

                offsetMixedDisplay(rect, view, recyclerView, customRecyclerViewState);

                return;

            case 1:

                boolean isRtl = ScreenUtils.isRtl();

                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);

                // Outer edges of the list get 12dp and gaps between items get 8dp, with each gap
                // placed on the leading side of the later item.
                int outerSpacing = (int) ScreenUtils.dpToPxFloat(12.0F);

                int innerSpacing = (int) ScreenUtils.dpToPxFloat(8.0F);

                RecyclerAdapter recyclerAdapter = ((NearbyEntranceV3Module) this.assem).adapter;

                // The single-item check must come before the position-0 check, or a lone item
                // would get only leading space. A null adapter skips this check, and its count of
                // 0 makes the last index -1, so every item after the first is treated as a middle
                // one.
                if (recyclerAdapter != null && recyclerAdapter.getItemCount() == 1) {

                    rect.right = outerSpacing;

                    rect.left = outerSpacing;

                    return;

                } else if (childAdapterPosition == 0) {

                    if (isRtl) {

                        rect.right = outerSpacing;

                        return;

                    } else {

                        rect.left = outerSpacing;

                        return;

                    }

                } else {

                    RecyclerAdapter recyclerAdapter2 = ((NearbyEntranceV3Module) this.assem).adapter;

                    // Example with 3 items, left to right: position 0 gets left 12dp, position 1
                    // gets left 8dp, and position 2 gets left 8dp plus right 12dp.
                    if (childAdapterPosition == (recyclerAdapter2 == null ? 0 : recyclerAdapter2.getItemCount()) - 1) {

                        if (isRtl) {

                            rect.right = innerSpacing;

                            rect.left = outerSpacing;

                            return;

                        } else {

                            rect.left = innerSpacing;

                            rect.right = outerSpacing;

                            return;

                        }

                    }

                    if (isRtl) {

                        rect.right = innerSpacing;

                        return;

                    } else {

                        rect.left = innerSpacing;

                        return;

                    }

                }

            case 2:

                int i;

                boolean isRtl2 = ScreenUtils.isRtl();

                int childAdapterPosition2 = recyclerView.getChildAdapterPosition(view);

                // Edge spacing is 5dp with the V2 skylight style and 12dp otherwise, and items in
                // between get no offset from this rule.
                if (LiveSkylightStyleSetting.INSTANCE.enableStyleV2()) {

                    i = (int) ScreenUtils.dpToPxFloat(5.0F);

                } else {

                    i = (int) ScreenUtils.dpToPxFloat(12.0F);

                }

                // A single item matches position 0 first and returns, so it gets only leading
                // space and never trailing space.
                if (childAdapterPosition2 == 0) {

                    if (!isRtl2) {

                        rect.left = i;

                        return;

                    } else {

                        rect.right = i;

                        return;

                    }

                }

                RecyclerAdapter recyclerAdapter3 = ((GoLiveBubblePresenter) this.assem).listAdapter;

                if (childAdapterPosition2 == (recyclerAdapter3 == null ? 0 : recyclerAdapter3.getItemCount()) - 1) {

                    if (isRtl2) {

                        rect.left = i;

                        return;

                    } else {

                        rect.right = i;

                        return;

                    }

                }

                return;

            default:

                super.getItemOffsets(rect, view, recyclerView, customRecyclerViewState);

                return;

        }

    }

}
