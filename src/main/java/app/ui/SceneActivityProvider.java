/*
 * Builds a SceneHostHandle for an SAFFragmentRootScene when invoked. It combines the scene's
 * activity, a context chosen by the theme config and a handler chosen by the preload switch. Each
 * invoke reads the configs again and creates a new handle.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneActivityProvider extends Lambda implements Function0 {
    public final SAFFragmentRootScene scene;

    public SceneActivityProvider(SAFFragmentRootScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        SAFFragmentRootScene scene = this.scene;
        // The activity is passed as the handle's second argument whatever the theme config says.
        Activity classProvider = scene.requireActivity();


        // With unified fragment context and inflater enabled, the scene's own context is used;
        // otherwise the activity serves as the context too.
        Context shadowProvider = ((SAFContextThemeConfig) this.scene.contextThemeConfig.getValue()).getEnableUnifyFragmentContextAndInflater()
                ? this.scene.onGetSceneContext()
                : this.scene.requireActivity();

        // When the preload switch is on, the shared BpeaHandlerHolder handler is used; otherwise
        // the scene's lazyFlag value supplies it.
        Handler handler = SafPreloadSwitch.isEnabled()
                ? BpeaHandlerHolder.handler
                : (Handler) this.scene.lazyFlag.getValue();

        SceneHostHandle result = new SceneHostHandle(scene, classProvider, shadowProvider, handler);

        return result;
    }
}
