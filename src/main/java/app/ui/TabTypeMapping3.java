/*
 * Lookup table mapping only four scene types by ordinal: inbox 1, FYP 2, friends 3, follow 4.
 * Guide card, group chat and any other constant read 0, since no slot is set for them.
 */
package app.ui;

public final class TabTypeMapping3 {
    public static final int[] $SwitchMap$app$ui$SceneType8;

    static {
        int[] is = new int[SceneType8.values().length];
        try {
            is[SceneType8.INBOX_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.FYP_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.FRIENDS_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SceneType8.FOLLOW_TAB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SceneType8 = is;
    }
}
