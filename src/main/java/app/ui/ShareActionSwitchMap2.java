package app.ui;

public final class ShareActionSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$GroupCardAction;

    static {
        // Lookup by ordinal: OPEN_DETAIL is case 1 and JOIN is case 2. All other constants stay 0.
        int[] map = new int[GroupCardAction.values().length];
        try {
            map[GroupCardAction.OPEN_DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            map[GroupCardAction.JOIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$app$ui$GroupCardAction = map;
    }
}
