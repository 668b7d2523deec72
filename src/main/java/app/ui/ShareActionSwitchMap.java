/*
 * Maps ShareAction ordinals to cases in written order, plain message 1, reminder 2, inline message
 * 3, co-like card 4; any other action reads 0 and matches no case.
 */
package app.ui;

public final class ShareActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$ShareAction;

    static {
        int[] map = new int[ShareAction.values().length];
        try {
            map[ShareAction.SEND_MSG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShareAction.SEND_REMINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShareAction.SEND_INLINE_MSG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShareAction.SEND_CO_LIKE_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ShareAction = map;
    }
}
