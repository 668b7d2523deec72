/*
 * A seller header layout that inflates its own children and caps its width at half the screen
 * width. Child views are looked up by id on first use and cached in fields, and each setter
 * replaces that cache. computeTextMaxWidth subtracts the avatar, the official label and the info
 * container's start and end margins from the max width. It counts a missing view or non-margin
 * layout params as zero.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellerHeaderView extends ConstraintLayout {
   public SmartImageView avatar;
   public SmartImageView officialLabel;
   public TuxTextView tvName;
   public TuxTextView headerShopInfoText;
   public LinearLayout headerInfoContainer;

   // Width left for the text after the avatar, the official label and their margins
   public final int computeTextMaxWidth() {
      // Widths come from getWidth, so they are zero until layout has run; called before layout,
      // the result subtracts only margins.
      View avatarView = this.getAvatarFromXml();
      int containerMarginEnd = 0;
      ViewGroup.LayoutParams avatarParams;
      int avatarMarginStart;
      if (avatarView != null
            && (avatarParams = avatarView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams) {
         avatarMarginStart = ((ViewGroup.MarginLayoutParams) avatarParams).getMarginStart();
      } else {
         avatarMarginStart = 0;
      }

      View avatarView1 = this.getAvatarFromXml();
      // The avatar takes up its start margin plus its laid-out width; its end margin is not
      // counted.
      int avatarSpace = avatarMarginStart + (avatarView1 != null ? avatarView1.getWidth() : 0);
      View containerView = this.getHeaderInfoContainerFromXml();
      ViewGroup.LayoutParams containerParams;
      int containerMarginStart;
      if (containerView != null
            && (containerParams = containerView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams) {
         containerMarginStart = ((ViewGroup.MarginLayoutParams) containerParams).getMarginStart();
      } else {
         containerMarginStart = 0;
      }

      View labelView = this.getOfficialLabelFromXml();
      ViewGroup.LayoutParams labelParams;
      int labelMarginStart;
      if (labelView != null
            && (labelParams = labelView.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams) {
         labelMarginStart = ((ViewGroup.MarginLayoutParams) labelParams).getMarginStart();
      } else {
         labelMarginStart = 0;
      }

      View labelView1 = this.getOfficialLabelFromXml();
      // The official label is counted the same way, as its start margin plus its width.
      int labelSpace = labelMarginStart + (labelView1 != null ? labelView1.getWidth() : 0);
      View containerView1 = this.getHeaderInfoContainerFromXml();
      if (containerView1 != null) {
         ViewGroup.LayoutParams containerParams1 = containerView1.getLayoutParams();
         if (containerParams1 instanceof ViewGroup.MarginLayoutParams) {
            containerMarginEnd = ((ViewGroup.MarginLayoutParams) containerParams1).getMarginEnd();
         }
      }

      // Example: max 540, avatar 12+32, container margins 8 and 8, label 4+16 gives 540-44-8-20-8
      // = 460 px. The result goes negative when these parts exceed the max width.
      return this.getMaxWidth() - avatarSpace - containerMarginStart - labelSpace - containerMarginEnd;
   }

   /**
    * Finds the avatar by id and caches it; if findViewById returns null, the field stays null and
    * the lookup runs again on the next call.
    */
   public final SmartImageView getAvatarFromXml() {
      View view = this.avatar;
      if (view == null) {
         view = this.findViewById(R.id.b9_);
         this.avatar = (SmartImageView) view;
      }

      return (SmartImageView) view;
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

   public final TuxTextView getTvNameFromXml() {
      View view = this.tvName;
      if (view == null) {
         view = this.findViewById(R.id.z6m);
         this.tvName = (TuxTextView) view;
      }

      return (TuxTextView) view;
   }

   /**
    * A view set here replaces the cached one, so later getters skip the id lookup; setting null
    * makes the next getter look the view up again.
    */
   public final void setAvatarFromXml(SmartImageView view) {
      this.avatar = view;
   }

   public final void setHeaderInfoContainerFromXml(LinearLayout layout) {
      this.headerInfoContainer = layout;
   }

   public final void setHeaderShopInfoTextFromXml(TuxTextView view) {
      this.headerShopInfoText = view;
   }

   public final void setOfficialLabelFromXml(SmartImageView view) {
      this.officialLabel = view;
   }

   public final void setTvNameFromXml(TuxTextView view) {
      this.tvName = view;
   }

   /**
    * Inflation attaches the layout to this view, so the cached getters can find the children as
    * soon as construction ends.
    */
   public SellerHeaderView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      PdpViewInflater.inflate(context, R.layout.ak_, this, true);
      // The max width is half the screen width from CouponDimens, so 1080 px gives 540, which
      // computeTextMaxWidth starts from.
      this.setMaxWidth(CouponDimens.getScreenWidth() / 2);
   }
}
