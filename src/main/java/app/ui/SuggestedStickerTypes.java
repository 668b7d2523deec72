/*
 * Maps a suggested-stickers config key to its SuggestedStickerType. Each of the four known keys
 * gets its own type, and any other key gives OTHERS.
 */
package app.ui;

public final class SuggestedStickerTypes {
   public static final int NONE = 0;

   public static SuggestedStickerType fromKey(String key) {
      // A null key throws NullPointerException, because a switch on a String calls its hashCode.
      switch (key) {
         case "recommended_chat_suggested_stickers":
            return SuggestedStickerType.RECOMMENDED_CHAT;
         case "sayhi_suggested_stickers":
            return SuggestedStickerType.SAY_HI;
         case "aimoji_suggested_stickers":
            return SuggestedStickerType.POST_AIMOJI_CREATION;
         case "avatar_duo_suggested_stickers":
            return SuggestedStickerType.POST_SA_DUO_CREATION;
         default:
            break;
      }

      return SuggestedStickerType.OTHERS;
   }
}
