/*
 * Binds one horizontal image SKU option to its cell, which has a title but no subtitle. It wraps
 * the container to its content and sets the image's start, top and bottom margins from the item's
 * SizeGuideStyle. It loads the image with CENTER_CROP and a bordered CircleOptions2 processor. It
 * then sets the background, title color, image alpha and strike-through from the item's hasError
 * and selected flags before passing the sale tag to HotSellingTagHelper.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import app.sizeguide.SizeGuideStyle;

public final class SkuItemViewHolder3 extends SkuViewHolder<ImageHorizontalSpecItem> {
   public final FrameLayout container;
   public final SmartImageView imageView;
   public final TuxTextView title;
   public final TuxTextView tag;

   @Override
   public final void bind(int position, Object item) {
      ImageHorizontalSpecItem specItem = (ImageHorizontalSpecItem)item;
      Context context = this.itemView.getContext();
      SizeGuideStyle presenter = specItem.presenter;
      FrameLayout container = this.container;
      // -2 is WRAP_CONTENT for both dimensions, and the end margin comes from the style's
      // getBackgroundColor value.
      ViewGroup.MarginLayoutParams containerParams = new FrameLayout.LayoutParams(-2, -2);
      containerParams.setMarginEnd(presenter.getBackgroundColor());
      ViewUtils5.applyLayoutParams(container, containerParams);
      ViewGroup.LayoutParams imageParams = this.imageView.getLayoutParams();
      int imageMargin = presenter.getImageMargin();
      // Margins are applied only when the image already has MarginLayoutParams. The end margin is
      // left unchanged, so for example a margin of 4 sets start, top and bottom to 4 only.
      if (imageParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)imageParams;
         marginParams.setMarginStart(imageMargin);
         marginParams.topMargin = imageMargin;
         marginParams.bottomMargin = imageMargin;
      }

      ViewUtils5.updateLayoutParams(this.imageView, imageParams);
      CellPayload payload = new CellPayload();
      payload.source = "sku_detail";
      payload.setPosition(position);
      payload.setImageUrl(specItem.image.toThumbFirstImageUrlModel());
      CircleOptionsBuilder builder = new CircleOptionsBuilder();
      builder.ratio = presenter.getDensity();
      // The circle's border color is resolved from a theme attribute against the item view's
      // context, and its ratio comes from the style's density.
      builder.borderColor = ThemeUtils.resolveColor(R.attr.mt, context);
      CircleOptions2 circleOptions = new CircleOptions2(builder);
      Image image = specItem.image;
      ImageRequest5 imageRequest = ImageLoader11.fromImage(image);
      imageRequest.scaleType = ImageScaleType.CENTER_CROP;
      imageRequest.processors = circleOptions;
      imageRequest.placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.bu, this.itemView.getContext());
      imageRequest.target = this.imageView;
      // The listener gets the payload with the source tag, position and thumbnail URL for this
      // cell.
      ImageDispatcher.dispatch(imageRequest, new ImageRequestListener4(payload, 0));
      this.title.setText(specItem.text);
      // Background mapping: an error while selected uses getErrorSelectedRes, an error alone uses
      // getErrorRes, selected without an error uses getPlaceholderRes, and neither uses
      // getDefaultRes.
      int backgroundRes;
      if (specItem.hasError) {
         if (specItem.selected) {
            backgroundRes = presenter.getErrorSelectedRes();
         } else {
            backgroundRes = presenter.getErrorRes();
         }
      } else if (specItem.selected) {
         backgroundRes = presenter.getPlaceholderRes();
      } else {
         backgroundRes = presenter.getDefaultRes();
      }

      this.container.setBackgroundResource(backgroundRes);
      // Resetting the flags drops any strike-through from an earlier bind. It also drops
      // anti-aliasing, which is turned back on at the end of bind.
      this.title.getPaint().setFlags(0);
      // Only the title is tinted, and an unresolved color keeps the previous one. The image is
      // fully opaque whenever the item is selected and half transparent whenever it is not. Only
      // the unselected states may get the strike-through (flag 16).
      if (specItem.hasError) {
         if (specItem.selected) {
            Context ctx = this.itemView.getContext();
            presenter.onDismiss();
            Integer color = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0r, ctx);
            if (color != null) {
               this.title.setTextColor(color);
            }

            ViewUtils5.setViewAlpha(this.imageView, 1.0F);
         } else {
            Context ctx = this.itemView.getContext();
            Integer color = ThemeAttrResolver2.resolveColorOrNull(presenter.getSubtitleRes(), ctx);
            if (color != null) {
               this.title.setTextColor(color);
            }

            ViewUtils5.setViewAlpha(this.imageView, 0.5F);
            if (presenter.isStrikeThrough()) {
               this.title.getPaint().setFlags(16);
            }
         }
      } else if (specItem.selected) {
         Context ctx = this.itemView.getContext();
         presenter.getSelectedColorAttr();
         Integer color = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0r, ctx);
         if (color != null) {
            this.title.setTextColor(color);
         }

         ViewUtils5.setViewAlpha(this.imageView, 1.0F);
      } else {
         Context ctx = this.itemView.getContext();
         Integer color = ThemeAttrResolver2.resolveColorOrNull(presenter.getCloseIconRes(), ctx);
         if (color != null) {
            this.title.setTextColor(color);
         }

         ViewUtils5.setViewAlpha(this.imageView, 0.5F);
         if (presenter.isStrikeThrough()) {
            this.title.getPaint().setFlags(16);
         }
      }

      Context tagContext = this.itemView.getContext();
      TuxTextView tagView = this.tag;
      SalePropTag salePropTag = specItem.salePropTag;
      // This runs after the background and padding are in place, so the tag helper receives the
      // container's current top and right padding.
      int paddingTop = this.container.getPaddingTop();
      int paddingRight = this.container.getPaddingRight();
      HotSellingTagHelper.bindTagWithInsets(tagContext, tagView, salePropTag, paddingTop, paddingRight, presenter);
      // Restores the anti-alias flag that setFlags(0) removed.
      this.title.getPaint().setAntiAlias(true);
   }

   public SkuItemViewHolder3(ViewGroup parent) {
      // The row layout is inflated with the parent's context and the parent, and the four child
      // views are looked up once by ID.
      super(PdpViewFactory.createView(R.layout.ayy, parent.getContext(), parent, false, false));
      this.container = (FrameLayout) this.itemView.findViewById(R.id.utr);
      this.imageView = (SmartImageView) this.itemView.findViewById(R.id.utv);
      this.title = (TuxTextView) this.itemView.findViewById(R.id.uu1);
      this.tag = (TuxTextView) this.itemView.findViewById(R.id.jd0);
   }
}
