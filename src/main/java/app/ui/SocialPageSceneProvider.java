/*
 * Lazily creates the single SocialPageScene with double-checked locking on the object returned by
 * ReflectionFactoryHolder.createKClass. Once the scene exists the arguments are ignored, so every
 * later caller gets the scene bound to the first host and owner.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.popup.SocialPagePopupScene$Companion$getInstance$1$1$1;

public final class SocialPageSceneProvider {
    public static SocialPageScene getInstance(LifecycleOwner lifecycleOwner, HostActivity hostActivity) {
        SocialPageScene scene = SocialPageScene.instance;
        if (scene == null) {
            synchronized (ReflectionFactoryHolder.createKClass(SocialPageScene.class)) {
                scene = SocialPageScene.instance;
                if (scene == null) {
                    scene = new SocialPageScene(hostActivity, lifecycleOwner);
                    SocialPageScene.instance = scene;
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        // Added only to the first owner's lifecycle, at the moment the scene is
                        // created.
                        lifecycle.addObserver(new SocialPagePopupScene$Companion$getInstance$1$1$1());
                    }
                }
            }
        }
        return scene;
    }
}
