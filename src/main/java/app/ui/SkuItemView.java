/*
 * A 32dp square SKU option view. It shows a rounded, bordered image, a hidden slash icon and a
 * hidden 38dp shadow. bindData stores the data and starts the image request. showSelected and
 * showUnselected store a copy with the selected flag set, show or hide the shadow, and for
 * unavailable data paint a diagonal strike into a cached bitmap used as the foreground. Both
 * return early until data has been bound. showDisabled does nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkuItemView extends FrameLayout implements SkuItemView2<SkuItemData> {
    public final SmartImageView imageView;
    public final TuxIconView slashIcon;
    public final View shadowView;
    public final Paint linePaint;
    public final Paint fillPaint;
    public final Path arrowPath;
    public final Path topPath;
    public final Path bottomPath;
    /**
     * Created on the first updateForeground call as a 32dp ARGB_8888 square, then reused by later
     * calls.
     */
    public Bitmap foregroundBitmap;
    /**
     * Stays null until bindData receives a SkuItemData.
     */
    public SkuItemData uiData;

    /**
     * 4dp corner radius with a 0.5dp border, attached as the processor of every image request.
     */
    public final CircleOptions2 circleOptions;

    public SkuItemView(Context context) {
        super(context, null);
        this.linePaint = new Paint();
        this.fillPaint = new Paint();
        this.arrowPath = new Path();
        this.topPath = new Path();
        this.bottomPath = new Path();
        this.imageView = new SmartImageView(this.getContext());
        Integer imageSizeDp = 32;
        ViewUtils5.setLayoutParamsOfImage(this.imageView, new FrameLayout.LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.toPx(imageSizeDp)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(imageSizeDp))));
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)this.imageView.getLayoutParams();
        // Gravity 17 is Gravity.CENTER.
        imageParams.gravity = 17;
        this.addView(this.imageView);
        this.slashIcon = new TuxIconView(this.getContext(), null, R.attr.xb);
        ImageBuilder9 iconBuilder = new ImageBuilder9();
        iconBuilder.iconRes = R.raw.icon_image_slash;
        Integer iconSizeDp = 20;
        iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.toPx(iconSizeDp));
        iconBuilder.height = DimensionUtils2.roundToInt(DpConverter2.toPx(iconSizeDp));
        iconBuilder.tintColorAttr = R.attr.a0z;
        this.slashIcon.setTuxIcon(iconBuilder);
        ViewUtils5.setLayoutParamsOfIcon(this.slashIcon, new FrameLayout.LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.toPx(iconSizeDp)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(iconSizeDp))));
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams)this.slashIcon.getLayoutParams();
        iconParams.gravity = 17;
        // 8 is View.GONE's value, so the slash icon starts hidden and takes no space.
        ViewUtils5.setViewVisibility(this.slashIcon, 8);
        this.addView(this.slashIcon);
        this.shadowView = new View(this.getContext());
        Integer shadowSizeDp = 38;
        ViewUtils5.setLayoutParamsOfView(this.shadowView, new FrameLayout.LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.toPx(shadowSizeDp)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(shadowSizeDp))));
        FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams)this.shadowView.getLayoutParams();
        Integer shadowOffsetDp = 3;
        // The 38dp shadow is shifted up and toward the start by 3dp, so it reaches 3dp past the
        // 32dp image on every side: 38 = 32 + 2 × 3.
        shadowParams.topMargin = -DimensionUtils2.roundToInt(DpConverter2.toPx(shadowOffsetDp));
        shadowParams.setMarginStart(-DimensionUtils2.roundToInt(DpConverter2.toPx(shadowOffsetDp)));
        this.shadowView.setBackgroundResource(R.drawable.b39);
        ViewUtils5.setVisibility(8, this.shadowView);
        this.addView(this.shadowView);
        FrameLayout.LayoutParams selfParams = new FrameLayout.LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.toPx(imageSizeDp)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(imageSizeDp)));
        ViewInitHelper.prepare(this);
        this.setLayoutParams(selfParams);

        ImageRequestBuilder3 borderOptions = new ImageRequestBuilder3();
        borderOptions.cornerRadius = ViewVisibility4.dpToPx(4.0F, context);
        borderOptions.borderColor = ThemeColorHelper.getColor(R.attr.mt, context);
        borderOptions.borderWidth = DimensionUtils2.roundToInt(DpConverter2.toPx(0.5));
        this.circleOptions = new CircleOptions2(borderOptions);

        // Lets the shadow, which reaches beyond this view's 32dp bounds, draw outside them.
        this.setClipChildren(false);
        float circleRadius = DpConverter2.toPx(4.0F);
        float size = DpConverter2.toPx(imageSizeDp);
        // -1 is 0xFFFFFFFF, opaque white.
        this.fillPaint.setColor(-1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        Float strokeWidthDp = 1.0F;
        this.fillPaint.setStrokeWidth(DpConverter2.toPx(strokeWidthDp));
        // With circleRadius 4dp, quarterSpace is 1dp and halfSpace is 2dp. On a 32dp square,
        // arrowPath is the thin band (1,30), (30,1), (31,2), (2,31) in dp. topPath and bottomPath
        // trace its two long edges.
        float quarterSpace = circleRadius / 4.0F;
        float halfSpace = circleRadius / 2.0F;
        this.arrowPath.moveTo(quarterSpace, size - halfSpace);
        this.arrowPath.lineTo(size - circleRadius / 2.0F, quarterSpace);
        this.arrowPath.lineTo(size - quarterSpace, halfSpace);
        this.arrowPath.lineTo(halfSpace, size - quarterSpace);
        this.arrowPath.close();
        this.linePaint.setColor(ThemeColorHelper.getColor(R.attr.mt, this.getContext()));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(DpConverter2.toPx(strokeWidthDp));
        this.topPath.moveTo(quarterSpace, size - halfSpace);
        this.topPath.lineTo(size - halfSpace, quarterSpace);
        this.bottomPath.moveTo(halfSpace, size - quarterSpace);
        this.bottomPath.lineTo(size - quarterSpace, halfSpace);
    }

    public final void updateForeground() {
        if (this.foregroundBitmap == null) {
            this.foregroundBitmap = Bitmap.createBitmap(
                    DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(32))),
                    DimensionUtils2.roundToInt(DpConverter2.toPx(Integer.valueOf(32))), Bitmap.Config.ARGB_8888);
        }

        Bitmap bitmap = this.foregroundBitmap;
        if (bitmap == null) {
            return;
        }
        // Draws the two border lines first and the white band last, so the band fills the strip
        // between them. A new BitmapDrawable wraps the shared bitmap on every call.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(this.topPath, this.linePaint);
        canvas.drawPath(this.bottomPath, this.linePaint);
        canvas.drawPath(this.arrowPath, this.fillPaint);
        this.setForeground(new BitmapDrawable(bitmap));
    }

    @Override
    public final void bindData(SkuSelectable data) {
        // Any other type is ignored, leaving the previous data and image in place.
        if (!(data instanceof SkuItemData)) {
            return;
        }
        SkuItemData uiData = (SkuItemData)data;
        this.setUiData(uiData);
        CellPayload cellPayload = new CellPayload();
        cellPayload.scene = "sku_detail";
        cellPayload.setItemId(uiData.itemId);
        Image image = uiData.image;
        // With no image, the payload carries a null image model.
        cellPayload.setImageModel(image != null ? image.toThumbFirstImageUrlModel() : null);
        LightenImageRequestBuilder request = ImageLoader11.load(uiData.image);
        // The processor applies the rounded corners and border; CENTER_CROP fills the square image
        // view.
        request.processor = this.circleOptions;
        request.scaleType = ImageScaleType.CENTER_CROP;
        request.setCallerTag("SkcItemView");
        GradientDrawableBuilder placeholderBuilder = new GradientDrawableBuilder();
        placeholderBuilder.topStartRadius = DpConverter2.toPx(4.0F);
        placeholderBuilder.topEndRadius = DpConverter2.toPx(4.0F);
        placeholderBuilder.bottomStartRadius = DpConverter2.toPx(4.0F);
        placeholderBuilder.bottomEndRadius = DpConverter2.toPx(4.0F);
        placeholderBuilder.colorAttr = R.attr.bu;
        request.placeholderDrawable = placeholderBuilder.build(this.getContext());
        request.target = this.imageView;
        ActionDispatcherKt.submit(request, new ChainedImageListener(cellPayload, this, 1));
        this.invalidate();
    }

    @Override
    public final void showDisabled() {
    }

    @Override
    public final void showUnselected() {
        SkuItemData currentData = this.getUiData();
        if (currentData == null) {
            return;
        }

        // Availability is read from the data held before the copy. Available items clear the
        // foreground; unavailable ones get the strike drawn again.
        this.setUiData(SkuItemData.withSelected(currentData, false));
        ViewUtils5.setVisibility(8, this.shadowView);
        if (currentData.available) {
            this.setForeground(null);
            return;
        }

        this.updateForeground();
    }

    @Override
    public final void showSelected() {
        SkuItemData currentData = this.getUiData();
        if (currentData == null) {
            return;
        }

        this.setUiData(SkuItemData.withSelected(currentData, true));
        // 0 is View.VISIBLE's value, so the shadow ring appears around the selected item.
        ViewUtils5.setVisibility(0, this.shadowView);
        if (currentData.available) {
            this.setForeground(null);
            return;
        }

        this.updateForeground();
    }

    public SkuItemData getUiData() {
        return this.uiData;
    }

    public void setUiData(SkuItemData uiData) {
        this.uiData = uiData;
    }
}
