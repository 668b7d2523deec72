/*
 * Applies a style object's padding, corner radii and background color to one container view, and
 * keeps the rounded clip path its drawing is cut to. Each apply method compares against stored
 * state and invalidates only on a real change. applyStyle runs them as a batch, so they share one
 * invalidate at the end. updateClipPath reads the container's size when it is called, so
 * drawClipped clips to the size at the last corner change or explicit update.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.goda.v2.model.dto.GodaV2Style;
import com.bytedance.goda.v2.model.dto.GodaV2StyleColor;
import com.bytedance.goda.v2.model.dto.GodaV2StyleCorner;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通用样式应用器：处理 padding、边框圆角、背景色的公共逻辑。
 * 包含圆角裁剪基础设施（clipPath 绘制、容器初始化）。
 */
public final class StyleApplier {

    public final ViewGroup container;
    public final Context context;

    /**
     * Eight values, an x and y radius pair per corner, in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public final float[] radii;
    public final Path clipPath;
    public final RectF clipRect;
    /**
     * Uniform radius in pixels from the last applied corner style, compared to skip repeats.
     */
    public float cornerRadius;
    public int bgColor;
    /**
     * The most recently parsed color for each theme.
     */
    public Integer lightColor;
    public Integer darkColor;
    /**
     * While true, changes only set pendingInvalidate, so applyStyle can invalidate once at the
     * end.
     */
    public boolean inBatch;
    public boolean pendingInvalidate;

    public StyleApplier(Context context, ViewGroup container) {
        this.container = container;
        this.context = context;
        this.radii = new float[8];
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.cornerRadius = 0f;
        this.bgColor = ColorProtector.parseColor("#00000000");
        this.inBatch = false;
        this.pendingInvalidate = false;
    }

    /**
     * 应用 padding（单位 dp）
     */
    public final void applyPadding(List<Float> paddingDpList) {
        if (paddingDpList == null) return;
        // The four zero defaults fix the list at four entries: given values fill from index 0 and
        // missing ones stay 0. So [8, 4] means top 8, right 4, bottom 0, start 0, while a null
        // list leaves padding alone.
        List<Float> normalized = ListUtils16.listOf(new Float[]{0f, 0f, 0f, 0f});
        List<Float> padding = new java.util.ArrayList<>(CollectionUtils2.collectionSizeOrDefault(normalized, 10));
        int index = 0;
        for (Object item : normalized) {
            int i = index;
            index++;
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            float defaultValue = ((Number) item).floatValue();
            Float value = (Float) ListUtils17.getOrNull(i, paddingDpList);
            padding.add(Float.valueOf(value != null ? value.floatValue() : defaultValue));
        }
        float top = ((Number) ListProtector.get(padding, 0)).floatValue();
        float right = ((Number) ListProtector.get(padding, 1)).floatValue();
        float bottom = ((Number) ListProtector.get(padding, 2)).floatValue();
        // The fourth entry becomes the left padding, and the int casts truncate dp conversions to
        // whole pixels.
        float start = ((Number) ListProtector.get(padding, 3)).floatValue();

        int l = (int) DensityUtils4.dpToPx(start);
        int t = (int) DensityUtils4.dpToPx(top);
        int r = (int) DensityUtils4.dpToPx(right);
        int b = (int) DensityUtils4.dpToPx(bottom);
        if (container.getPaddingLeft() != l || container.getPaddingTop() != t || container.getPaddingRight() != r || container.getPaddingBottom() != b) {
            container.setPadding(l, t, r, b);
            if (inBatch) {
                pendingInvalidate = true;
            } else {
                container.invalidate();
            }
        }
    }

