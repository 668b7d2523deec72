/*
 * Computes RecyclerView item offsets for thirteen list layouts, selected by type values 0 to 12;
 * any other type is left to the superclass. Most cases read the item's adapter position and check
 * RtlUtils4.isRtl on a Context, which is either the owner itself or one taken from it. Under RTL
 * they swap the left and right offsets. Every dp amount goes through DpConverter2.dpToPx and then
 * DimensionUtils2.roundToInt, so the offsets are whole pixels. Each case casts owner to its own
 * class, so a wrong owner throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.hotel.PoiDetailHotelHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.nearby.cards.PoiNearbyCardsAssem;
import com.ss.android.ugc.aweme.poi.detail.ymal.horizontal.PoiHorizontalYmalAssem;
import com.ss.android.ugc.profile.business.ur.socialavatar.sticker.SocialAvatarStickerBannerAssem;

import kotlin.Pair;

/**
 * Item offsets for several lists; {@link #type} selects the layout and {@link #owner} holds its host.
 */
public class SpacingDecoration2 extends ItemSpacingDecoration5 {
    public final int type;
    public Object owner;

    public SpacingDecoration2(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Each case returns after filling outRect; only case 5 and the default case call the
        // superclass.
        switch (this.type) {
            case 0:
                FadingEdgeRecyclerView2 fadingEdgeRecyclerView2 = (FadingEdgeRecyclerView2) this.owner;
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Item 0 gets 10dp on its leading edge, and every item gets 8dp on its trailing
                // edge: right under LTR, left under RTL. The owner is used only for its context.
                if (RtlUtils4.isRtl(fadingEdgeRecyclerView2.getContext())) {
                    if (childAdapterPosition == 0) {
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 10));
                    }
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 8));
                    return;
                }
                if (childAdapterPosition == 0) {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 10));
                }
                outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 8));
                return;
            case 1:
                PoiDetailHotelHeaderAssem poiDetailHotelHeaderAssem = (PoiDetailHotelHeaderAssem) this.owner;
                parent.getChildAdapterPosition(view);
                state.getClass();
                Context hotelContext = poiDetailHotelHeaderAssem.getContext_2();
                // A null context counts as LTR. outRect.set zeroes the other three sides, leaving
                // every item with only 6dp at its trailing edge.
                if (hotelContext != null && RtlUtils4.isRtl(hotelContext)) {
                    outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 6)), 0, 0, 0);
                    return;
                } else {
                    outRect.set(0, 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 6)), 0);
                    return;
                }
            case 2:
                SocialAvatarStickerBannerAssem socialAvatarStickerBannerAssem = (SocialAvatarStickerBannerAssem) this.owner;
                // Spacing grows with the screen width against a 390dp design width, capped at 1.4x.
                float scale = (float) ViewVisibility4.getScreenWidth(socialAvatarStickerBannerAssem.getContext_2()) / DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 390));
                // For example, a screen 1.2 times the 390dp width gives 8 × 1.2 = 9.6dp on each
                // side and 12 × 1.2 = 14.4dp at an edge. A scale of 1.6 is clamped to 1.4, giving
                // 11.2dp and 16.8dp. There is no lower clamp, so narrow screens get scale below 1.
                if (scale > 1.4f) {
                    scale = 1.4f;
                }
                int childAdapterPosition3 = parent.getChildAdapterPosition(view);
                int itemCount2 = state.getItemCount();
                // Both sides start at 8·scale dp. The branches below only widen the edge side to
                // 12·scale, for item 0 or for an item whose position equals state.getItemCount();
                // a null context takes the LTR branch.
                outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(8 * scale)));
                outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(8 * scale)));
                Context bannerContext = socialAvatarStickerBannerAssem.getContext_2();
                if (bannerContext != null && RtlUtils4.isRtl(bannerContext)) {
                    if (childAdapterPosition3 == 0) {
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(12 * scale)));
                        return;
                    } else {
                        if (childAdapterPosition3 == itemCount2) {
                            outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(12 * scale)));
                            return;
                        }
                        return;
                    }
                }
                if (childAdapterPosition3 == 0) {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(12 * scale)));
                    return;
                } else {
                    if (childAdapterPosition3 == itemCount2) {
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(12 * scale)));
                        return;
                    }
                    return;
                }
            case 3:
                // Here owner is the Context used for the RTL check, and the item count comes from
                // the parent's adapter rather than from state.
                int childAdapterPosition4 = parent.getChildAdapterPosition(view);
                RecyclerAdapter recyclerAdapter3 = parent.getAdapter();
                int itemCount3 = recyclerAdapter3 != null ? recyclerAdapter3.getItemCount() : 0;
                // A parent without an adapter yields itemCount 0, so isLast compares against -1. A
                // single item is both first and last and gets edge spacing on both sides.
                boolean isRtl3 = RtlUtils4.isRtl((Context) this.owner);
                boolean isFirst3 = childAdapterPosition4 == 0;
                boolean isLast3 = childAdapterPosition4 == itemCount3 - 1;
                // Edge spacing is 12dp when FlagHolder70.isEnabled() is true and 16dp otherwise;
                // inner sides always get 8dp.
                int edgeSpacing3 = FlagHolder70.isEnabled() ? 12 : 16;
                if (isRtl3) {
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isFirst3 ? Integer.valueOf(edgeSpacing3) : 8));
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isLast3 ? Integer.valueOf(edgeSpacing3) : 8));
                } else {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isFirst3 ? Integer.valueOf(edgeSpacing3) : 8));
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isLast3 ? Integer.valueOf(edgeSpacing3) : 8));
                }
                return;
            case 4:
                PoiNearbyCardsAssem poiNearbyCardsAssem = (PoiNearbyCardsAssem) this.owner;
                int childAdapterPosition5 = parent.getChildAdapterPosition(view);
                Context context = poiNearbyCardsAssem.getContext_2();
                // Under RTL the left side is a flat 12dp and the right side is 16dp for item 0
                // only. Under LTR, which includes a null context, the left side is 16dp for item 0
                // only and the right side is a flat 12dp.
                int startOffset4 = (context != null && RtlUtils4.isRtl(context)) ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 12)) : childAdapterPosition5 == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16)) : 0;
                Context context2 = poiNearbyCardsAssem.getContext_2();
                outRect.set(startOffset4, 0, (context2 != null && RtlUtils4.isRtl(context2)) ? childAdapterPosition5 == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16)) : 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 12)), 0);
                return;
            case 5:
                // The outRect.set below replaces all four sides, so nothing the superclass wrote
                // survives. The right offset is 8dp unless the position equals the item count of
                // the owner's adapter, which is 0 when there is no adapter.
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition6 = parent.getChildAdapterPosition(view);
                RecyclerAdapter recyclerAdapter = ((RecyclerView) this.owner).getAdapter();
                outRect.set(0, 0, childAdapterPosition6 == (recyclerAdapter != null ? recyclerAdapter.getItemCount() : 0) ? 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(8.0f))), 0);
                return;
            case 6:
                PoiDetailHeaderAssem poiDetailHeaderAssem = (PoiDetailHeaderAssem) this.owner;
                int childAdapterPosition7 = parent.getChildAdapterPosition(view);
                Context headerContext = poiDetailHeaderAssem.getContext_2();
                // Item 0 gets 16dp at its leading edge and every item gets 6dp at its trailing
                // edge; a null context gets the LTR layout.
                if (headerContext != null && RtlUtils4.isRtl(headerContext)) {
                    outRect.set(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 6)), 0, childAdapterPosition7 == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16)) : 0, 0);
                    return;
                } else {
                    outRect.set(childAdapterPosition7 == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16)) : 0, 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 6)), 0);
                    return;
                }
            case 7:
                PoiHorizontalYmalAssem poiHorizontalYmalAssem = (PoiHorizontalYmalAssem) this.owner;
                int childAdapterPosition8 = parent.getChildAdapterPosition(view);
                Context context3 = poiHorizontalYmalAssem.getContext_2();
                // Same scheme as type 4: 16dp before item 0, a flat 12dp after every item, with
                // left and right swapped under RTL.
                int startOffset7 = (context3 != null && RtlUtils4.isRtl(context3)) ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 12)) : childAdapterPosition8 == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16)) : 0;
                Context context4 = poiHorizontalYmalAssem.getContext_2();
                outRect.set(startOffset7, 0, (context4 != null && RtlUtils4.isRtl(context4)) ? childAdapterPosition8 == 0 ? DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16)) : 0 : DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 12)), 0);
                return;
            case 8:
                // Item 0 gets no offset. Each later item gets 6dp on its leading side, right under
                // RTL and left under LTR, which separates it from the item before it.
                if (parent.getChildAdapterPosition(view) != 0) {
                    if (RtlUtils4.isRtl((Context) this.owner)) {
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 6));
                        return;
                    } else {
                        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 6));
                        return;
                    }
                }
                return;
            case 9:
                int childAdapterPosition9 = parent.getChildAdapterPosition(view);
                // The pair holds (leading, trailing) in dp: item 0 gets (24, 4), the last item (4,
                // 12) and the others (4, 4). The first test wins, so a one-item list gets (24, 4).
                // Under RTL the first value goes to the right side and the second to the left.
                Pair<Integer, Integer> pair = childAdapterPosition9 == 0 ? new Pair<>(Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 24))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 4)))) : childAdapterPosition9 == state.getItemCount() - 1 ? new Pair<>(Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 4))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 12)))) : new Pair<>(Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 4))), Integer.valueOf(DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 4))));
                if (RtlUtils4.isRtl((Context) this.owner)) {
                    outRect.left = pair.getSecond().intValue();
                    outRect.right = pair.getFirst().intValue();
                    return;
                } else {
                    outRect.left = pair.getFirst().intValue();
                    outRect.right = pair.getSecond().intValue();
                    return;
                }
            case 10:
                int childAdapterPosition10 = parent.getChildAdapterPosition(view);
                // Three columns share 12dp of horizontal spacing per row.
                int column = childAdapterPosition10 % 3;
                // For column c, start is 4c dp and end is 12 − 4(c + 1) dp. Column 0 gets (0, 8),
                // column 1 gets (4, 4) and column 2 gets (8, 0). Both gaps inside a row come to 8
                // + 4 = 12dp, and the outer edges get nothing.
                int startSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(column * 12 / 3));
                int endSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12 - (column + 1) * 12 / 3));
                if (RtlUtils4.isRtl((Context) this.owner)) {
                    outRect.left = endSpacing;
                    outRect.right = startSpacing;
                } else {
                    outRect.left = startSpacing;
                    outRect.right = endSpacing;
                }
                // Every row after the first, meaning positions 3 and up, gets 16dp above it.
                if (childAdapterPosition10 >= 3) {
                    outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx((Number) 16));
                    return;
                }
                return;
            case 11:
                PowerList powerList2 = (PowerList) this.owner;
                int childAdapterPosition11 = parent.getChildAdapterPosition(view);
                // Unlike types 3 and 12, the count comes from state rather than from the adapter.
                int itemCount11 = state.getItemCount();
                Context listContext = powerList2.getContext();
                // Outer edges get 10dp and inner edges 3dp, so neighbouring items sit 6dp apart. A
                // single item gets 10dp on both sides, and a null context is treated as LTR.
                if (listContext != null && RtlUtils4.isRtl(listContext)) {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(childAdapterPosition11 == itemCount11 - 1 ? (Number) 10 : (Number) 3));
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(childAdapterPosition11 == 0 ? (Number) 10 : (Number) 3));
                    return;
                } else {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(childAdapterPosition11 == 0 ? (Number) 10 : (Number) 3));
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(childAdapterPosition11 == itemCount11 - 1 ? (Number) 10 : (Number) 3));
                    return;
                }
            case 12:
                int childAdapterPosition12 = parent.getChildAdapterPosition(view);
                RecyclerAdapter recyclerAdapter2 = parent.getAdapter();
                int itemCount = recyclerAdapter2 != null ? recyclerAdapter2.getItemCount() : 0;
                // Computed exactly as in type 3, with owner as the Context and the count taken
                // from the parent's adapter.
                boolean isRtl = RtlUtils4.isRtl((Context) this.owner);
                boolean isFirst = childAdapterPosition12 == 0;
                boolean isLast = childAdapterPosition12 == itemCount - 1;
                int edgeSpacing = FlagHolder70.isEnabled() ? 12 : 16;
                if (isRtl) {
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isFirst ? Integer.valueOf(edgeSpacing) : 8));
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isLast ? Integer.valueOf(edgeSpacing) : 8));
                } else {
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isFirst ? Integer.valueOf(edgeSpacing) : 8));
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(isLast ? Integer.valueOf(edgeSpacing) : 8));
                }
                return;
            default:
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }
    }
}
