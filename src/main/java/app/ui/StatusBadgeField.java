/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and returns StatusBadgeKey
 * as its rule source.
 */
package app.ui;

public final class StatusBadgeField extends ChatListItem4 {
    public static final StatusBadgeField INSTANCE = new StatusBadgeField();
    public static final StatusBadgeKey KEY = StatusBadgeKey.INSTANCE;
    public static final float WEIGHT = 1.0f;

    @Override
    public float getWeight() {
        return WEIGHT;
    }

    @Override
    public FieldKey getRuleSource() {
        return KEY;
    }
}
