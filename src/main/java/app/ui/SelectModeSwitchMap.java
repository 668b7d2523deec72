/*
 * Builds two ordinal tables at class load: SelectMode maps MULTI_SELECT to 1 and NORMAL to 2, and
 * TabType11 maps ALL, ALL_WITHOUT_STORY_REACTIONS, BUSINESS, CREATOR and NEW_FOLLOWER to 1 to 5,
 * leaving other tabs 0.
 */
package app.ui;

public final class SelectModeSwitchMap {
   public static final int[] $SwitchMap$app$ui$MessageRequestPageState$SelectMode;
   public static final int[] $SwitchMap$app$ui$TabType11;

   static {
      int[] modeMap = new int[MessageRequestPageState.SelectMode.values().length];
      try {
         // A SelectMode constant missing at runtime throws NoSuchFieldError, which is caught so
         // the remaining entries still fill.
         modeMap[MessageRequestPageState.SelectMode.MULTI_SELECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         modeMap[MessageRequestPageState.SelectMode.NORMAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$MessageRequestPageState$SelectMode = modeMap;
      // A separate array sized by TabType11.values().length, independent of the SelectMode table's
      // length.
      int[] tabMap = new int[TabType11.values().length];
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
      $SwitchMap$app$ui$TabType11 = tabMap;
   }
}
