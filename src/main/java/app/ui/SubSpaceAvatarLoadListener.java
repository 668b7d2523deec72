/*
 * Listener attached to avatar loads that does nothing on success, progress or release.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceAvatarLoadListener implements ImageLoadListener5 {
   public final AvatarView avatarView;

   public SubSpaceAvatarLoadListener(AvatarView avatarView) {
      this.avatarView = avatarView;
   }

   @Override
   public final void onFinalImageSet(Animatable animatable) {
   }

   @Override
   public final void onProgress(int progress, int total, String id) {
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void onFailure(String id, Exception error) {
      // A failed load is reported with its exception under a fixed tag, and the avatar view then
      // falls back to the bundled placeholder drawable.
      ErrorReporter18.report("SubSpaceAvatarLoad", error);
      this.avatarView.setActualImageResource(R.drawable.el5);
   }
}
