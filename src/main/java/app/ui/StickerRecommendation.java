/*
 * A notice task that carries a list of sticker items and passes its notice type up to
 * ChatNoticeTaskWrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

public class StickerRecommendation extends ChatNoticeTaskWrapper {
   public final List<StickerItem> stickers;

   public StickerRecommendation(List<StickerItem> stickers, ChatNoticeType taskType) {
      super(taskType);
      this.stickers = stickers;
   }
}
