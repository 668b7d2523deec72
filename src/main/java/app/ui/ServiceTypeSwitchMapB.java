/*
 * Maps ServiceType ordinals to switch cases: THIRD_PARTY_SERVICE 1, CALENDLY 2, and every other
 * constant 0, the array's default.
 */
package app.ui;

public final class ServiceTypeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$ServiceType;

    static {
        int[] mapping = new int[ServiceType.values().length];
        try {
            mapping[ServiceType.THIRD_PARTY_SERVICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.CALENDLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ServiceType = mapping;
    }
}
