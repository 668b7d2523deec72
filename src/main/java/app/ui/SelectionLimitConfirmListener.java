package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * Handles the answer from a confirmation dialog before launching with the selected models. If the
 * user declines, launching goes ahead. If the user confirms, more than one selection shows a toast
 * and does not launch; with one or zero, FeatureFlags129 decides whether to launch or to show a
 * different toast.
 */
public final class SelectionLimitConfirmListener implements BooleanCallback4 {
   public final List<TikTokMediaModel> $selectedModels;
   public final StoryAlbumLauncher $launcher;

   @Override
   public final void onResult(boolean confirmed) {
      if (confirmed) {
         // For example, confirming with three selected models shows the first toast and launches
         // nothing.
         if (this.$selectedModels.size() > 1) {
            CreativeToastHost toastHost = this.$launcher.toastHost;
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(R.string.ydr);
            builder.isTuxToastLegacy(true);
            toastHost.showToast(builder);
         } else if (FeatureFlags129.isEnabled()) {
            // Same launch as the declined branch, with the flag false.
            this.$launcher.launchWithModels(this.$selectedModels, false);
         } else {
            CreativeToastHost toastHost = this.$launcher.toastHost;
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(R.string.ydt);
            builder.isTuxToastLegacy(true);
            toastHost.showToast(builder);
         }
      } else {
         this.$launcher.launchWithModels(this.$selectedModels, false);
      }

   }

   public SelectionLimitConfirmListener(List<? extends TikTokMediaModel> selectedModels, StoryAlbumLauncher launcher) {
      this.$selectedModels = (List<TikTokMediaModel>)selectedModels;
      this.$launcher = launcher;
   }
}
