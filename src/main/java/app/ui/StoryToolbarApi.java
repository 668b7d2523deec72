/*
 * Toolbar scene view contract adding nothing beyond ToolbarSceneView.
 */
package app.ui;

public interface StoryToolbarApi extends ToolbarSceneView {
}
