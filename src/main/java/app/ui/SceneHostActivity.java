/*
 * Base activity that creates its scene from subclass hooks during onCreate. It relays three
 * BarStyleActivity callbacks to each listener in sceneListeners: setLightStatusBar goes to
 * onResumeChanged, setLightNavigationBar goes to onHiddenChanged, and dispatchStop goes to
 * onStop9.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.scene.Scene;

import java.util.ArrayList;

public abstract class SceneHostActivity extends
    BarStyleActivity {
    public final ArrayList<SceneLifecycleListener> sceneListeners = new ArrayList<>();

    @Override
    public final void dispatchStop() {
        for (SceneLifecycleListener hook : sceneListeners) {
            hook.onStop9();
        }
    }

    @Override
    public final void setLightNavigationBar(boolean isLight) {
        for (SceneLifecycleListener hook : sceneListeners) {
            hook.onHiddenChanged(isLight);
        }
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        for (SceneLifecycleListener hook : sceneListeners) {
            hook.onResumeChanged(isLight);
        }
    }

    public abstract Class<? extends Scene> getSceneClass();

    /**
     * The default passes no scene arguments; subclasses can override it to derive them from the
     * launching intent.
     */
    public Bundle getSceneArguments(Intent intent) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ORs the layout-fullscreen flag into the current decor flags, keeping any flags already
        // set.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Class<? extends Scene> sceneClass;
        Bundle sceneArguments = getSceneArguments(getIntent());
        sceneClass = getSceneClass();

        SceneBuilder builder = new SceneBuilder(this, sceneClass);
        builder.arguments = sceneArguments;

        // initScene runs after the arguments are set but before supportRestore is turned off and
        // build() is called.
        initScene();
        builder.supportRestore = false;


        builder.build();
    }
    public abstract void initScene();
}