    /**
     * 应用边框圆角（单位 dp）
     */
    public final void applyCorner(GodaV2StyleCorner godaV2StyleCorner) {
        float newRadiusPx = (godaV2StyleCorner == null || godaV2StyleCorner.radius == null) ? 0f : DensityConverter.toPixels(godaV2StyleCorner.radius);
        // Returns early when the radius is unchanged and no per-corner flags are given. An empty
        // flag list with a new radius falls through and rounds no corner.
        if (this.cornerRadius == newRadiusPx && (godaV2StyleCorner == null || godaV2StyleCorner.position == null || godaV2StyleCorner.position.isEmpty())) {
            return;
        }
        this.cornerRadius = newRadiusPx;
        List<Float> radiusList;
        if (godaV2StyleCorner == null || godaV2StyleCorner.position == null) {
            radiusList = ListUtils16.listOf(new Float[]{newRadiusPx, newRadiusPx, newRadiusPx, newRadiusPx});
        } else {
            // position 中对应位置为 1 的角才使用圆角
            ArrayList<Integer> position = godaV2StyleCorner.position;
            // Flags are read in top-left, top-right, bottom-right, bottom-left order: [1, 1] with
            // 8 px gives 8, 8, 0, 0, since absent entries count as 0.
            Integer topLeftFlag = (Integer) ListUtils17.getOrNull(0, position);
            Integer topRightFlag = (Integer) ListUtils17.getOrNull(1, position);
            Integer bottomRightFlag = (Integer) ListUtils17.getOrNull(2, position);
            Integer bottomLeftFlag = (Integer) ListUtils17.getOrNull(3, position);
            radiusList = ListUtils16.listOf(new Float[]{
                    topLeftFlag != null && topLeftFlag.intValue() == 1 ? newRadiusPx : 0f,
                    topRightFlag != null && topRightFlag.intValue() == 1 ? newRadiusPx : 0f,
                    bottomRightFlag != null && bottomRightFlag.intValue() == 1 ? newRadiusPx : 0f,
                    bottomLeftFlag != null && bottomLeftFlag.intValue() == 1 ? newRadiusPx : 0f});
            if (radiusList == null) {
                radiusList = ListUtils16.listOf(new Float[]{newRadiusPx, newRadiusPx, newRadiusPx, newRadiusPx});
            }
        }
        float topLeft = ((Number) ListProtector.get(radiusList, 0)).floatValue();
        float topRight = ((Number) ListProtector.get(radiusList, 1)).floatValue();
        float bottomRight = ((Number) ListProtector.get(radiusList, 2)).floatValue();
        float bottomLeft = ((Number) ListProtector.get(radiusList, 3)).floatValue();
        // Only the x radius of each pair is compared, because the code below writes both halves
        // with the same value.
        if (this.radii[0] == topLeft && this.radii[2] == topRight && this.radii[4] == bottomRight && this.radii[6] == bottomLeft) {
            return;
        }
        float[] fArr = this.radii;
        fArr[0] = topLeft; fArr[1] = topLeft;
        fArr[2] = topRight; fArr[3] = topRight;
        fArr[4] = bottomRight; fArr[5] = bottomRight;
        fArr[6] = bottomLeft; fArr[7] = bottomLeft;
        // The clip path is rebuilt so it matches the new radii, using the container's current
        // size.
        updateClipPath();
        if (inBatch) {
            pendingInvalidate = true;
        } else {
            container.invalidate();
        }
    }

    /**
     * 应用背景色
     */
    public final void applyBgColor(GodaV2StyleColor godaV2StyleColor) {
        if (godaV2StyleColor == null) return;
        // The string comes from the current theme's field, or transparent when that field is null;
        // the parsed value is then remembered as lightColor or darkColor.
        String colorStr = ThemeUtils.isDarkTheme(context) ? (godaV2StyleColor.darkColor != null ? godaV2StyleColor.darkColor : "#00000000") : (godaV2StyleColor.color != null ? godaV2StyleColor.color : "#00000000");
        int color;
        try {
            if (ThemeUtils.isDarkTheme(context)) {
                color = Color.parseColor(colorStr);
                this.darkColor = color;
            } else {
                color = Color.parseColor(colorStr);
                this.lightColor = color;
            }
        } catch (IllegalArgumentException e) {
            ErrorReporter22.report(e);
            color = ColorProtector.parseColor("#00000000");
        }
        if (this.bgColor != color) {
            this.bgColor = color;
            if (inBatch) {
                pendingInvalidate = true;
            } else {
                container.invalidate();
            }
        }
    }

