/*
 * Shows a seller's brand row: an avatar, a name and a brand V badge, inflated from a layout into
 * this FrameLayout. bind turns each image's urls into a model through ImageOptimizer and loads it
 * through ImageLoader; any image without a model is hidden. It then sets the name and shows the
 * whole view only when a logo is given. An optional style next applies text color, font and avatar
 * size, whether or not a logo was given. The three child views are found by id on first use and
 * cached in fields, which the setters can replace.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellerBrandLogoView extends FrameLayout {
   public static final int STABILITY = 0;
   public AvatarImageView sellerAvatarView;
   public TuxTextView sellerNameView;
   public AvatarImageView sellerBrandVView;

   public SellerBrandLogoView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Inflates the layout and attaches it to this view, so the later findViewById lookups can
      // find the three children.
      ViewHelper.inflate(context, R.layout.byy, this, true);
   }

   public final void bind(EnhancedBrandLogo logo, UsSellerBrandStyle style, ImageScene avatarScene, ImageScene brandVScene) {
      if (logo != null) {
         ImageOptimizer optimizer = ImageOptimizer.INSTANCE;
         Image sellerLogo = logo.getSellerLogo();
         // A logo without an image passes null urls; a null model sends control to the else
         // branch, which hides the avatar.
         ImageUrlModel avatarModel = optimizer.toImageBundle(sellerLogo != null ? sellerLogo.getUrls() : null, avatarScene);
         if (avatarModel != null) {
            AvatarImageView avatarView = this.getSellerAvatarFromXml();
            if (avatarView != null) {
               // The request gets its target view and a listener tagged 0; the brand badge below
               // uses tag 1.
               ImageRequest request = ImageLoader.load(avatarModel);
               request.targetView = avatarView;
               request.addListener(new ImageLoadListener3(avatarView, 0));
            }

            // Clears the avatar's foreground whenever an image model exists.
            this.getSellerAvatarFromXml().setForeground(null);
         } else {
            ViewExtensionsKt.hide(this.getSellerAvatarFromXml());
         }

         String sellerName = logo.getSellerName();
         // A null or empty name leaves the previous text in place, which matters when the same
         // view is bound again.
         if (sellerName != null && sellerName.length() != 0) {
            this.getSellerNameFromXml().setText(sellerName);
         }

         Image blueVImage = logo.getBlueVImage();
         ImageUrlModel brandVModel = optimizer.toImageBundle(blueVImage != null ? blueVImage.getUrls() : null, brandVScene);
         if (brandVModel != null) {
            AvatarImageView brandVView = this.getSellerBrandVFromXml();
            if (brandVView != null) {
               ImageRequest request = ImageLoader.load(brandVModel);
               request.targetView = brandVView;
               request.addListener(new ImageLoadListener3(brandVView, 1));
            }

            this.getSellerBrandVFromXml().setForeground(null);
         } else {
            ViewExtensionsKt.hide(this.getSellerBrandVFromXml());
         }

         // A null logo hides the whole view, yet the style block below still runs.
         ViewVisibility4.setVisibility(0, this);
      } else {
         ViewExtensionsKt.hide(this);
      }

      if (style != null) {
         Integer textColorRes = style.textColorRes;
         if (textColorRes != null) {
            this.getSellerNameFromXml().setTextColorRes(textColorRes);
         }

         // A zero or negative font or size means the current setting is kept.
         if (style.tuxFont > 0) {
            this.getSellerNameFromXml().setTuxFont(style.tuxFont);
         }

         if (style.avatarSize > 0) {
            View avatarView = this.getSellerAvatarFromXml();
            ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
            // Only ConstraintLayoutParams are resized, and any other params type leaves the size
            // unchanged; for example, avatarSize 40 sets both width and height to 40.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                  (layoutParams instanceof ConstraintLayoutParams ? layoutParams : null);
            if (marginParams != null) {
               marginParams.height = marginParams.width = style.avatarSize;
               ViewUtils5.setLayoutParams(avatarView, marginParams);
            }
         }
      }
   }

   /**
    * Finds the avatar by id on the first call and caches it, so later calls reuse the field until
    * a setter replaces it.
    */
   public final AvatarImageView getSellerAvatarFromXml() {
      View view = this.sellerAvatarView;
      if (view == null) {
         view = this.findViewById(R.id.u1h);
         this.sellerAvatarView = (AvatarImageView) view;
      }

      return (AvatarImageView) view;
   }

   /**
    * Finds the brand V badge by id once and caches it, like the avatar getter.
    */
   public final AvatarImageView getSellerBrandVFromXml() {
      View view = this.sellerBrandVView;
      if (view == null) {
         view = this.findViewById(R.id.u1l);
         this.sellerBrandVView = (AvatarImageView) view;
      }

      return (AvatarImageView) view;
   }

   /**
    * Finds the name text view by id once and caches it, like the avatar getter.
    */
   public final TuxTextView getSellerNameFromXml() {
      View view = this.sellerNameView;
      if (view == null) {
         view = this.findViewById(R.id.u1x);
         this.sellerNameView = (TuxTextView) view;
      }

      return (TuxTextView) view;
   }

   /**
    * The getter returns whatever view is set here; passing null makes the next getter call look
    * the view up by id again.
    */
   public final void setSellerAvatarFromXml(AvatarImageView view) {
      this.sellerAvatarView = view;
   }

   public final void setSellerBrandVFromXml(AvatarImageView view) {
      this.sellerBrandVView = view;
   }

   public final void setSellerNameFromXml(TuxTextView view) {
      this.sellerNameView = view;
   }
}
