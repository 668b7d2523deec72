/*
 * Extends AdSceneCallbackBase with a mutable, publicly settable Fragment reference, initially
 * null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class SplashFragmentHolder extends AdSceneCallbackBase {
    public Fragment fragment;
}
