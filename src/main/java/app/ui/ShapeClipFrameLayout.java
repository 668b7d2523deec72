/*
 * Hosts a full-size, centre-cropped image clipped to a rounded shape that is parsed from SVG path
 * data and rebuilt whenever the size changes. After drawing the children, it strokes the same path
 * when borderProgress is positive and borderColor is non-zero. In the shown code, borderColor only
 * gates that stroke. setImageUrls loads the first URL of a non-empty list.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 居中 "圆" 形裁剪(+描边)
 */
public final class ShapeClipFrameLayout extends FrameLayout {
	public int borderColor;
	public float borderProgress;
	public final Paint borderPaint;
	public final Path clipPath;
	/**
	 * Two density-independent pixels converted to pixels and truncated; for example, density 3
	 * gives 6.
	 */
	public final int padding;
	public final DraweeImageView imageView;

	public ShapeClipFrameLayout(Context context) {
		super(context, null, 0);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		this.borderPaint = paint;
		this.clipPath = new Path();

		setWillNotDraw(false);

		padding = (int) (2 * getResources().getDisplayMetrics().density);

		DraweeImageView draweeImageView = new DraweeImageView(context);
		draweeImageView.getHierarchy().setActualImageScaleType(ImageScaleType.CENTER_CROP);
		this.imageView = draweeImageView;
		addView(imageView, new LayoutParams(-1, -1));
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		// The clip is saved and restored around the children only, so the stroke drawn afterwards
		// is not clipped and shows on both sides of the path.
		canvas.save();
		canvas.clipPath(clipPath);
		super.dispatchDraw(canvas);
		canvas.restore();
		if (borderProgress > 0F && borderColor != 0) {
			canvas.drawPath(clipPath, borderPaint);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		clipPath.reset();
		Path path = SvgPathParser.createPath("M17.4866 76.1565C28.3727 49.5158 49.5158 28.3727 76.1565 17.4866C131.818 -5.25831 194.182 -5.25832 249.843 17.4865C276.484 28.3727 297.627 49.5158 308.513 76.1566C331.258 131.818 331.258 194.182 308.513 249.843C297.627 276.484 276.484 297.627 249.843 308.513C194.182 331.258 131.818 331.258 76.1566 308.513C49.5158 297.627 28.3727 276.484 17.4865 249.843C-5.25832 194.182 -5.25831 131.818 17.4866 76.1565Z");

		// 计算缩放比例, 使路径(外加 18 单位边距)适配视图尺寸
		Matrix matrix = new Matrix();
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);

		// Example: if the bounds run from 0 to 326 on each axis, path_w is 362. In a 200px view
		// with 6px padding, the scale is 188/362 ≈ 0.52 and the 18-unit margin becomes about
		// 9.3px, giving tx ≈ 15.3.
		float path_w = bounds.width() + bounds.left * 2 + 36;
		float path_h = bounds.height() + bounds.top * 2 + 36;

		float sx = (w - padding * 2) / path_w;
		float sy = (h - padding * 2) / path_h;
		// Using the smaller of the two scales keeps the shape's aspect ratio and fits it in both
		// dimensions.
		float max = Math.min(sx, sy);
		float tx = padding + 18 * max;
		float ty = padding + 18 * max;

		matrix.setScale(max, max);

		// The scale is set before the translation, so the translation is not scaled again.
		matrix.postTranslate(tx, ty);
		path.transform(matrix, clipPath);
	}

	public final void setImageUrls(List<String> imageUrls) {
		// An empty list leaves the current image as it is; only the first URL is ever used.
		if (!imageUrls.isEmpty()) {
			imageView.setImageURI(ListUtils.first(imageUrls));
		}
	}
}