    /**
     * 在批量更新模式下应用样式。
     * 自动管理 inBatch 标志，在 finally 块中恢复并延迟刷新。
     *
     * @param style          样式数据
     * @param updateGradient 可选回调，先于其他样式应用
     */
    public final void applyStyle(GodaV2Style style, Function1<? super GodaV2Style, Unit> updateGradient) {
        inBatch = true;
        pendingInvalidate = false;
        try {
            if (updateGradient != null) updateGradient.invoke(style);
            // style must be non-null, since its fields are read directly.
            applyPadding(style.padding);
            applyCorner(style.corner);
            applyBgColor(style.bgColor);
        } finally {
            // Clearing inBatch in finally means a throwing step cannot leave later single apply
            // calls stuck deferring their invalidates.
            inBatch = false;
            if (pendingInvalidate) {
                container.invalidate();
                pendingInvalidate = false;
            }
        }
    }

    /**
     * 按容器当前尺寸和圆角更新裁剪路径
     */
    public void updateClipPath() {
        // Uses the container's size at call time, so a container not yet laid out gives a 0 by 0
        // rect.
        clipRect.set(0f, 0f, container.getWidth(), container.getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
    }

    /**
     * Resizes the view's background to i by i2 when both are positive and the bounds differ. For a
     * ViewGroup that is not clipping children, it turns child clipping on and clipToPadding off.
     */
    public static void clipChildrenToBackground(int i, int i2, View view) {
        if (view.getBackground() != null && i > 0 && i2 > 0) {
            Drawable background = view.getBackground();
            if (background.getBounds().width() != i || background.getBounds().height() != i2) {
                background.setBounds(0, 0, i, i2);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (!viewGroup.getClipChildren()) {
                viewGroup.setClipChildren(true);
                viewGroup.setClipToPadding(false);
            }
        }
    }

    /**
     * 初始化容器视图：clipChildren、clipToOutline、layerType 等
     */
    public final void setupContainer() {
        ViewGroup container = this.container;
        container.setClipChildren(true);
        container.setClipToPadding(false);
        // Below API 28 the container gets a software layer, since 1 is View.LAYER_TYPE_SOFTWARE.
        if (Build.VERSION.SDK_INT < 28) {
            container.setLayerType(1, null);
        }
        // Outline clipping is off; the rounded shape in this class comes from clipPath in
        // drawClipped.
        container.setClipToOutline(false);
        // Clears the ViewGroup default that skips its own onDraw.
        container.setWillNotDraw(false);
        container.setBackground(null);
        // 2 is View.OVER_SCROLL_NEVER.
        container.setOverScrollMode(2);
    }

    /**
     * 在 canvas 上按圆角裁剪绘制（无圆角时直接绘制，宽或高为 0 时不绘制），
     * 包装 dispatchDraw 通用模式。
     */
    public final void drawClipped(Canvas canvas, int w, int h, Function1<? super Canvas, Unit> original) {
        if (w == 0 || h == 0) return;
        boolean hasCorners = false;
        // Any positive entry among the eight radius values counts as rounded; if all are zero,
        // drawing skips the clip.
        for (float r : radii) {
            if (r > 0f) { hasCorners = true; break; }
        }
        if (hasCorners) {
            // save and restore limit the clip to this call, so later drawing on the canvas is not
            // cut.
            canvas.save();
            canvas.clipPath(clipPath);
            original.invoke(canvas);
            canvas.restore();
        } else {
            original.invoke(canvas);
        }
    }
}
