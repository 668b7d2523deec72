/*
 * Lookup table from SceneType8 ordinal to a case number. The order is FYP 1, follow 2, friends 3,
 * inbox 4, guide card 5, group chat 6; any other constant reads 0.
 */
package app.ui;

public final class TabTypeMapping1 {
    public static final int[] $SwitchMap$app$ui$SceneType8;

    static {
        int[] is = new int[SceneType8.values().length];
        // Catching NoSuchFieldError leaves that slot at 0 if the constant is absent at runtime.
        try {
            is[SceneType8.FYP_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.FOLLOW_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.FRIENDS_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.INBOX_TAB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.GUIDE_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.GROUP_CHAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SceneType8 = is;
    }
}
