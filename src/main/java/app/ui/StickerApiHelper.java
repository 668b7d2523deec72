/*
 * Calls StickerApi.getSuggestion with the sticker_ab_json value from StickerAbJsonHolder, so
 * callers pass only the continuation, the sticker type and the ids.
 */
package app.ui;

public final class StickerApiHelper {
   public static Object fetchSuggestion(StickerApi api, int stickerType, Long stickerId, String strStickerId, SuspendContinuationImpl continuation) {
      return api.getSuggestion(stickerType, stickerId, strStickerId, (String)StickerAbJsonHolder.INSTANCE.getValue(), continuation);
   }
}
