/*
 * Arranges up to four cover images as an overlapping, tilted pile whose geometry depends on how
 * many covers there are. setCovers rebuilds one child per cover, starts its image load and
 * requests layout. onMeasure gives every child an exact size of 1.4, 1.2 or 1.0 times the base
 * cover size for one, two or more covers, and takes the view height from heights. onLayout places
 * children with hand-set offsets and angles, using layoutStack for three or four, then reorders
 * children to set which ones draw on top.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;

/**
 * 封面堆叠视图：根据封面张数调整堆叠效果，单张居中、两张卡片并放
 */
public final class StackedCoversView extends ViewGroup {

    // 基础封面尺寸
    public final int itemWidth = DimensionUtils2.toPx(DpConverter2.toDp(132));

    /**
     * Base cover height, which every entry in heights is built from.
     */
    public final int itemHeight = DimensionUtils2.toPx(DpConverter2.toDp(192));

    // 最多显示4张封面
    public final int maxCount = 4;

    // 封面添加顺序（按图片序号）
    public final List<Integer> coverIndexes = ListUtils16.asList(new Integer[]{2, 0, 1, 3});

    // 按子视图顺序的顶部偏移与旋转角度
    public final List<Integer> topOffsets = ListUtils16.asList(new Integer[]{DimensionUtils2.toPx(DpConverter2.toDp(5)), DimensionUtils2.toPx(DpConverter2.toDp(50)), 0, DimensionUtils2.toPx(DpConverter2.toDp(40))});

    /**
     * Used by layoutStack only: child i gets rotations[i] degrees and topOffsets[i] from the top.
     */
    public final List<Float> rotations = ListUtils16.asList(new Float[]{-8.0f, 5.0f, 4.0f, -2.8f});

    // 按封面数量决定的视图高度
    public final List<Integer> heights = ListUtils16.asList(new Integer[]{Integer.valueOf((int) (this.itemHeight * 1.4d)), Integer.valueOf((int) (this.itemHeight * 1.2d + DimensionUtils2.toPx(DpConverter2.toDp(50)))), Integer.valueOf(DimensionUtils2.toPx(DpConverter2.toDp(50)) + this.itemHeight), Integer.valueOf(this.itemHeight + DimensionUtils2.toPx(DpConverter2.toDp(50)))});

    public StackedCoversView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // Half the width, that is, the horizontal center that every arrangement is centered on.
        int width = (right - left) / 2;
        if (childCount != 1) {
            if (childCount != 2) {
                if (childCount != 3) {
                    layoutStack(4, width);
                    // bringChildToFront moves a child to the last index. With four children, child
                    // 2 goes last first, so getChildAt(1) below still finds the original second
                    // child, which then ends on top with child 2 just under it.
                    bringChildToFront(getChildAt(2));
                } else {
                    layoutStack(3, width);
                }
                bringChildToFront(getChildAt(1));
            } else {
                // The negative gap makes the two cards overlap. For example, with itemWidth 132
                // and gap -48, each card is 158 wide, the pair spans 268, and in a 360-wide view
                // the first starts at 46 and the second at 156.
                int gap = DimensionUtils2.toPx(DpConverter2.toDp(-48));
                int childWidth = (int) (this.itemWidth * 1.2f);
                int childHeight = (int) (this.itemHeight * 1.2f);
                View childAt = getChildAt(0);
                int firstLeft = width - (((childWidth * 2) + gap) / 2);
                int firstTop = DimensionUtils2.toPx(DpConverter2.toDp(50));
                ViewUtils5.setRotation(childAt, -5.8f);
                ViewUtils5.setScaleX(childAt, 1.0f);
                ViewUtils5.setScaleY(childAt, 1.0f);
                View childAt2 = getChildAt(1);
                int secondLeft = firstLeft + childWidth + gap;
                int secondTop = DimensionUtils2.toPx(DpConverter2.toDp(10));
                ViewUtils5.setRotation(childAt2, 10.0f);
                ViewUtils5.setScaleX(childAt2, 1.0f);
                ViewUtils5.setScaleY(childAt2, 1.0f);
                childAt.layout(firstLeft, firstTop, firstLeft + childWidth, firstTop + childHeight);
                childAt2.layout(secondLeft, secondTop, secondLeft + childWidth, secondTop + childHeight);
                // Bringing child 1 and then child 0 forward leaves the first card, the lower one,
                // drawn over the second.
                bringChildToFront(getChildAt(1));
                bringChildToFront(getChildAt(0));
            }
            // Forces a redraw so the new rotations show.
            invalidate();
        } else {
            View childAt3 = getChildAt(0);
            int measuredWidth = childAt3.getMeasuredWidth();
            int measuredHeight = childAt3.getMeasuredHeight();
            // A single cover is centered at its measured 1.4x size, pinned to the top and tilted 2
            // degrees.
            int childLeft = width - (measuredWidth / 2);
            childAt3.layout(childLeft, 0, measuredWidth + childLeft, measuredHeight);
            ViewUtils5.setRotation(childAt3, 2.0f);
            ViewUtils5.setScaleX(childAt3, 1.0f);
            ViewUtils5.setScaleY(childAt3, 1.0f);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // heights is indexed by child count minus one, so three covers give itemHeight plus 50 dp;
        // a count past the list falls back to the height spec size.
        Integer num = (Integer) ListAccess.getOrNull(childCount - 1, heights);
        int height = num != null ? num : View.MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            Pair pair = childCount != 1
                    ? childCount != 2
                    ? new Pair<>((Integer) this.itemWidth, (Integer) this.itemHeight)
                    : new Pair<>((Integer) (int) (this.itemWidth * 1.2f), (Integer) (int) (this.itemHeight * 1.2f))
                    : new Pair<>((Integer) (int) (this.itemWidth * 1.4f), (Integer) (int) (this.itemHeight * 1.4f));
            int childWidth = ((Number) pair.getFirst()).intValue();
            int childHeight = ((Number) pair.getSecond()).intValue();
            // 1073741824 is MeasureSpec.EXACTLY, so children get exactly the chosen size whatever
            // their own layout params say.
            childAt.measure(View.MeasureSpec.makeMeasureSpec(childWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(childHeight, 1073741824));
        }
        // Width always takes the spec size, whatever the spec mode.
        setMeasuredDimension(size, height);
    }

