/*
 * Binds one image-with-text SKU option to its cell. It sizes the container and image from the
 * item's SizeGuideStyle and loads the image with CENTER_CROP and a CircleOptions2 processor. It
 * sets the title and chooses the padding by whether a subtitle exists. It then sets background,
 * text colors, image alpha and strike-through from the item's selected and hasError flags, and
 * finally passes the sale tag to HotSellingTagHelper. The views are looked up once in the
 * constructor and every bind rewrites their state.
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

public final class SkuImageViewHolder2 extends SkuViewHolder<ImageWithTextSpecVO> {
   public final FrameLayout container;
   public final TuxTextView title;
   public final TuxTextView subtitle;
   public final SmartImageView imageView;
   public final TuxTextView tag;

   @Override
   public final void bind(int position, Object item) {
      ImageWithTextSpecVO specItem = (ImageWithTextSpecVO)item;
      SizeGuideStyle presenter = specItem.style;
      PaddingProvider2 paddings = specItem.paddingProvider;
      FrameLayout container = this.container;
      // The container wraps its content (-2 is WRAP_CONTENT) and takes its end margin from the
      // style's getBackgroundColor value.
      ViewGroup.MarginLayoutParams containerParams = new FrameLayout.LayoutParams(-2, -2);
      containerParams.setMarginEnd(presenter.getBackgroundColor());
      ViewUtils5.applyLayoutParams(container, containerParams);
      ViewGroup.LayoutParams imageParams = this.imageView.getLayoutParams();
      int imageWidth = presenter.getImageWidth();
      // Full-width styles derive the height from the image ratio, truncated to int, for example
      // width 120 and radio 1.5 give height 80. Otherwise the image is square.
      int imageHeight = presenter.isFullWidth() ? (int)(imageWidth / specItem.image.getRadio()) : imageWidth;
      imageParams.width = imageWidth;
      imageParams.height = imageHeight;
      ViewUtils5.updateLayoutParams(this.imageView, imageParams);
      // The payload gives the image listener the source tag, the adapter position and the
      // thumbnail URL model for this cell.
      CellPayload payload = new CellPayload();
      payload.source = "sku_detail";
      payload.setPosition(position);
      payload.setImageUrl(specItem.image.toThumbFirstImageUrlModel());
      Image image = specItem.image;
      ImageRequest5 imageRequest = ImageLoader11.fromImage(image);
      imageRequest.scaleType = ImageScaleType.CENTER_CROP;
      CircleOptionsBuilder builder = new CircleOptionsBuilder();
      // The circle processor takes its ratio from the style's density, and the placeholder is
      // resolved from a theme attribute against the item view's context.
      builder.ratio = presenter.getDensity();
      imageRequest.processors = new CircleOptions2(builder);
      imageRequest.placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.bu, this.itemView.getContext());
      imageRequest.target = this.imageView;
      ImageDispatcher.dispatch(imageRequest, new ImageRequestListener4(payload, 2));
      this.title.setText(specItem.title);
      // With a subtitle, the view is shown (0 is VISIBLE) and the container gets 8 dp on every
      // side. Without one, it is hidden (8 is GONE) and gets the item's provider padding, which as
      // a PaddingProvider2 is 8 dp with a 6 dp fourth side.
      if (specItem.subtitle != null) {
         ViewUtils5.setViewVisibility(0, this.subtitle);
         this.subtitle.setText(specItem.subtitle);
         // Each side calls defaultPadding again and builds a new Padding3, but all four calls
         // produce the same values.
         int left = PaddingProvider2.defaultPadding().left;
         int top = PaddingProvider2.defaultPadding().top;
         int right = PaddingProvider2.defaultPadding().right;
         int bottom = PaddingProvider2.defaultPadding().bottom;
         RtlUtils4.applyPadding(
            this.container, left, top, right, bottom, 16
         );
         this.title.setTuxFont(91);
      } else {
         ViewUtils5.setViewVisibility(8, this.subtitle);
         int left = paddings.getPadding().left;
         int top = paddings.getPadding().top;
         int right = paddings.getPadding().right;
         int bottom = paddings.getPadding().bottom;
         RtlUtils4.applyPadding(
            this.container, left, top, right, bottom, 16
         );
         this.title.setTuxFont(91);
      }

      // Background mapping: selected with an error uses getErrorSelectedRes, selected without an
      // error uses getErrorRes, an error alone uses getPlaceholderRes, and neither uses
      // getDefaultRes.
      int backgroundRes;
      if (specItem.selected) {
         if (specItem.hasError) {
            backgroundRes = presenter.getErrorSelectedRes();
         } else {
            backgroundRes = presenter.getErrorRes();
         }
      } else if (specItem.hasError) {
         backgroundRes = presenter.getPlaceholderRes();
      } else {
         backgroundRes = presenter.getDefaultRes();
      }

      this.container.setBackgroundResource(backgroundRes);
      // Clearing all paint flags removes a strike-through (flag 16) left by an earlier bind of
      // this holder. It also clears anti-aliasing, which the last line of bind turns back on.
      this.title.getPaint().setFlags(0);
      // Where the theme color resolves, the title and subtitle both take it, and a null result
      // leaves their earlier colors in place. The image is fully opaque when hasError is set and
      // half transparent otherwise, and only half-transparent states may get the strike-through.
      if (specItem.selected) {
         if (specItem.hasError) {
            Context ctx = this.itemView.getContext();
            presenter.onDismiss();
            Integer color = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0r, ctx);
            if (color != null) {
               int colorValue = color;
               this.title.setTextColor(colorValue);
               this.subtitle.setTextColor(colorValue);
            }

            this.subtitle.setTuxFont(72);
            ViewUtils5.setViewAlpha(this.imageView, 1.0F);
         } else {
            Context ctx = this.itemView.getContext();
            Integer colorVar = ThemeAttrResolver2.resolveColorOrNull(presenter.getSubtitleRes(), ctx);
            if (colorVar != null) {
               int colorValue = colorVar;
               this.title.setTextColor(colorValue);
               this.subtitle.setTextColor(colorValue);
            }

            this.subtitle.setTuxFont(72);
            ViewUtils5.setViewAlpha(this.imageView, 0.5F);
            if (presenter.isStrikeThrough()) {
               this.title.getPaint().setFlags(16);
            }
         }
      } else {
         if (specItem.hasError) {
            Context ctx = this.itemView.getContext();
            presenter.getSelectedColorAttr();
            Integer color = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0r, ctx);
            if (color != null) {
               int colorValue = color;
               this.title.setTextColor(colorValue);
               this.subtitle.setTextColor(colorValue);
            }

            ViewUtils5.setViewAlpha(this.imageView, 1.0F);
         } else {
            Context ctx = this.itemView.getContext();
            Integer color = ThemeAttrResolver2.resolveColorOrNull(presenter.getCloseIconRes(), ctx);
            if (color != null) {
               int colorValue = color;
               this.title.setTextColor(colorValue);
               this.subtitle.setTextColor(colorValue);
            }

            ViewUtils5.setViewAlpha(this.imageView, 0.5F);
            if (presenter.isStrikeThrough()) {
               this.title.getPaint().setFlags(16);
            }
         }

         // Both unselected branches end here, so font 72 is applied to the subtitle in every one
         // of the four states.
         this.subtitle.setTuxFont(72);
      }

      Context context = this.itemView.getContext();
      TuxTextView tagView = this.tag;
      SalePropTag salePropTag = specItem.salePropTag;
      // This must run after applyPadding, so the tag helper receives the top and right padding
      // chosen earlier in this bind.
      int paddingTop = this.container.getPaddingTop();
      int paddingRight = this.container.getPaddingRight();
      HotSellingTagHelper.bindTagWithInsets(context, tagView, salePropTag, paddingTop, paddingRight, presenter);
      // Restores the anti-alias flag that setFlags(0) cleared above.
      this.title.getPaint().setAntiAlias(true);
   }

   public SkuImageViewHolder2(ViewGroup parent) {
      // The row layout is inflated with the parent's context and the parent, and the child views
      // are then looked up once by ID.
      super(PdpViewFactory.createView(R.layout.ayz, parent.getContext(), parent, false, false));
      this.container = (FrameLayout) this.itemView.findViewById(R.id.v6f);
      this.title = (TuxTextView) this.itemView.findViewById(R.id.uu2);
      this.subtitle = (TuxTextView) this.itemView.findViewById(R.id.uty);
      this.imageView = (SmartImageView) this.itemView.findViewById(R.id.utw);
      this.tag = (TuxTextView) this.itemView.findViewById(R.id.jd0);
   }
}
