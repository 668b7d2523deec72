/*
 * Chooses per-source page sizes from ExportGate.ENABLED, then requests the conversation inbox
 * starting from the given cursor.
 */
package app.ui;

public final class SellerMessageCursorFetcher {
   public static final int INITIAL_OFFSET = 0;

   public static Object fetchMessages(SellerMessageCursor cursor, Continuation continuation) {
      int platformCount = 10;
      boolean enabled = ExportGate.ENABLED;
      int creatorCount;
      if (enabled) {
         creatorCount = 0;
      } else {
         creatorCount = 10;
      }

      // When enabled, the counts are (0, 20, 0); when disabled, they are (10, 20, 10).
      if (enabled) {
         platformCount = 0;
      }

      return ConversationApi.Companion.fetchConversationInbox(cursor, creatorCount, 20, platformCount, continuation);
   }
}