    public final void setCovers(List<? extends UrlModel> list) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        // At most four covers are used; an empty list leaves no children, which onMeasure turns
        // into a 0 x 0 view.
        int count = Math.min(list.size(), this.maxCount);
        // Children are added in coverIndexes order, skipping indexes at or past count: three
        // covers yield children showing covers 2, 0, 1, while two yield 0, 1.
        for (Number number : this.coverIndexes) {
            int index = number.intValue();
            if (index < count) {
                View coverView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.i40, null, false);
                SmartImageView smartImageView = (SmartImageView) coverView.findViewById(R.id.kxu);
                addView(coverView);
                GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
                drawableBuilder.corner = DpConverter2.toDp(12);
                drawableBuilder.backgroundColorRes = R.attr.tu;
                Drawable background = drawableBuilder.build(getContext());
                ToolbarStyleConfig styleConfig = new ToolbarStyleConfig();
                styleConfig.paddingTop = DpConverter2.toDp(6);
                styleConfig.paddingBottom = DpConverter2.toDp(24);
                styleConfig.themeAttr = R.attr.o9;
                styleConfig.paddingLeft = DpConverter2.toDp(12);
                coverView.setBackground(RtlUtils4.layer(background, styleConfig.buildStyle(getContext())));
                LightenImageRequestBuilder request = ImageRequestFactory4.create(ImageUrlModelsKt.toImageUrlModel(ListProtector.get(list, index)));
                // RGB_565 stores no alpha and uses 2 bytes per pixel.
                request.bitmapConfig = Bitmap.Config.RGB_565;
                request.target = smartImageView;
                request.loadSafelyWithCallback(new ImageLoadListener4(3));
            }
        }
        // The child count changed, so measurement and the count-based layout must run again.
        requestLayout();
    }

    /**
     * Places count children in a row centered on centerX, overlapping by the negative gap. With
     * itemWidth 132, gap -20 and four children the row is 528 - 60 = 468 wide, so it starts 234
     * left of center and each card starts 112 after the previous one.
     */
    public final void layoutStack(int count, int centerX) {
        int childWidth = this.itemWidth;
        int childHeight = this.itemHeight;
        int gap = DimensionUtils2.toPx(DpConverter2.toDp(-20));
        int itemsWidth = count * childWidth;
        int totalWidth = (gap * (count - 1)) + itemsWidth;
        int startX = centerX - (totalWidth / 2);
        int maxBottom = 0;
        for (int i = 0; i < count; i++) {
            maxBottom = Math.max(maxBottom, ((Number) ListProtector.get(this.topOffsets, i)).intValue() + childHeight);
        }
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            int childLeft = (i * (childWidth + gap)) + startX;
            int childTop = ((Number) ListProtector.get(this.topOffsets, i)).intValue();
            childAt.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            ViewUtils5.setRotation(childAt, ((Number) ListProtector.get(this.rotations, i)).floatValue());
            ViewUtils5.setScaleX(childAt, 1.0f);
            ViewUtils5.setScaleY(childAt, 1.0f);
        }
    }
}
