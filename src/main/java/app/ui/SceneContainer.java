/*
 * Hosts a DynamicScene in an existing ViewGroup and drives its lifecycle as a state machine. Each
 * lifecycle method checks the current state, moves to the next state and forwards the call to the
 * scene host, so repeated or out-of-order calls do nothing. dispose finishes any remaining steps.
 * pushToNavigation moves the hosted root scene onto the activity's navigation stack.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class SceneContainer {
    public static final int INITIAL_VALUE = 0;

    public final ViewGroup container;

    public final SceneConfig6<DynamicScene> sceneHost;

    /**
     * Starts at NONE and changes only inside the lifecycle methods, each of which first checks the
     * allowed source states.
     */
    public SceneState7 state;

    public final DynamicScene scene;

    /**
     * Set only by pushToNavigation, to the root scene it moved out of this container's scene.
     */
    public SAFFragmentRootScene detachedRootScene;

    public final Activity requireActivity() {
        // The activity is resolved from the container's context. A context with no activity makes
        // this throw IllegalArgumentException instead of returning null.
        Activity activityFromContext = SAFExtensionKt.getActivityFromContext(this.container.getContext());
        if (activityFromContext != null) {
            return activityFromContext;
        }
        throw new IllegalArgumentException(StringBuilderPool.release(StringBuilderPool.obtain()
                .append("no activity found for: ").append(this.container.getContext())));
    }

    public final void onActivityCreated(Bundle bundle) {
        if (this.state == SceneState7.NONE) {
            this.state = SceneState7.ACTIVITY_CREATED;
            this.sceneHost.create(requireActivity(), bundle);
        }
    }

    public final void onResume() {
        SceneState7 current = this.state;
        if (current == SceneState7.START || current == SceneState7.PAUSE) {
            this.state = SceneState7.RESUME;
            this.sceneHost.resume();
        }
    }

    public final void onPause() {
        if (this.state == SceneState7.RESUME) {
            this.state = SceneState7.PAUSE;
            this.sceneHost.pause();
        }
    }

    public final void onStop() {
        SceneState7 current = this.state;
        // Stop accepts START as well as PAUSE, so a scene that was started but never resumed can
        // still be stopped.
        if (current == SceneState7.PAUSE || current == SceneState7.START) {
            this.state = SceneState7.STOP;
            this.sceneHost.stop();
        }
    }

    public final void onStart() {
        SceneState7 current = this.state;
        if (current == SceneState7.ACTIVITY_CREATED || current == SceneState7.STOP) {
            this.state = SceneState7.START;
            this.sceneHost.start();
        }
    }

    public final void onDestroy() {
        SceneState7 current = this.state;
        // Destroy also accepts ACTIVITY_CREATED, which covers a scene created but never started.
        // Afterwards the state is NONE again, so onActivityCreated may run once more.
        if (current == SceneState7.STOP || current == SceneState7.ACTIVITY_CREATED) {
            this.state = SceneState7.NONE;
            this.sceneHost.destroy();
        }
    }

    // Walks the remaining lifecycle states forward, then destroys the scene
    public final void dispose() {
        if (this.state != SceneState7.NONE) {
            SceneState7[] values = SceneState7.values();
            int ordinal = this.state.ordinal();
            // Each ordinal after the current one fires its step. From ordinal 1, for example, the
            // loop reaches 2, 3, 4 and 5 and calls onStart, onResume, onPause and onStop. Each
            // method's guard skips a call that does not fit the state reached so far.
            while (ordinal < values.length) {
                ordinal++;
                if (ordinal == 2) {
                    onStart();
                } else if (ordinal == 3) {
                    onResume();
                } else if (ordinal == 4) {
                    onPause();
                } else if (ordinal == 5) {
                    onStop();
                }
            }
            // onDestroy acts only if the walk left the state at STOP or ACTIVITY_CREATED.
            onDestroy();
        }
    }

    public SceneContainer(DynamicScene dynamicScene, ViewGroup viewGroup) {
        this.scene = dynamicScene;
        this.container = viewGroup;
        // The scene host uses the container's id and a provider that always returns the container
        // itself, so the scene renders into this ViewGroup.
        this.sceneHost = new SceneConfig6<>(viewGroup.getId(), new ContainerViewProvider(this), dynamicScene, SceneDefaults2.DEFAULT_POLICY, null, false);
        this.state = SceneState7.NONE;
    }

    public static void pushToNavigation(SceneContainer sceneContainer, HostActivity hostActivity) {
        Activity activity = sceneContainer.requireActivity();
        if (activity instanceof SafActivity) {
            NavigationSceneHost navigationSceneHost = (NavigationSceneHost) activity;
            NavigationScene navigationScene = null;
            if (navigationSceneHost != null) {
                navigationScene = navigationSceneHost.getNavigationScene();
            }
            if (navigationScene != null) {
                // ImmediatePushSetting decides both whether the push is flagged immediate and
                // whether LLLL is called on the navigation scene right after it.
                boolean booleanValue = (Boolean) ImmediatePushSetting.value.getValue();
                Bundle bundle = null;
                Bundle arguments = sceneContainer.scene.mArguments;
                if (arguments != null) {
                    bundle = arguments.getBundle("child_scene_class_arguments");
                }
                if (bundle != null) {
                    // The new scene reuses the original child arguments, with
                    // child_scene_class_should_create set to false. It is always a plain
                    // DynamicScene, and its restore flag comes from SevenScreenRestoreHolder.
                    DynamicScene childScene = SceneFactory2.create(bundle, false, false, (Boolean) SevenScreenRestoreHolder.value.getValue());
                    if (hostActivity instanceof SafActivity) {
                        SafActivity safActivity = (SafActivity) hostActivity;
                        if (safActivity != null) {
                            safActivity.setDynamicParentScene(childScene);
                        }
                    }
                    SceneOptionsBuilder optionsBuilder = new SceneOptionsBuilder();
                    optionsBuilder.dispatcher = new ImmediateTransitionDispatcher();
                    if (booleanValue) {
                        optionsBuilder.immediate = true;
                    }
                    navigationScene.LLLLLLZ(childScene, optionsBuilder.build());
                    if (booleanValue) {
                        navigationScene.LLLL();
                    }
                    // The existing root scene is taken off the hosted scene and its view is
                    // removed from its parent. It is then stored in detachedRootScene and attached
                    // to the new scene, so the same instance continues under navigation. If there
                    // is no root scene, the push stands without it.
                    DynamicScene dynamicScene = sceneContainer.scene;
                    SAFFragmentRootScene safFragmentRootScene = dynamicScene.rootScene;
                    if (safFragmentRootScene != null) {
                        dynamicScene.rootScene = null;
                        View mView = safFragmentRootScene.mView;
                        if (mView != null) {
                            ViewUtils14.removeFromParent(mView);
                        }
                        sceneContainer.detachedRootScene = safFragmentRootScene;
                        childScene.attachChildScene(safFragmentRootScene);
                    }
                    return;
                }
                throw new IllegalArgumentException(StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("original scene has no arguments: ").append(sceneContainer.scene)));
            }
        }
        throw new IllegalArgumentException(StringBuilderPool.release(StringBuilderPool.obtain()
                .append("no navigation scene found for ").append(sceneContainer.container).append('(')
                .append(sceneContainer.container.getId()).append(')')));
    }
}
