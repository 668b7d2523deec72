/*
 * Maps fourteen TabType11 constants to case numbers 1 to 14 in listing order, starting with ALL
 * and ending with AI_REPLIED, while unlisted tabs keep 0. The table is filled once in the static
 * initializer and published by the final field assignment.
 */
package app.ui;

public final class SecondaryFilterSwitchMap {
   public static final int[] $SwitchMap$app$ui$TabType11;

   static {
      // Sized from values().length so that every ordinal indexes safely; zero-filled slots mark
      // unmapped tabs.
      int[] tabMap = new int[TabType11.values().length];
      try {
         // Each entry has its own try, so a NoSuchFieldError for one missing constant leaves only
         // that slot 0 and the rest still filled.
         tabMap[TabType11.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.ALL_WITHOUT_STORY_REACTIONS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.BUSINESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.CREATOR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.SUBSCRIBER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.HIGH_LEVEL_MEMBER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.PRIORITY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.RISKY.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.MESSAGE_REQUEST_SPAM.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.LONG_TIME_FOLLOWER.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.ONE_WAY_FOLLOWER.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.WITH_MUTUAL_FRIEND.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         // NEW_FOLLOWER gets 13 here but 5 in SelectModeSwitchMap and StrangerSwitchMap, so a
         // number means something only within its own table.
         tabMap[TabType11.NEW_FOLLOWER.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.AI_REPLIED.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$TabType11 = tabMap;
   }
}
