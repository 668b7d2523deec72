/*
 * Builds one table when the class loads, mapping each SubscriptionType ordinal to a case number:
 * IN_APP gives 1, SUBSCRIPTION gives 2, and any other constant gives 0.
 */
package app.ui;

final public class SubscriptionTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SubscriptionType;

    static {
        int[] iArr = new int[SubscriptionType.values().length];
        try {
            iArr[SubscriptionType.IN_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SubscriptionType.SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SubscriptionType = iArr;
    }
}
