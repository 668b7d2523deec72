/*
 * Contract for a source that binds to a panel page, exposes a state stream and can be released.
 */
package app.ui;

public interface StickerContentProvider {

    void bind(InfoStickerPanelPage page);

    ObservableWrapper4 getStateStream();

    void release();
}
