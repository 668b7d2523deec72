/*
 * Declares the "scene_name" parameter, typed by AICreationScene2, exposed through INSTANCE.
 */
package app.ui;

public final class SceneNameParam extends EventParam6<AICreationScene2> {
    public static final SceneNameParam INSTANCE = new SceneNameParam();

    public SceneNameParam() {
        super("scene_name");
    }
}
