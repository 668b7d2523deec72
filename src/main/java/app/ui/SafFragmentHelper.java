/*
 * Returns the SAF fragment for the fragment found from the holder, but only when FeatureToggle7 is
 * enabled. It returns null when the toggle is off or no fragment is found.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class SafFragmentHelper {
    public static final Fragment resolveFragment(AssemContextHolder holder) {
        if (FeatureToggle7.isEnabled()) {
            Fragment fragmentInner = FragmentUtils.findFragment(holder);
            if (fragmentInner != null) {
                return SAFExtensionKt.getSafFragment(fragmentInner);
            }
        }
        return null;
    }
}
