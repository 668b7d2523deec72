/*
 * Resolves the text shown for a panel type under a cue type.
 */
package app.ui;

public interface SceneTextResolver {
    String resolve(PanelPage panelType, CueType cueType);
}
