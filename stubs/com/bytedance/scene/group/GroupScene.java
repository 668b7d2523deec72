package com.bytedance.scene.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the scene library's GroupScene (a stub: the maker's scene library is not served): a
 * scene that holds child scenes, each in one of its views (by id) under a tag. A child follows the
 * group through its steps; hide and show change only its view's visibility. Between
 * beginTransaction and commitTransaction the operations wait and run together at the commit.
 */
public abstract class GroupScene extends Scene {
    private static final class Child {
        final Scene scene;
        final int containerId;
        final String tag;
        boolean shown = true;

        Child(Scene scene, int containerId, String tag) {
            this.scene = scene;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final List<Child> children = new ArrayList<>();
    private List<Runnable> pending;

    @Override
    public abstract ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void beginTransaction() {
        if (pending == null) {
            pending = new ArrayList<>();
        }
    }

    public void commitTransaction() {
        List<Runnable> ops = pending;
        pending = null;
        if (ops != null) {
            for (Runnable op : ops) {
                op.run();
            }
        }
    }

    private void run(Runnable op) {
        if (pending != null) {
            pending.add(op);
        } else {
            op.run();
        }
    }

    public void add(int containerId, Scene scene, String tag) {
        add(containerId, scene, tag, 0);
    }

    /** animationResId is the enter animation; the stub shows the child at once. */
    public void add(int containerId, Scene scene, String tag, int animationResId) {
        run(() -> {
            if (find(scene) != null) {
                throw new IllegalArgumentException("Scene is already added");
            }
            Child child = new Child(scene, containerId, tag);
            children.add(child);
            scene.dispatchAttachScene(this);
            if (mActivity != null) {
                scene.dispatchAttachActivity(mActivity);
                scene.dispatchCreate(null);
                if (mView != null) {
                    createChildView(child);
                    catchUp(scene);
                }
            }
        });
    }

    public void remove(Scene scene) {
        run(() -> {
            Child child = find(scene);
            if (child == null) {
                return;
            }
            children.remove(child);
            if (scene.mView != null) {
                scene.dispatchDestroyView();
            }
            if (scene.mActivity != null) {
                scene.dispatchDestroy();
                scene.dispatchDetachActivity();
            }
            scene.dispatchDetachScene();
        });
    }

    public void hide(Scene scene) {
        run(() -> setShown(scene, false));
    }

    public void show(Scene scene) {
        run(() -> setShown(scene, true));
    }

    public Scene findSceneByTag(String tag) {
        for (Child child : children) {
            if (child.tag != null && child.tag.equals(tag)) {
                return child.scene;
            }
        }
        return null;
    }

    public boolean isAdded(Scene scene) {
        return find(scene) != null;
    }

    public boolean isShow(Scene scene) {
        Child child = find(scene);
        return child != null && child.shown;
    }

    private Child find(Scene scene) {
        for (Child child : children) {
            if (child.scene == scene) {
                return child;
            }
        }
        return null;
    }

    private void setShown(Scene scene, boolean shown) {
        Child child = find(scene);
        if (child == null) {
            return;
        }
        child.shown = shown;
        if (scene.mView != null) {
            scene.mView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private void createChildView(Child child) {
        ViewGroup container = mView.findViewById(child.containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id " + child.containerId);
        }
        child.scene.dispatchCreateView(null, container);
        container.addView(child.scene.mView);
        child.scene.mView.setVisibility(child.shown ? View.VISIBLE : View.GONE);
    }

    /** Brings a child added late up to the group's step. */
    private void catchUp(Scene scene) {
        int state = mState.value;
        if (state >= SceneState.ACTIVITY_CREATED.value) {
            scene.dispatchActivityCreated(null);
        }
        if (state >= SceneState.STARTED.value) {
            scene.dispatchStart();
        }
        if (state >= SceneState.RESUMED.value) {
            scene.dispatchResume();
        }
    }

    @Override
    public void dispatchAttachActivity(Activity activity) {
        super.dispatchAttachActivity(activity);
        for (Child child : children) {
            child.scene.dispatchAttachActivity(activity);
        }
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState) {
        super.dispatchCreate(savedInstanceState);
        for (Child child : children) {
            child.scene.dispatchCreate(null);
        }
    }

    @Override
    public void dispatchCreateView(Bundle savedInstanceState, ViewGroup parent) {
        super.dispatchCreateView(savedInstanceState, parent);
        for (Child child : children) {
            createChildView(child);
        }
    }

    @Override
    public void dispatchActivityCreated(Bundle savedInstanceState) {
        super.dispatchActivityCreated(savedInstanceState);
        for (Child child : children) {
            child.scene.dispatchActivityCreated(null);
        }
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        for (Child child : children) {
            child.scene.dispatchStart();
        }
    }

    @Override
    public void dispatchResume() {
        super.dispatchResume();
        for (Child child : children) {
            child.scene.dispatchResume();
        }
    }

    @Override
    public void dispatchPause() {
        for (Child child : children) {
            child.scene.dispatchPause();
        }
        super.dispatchPause();
    }

    @Override
    public void dispatchStop() {
        for (Child child : children) {
            child.scene.dispatchStop();
        }
        super.dispatchStop();
    }

    @Override
    public void dispatchDestroyView() {
        for (Child child : children) {
            child.scene.dispatchDestroyView();
        }
        super.dispatchDestroyView();
    }

    @Override
    public void dispatchDestroy() {
        for (Child child : children) {
            child.scene.dispatchDestroy();
        }
        super.dispatchDestroy();
    }

    @Override
    public void dispatchDetachActivity() {
        for (Child child : children) {
            child.scene.dispatchDetachActivity();
        }
        super.dispatchDetachActivity();
    }
}
