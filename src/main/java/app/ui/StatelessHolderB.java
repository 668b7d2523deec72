/*
 * Single shared instance of another PermissionSelectionBase subclass without own members.
 */
package app.ui;

public final class StatelessHolderB extends PermissionSelectionBase {
    public static final StatelessHolderB INSTANCE = new StatelessHolderB();
}
