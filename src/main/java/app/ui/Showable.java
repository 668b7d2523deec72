package app.ui;

/**
 * Component with a single show action.
 */
public interface Showable extends ApiComponent {
    void show();
}
