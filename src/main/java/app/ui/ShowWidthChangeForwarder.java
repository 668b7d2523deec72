/*
 * Forwards show-width changes to the listener held in the landscape comment page container's page
 * parameters, passing the offset and width unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer;

public final class ShowWidthChangeForwarder implements ShowWidthChangeListener {
   public final LandscapeCommentPageContainer container;

   public ShowWidthChangeForwarder(LandscapeCommentPageContainer container) {
      this.container = container;
   }

   @Override
   public final void onShowWidthChanged(float offset, float width) {
      // A width of 0 is dropped. A missing params object or listener also ends the call without
      // forwarding.
      if (width != 0.0F) {
         CommentPageParams params = this.container.pageParams;
         if (params != null) {
            ShowWidthChangeListener listener = params.getOnShowWidthChangeListener();
            if (listener != null) {
               listener.onShowWidthChanged(offset, width);
            }
         }
      }
   }
}
