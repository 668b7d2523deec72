/*
 * Marks an item that can hand back its sug ServerMessage.
 */
package app.ui;

public interface SugItemProvider extends ItemMarker {
    public abstract ServerMessage getSugInfo();
}
