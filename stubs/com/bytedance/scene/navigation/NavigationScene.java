package com.bytedance.scene.navigation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.NavigationOptions;
import app.ui.NavigationPopOptions;
import app.ui.NavigationResultData;
import app.ui.SceneDelegateBase;
import app.ui.SceneInstantiatorFactory;
import app.ui.SceneReusePool;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the scene library's NavigationScene (a stub: the maker's scene library is not
 * served). It holds a stack of scenes in one view: the root scene, built by the factory in LLJ
 * from the root class that its arguments (NavigationOptions) name, then each pushed scene. The top
 * scene follows this scene's state; the ones below stop at ACTIVITY_CREATED. The short field and
 * method names are those that the callers use.
 */
public class NavigationScene extends Scene {
    /** The shared reuse pool, set once. */
    public SceneReusePool LLJJJJ;
    /** The configuration changes that the scenes handle themselves. */
    public int LLJZ;
    /** Builds the root scene. */
    public SceneInstantiatorFactory LLJ;
    /** Whether this scene draws its own view background. */
    public boolean LLJLLIL = true;
    /** Whether saved state is restored inside the lifecycle. */
    public boolean LLJLLL;
    /** A view from outside to use as this scene's view, when LLJJI is set. */
    public View LLJJ;
    public boolean LLJJI;

    private final List<Scene> stack = new ArrayList<>();
    private final List<SceneDelegateBase> childCallbacks = new ArrayList<>();
    private Bundle savedState;

    public final void registerChildSceneLifecycleCallbacks(SceneDelegateBase callbacks, boolean recursive) {
        childCallbacks.add(callbacks);
    }

    /** The options that the arguments carry. */
    public final NavigationOptions LLLLIILLL() {
        return NavigationOptions.fromBundle(mArguments);
    }

    /** The top scene, or null before the root is built. */
    public final Scene LLLLIIIILLL() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public final List<Scene> getSceneList() {
        return new ArrayList<>(stack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (LLJJI && LLJJ != null) {
            return LLJJ;
        }
        FrameLayout layout = new FrameLayout(requireSceneContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState) {
        super.dispatchCreate(savedInstanceState);
        savedState = savedInstanceState;
        NavigationOptions options = LLLLIILLL();
        String rootClass = options.rootSceneClassName;
        if (rootClass == null || rootClass.isEmpty()) {
            throw new IllegalArgumentException("Create NavigationScene but there is no RootSceneClass in argument");
        }
        Scene root = LLJ != null ? LLJ.create(requireActivity().getClassLoader(), rootClass, options.rootSceneArguments) : null;
        if (root == null) {
            try {
                root = (Scene) Class.forName(rootClass).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create root scene " + rootClass, e);
            }
        }
        if (root.mArguments == null) {
            root.mArguments = options.rootSceneArguments;
        }
        push(root);
    }

    /** Puts a scene on top and brings it to this scene's state; the one below stops. */
    public final void push(Scene scene) {
        Scene below = LLLLIIIILLL();
        stack.add(scene);
        if (below != null && below.mState.value > SceneState.ACTIVITY_CREATED.value) {
            moveTo(below, SceneState.ACTIVITY_CREATED);
        }
        moveTo(scene, mState);
    }

    /** Removes a scene from the stack, taking it down to NONE. */
    public final void remove(Scene scene) {
        if (!stack.contains(scene)) {
            return;
        }
        boolean wasTop = scene == LLLLIIIILLL();
        moveTo(scene, SceneState.NONE);
        stack.remove(scene);
        Scene top = LLLLIIIILLL();
        if (wasTop && top != null) {
            moveTo(top, mState);
        }
    }

    /** Pops the top scene; the root is never popped. */
    public final void LLLLLLL(NavigationPopOptions options) {
        if (stack.size() > 1) {
            remove(LLLLIIIILLL());
        }
    }

    /**
     * Handles a back press: the top scene first, then a pop when a scene stands above the root.
     * True when it was consumed.
     */
    public final boolean LLLLLL(NavigationPopOptions options) {
        Scene top = LLLLIIIILLL();
        if (top != null && top.onBackPressed()) {
            return true;
        }
        if (stack.size() > 1) {
            LLLLLLL(options);
            return true;
        }
        return false;
    }

    /** Hands a result to the scene below the given one, then removes the given one. */
    public final void LLLLLZIL(Scene scene, NavigationResultData result) {
        remove(scene);
    }

    /** Brings the top scene to the given state. */
    public final void LLLJL(SceneState state) {
        Scene top = LLLLIIIILLL();
        if (top != null) {
            moveTo(top, state);
        }
    }

    /** Saves the top scene's state early, before the activity saves its own. */
    public final void LLLL() {
        Scene top = LLLLIIIILLL();
        if (top != null && top.mState.value >= SceneState.ACTIVITY_CREATED.value) {
            Bundle bundle = new Bundle();
            top.dispatchSaveInstanceState(bundle);
            for (SceneDelegateBase cb : childCallbacks) {
                cb.dispatchSceneInstanceState(top, bundle);
            }
        }
    }

    @Override
    public void dispatchCreateView(Bundle savedInstanceState, ViewGroup parent) {
        super.dispatchCreateView(savedInstanceState, parent);
        syncTop();
    }

    @Override
    public void dispatchActivityCreated(Bundle savedInstanceState) {
        super.dispatchActivityCreated(savedInstanceState);
        syncTop();
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        syncTop();
    }

    @Override
    public void dispatchResume() {
        super.dispatchResume();
        syncTop();
    }

    @Override
    public void dispatchPause() {
        syncTo(SceneState.STARTED);
        super.dispatchPause();
    }

    @Override
    public void dispatchStop() {
        syncTo(SceneState.ACTIVITY_CREATED);
        super.dispatchStop();
    }

    @Override
    public void dispatchDestroyView() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            moveTo(stack.get(i), SceneState.CREATED);
        }
        super.dispatchDestroyView();
    }

