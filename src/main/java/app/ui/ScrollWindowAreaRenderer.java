/*
 * Fills the area under (time, value) samples with a smoothed curve limited to a window that
 * follows an enclosing TimelineScrollLayout. The window runs from where the view is scrolled off
 * on the left to the scroll offset plus half the screen width, capped at the view's right. Samples
 * within 33 time units beyond the window are kept. Each draw scales values by their maximum, maps
 * times to x, and builds Bezier handles. It then fills the closed path in a theme color, reusing
 * the point lists between draws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * 跟随屏幕偏移，并且参照窗口截取
 */
public final class ScrollWindowAreaRenderer extends BaseScrollAreaRenderer {

    public final Context context;
    public int scaleHeight;

    /**
     * Screen-space samples inside the padded window; cleared and refilled each draw.
     */
    public final ArrayList<PointF> points;
    /**
     * Handles in curve order: one per end sample, two per interior sample, 2n-2 for n samples.
     */
    public final ArrayList<PointF> controlPoints;
    /**
     * A handle sits this fraction of the gap toward its neighbour, here 30%.
     */
    public final float smoothing;

    public ScrollWindowAreaRenderer(Context context) {
        super();
        this.context = context;
        // Replaced in draw by 80% of the rect height before it is read.
        this.scaleHeight = DimensionUtils.dpToPx(DpConverter.dpFromInt(11));
        this.points = new ArrayList<>();
        this.controlPoints = new ArrayList<>();
        this.smoothing = 0.3f;
    }

