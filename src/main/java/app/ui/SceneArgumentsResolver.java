/*
 * Finds the argument bundle for a scene, or for the scene that owns a view. When a record host is
 * found, it initializes the host and prefers the arguments of the nearest marked scene. Otherwise,
 * or when there is no marked scene, it falls back to the activity's intent extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.scene.Scene;

public final class SceneArgumentsResolver {
    public static final Bundle resolveArguments(Scene scene) {
        if (scene == null) {
            return null;
        }
        Activity activity = scene.getActivity();
        if (activity == null) {
            return null;
        }
        RecordHostActivity recordHostActivity = SceneUtils.findRecordHost(activity, scene);
        if (recordHostActivity != null) {
            // Initialization runs before the marked-scene lookup and happens even if that lookup
            // then finds nothing.
            recordHostActivity.ensureInitialized();
            Scene shortVideoScene = SceneUtils.findShortVideoScene(scene);
            if (shortVideoScene != null) {
                return shortVideoScene.getArguments();
            }
        }

        Intent intent = activity.getIntent();
        try {
            // Any exception thrown while reading the extras is swallowed, and null is returned
            // instead.
            return intent.getExtras();
        } catch (Exception ignored) {
        }

        return null;
    }


    public static final Bundle getSceneArguments(View view) {
        Scene scene = SceneFinder.findScene(view);
        if (scene != null) {
            return resolveArguments(scene);
        } else {
            // Unlike resolveArguments, a missing scene is an error here, but a scene that is found
            // can still produce a null bundle.
            throw new IllegalArgumentException("Scene not found");
        }
    }
}
