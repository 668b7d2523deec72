/*
 * Adapts the activity to ActivityAbility. The fragment manager is the activity's original support
 * fragment manager, and environment-ready callbacks are passed to the activity's
 * onSceneEnvironmentReady.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportFragmentManagerProvider implements ActivityAbility {
    public final SafActivity activity;

    public SupportFragmentManagerProvider(SafActivity safActivity) {
        this.activity = safActivity;
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return this.activity.getOriginSupportFragmentManager();
    }

    @Override
    public final void whenSceneEnvironmentReady(Function0<Unit> function0) {
        this.activity.onSceneEnvironmentReady(function0);
    }
}
