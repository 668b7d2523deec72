/*
 * Single shared instance of a PermissionSelectionBase subclass with no own members.
 */
package app.ui;

public final class StatelessHolderA extends PermissionSelectionBase {
    public static final StatelessHolderA INSTANCE = new StatelessHolderA();
}