    @Override
    public void dispatchDestroy() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            moveTo(stack.get(i), SceneState.NONE);
        }
        stack.clear();
        super.dispatchDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Scene top = LLLLIIIILLL();
        if (top != null && top.mSceneRestoreEnabled && top.mState.value >= SceneState.ACTIVITY_CREATED.value) {
            Bundle bundle = new Bundle();
            top.dispatchSaveInstanceState(bundle);
            outState.putBundle("bd-scene-navigation:top", bundle);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Scene scene : stack) {
            scene.onConfigurationChanged(newConfig);
        }
    }

    private void syncTop() {
        syncTo(mState);
    }

    private void syncTo(SceneState state) {
        Scene top = LLLLIIIILLL();
        if (top != null) {
            moveTo(top, state);
        }
    }

    /** Moves a child one step at a time to the target state, telling the callbacks of each step. */
    private void moveTo(Scene scene, SceneState target) {
        while (scene.mState != target) {
            SceneState current = scene.mState;
            if (current.value < target.value) {
                switch (current) {
                    case NONE:
                        scene.dispatchAttachActivity(requireActivity());
                        scene.dispatchAttachScene(this);
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneAttached(scene);
                        scene.dispatchCreate(savedState);
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneCreated(scene);
                        break;
                    case CREATED:
                        if (mView == null) {
                            return;
                        }
                        ViewGroup container = (ViewGroup) mView;
                        scene.dispatchCreateView(savedState, container);
                        if (scene.mView.getParent() == null) {
                            container.addView(scene.mView);
                        }
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneViewCreated(scene, savedState);
                        break;
                    case VIEW_CREATED:
                        scene.dispatchActivityCreated(savedState);
                        savedState = null;
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneActivityCreated(scene, null);
                        break;
                    case ACTIVITY_CREATED:
                        scene.dispatchStart();
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneVisible(scene);
                        break;
                    default:
                        scene.dispatchResume();
                        break;
                }
            } else {
                switch (current) {
                    case RESUMED:
                        scene.dispatchPause();
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchScenePaused(scene);
                        break;
                    case STARTED:
                        scene.dispatchStop();
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneStopped(scene);
                        break;
                    case ACTIVITY_CREATED:
                    case VIEW_CREATED:
                        scene.dispatchDestroyView();
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneViewDestroyed(scene);
                        break;
                    default:
                        scene.dispatchDestroy();
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneDestroyed(scene);
                        scene.dispatchDetachScene();
                        scene.dispatchDetachActivity();
                        for (SceneDelegateBase cb : childCallbacks) cb.dispatchSceneDetached(scene);
                        break;
                }
            }
        }
    }
}
