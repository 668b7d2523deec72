/*
 * Returns the SafetyViewModel scoped to a fragment, or null for a null fragment; repeated calls
 * for the same fragment get the same instance.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.feed.platform.cell.im.safety.SafetyViewModel;

public final class SafetyViewModelProvider {
    public static SafetyViewModel getSafetyViewModel(Fragment fragment) {
        if (fragment == null) return null;
        return ViewModelProviders.of(fragment).get(SafetyViewModel.class);
    }
}
