/*
 * Finds the argument bundle for a screen. The Scene resolved from the container wins when it has
 * non-null arguments. Otherwise the activity intent's extras are returned, or null when reading
 * them throws.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.scene.Scene;

public final class SceneArgumentsKt {
    public static final Bundle getArguments(DiContainer container, Activity activity) {
        Bundle bundle = null;
        Scene scene = (Scene) container.resolve(null, SceneKey.class);
        if (scene != null) {
            Bundle arguments = scene.mArguments;
            if (arguments != null) {
                return arguments;
            }
        }
        Intent intent = activity.getIntent();
        try {
            bundle = intent.getExtras();
        } catch (Exception e) {
            // Extras that cannot be read are treated as absent.
        }
        return bundle;
    }
}
