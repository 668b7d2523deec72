/*
 * Singleton property reference whose get casts its argument to PlayerConfig6 and returns
 * sheetUpdateEvent. The super call records the owner class, the property name and the getter
 * signature.
 */
package app.ui;

public final class SheetUpdateEventProperty extends PropertyAccessor {
    public static final SheetUpdateEventProperty INSTANCE = new SheetUpdateEventProperty();

    @Override
    public final Object get(Object config) {
        return ((PlayerConfig6) config).sheetUpdateEvent;
    }

    public SheetUpdateEventProperty() {
        super(PlayerConfig6.class, "sheetUpdateEvent", "getSheetUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
