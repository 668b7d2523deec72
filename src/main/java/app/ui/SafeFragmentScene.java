/*
 * Popup scene for an activity: a getSafHost result that is present becomes the request target if
 * it has a context, and otherwise the activity fills both arguments.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class SafeFragmentScene implements PopupContext3 {
    public final HostActivity lifecycleOwner;

    public SafeFragmentScene(HostActivity hostActivity) {
        this.lifecycleOwner = hostActivity;
    }

    @Override
    public boolean getShared() {
        // Not shared, matching FragmentScene, whose request logic this repeats.
        return false;
    }

    @Override
    public boolean isCreated() {
        // Creation always follows the activity lifecycle, whichever object the request ends up
        // targeting.
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public PopupRequest getPopupRequest() {
        SceneHost5 safHost = SAFExtensionKt.getSafHost(this.lifecycleOwner);
        if (safHost != null) {
            // A host that is not a Fragment throws ClassCastException here.
            Fragment fragment = (Fragment) safHost;
            if (fragment != null) {
                Context context = fragment.getContext();
                // A fragment that is not attached to a context falls back to the activity for both
                // arguments.
                if (context == null) {
                    HostActivity hostActivity = this.lifecycleOwner;
                    return new PopupRequest(hostActivity, hostActivity, null);
                }
                return new PopupRequest(context, fragment, null);
            }
        }
        HostActivity hostActivity = this.lifecycleOwner;
        return new PopupRequest(hostActivity, hostActivity, null);
    }
}
