/*
 * Property reference that reads the showInputIconRedDot event field of a LayoutStateHolder; the
 * signature string names its getter and return type.
 */
package app.ui;

public final class ShowInputIconRedDotProperty extends PropertyReference1Impl {
    public static final ShowInputIconRedDotProperty instance = new ShowInputIconRedDotProperty();

    @Override
    public final Object get(Object holder) {
        return ((LayoutStateHolder) holder).showInputIconRedDot;
    }

    public ShowInputIconRedDotProperty() {
        super(LayoutStateHolder.class, "showInputIconRedDot", "getShowInputIconRedDot()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
