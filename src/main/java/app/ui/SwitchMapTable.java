/*
 * Builds three lookup tables indexed by ordinal that turn enum constants into switch case numbers.
 * MatchPlayType maps TAKE_THE_STAGE to 1 and CATCH_BEANS to 2. InviteStatus maps RECEIVED to 1 and
 * ACCEPTED to 2. MatchType maps MATCH_TYPE_CATCH_BEANS to 1 and MATCH_TYPE_TAKE_THE_STAGE to 2.
 * Every other constant reads 0.
 */
package app.ui;

public final class SwitchMapTable {
    public static final int[] $SwitchMap$app$ui$MatchPlayType;
    public static final int[] $SwitchMap$app$ui$InviteStatus;
    public static final int[] $SwitchMap$app$ui$MatchType;

    static {
        int[] is = new int[MatchPlayType.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves only its own
        // slot at 0 and the rest still fill.
        try {
            is[MatchPlayType.TAKE_THE_STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MatchPlayType.CATCH_BEANS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchPlayType = is;
        int[] is1 = new int[InviteStatus.values().length];
        try {
            is1[InviteStatus.RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[InviteStatus.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteStatus = is1;
        int[] is2 = new int[MatchType.values().length];
        try {
            is2[MatchType.MATCH_TYPE_CATCH_BEANS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[MatchType.MATCH_TYPE_TAKE_THE_STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchType = is2;
    }
}
