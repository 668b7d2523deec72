/*
 * Click handler for a sticker quick-menu entry. It closes the open quick menu, logs the click,
 * then hands the sticker to StickerQuickMenu.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;

import java.util.Map;

public final class StickerMenuClickListener implements View.OnClickListener {
   public final CommentCellState cellState;
   public final boolean isFavorite;
   public final CommentStickerStruct sticker;

   public StickerMenuClickListener(CommentCellState cellState, boolean isFavorite, CommentStickerStruct sticker) {
      this.cellState = cellState;
      this.isFavorite = isFavorite;
      this.sticker = sticker;
   }

   @Override
   public final void onClick(View view) {
      // The popup may be null or already hidden, so dismiss is called only when it exists and is
      // showing.
      QuickMenuPopup popup = this.cellState.quickMenuPopup;
      if (popup != null && popup.isShowing()) {
         QuickMenuPopup currentPopup = this.cellState.quickMenuPopup;
         if (currentPopup != null) {
            currentPopup.dismiss();
         }
      }
      Map<String, String> logParams = this.cellState.getLogParams();
      String conversationId = this.cellState.conversationId;
      EventTracker.reportQuickMenuClick(this.isFavorite, conversationId, logParams);
      CommentCellState state = this.cellState;
      // Passes the favorite flag, the conversation, freshly read log params and the multi-genre
      // quick-menu source, so the action is attributed to this menu.
      StickerQuickMenu.onStickerClick(view, this.sticker, this.isFavorite, state.conversationId, state.getLogParams(), ActionSource.MULTI_GENRE_QUICK_MENU.getValue());
   }
}
