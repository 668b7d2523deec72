/*
 * Chooses how to get an ActivityScope2. When the lazily read config value is positive, it wraps
 * the contract as a Fragment, passing null if the contract is not a Fragment; otherwise it wraps
 * the activity. The choice is fixed when the class initializes.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class SafScopes {
    public static final DeferredValue2 scopeLazy = LazyFactory2.create(new ConfigSupplier());
    public static final boolean enabled = ((Number) scopeLazy.getValue()).intValue() > 0;

    public static final ActivityScope2 getSafScope(SceneHost5 contract, Activity activity) {
        return enabled ? SAFExtensionKt.getContextWrapperForFragment(contract instanceof Fragment ? (Fragment) contract : null) : SAFExtensionKt.getContextWrapperForActivity(activity);
    }
}
