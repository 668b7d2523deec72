/*
 * Builds three ordinal-indexed int arrays for InviteState, MatchType and BattleCancelReason during
 * class initialization. Each array maps selected constants to case numbers starting at 1, and
 * unlisted ordinals keep 0. Each assignment catches NoSuchFieldError on its own, so a constant
 * missing at runtime leaves only its own slot 0.
 */
package app.ui;

public final class StateAndMatchTypeSwitchMaps {
   public static final int[] $SwitchMap$app$ui$InviteState;
   public static final int[] $SwitchMap$app$ui$MatchType;
   public static final int[] $SwitchMap$app$ui$BattleCancelReason;

   static {
      // InviteState numbering runs PREPARING 1, INVITED 2, NONE 3, so, for example, the NONE
      // ordinal holds 3.
      int[] stateMap = new int[InviteState.values().length];
      try {
         stateMap[InviteState.PREPARING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateMap[InviteState.INVITED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateMap[InviteState.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$InviteState = stateMap;
      // MatchType numbering runs 1VN 1, 2V2 2, INDIVIDUAL 3, 1V1 4, which differs from the
      // numbering in the other MatchType arrays.
      int[] matchTypeMap = new int[MatchType.values().length];
      try {
         matchTypeMap[MatchType.MATCH_TYPE_1VN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         matchTypeMap[MatchType.MATCH_TYPE_2V2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         matchTypeMap[MatchType.MATCH_TYPE_INDIVIDUAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         matchTypeMap[MatchType.MATCH_TYPE_1V1.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$MatchType = matchTypeMap;
      // BattleCancelReason numbering runs CANCEL_BUTTON 1, HOSTS_LIST_CHANGED 2, TIME_OUT 3,
      // MIC_ROOM_START 4, UNKNOWN 5, CANCEL_FROM_JSB 6.
      int[] reasonMap = new int[BattleCancelReason.values().length];
      try {
         reasonMap[BattleCancelReason.CANCEL_BUTTON.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.HOSTS_LIST_CHANGED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.TIME_OUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.MIC_ROOM_START.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.CANCEL_FROM_JSB.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$BattleCancelReason = reasonMap;
   }
}
