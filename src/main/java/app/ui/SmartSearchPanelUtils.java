/*
 * Finds the host activity behind a context and reports whether the smart search panel fragment is
 * on screen, checking the activity's fragment manager first and the SAF host's child fragment
 * manager second.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.SmartSearchPanelFragment;

public final class SmartSearchPanelUtils {
    /**
     * Unwraps ContextWrapper base contexts recursively until TuxDialogHelper yields a host
     * activity; it returns null when the chain ends without one.
     */
    public static HostActivity findHostActivity(Context context) {
        if (context == null)
            return null;
        HostActivity hostActivity = TuxDialogHelper.toHostActivity(context);
        if (hostActivity != null)
            return hostActivity;
        if (context instanceof ContextWrapper)
            return findHostActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    public static boolean isSmartPanelShowing(Context context) {
        HostActivity activity = findHostActivity(context);
        if (activity == null)
            return false;

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SmartSearchPanelFragment");

        // The child manager is consulted only when the tag is missing at activity level and the
        // SAF host is an added Fragment.
        if (fragment == null) {
            Object result;
            // Any throwable during the fallback lookup is wrapped in a ResultFailure and then
            // treated as no fragment.
            try {
                HostActivity safActivity = TuxDialogHelper.toHostActivity(activity);
                SceneHost5 sceneActivity;
                if (safActivity != null) {
                    sceneActivity = SAFExtensionKt.getSafHost(safActivity);
                } else
                    sceneActivity = null;

                result = null;
                if ((sceneActivity instanceof Fragment) && ((Fragment) sceneActivity) != null && ((Fragment) sceneActivity).isAdded()) {
                    result = ((Fragment) sceneActivity).getChildFragmentManager()
                            .findFragmentByTag("SmartSearchPanelFragment");
                }

                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }
            fragment = Result2.isFailure_impl(result) ? null : (Fragment)result;
        }
        // True only when the fragment is a visible SmartSearchPanelFragment whose panelView exists
        // and is VISIBLE.
        if (fragment instanceof SmartSearchPanelFragment && ((SmartSearchPanelFragment)fragment).isVisible() && ((SmartSearchPanelFragment)fragment).panelView != null && ((SmartSearchPanelFragment)fragment).panelView.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }
}
