/*
 * Callback for a tab selection change: new position, previous position, payload.
 */
package app.ui;

public interface SelectionListener {

    void onPositionChanged(int position, int previousPosition, Object payload);

}
