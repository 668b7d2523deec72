/*
 * Item decoration for a list of mixed item types: it draws thin dividers under items and adds a
 * top offset to the first item and a bottom offset to the last. The constructor resolves the
 * divider paint, insets, thickness and layout direction from the context once, so they stay fixed
 * for the decoration's lifetime. onDraw walks the visible children from the bottom up and carries
 * flags about the child just below, which decide whether a divider is suppressed.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public class SoundListDecoration extends ItemSpacingDecoration5 {
    /**
     * Default divider inset from the start edge, 76dp in pixels.
     */
    public final float itemHeight;
    /**
     * Divider inset for view types 7 and 8, 100dp in pixels.
     */
    public final float largeHeight;
    /**
     * Picks which end of the divider is inset.
     */
    public final boolean isRtl;
    public final Paint paint;
    /**
     * Top offset for adapter position 0; 6dp rounded by default, and also read by
     * GridItemDecoration5.
     */
    public final int topMargin;
    /**
     * Divider thickness, 0.5dp converted to pixels.
     */
    public final float dividerHeight;
    /**
     * Inset for types 9 and 10 when the item is flagged as last, 18dp in pixels.
     */
    public final float smallHeight;

    public SoundListDecoration(Context context) {
        this(context, DimenUtils3.roundToInt(DpConverter2.dpToPx(6)));
    }

    public SoundListDecoration(Context context, int margin) {
        topMargin = margin;
        Paint surfacePaint = new Paint();
        Integer lineColor = ThemeAttrResolver2.resolveColor(R.attr.zb, context);
        // A color that cannot be resolved gives 0, which is fully transparent.
        surfacePaint.setColor(lineColor != null ? lineColor : 0);
        surfacePaint.setAntiAlias(true);
        paint = surfacePaint;
        largeHeight = DisplayUtils.dpToPx(100.0F, context);
        itemHeight = DisplayUtils.dpToPx(76.0F, context);
        smallHeight = DisplayUtils.dpToPx(18.0F, context);
        DisplayUtils.dpToPx(42.0F, context);
        dividerHeight = DisplayUtils.toPx(0.5f);
        isRtl = DisplayUtils.isRtl(context);
    }

    // Walks from the second-to-last child upwards and draws a divider under every item that allows one.
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerState state) {
        // Starting at the second-to-last child means the bottom-most visible child never gets a
        // divider; with fewer than two children the loop does not run.
        int index = parent.getChildCount() - 2;
        // Both flags describe the child directly below the current one as the walk moves upward.
        boolean belowExpanded = false;
        boolean belowTypeSix = false;
        while (-1 < index) {
            View child = parent.getChildAt(index);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            int viewType = holder.getItemViewType();
            boolean nextBelowExpanded = false;
            boolean shouldDraw = !belowExpanded;
            // A type-6 child suppresses the divider of the child right above it, for one step
            // only.
            if (belowTypeSix) {
                belowTypeSix = false;
                shouldDraw = false;
            }
            if (viewType == 6) {
                shouldDraw = false;
                belowTypeSix = true;
            } else if (viewType == 12) {
                shouldDraw = false;
            } else if (viewType == 11) {
                shouldDraw = false;
            }
            if (holder instanceof MusicViewHolder) {
                MusicViewHolder musicHolder = (MusicViewHolder) holder;
                // An expanded holder other than type 8 draws nothing; setting belowExpanded now
                // also skips the two holder checks below for this same child, and
                // nextBelowExpanded carries the suppression to the child above.
                if (musicHolder.expanded && viewType != 8) {
                    shouldDraw = false;
                    belowExpanded = true;
                    nextBelowExpanded = true;
                }
            }
            if (holder instanceof RelatedVideoHolder) {
                if (((RelatedVideoHolder) holder).extraView.getVisibility() == View.VISIBLE) {
                    shouldDraw = false;
                }
            }
            boolean isLastItem;
            // isLastItem becomes true for a MusicItemViewHolder6 whose model is null or folded,
            // and for a MusicSelectHolder2 whose model is the last similar one; it only affects
            // the inset for types 9 and 10.
            if (holder instanceof MusicItemViewHolder6 && !belowExpanded) {
                MusicModel innerModel = ((MusicItemViewHolder6) holder).musicModel;
                if (innerModel != null && innerModel.isUnfold()) {
                    shouldDraw = false;
                    isLastItem = false;
                } else {
                    isLastItem = true;
                }
            } else {
                isLastItem = false;
            }
            if (holder instanceof MusicSelectHolder2 && !belowExpanded) {
                MusicModel similarModel = ((MusicSelectHolder2) holder).musicModel;
                if (similarModel != null && similarModel.isLastSimilarMusic()) {
                    isLastItem = true;
                }
                // A MusicSelectHolder2 overrides every earlier suppression unless the child below
                // is expanded.
                shouldDraw = true;
            }
            // Children that are animating, shifted vertically or not fully opaque get no divider.
            if (child.getAnimation() == null && child.getTranslationY() == 0f
                && child.getAlpha() == 1f && shouldDraw) {
                float inset;
                switch (viewType) {
                    case 7:
                    case 8:
                        inset = largeHeight;
                        break;
                    case 9:
                    case 10:
                        inset = isLastItem ? smallHeight : itemHeight;
                        break;
                    default:
                        inset = itemHeight;
                        break;
                }
                // The divider is dividerHeight tall from the child's bottom; example: width 1080
                // and inset 200 give 200 to 1080 in LTR and 0 to 880 in RTL.
                float bottom = (float) child.getBottom();
                float dividerBottom = bottom + dividerHeight;
                float startX = isRtl ? 0f : inset;
                float endX = isRtl ? parent.getWidth() - inset : (float) parent.getWidth();
                canvas.drawRect(startX, bottom, endX, dividerBottom, paint);
            }
            index--;
            belowExpanded = nextBelowExpanded;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (-1) keeps only the base offsets.
        if (position < 0) return;
        if (position == 0) {
            outRect.top = topMargin;
        }
        RecyclerAdapter adapter = parent.getAdapter();
        // position is incremented before the comparison, so this matches the last item; with 5
        // items, position 4 becomes 5 and gets a 10dp bottom offset.
        if (adapter != null && ++position == adapter.getItemCount()) {
            outRect.bottom = DensityUtils9.dpToPx(10.0);
        }
    }
}
