/*
 * A push filter that allows a scene only when it is in the given allow-list. A blank scene or a
 * null or empty list turns the check off.
 */
package app.ui;

import java.util.List;

public final class SubSceneFilter implements PushTokenProvider {
    public final String scene;
    public final List<String> allowedScenes;

    public SubSceneFilter(String scene, List<String> allowedScenes) {
        this.scene = scene;
        this.allowedScenes = allowedScenes;
    }

    @Override
    public final String getToken() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter(").append(this.scene).append(" @ ").append(this.allowedScenes).append(")..."));
        UniAuthLog.logInfo("SubScenesFilter");
        // In this case everything passes with an empty string. For example, a scene with an empty
        // list passes, while scene "c" against ["a", "b"] reaches the check below.
        if (StringUtils3.isBlank(this.scene) || this.allowedScenes == null || this.allowedScenes.isEmpty()) {
            UniAuthLog.logInfo("SubScenesFilter");
            return "";
        }
        String reason = null;
        // Matching uses List.contains, so it relies on the elements' equals, which for strings is
        // case-sensitive; a miss returns forbidden_sub_scene.
        if (!this.allowedScenes.contains(this.scene)) {
            reason = "forbidden_sub_scene";
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: ").append(reason));
            UniAuthLog.logInfo("SubScenesFilter");
            return reason;
        }
        UniAuthLog.logInfo("SubScenesFilter");
        return "";
    }
}
