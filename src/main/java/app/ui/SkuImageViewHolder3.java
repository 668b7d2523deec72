/*
 * Binds one ImageVerticalSpecItem into a square image cell. The constructor looks up the child
 * views once. bind sizes the cell and thumbnail from the item's SizeGuideStyle and submits the
 * image load. It then picks padding, background, title style and dimming from the item's title,
 * emphasized and selected flags. The tag view is bound last because it reads the container padding
 * set earlier in the same call.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import app.sizeguide.SizeGuideStyle;

public final class SkuImageViewHolder3 extends SkuViewHolder<ImageVerticalSpecItem> {
    public final FrameLayout container;
    public final SmartImageView image;
    public final TuxTextView titleText;
    public final DividerView2 dividerView;
    public final TuxTextView tagView;

    /**
     * Inflates layout ayw without attaching it to the parent, then caches the five child views so
     * bind does no lookups.
     */
    public SkuImageViewHolder3(ViewGroup viewGroup) {
        super(ViewInflater3.createView(R.layout.ayw, viewGroup.getContext(), viewGroup, false, false));
        this.container = (FrameLayout) this.itemView.findViewById(R.id.pla);
        this.image = (SmartImageView) this.itemView.findViewById(R.id.pm4);
        this.titleText = (TuxTextView) this.itemView.findViewById(R.id.pmh);
        this.dividerView = (DividerView2) this.itemView.findViewById(R.id.pli);
        this.tagView = (TuxTextView) this.itemView.findViewById(R.id.jd0);
    }

    @Override
    public final void bind(int i, Object obj) {
        ImageVerticalSpecItem imageVerticalSpecItem = (ImageVerticalSpecItem) obj;
        SizeGuideStyle sizeGuideStyle = imageVerticalSpecItem.style;
        DefaultPadding builder = imageVerticalSpecItem.padding;
        FrameLayout frameLayout = this.container;
        // The cell is square, with both sides set to the style's cell size; the end margin also
        // comes from the style.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(sizeGuideStyle.getCellSize(), sizeGuideStyle.getCellSize());
        layoutParams.setMarginEnd(sizeGuideStyle.getBackgroundColor());
        ViewUtils2.applyMarginParams(frameLayout, layoutParams);
        // The payload tags the image request with source sku_detail and this bind's position, and
        // it is handed to the request listener.
        CellPayload cellPayload = new CellPayload();
        cellPayload.source = "sku_detail";
        cellPayload.setPosition(i);
        cellPayload.setThumbnail(imageVerticalSpecItem.image.toThumbFirstImageUrlModel());
        android.view.ViewGroup.LayoutParams layoutParams2 = this.image.getLayoutParams();
        layoutParams2.width = sizeGuideStyle.getThumbnailSize();
        layoutParams2.height = sizeGuideStyle.getThumbnailSize();
        ViewUtils2.applyLayoutParams(this.image, layoutParams2);
        ImageLoader11 imageLoader11 = ImageLoader11.INSTANCE;
        Image image = imageVerticalSpecItem.image;
        imageLoader11.getClass();
        // The request is centre-cropped, gets a circle processor whose ratio is the style's
        // density and a themed placeholder, and draws into the cached image view.
        ImageRequest5 requestBuilder = ImageLoader11.createRequest(image);
        requestBuilder.scaleType = ScaleType2.CENTER_CROP;
        CircleOptionsBuilder circleDrawableBuilder = new CircleOptionsBuilder();
        circleDrawableBuilder.ratio = sizeGuideStyle.getDensity();
        requestBuilder.processor = new CircleOptions2(circleDrawableBuilder);
        requestBuilder.placeholderDrawable = ThemeAttrResolver2.resolveAttr(R.attr.bu, this.itemView.getContext());
        requestBuilder.target = this.image;
        ActionDispatcherKt.submit(requestBuilder, new ImageRequestListener4(cellPayload, 1));
        // A titled item gets DefaultPadding.createPadding, 8 on every side after the dp and px
        // conversions. An untitled item uses its own padding source's getPadding.
        if (imageVerticalSpecItem.title != null) {
            ViewUtils2.setVisibility(0, this.titleText);
            this.titleText.setText(imageVerticalSpecItem.title);
            ViewPaddingUtils.applyPadding(this.container, DefaultPadding.createPadding().left, DefaultPadding.createPadding().top, DefaultPadding.createPadding().right, DefaultPadding.createPadding().bottom, 16);
        } else {
            ViewUtils2.setVisibility(8, this.titleText);
            ViewPaddingUtils.applyPadding(this.container, builder.getPadding().left, builder.getPadding().top, builder.getPadding().right, builder.getPadding().bottom, 16);
        }
        // Background by flags: emphasized and selected uses getSelectedBackgroundRes, emphasized
        // only uses getErrorRes, selected only uses getPlaceholderRes, and neither uses
        // getDefaultBackgroundRes.
        this.container.setBackgroundResource(imageVerticalSpecItem.emphasized ? imageVerticalSpecItem.selected ? sizeGuideStyle.getSelectedBackgroundRes() : sizeGuideStyle.getErrorRes() : imageVerticalSpecItem.selected ? sizeGuideStyle.getPlaceholderRes() : sizeGuideStyle.getDefaultBackgroundRes());
        // Title colour and font follow the same four cases. Only emphasized and selected uses font
        // 72; the other three use 71.
        if (imageVerticalSpecItem.emphasized) {
            if (imageVerticalSpecItem.selected) {
                TuxTextView tuxTextView = this.titleText;
                // onDismiss is called for its effect and its result is not used. The colour is the
                // fixed attribute, not one from the style.
                sizeGuideStyle.onDismiss();
                tuxTextView.setTextColorRes(R.attr.a0r);
                this.titleText.setTuxFont(72);
            } else {
                this.titleText.setTextColorRes(sizeGuideStyle.getSubtitleRes());
                this.titleText.setTuxFont(71);
            }
        } else if (imageVerticalSpecItem.selected) {
            TuxTextView tuxTextView2 = this.titleText;
            sizeGuideStyle.onSelect();
            tuxTextView2.setTextColorRes(R.attr.a0r);
            this.titleText.setTuxFont(71);
        } else {
            this.titleText.setTextColorRes(sizeGuideStyle.getCloseIconRes());
            this.titleText.setTuxFont(71);
        }
        // Selected items show at full opacity without the divider. Others take the style's alpha
        // and show the divider, offset by DensityUtils5.px(3) and with the style's scale as line
        // width.
        if (imageVerticalSpecItem.selected) {
            ViewUtils2.setAlpha(this.image, 1.0f);
            ViewUtils2.setVisibility(8, this.dividerView);
            Integer defaultIndex = sizeGuideStyle.getDefaultIndex();
            if (defaultIndex != null) {
                // mutate gives this view its own drawable state, so the alpha of 7 out of 255
                // leaves other users of the same resource unchanged. A missing drawable clears the
                // foreground.
                Drawable drawable = this.itemView.getContext().getDrawable(defaultIndex.intValue());
                Drawable mutate = drawable != null ? drawable.mutate() : null;
                if (mutate != null) {
                    mutate.setAlpha(7);
                }
                this.image.setForeground(mutate);
            }
        } else {
            ViewUtils2.setAlpha(this.image, sizeGuideStyle.getAlpha());
            ViewUtils2.setVisibility(0, this.dividerView);
            this.dividerView.setLineOffset(DensityUtils5.px(3));
            this.dividerView.setLineWidth(sizeGuideStyle.getScale());
        }
        SpecTouchHelper specTouchHelper = SpecTouchHelper.instance;
        Context context = this.itemView.getContext();
        TuxTextView tuxTextView3 = this.tagView;
        SalePropTag salePropTag = imageVerticalSpecItem.tag;
        // Padding is read here, after applyPadding above, so the tag is placed against this bind's
        // padding rather than an earlier one.
        int paddingTop = this.container.getPaddingTop();
        int paddingRight = this.container.getPaddingRight();
        specTouchHelper.getClass();
        SpecTouchHelper.bindTagWithInsets(context, tuxTextView3, salePropTag, paddingTop, paddingRight, sizeGuideStyle);
        // The content description comes from the item and is set on the root view.
        this.itemView.setContentDescription(imageVerticalSpecItem.contentDescription);
    }
}
