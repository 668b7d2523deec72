/*
 * Holds a final reference to a chroma-key panel and nothing else.
 */
package app.ui;

public final class StrokeStateHolder {
    public final ChromaKeyPanel panel;

    public StrokeStateHolder(ChromaKeyPanel chromaKeyPanel) {
        this.panel = chromaKeyPanel;
    }
}
