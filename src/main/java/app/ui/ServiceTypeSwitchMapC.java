/*
 * Builds a table from ServiceType ordinal to switch case number: DM 1, FORM 2, COURSE 3, CALENDLY
 * 4, THIRD_PARTY_SERVICE 5; any other constant keeps the default 0.
 */
package app.ui;

public final class ServiceTypeSwitchMapC {
    public static final int[] $SwitchMap$app$ui$ServiceType;

    static {
        int[] mapping = new int[ServiceType.values().length];
        // Each entry is guarded by NoSuchFieldError, so a missing enum constant leaves its slot at
        // 0 instead of failing class initialization.
        try {
            mapping[ServiceType.DM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.COURSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.CALENDLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.THIRD_PARTY_SERVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ServiceType = mapping;
    }
}
