/*
 * An abstract layout node base that adds nothing to LayoutNode; subclasses supply all behavior.
 */
package app.ui;

public abstract class RowSlotBase<DATA, CONTEXT> extends LayoutNode<DATA, CONTEXT> {
}
