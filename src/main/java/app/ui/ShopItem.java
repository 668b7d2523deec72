/*
 * Base for checklist items that supply a label and a check type.
 */
package app.ui;

public abstract class ShopItem<C> {
    public abstract String getLabel();

    public abstract CheckType getCheckType();
}
