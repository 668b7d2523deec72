/*
 * Share-panel entry that saves a search result image. On share start with a
 * SearchImageSharePackage that holds image data, it asks ImageSaver to save the image URL and logs
 * a click_download event. Click, long click, cancel and label binding are delegated to
 * ShareActions. The other members return fixed values, such as key search_image_download, sort
 * weight 100, style NORMAL and present in the panel. Preview, dispatch, reset, dismiss and icon
 * binding do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.share.SearchImageSharePackage;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class SearchImageDownloadShareItem implements SharePanelItem {
   @Override
   public final void onDismiss() {
   }

   @Override
   public final int getIconRes() {
      return R.raw.icon_arrow_down_to_line_bold;
   }

   @Override
   public final int getAlternateIconRes() {
      return R.raw.icon_2pt_arrow_to_bottom;
   }

   @Override
   public final boolean isEnabledForShare() {
      return false;
   }

   @Override
   public final ShareChannelType getShareTarget() {
      return ShareChannelType.ShareButton;
   }

   @Override
   public final int getDefaultPosition() {
      return 0;
   }

   @Override
   public final void onShareStart(Context context, BaseSharePackage sharePackage) {
      // Any other package type, or a package without image data, returns without saving or
      // logging.
      if (sharePackage instanceof SearchImageSharePackage) {
         SearchImageSharePackage imagePackage = (SearchImageSharePackage)sharePackage;
         if (imagePackage != null) {
            ImageData imageData = imagePackage.imageData;
            if (imageData == null) {
               return;
            }

            // ImageSaver gets only a WeakReference to the context, while ImageSaveCallback is
            // built with the context itself.
            WeakReference<Context> reference = new WeakReference<>(context);
            String imageUrl = imageData.getImageUrl();
            ImageSaveCallback callback = new ImageSaveCallback(context);
            ImageSaver.saveImage(reference, imageUrl, callback);
            ((SearchImageSharePackage)sharePackage).searchNimbleImageMob.logClick("click_download", imageData);
            return;
         }
      }
   }

   @Override
   public final void bindLabel(TextView labelTextView) {
      ShareActions.bindLabel(this, labelTextView);
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   @Override
   public final float getAlpha() {
      return -1.0F;
   }

   @Override
   public final void onItemPreview(View view, BaseSharePackage basePackage) {
   }

   @Override
   public final void bindIcon(ImageView imageView, View iconFrame, int style) {
   }

   @Override
   public final boolean isVisible() {
      return true;
   }

   @Override
   public final String getIconUrl() {
      return "";
   }

   @Override
   public final void onShareDispatch(Context context, BaseSharePackage sharePackage) {
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final boolean getInPanel() {
      return true;
   }

   @Override
   public final int getSortWeight() {
      return 100;
   }

   @Override
   public final void onItemClick(View view, BaseSharePackage sharePackage) {
      // Click handling lives in ShareActions; this item passes itself along with the view and
      // package.
      ShareActions.handleShareClick(this, view, sharePackage);
   }

   @Override
   public final boolean getNeedAuth() {
      return false;
   }

   @Override
   public final ItemStyle getItemStyle() {
      return ItemStyle.NORMAL;
   }

   @Override
   public final void onItemLongClick(View view, BaseSharePackage sharePackage) {
      // Long clicks go to the shared ShareActions handler with this item as the first argument.
      ShareActions.onItemLongClick(this, view, sharePackage);
   }

   @Override
   public final int getIconTintAttr(PanelTheme theme) {
      return R.attr.a0t;
   }

   @Override
   public final void onShareCancel(Context context, BaseSharePackage sharePackage) {
      // Cancellation is delegated to ShareActions, with this item passed last.
      ShareActions.handleCancel(context, sharePackage, this);
   }

   @Override
   public final int getTitleRes() {
      return R.string.rg2;
   }

   @Override
   public final boolean getHidden() {
      return false;
   }

   @Override
   public final boolean enable() {
      return true;
   }

   @Override
   public final String key() {
      // The returned key is a fixed string, while label returns an empty string.
      return "search_image_download";
   }

   @Override
   public final String label() {
      return "";
   }
}
