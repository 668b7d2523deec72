/*
 * Marker subtype of ExitablePanel with no members of its own.
 */
package app.ui;

public interface SheetExitablePanel extends ExitablePanel {
}
