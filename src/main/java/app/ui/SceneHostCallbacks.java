/*
 * A fragment host for fragments inside the root fragment group scene. It takes its lifecycle,
 * back-press dispatcher, view-model store, views and inflater from that scene. Permission requests
 * and activity starts go through SceneCompatHelper with this host as the lifecycle owner, so they
 * are dropped once the scene's lifecycle is DESTROYED. Results come back to the asking fragment
 * through SceneHostPermissionCallback and SceneActivityResultForwarder.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.adaptation.saa.fragment.TikTokSAARootFragmentGroupScene;

public final class SceneHostCallbacks extends BaseSceneHost implements ViewModelStoreOwner, BackPressedHost {
    public final TikTokSAARootFragmentGroupScene scene;

    public SceneHostCallbacks(TikTokSAARootFragmentGroupScene scene, Activity activity, Context context, BPEAHandler handler) {
        super(activity, context, handler);
        this.scene = scene;
    }

    @Override
    public final Object getHostScene() {
        return this.scene;
    }

    @Override
    public final LayoutInflater cloneInflater() {
        // Each call makes a new inflater bound to the activity; the activity's own inflater is not
        // modified. requireActivity throws if the scene has no activity.
        return scene.requireActivity().getLayoutInflater().cloneInContext(scene.requireActivity());
    }

    @Override
    public final Lifecycle getLifecycle() {
        // SceneCompatHelper checks this lifecycle, the scene's and not the activity's, for
        // DESTROYED whenever this host is the owner.
        return scene.sceneLifecycle;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.scene.backPressedDispatcher;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.scene.getViewModelStore();
    }

    @Override
    public final View findViewById(int id) {
        // Only the scene's view tree is searched. Before that view exists, or once it is cleared,
        // every id gives null.
        View view = this.scene.mView;
        if (view != null) {
            return view.findViewById(id);
        }

        return null;
    }

    // Available once the activity's window has a decor view.
    @Override
    public final boolean isAvailable() {
        // peekDecorView does not create the decor view, so this check has no side effect on the
        // window. A null activity or window gives false.
        boolean available;
        Window window;
        Activity activity = this.activity;
        if (activity != null) {
            window = activity.getWindow();
            available = false;
            if (window != null) {
                available = true;
            }

            if (available) {
                available = false;
                if (window.peekDecorView() != null) {
                    available = true;
                }

                if (available) {
                    available = true;
                    return available;
                }
            }
        }

        available = false;
        return available;
    }

    @Override
    public final boolean hasPermission(String permission) {
        // The check is made against the scene's activity, which must be attached or
        // requireActivity throws.
        return PermissionRationale.hasPermission(scene.requireActivity(), permission);
    }

    @Override
    public final void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // The cast assumes that the scene's activity is a HostActivity. Passing this host as the
        // owner ties the request to the scene's lifecycle.
        SceneCompatHelper.requestPermissions((HostActivity) scene.requireActivity(), this, permissions, requestCode, new SceneHostPermissionCallback(this.scene, fragment, requestCode, permissions));
    }

    @Override
    public final void startActivityForResult(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // A new forwarder keeps the fragment and request code, so that the result later comes back
        // to this fragment under the code it used.
        SceneCompatHelper.startActivityForResult((HostActivity) scene.requireActivity(), this, intent, requestCode, options, new SceneActivityResultForwarder(this.scene, fragment, requestCode));
    }
}
