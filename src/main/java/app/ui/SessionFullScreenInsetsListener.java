/*
 * Sets a target view's height to the type 1 top inset when the fragment's session is full screen,
 * and to 0 otherwise. It returns the insets unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.BaseChatRootFragment;

public final class SessionFullScreenInsetsListener implements InsetsListener3 {
   public final BaseChatRootFragment fragment;
   public final View targetView;

   public SessionFullScreenInsetsListener(BaseChatRootFragment fragment, View targetView) {
      this.fragment = fragment;
      this.targetView = targetView;
   }

   @Override
   public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
      int height = windowInsets.getInsets(1).top;
      SessionInfo sessionInfo = this.fragment.sessionInfo;
      // A null sessionInfo keeps the inset height; only a known non-full-screen session collapses
      // the view.
      if (sessionInfo != null && !sessionInfo.isFullScreen()) {
         height = 0;
      }

      ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
      // Layout params are pushed only when the height differs, so an unchanged height triggers no
      // update.
      if (layoutParams.height != height) {
         layoutParams.height = height;
         ViewUtils5.updateLayoutParams(this.targetView, layoutParams);
      }

      return windowInsets;
   }
}
