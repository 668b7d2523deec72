/*
 * Result callback for saving a sticker from a sticker set card. It updates the card's button and
 * reports a SAVE_STICKER outcome tagged with the sticker panel source.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerSaveCallback implements RemoveFavStickerCallback {
   public final View anchorView;
   public final StickerStateTracker buttonFactory;
   public final String conversationId;
   public final Function0<Unit> onComplete;
   public final Map<String, String> logParams;
   public final StickerSetCardView panelHost;

   public StickerSaveCallback(StickerSetCardView panelHost, StickerStateTracker buttonFactory, View anchorView, Function0<Unit> onComplete, Map<String, String> logParams, String conversationId) {
      super();
      this.panelHost = panelHost;
      this.buttonFactory = buttonFactory;
      this.anchorView = anchorView;
      this.onComplete = onComplete;
      this.logParams = logParams;
      this.conversationId = conversationId;
   }

   /**
    * Error code 100018 swaps in a reset button built from anchorView and onComplete. Any other
    * code just stops the loading state: for example, 500 calls setLoading(false) and reports "500"
    * as the detail.
    */
   @Override
   public final void onFail(int errorCode) {
      if (errorCode == 100018) {
         this.panelHost.setButton(StickerStateTracker.resetButton(this.anchorView, this.onComplete));
      } else {
         this.panelHost.useButton.setLoading(false);
      }

      EventTracker.reportStickerAction(this.conversationId, ActionType.SAVE_STICKER.getValue(), ResultStatus.FAIL.getValue(), String.valueOf(errorCode), ActionSource.STICKER_PANEL.getValue(), this.logParams);
   }

   /**
    * A null item changes nothing and reports nothing. A non-null item resets the button and
    * reports SUCCESS with an empty detail.
    */
   @Override
   public final void onSuccess(StickerItem item) {
      if (item != null) {
         this.panelHost.setButton(StickerStateTracker.resetButton(this.anchorView, this.onComplete));
         EventTracker.reportStickerAction(this.conversationId, ActionType.SAVE_STICKER.getValue(), ResultStatus.SUCCESS.getValue(), "", ActionSource.STICKER_PANEL.getValue(), this.logParams);
      }

   }
}
