/*
 * Builds two ordinal tables at class load: StrangerRiskFilter maps ALL_STRANGER,
 * STRANGER_NOT_RISKY and ALL_RISKY to 1 to 3, and TabType11 maps ALL, ALL_WITHOUT_STORY_REACTIONS,
 * BUSINESS, CREATOR, NEW_FOLLOWER and AI_REPLIED to 1 to 6.
 */
package app.ui;

public final class StrangerSwitchMap {
   public static final int[] $SwitchMap$app$ui$StrangerRiskFilter;
   public static final int[] $SwitchMap$app$ui$TabType11;

   static {
      // Sized by StrangerRiskFilter.values().length, so any filter beyond the three listed reads
      // 0.
      int[] strangerMap = new int[StrangerRiskFilter.values().length];
      try {
         strangerMap[StrangerRiskFilter.ALL_STRANGER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         strangerMap[StrangerRiskFilter.STRANGER_NOT_RISKY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         strangerMap[StrangerRiskFilter.ALL_RISKY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$StrangerRiskFilter = strangerMap;
      // This tab table assigns the same numbers as AiReplySwitchMap, but the arrays are separate,
      // so editing one leaves the other unchanged.
      int[] tabMap = new int[TabType11.values().length];
      // Each entry is guarded separately, so a tab constant missing at runtime leaves only its own
      // slot 0.
      try {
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
         tabMap[TabType11.NEW_FOLLOWER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.AI_REPLIED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$TabType11 = tabMap;
   }
}
