/*
 * Carries a scene name with an optional config and field handler. When a config is set, toString
 * prints the config's class name inside braces, and it prints "{}" otherwise. The scene name and
 * the handler are left out of that output.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig;

@SuppressWarnings("UnusedReturnValue")
public final class SmartSceneParams {

    public final String sceneName;

    public SmartSceneConfig config;
    public FieldHandler fieldHandler;

    public SmartSceneParams(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    final public String toString() {
        StringBuilder builder = new StringBuilder("{");
        if (config != null) {
            builder.append(StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append(", extConfigObj:")
                            .append(config != null ? config.getClass().getName() : null)
            ));
        }
        return builder.append("}").toString();
    }
}
