/*
 * Fragment lifecycle callbacks tied to a host activity. Each created fragment registers a
 * FragChangeTask carrying its tag with the spec-act service's popup listeners. Each destroyed
 * fragment clears those listeners and is passed to FragmentCallbackHolder.callback when one is
 * set.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

public final class SpecActFragmentCallbacks extends FragmentLifecycleCallbacks2 {
    public final HostActivity hoxContext;

    public SpecActFragmentCallbacks(HostActivity hostActivity) {
        this.hoxContext = hostActivity;
    }

    @Override
    public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
        super.onFragmentCreated(fragmentManager, fragment, bundle);
        // The tag comes from the tag lookup for the host activity; if it is null, the task later
        // reports nothing.
        String fragTag = Hox.Companion.get(this.hoxContext).getFragmentTag(fragment);
        ISpecActService.Companion.getClass();
        SpecActServiceHolder.getInstance().addPopupListener(new FragChangeTask(fragTag, fragment));
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentDestroyed(fragmentManager, fragment);
        ISpecActService.Companion.getClass();
        SpecActServiceHolder.getInstance().clearPopupListener();
        FragmentCallback2 fragmentCallback = FragmentCallbackHolder.callback;
        if (fragmentCallback != null) {
            fragmentCallback.onFragment(fragment);
        }
    }
}
