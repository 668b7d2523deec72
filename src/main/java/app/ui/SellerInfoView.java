/*
 * A seller info row that inflates its own layout and shows the seller's avatar as a circular image
 * with a border. Child views, the follow view among them, are found by id on first use and cached
 * in fields that the setters can replace. bindSeller loads the avatar when the seller has an image
 * and makes the avatar view visible in every case. A follow-icon listener is stored and returned
 * by getShopInfoListener; nothing in this class calls it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellerInfoView extends ConstraintLayout {
   public SmartImageView avatar;
   public SmartImageView officialLabel;
   public TuxTextView tvName;
   public TuxTextView headerShopInfoText;
   public LinearLayout headerInfoContainer;
   public SeaPdpRelationTextView followView;
   /**
    * Written by both setHeaderShopViewListener and setShopInfoListener; whichever is called last
    * wins.
    */
   public SeaFollowIconListener shopInfoListener;

   /**
    * Caches the avatar after the first lookup that finds it; a null result is looked up again on
    * the next call.
    */
   public final SmartImageView getAvatarFromXml() {
      View view = this.avatar;
      if (view == null) {
         view = this.findViewById(R.id.b9_);
         this.avatar = (SmartImageView) view;
      }

      return (SmartImageView) view;
   }

   public final SeaPdpRelationTextView getFollowFromXml() {
      View view = this.followView;
      if (view == null) {
         view = this.findViewById(R.id.j5k);
         this.followView = (SeaPdpRelationTextView) view;
      }

      return (SeaPdpRelationTextView) view;
   }

   public final LinearLayout getHeaderInfoContainerFromXml() {
      View view = this.headerInfoContainer;
      if (view == null) {
         view = this.findViewById(R.id.ujg);
         this.headerInfoContainer = (LinearLayout) view;
      }

      return (LinearLayout) view;
   }

   public final TuxTextView getHeaderShopInfoTextFromXml() {
      View view = this.headerShopInfoText;
      if (view == null) {
         view = this.findViewById(R.id.j5l);
         this.headerShopInfoText = (TuxTextView) view;
      }

      return (TuxTextView) view;
   }

   public final SmartImageView getOfficialLabelFromXml() {
      View view = this.officialLabel;
      if (view == null) {
         view = this.findViewById(R.id.oy4);
         this.officialLabel = (SmartImageView) view;
      }

      return (SmartImageView) view;
   }

   public final SeaFollowIconListener getShopInfoListener() {
      return this.shopInfoListener;
   }

   public final TuxTextView getTvNameFromXml() {
      View view = this.tvName;
      if (view == null) {
         view = this.findViewById(R.id.z6m);
         this.tvName = (TuxTextView) view;
      }

      return (TuxTextView) view;
   }

   /**
    * Delegates with null attributes and default style 0, so no XML attributes are applied.
    */
   public SellerInfoView(Context context) {
      this(context, null, 0);
   }

   /**
    * info must not be null, because its avatar field is read directly.
    */
   public final void bindSeller(SellerInfo info) {
      Image avatarImage = info.avatar;
      if (avatarImage != null) {
         // The request is built from the avatar's thumbnail-first URL model.
         ImageUrlModel urlModel = avatarImage.toThumbFirstImageUrlModel();
         ImageRequestBuilder request = ImageLoader.newRequest(urlModel);
         CircleOptionsBuilder circleBuilder = new CircleOptionsBuilder();
         // The border color is resolved from the theme attribute R.attr.mt in this view's context,
         // so it follows the current theme.
         int borderColor = ThemeUtils.resolveColor(R.attr.mt, this.getContext());
         // The 1 dp border width and the 16 dp corner radius are converted to pixels and then to
         // float.
         float borderWidth = NumberConverter.toFloat(DpConverter.toPx(1));
         circleBuilder.borderColor = borderColor;
         circleBuilder.borderWidth = borderWidth;
         circleBuilder.cornerRadius = NumberConverter.toFloat(DpConverter.toPx(16));
         request.circleOptions = new CircleOptions(circleBuilder);
         // The placeholder drawable is shown while the avatar loads.
         request.placeholderResId = R.drawable.b7i;
         request.target = this.getAvatarFromXml();
         ViewUtils.loadImage(request);
      }

      // Visibility is set even when the seller has no avatar image, so the view shows whatever it
      // already held.
      ViewUtils.setVisibility(0, this.getAvatarFromXml());
   }

   public final void setAvatarFromXml(SmartImageView view) {
      this.avatar = view;
   }

   public final void setFollowFromXml(SeaPdpRelationTextView view) {
      this.followView = view;
   }

   public final void setHeaderInfoContainerFromXml(LinearLayout layout) {
      this.headerInfoContainer = layout;
   }

   public final void setHeaderShopInfoTextFromXml(TuxTextView view) {
      this.headerShopInfoText = view;
   }

   public final void setHeaderShopViewListener(SeaFollowIconListener listener) {
      this.shopInfoListener = listener;
   }

   public final void setOfficialLabelFromXml(SmartImageView view) {
      this.officialLabel = view;
   }

   public final void setShopInfoListener(SeaFollowIconListener listener) {
      this.shopInfoListener = listener;
   }

   public final void setTvNameFromXml(TuxTextView view) {
      this.tvName = view;
   }

   /**
    * Inflates R.layout.av9 into this view and attaches it; unlike the header view, no max width is
    * set.
    */
   public SellerInfoView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.av9, this, true);
   }
}
