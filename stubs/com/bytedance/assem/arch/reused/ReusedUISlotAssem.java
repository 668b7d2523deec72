package com.bytedance.assem.arch.reused;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function0;

/**
 * Stands for the assem framework's reusable UI slot (a stub: the maker's assem library is not
 * served): a page part bound to items of type T that owns the view inflated into its slot and
 * steps through its lifecycle as its host starts, resumes, shows and detaches it.
 */
public abstract class ReusedUISlotAssem<T> implements LifecycleOwner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View contentView;

    /** Runs an action on the main thread, after what is already queued there. */
    public static void scheduleAction(Function0<?> action) {
        MAIN.post(action::invoke);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public View getContentView() {
        return contentView;
    }

    public void onStart() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    public void onResume() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    public void onSlotShown() {
    }

    /** The slot is taken off its item: the assem goes back to created. */
    public void onSlotDetached() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    public void onContentViewAttached(View view) {
        contentView = view;
    }

    /** Adds a view inflated off the main thread to the slot's container. */
    public void attachInflatedView(View view, ViewGroup container) {
        container.addView(view);
        onContentViewAttached(view);
    }
}
