/*
 * Declares two reset-style commands and accessors for the panel's config, callbacks, selection and
 * state stores, plus a title given as a ValueSupplier<String> rather than a String.
 */
package app.ui;

// Interface for sticker panel delegation
public interface StickerPanelDelegate {
    void resetPanel();
    void clearSelection();
    EffectConfig getPanelConfig();
    StickerCallback getPanelCallbacks();
    SelectionStates getSelectionStore();
    TextFixer getStateStore();
    EditorConfig getEditorConfig();

    ValueSupplier<String> getTitle();
}