    @Override
    public final void draw(Canvas canvas, View view,
                           List<Pair<Long, Float>> trajectoryPoints,
                           List<List<Float>> contacts) {
        int scrollXInParent = 0;
        // Takes the scroll offset of the nearest TimelineScrollLayout ancestor, or keeps 0 when
        // none is found.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof TimelineScrollLayout) {
                scrollXInParent = ((TimelineScrollLayout) parent).getScrollX();
                break;
            }
            parent = parent.getParent();
        }
        // The window is half the screen wide, e.g. 540 for a 1080px screen.
        int eyeSightWidth = DisplayUtils.getScreenWidth(context) / 2;
        int clipRight = scrollXInParent + eyeSightWidth;
        // Left edge in parent coordinates, translation included.
        float left = view.getLeft() + view.getTranslationX();
        // 左右部分超出裁剪部分
        float leftLoss = scrollXInParent > left ? scrollXInParent - left : 0.0f;
        // 右部不超出部分
        clipRight = clipRight >= view.getRight() ? view.getRight() : clipRight;
        // The rect spans from leftLoss to the capped clipRight. E.g. scroll 500 and left 300 give
        // leftLoss 200, and scroll 500 plus 540 gives 1040, cut to 900 if the view's right is 900.
        rect.set(leftLoss, 0.0f, clipRight, view.getMeasuredHeight());
        // Peaks take at most 80% of the height, e.g. 80px of 100px.
        scaleHeight = (int) ((rect.bottom - rect.top) * 0.8f);
        // Only an ArrayList works here; another List type throws ClassCastException.
        ArrayList<Pair<Long, Float>> trajectoryList = (ArrayList<Pair<Long, Float>>) trajectoryPoints;
        // 绘制点
        if (!trajectoryList.isEmpty()) {
            // 取最大值作为纵向缩放基准，至少为 1
            Iterator<Pair<Long, Float>> iterator = trajectoryList.iterator();
            Pair<Long, Float> maxPair;
            if (!iterator.hasNext()) {
                maxPair = null;
            } else {
                maxPair = iterator.next();
                if (iterator.hasNext()) {
                    float maxSecond = maxPair.getSecond();
                    do {
                        Pair<Long, Float> candidate = iterator.next();
                        float candidateSecond = candidate.getSecond();
                        // Equal maxima keep the first sample, and NaN outranks every number under
                        // Float.compare.
                        if (Float.compare(maxSecond, candidateSecond) < 0) {
                            maxPair = candidate;
                            maxSecond = candidateSecond;
                        }
                    } while (iterator.hasNext());
                }
            }
            // A floor of 1 stops small series from stretching, e.g. max 0.5 fills half the scale
            // height; a NaN max also gives 1.
            float maxValue = maxPair != null && maxPair.getSecond() > 1.0f ? maxPair.getSecond() : 1.0f;

            // The padding equals 33 time units in pixels, e.g. 2.97 at timeScale 0.09, so samples
            // just outside the window still shape its edges.
            float horizontalPadding = 33 * timeScale / unitScale;
            float left1 = rect.left - horizontalPadding;
            float right = rect.right + horizontalPadding;
            points.clear();
            float top = rect.top;
            float bottom = rect.bottom;
            for (Pair<Long, Float> pt : trajectoryList) {
                long time = pt.getFirst();
                float value = pt.getSecond();
                // With timeScale 0.09 and unitScale 1, time 2000 maps to x 180.
                float x = (time * timeScale - 0.0f) / unitScale;
                // For height 100 and scaleHeight 80, the max lands at y 20 and zero at y 100.
                // Values below zero are not capped and sit below the bottom.
                float y = bottom - top - Math.min(value / maxValue, 1.0f) * scaleHeight;
                if (left1 <= x && x <= right) {
                    points.add(new PointF(x, y));
                }
            }

            if (!points.isEmpty()) {
                /// 计算贝塞尔曲线的路径点
                // 计算控制点
                controlPoints.clear();
                // With one sample no handles are built, the cubic loop is skipped, and only
                // vertical lines are drawn.
                if (points.size() > 1) {
                    Iterator<PointF> pointIterator = points.iterator();
                    int i = 0;
                    while (pointIterator.hasNext()) {
                        int nextIndex = i + 1;
                        PointF current = pointIterator.next();
                        // 起点：计算出末尾向量（没有控制点只有目标点）
                        if (i == 0) {
                            PointF next = ListProtector.get(points, nextIndex);
                            float afterWx = current.x;
                            // End handles share the point's y for a flat tangent, e.g. from x 0
                            // toward x 100 the handle is at x 30.
                            float cw2X = afterWx + (next.x - afterWx) * smoothing;
                            float cw2Y = current.y;
                            controlPoints.add(new PointF(cw2X, cw2Y));
                        // 终点：计算出头部向量（没有控制点只有目标点）
                        } else if (i == points.size() - 1) {
                            PointF prev = ListProtector.get(points, i - 1);
                            float afterWx = current.x;
                            float cw1X = afterWx - (afterWx - prev.x) * smoothing;
                            float cw1Y = current.y;
                            controlPoints.add(new PointF(cw1X, cw1Y));
                        } else {
                            PointF prev = ListProtector.get(points, i - 1);
                            PointF next = ListProtector.get(points, nextIndex);
                            float prevWx = prev.x;
                            // Interior handles lie on a line through the point sloped like
                            // prev-to-next, so the curve is smooth across it. Equal prev and next
                            // x make k infinite or NaN.
                            float k = (next.y - prev.y) / (next.x - prevWx);
                            float afterWx = current.x;
                            float b = current.y - k * afterWx;
                            float cw1X = afterWx - (afterWx - prevWx) * smoothing;
                            controlPoints.add(new PointF(cw1X, k * cw1X + b));
                            float cw2X = current.x + (next.x - current.x) * smoothing;
                            controlPoints.add(new PointF(cw2X, k * cw2X + b));
                        }
                        i = nextIndex;
                    }
                }

                path.reset();
                PointF v = UtilsKt.first(points);
                // The path begins on the baseline so the fill reaches the bottom.
                path.moveTo(v.x, bottom);
                path.lineTo(v.x, v.y);
                // Even i from 0 to 2n-4 pairs handles i and i+1 with points[i/2+1], giving n-1
                // cubic segments; n = 3 runs i 0 and 2.
                SteppedRange halfStep = MathUtils.step(MathUtils.rangeTo(0, points.size() * 2 - 4), 2);
                // 使用控制点辅助贝塞尔曲线
                int i = halfStep.first;
                int end = halfStep.last;
                int step = halfStep.step;
                if (step > 0 ? i <= end : step < 0 && end <= i) {
                    while (true) {
                        PointF cw1 = ListProtector.get(controlPoints, i);
                        PointF cw2 = ListProtector.get(controlPoints, i + 1);
                        PointF a = ListProtector.get(points, i / 2 + 1);
                        path.cubicTo(cw1.x, cw1.y, cw2.x, cw2.y, a.x, a.y);
                        if (i == end) {
                            break;
                        }
                        i += step;
                    }
                }
                PointF intoEnd = UtilsKt.last(points);
                // Returning along the baseline closes the region under the curve.
                path.lineTo(intoEnd.x, bottom);
                path.lineTo(v.x, bottom);
                path.setLastPoint(intoEnd.x, bottom);
                // The base paint is a stroke, so fill style is set on each draw.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setShader(null);
                Integer color = ThemeAttrResolver.resolveColor(R.attr.dy, context);
                // If the theme attribute yields no color, 0 is used, which is fully transparent.
                this.paint.setColor(color != null ? color : 0);
                canvas.drawPath(this.path, this.paint);
            }
        }
    }
}
