/*
 * Scene bound to one host activity and lifecycle owner: it counts as created once the host reaches
 * CREATED, is never blocked, takes its id from its class name and builds popup requests from host
 * and owner.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class SocialPageScene implements SceneProvider2 {
    /**
     * Volatile, so the double-checked locking in SocialPageSceneProvider sees a fully built scene.
     */
    public static volatile SocialPageScene instance = null;
    public final HostActivity host;
    public final LifecycleOwner owner;

    @Override
    public final boolean isHostCreated() {
        return this.host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public final boolean isSceneBlocked() {
        return false;
    }

    @Override
    public final String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public final PopupRequest getPopupRequest() {
        HostActivity hostActivity = this.host;
        LifecycleOwner owner2 = this.owner;
        return new PopupRequest(hostActivity, owner2, null);
    }

    public SocialPageScene(HostActivity hostActivity, LifecycleOwner lifecycleOwner) {
        this.host = hostActivity;
        this.owner = lifecycleOwner;
    }
}
