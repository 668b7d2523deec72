/*
 * Visibility-host contract for a stroke panel covering reset, dismiss, the confirm action, a
 * save-enabled query and loading state.
 */
package app.ui;

public interface StrokePanel extends VisibilityHost {
    void reset();

    void dismiss();

    void setConfirmAction(ToolbarCancelCallback action);

    boolean isSaveEnabled();

    void setLoading(boolean isLoading);
}
