package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for the scene library's Scene (a stub: the maker's scene library is not served): a page
 * that owns a view and moves through SceneState as its parent dispatches to it. Subclasses build
 * the view in onCreateView and hear each step through the on* callbacks.
 */
public abstract class Scene {
    public SceneState mState = SceneState.NONE;
    public View mView;
    public Bundle mArguments;
    public Activity mActivity;
    public Scene mParentScene;
    public boolean mSceneRestoreEnabled = true;
    private int themeResId;
    private Context sceneContext;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** True when this scene consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void dispatchAttachActivity(Activity activity) {
        mActivity = activity;
        onAttach();
    }

    /** Called once the scene has its activity. */
    public void onAttach() {
    }

    public void dispatchAttachScene(Scene parentScene) {
        mParentScene = parentScene;
    }

    public void dispatchCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        mState = SceneState.CREATED;
    }

    public void dispatchCreateView(Bundle savedInstanceState, ViewGroup parent) {
        View view = onCreateView(getLayoutInflater(), parent, savedInstanceState);
        if (view == null) {
            throw new IllegalStateException("onCreateView returned null");
        }
        mView = view;
        onViewCreated(view, savedInstanceState);
        mState = SceneState.VIEW_CREATED;
    }

    public void dispatchActivityCreated(Bundle savedInstanceState) {
        onActivityCreated(savedInstanceState);
        mState = SceneState.ACTIVITY_CREATED;
    }

    public void dispatchStart() {
        onStart();
        mState = SceneState.STARTED;
    }

    public void dispatchResume() {
        onResume();
        mState = SceneState.RESUMED;
    }

    public void dispatchPause() {
        onPause();
        mState = SceneState.STARTED;
    }

    public void dispatchStop() {
        onStop();
        mState = SceneState.ACTIVITY_CREATED;
    }

    public void dispatchDestroyView() {
        onDestroyView();
        View view = mView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mView = null;
        mState = SceneState.CREATED;
    }

    public void dispatchDestroy() {
        onDestroy();
        mState = SceneState.NONE;
    }

    public void dispatchDetachScene() {
        mParentScene = null;
    }

    public void dispatchDetachActivity() {
        mActivity = null;
    }

    public void dispatchSaveInstanceState(Bundle outState) {
        onSaveInstanceState(outState);
    }

    public void disableSceneRestore() {
        mSceneRestoreEnabled = false;
    }

    public final View getView() {
        return mView;
    }

    public final Activity getActivity() {
        return mActivity;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Scene " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    public final Activity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Scene " + this + " not attached to an activity.");
        }
        return mActivity;
    }

    /** The context that the scene's views are built in: the activity's, in the scene's theme if it has one. */
    public final Context requireSceneContext() {
        requireActivity();
        return onGetSceneContext();
    }

    /** The context that requireSceneContext gives; a subclass may give another. */
    public Context onGetSceneContext() {
        Activity activity = requireActivity();
        if (themeResId == 0) {
            return activity;
        }
        if (sceneContext == null) {
            sceneContext = new ContextThemeWrapper(activity, themeResId);
        }
        return sceneContext;
    }

    /** The inflater that the scene's views are built with. */
    public final LayoutInflater getLayoutInflater() {
        return onGetLayoutInflater();
    }

    /** The inflater of the scene's context; a subclass may give another. */
    public LayoutInflater onGetLayoutInflater() {
        return LayoutInflater.from(requireSceneContext());
    }

    /** Gives the scene a theme of its own; 0 takes the activity's. */
    public void setTheme(int resId) {
        themeResId = resId;
        sceneContext = null;
    }
}
