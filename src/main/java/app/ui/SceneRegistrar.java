/*
 * Registers a scene by launching a task in the owner's lifecycle scope. When the result comes
 * back, it stores the scene in a shared holder and logs it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SceneRegistrar extends BaseEventHandler3 {

    public final LifecycleOwner owner;
    public final String sceneKey;

    public SceneRegistrar(String key, LifecycleOwner owner) {
        this.owner = owner;
        this.sceneKey = key;
    }

    @Override
    public final void launchScene(ValueWrapper2 state, PSPScene scene) {
        // The scene argument is not used: the task gets the state and the key given at
        // construction, and it is cancelled with the owner's lifecycle.
        LifecycleLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), new SceneTask(state, this.sceneKey, null));
    }

    @Override
    public final void onResult(PSPScene scene, CallResult result) {
        SceneResultHolder.sceneResult = scene;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("registerSceneResult scene : ");
        // A null scene is logged as "null".
        sb.append(scene != null ? scene.sceneKey : null);
        sb.append(", stateCode: ");
        sb.append(result);
        Logger20.info("LiveDowngradeStrategy", StringBuilderUtils.build(sb));
    }
}
