/*
 * Scene factory that returns one prebuilt TemplateFeedFragment when asked for its class by name,
 * and null for any other name.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;

public final class SceneFactoryByClass implements SceneFactory {
    public final Class<TemplateFeedFragment> sceneClass;
    public final TemplateFeedFragment scene;

    public SceneFactoryByClass(Class<TemplateFeedFragment> sceneClass, TemplateFeedFragment scene) {
        this.sceneClass = sceneClass;
        this.scene = scene;
    }

    @Nullable
    @Override
    public Scene create(
        @NonNull ClassLoader classLoader, @NonNull String className, @Nullable Bundle args) {
        // Matches on getName() only, ignoring the class loader and args Bundle; every match
        // returns the same instance.
        if (TextUtils.equals(sceneClass.getName(), className)) {
            return scene;
        }
        return null;
    }
}
