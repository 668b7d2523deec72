/*
 * Splash host contract that adds flag logging, checking and attaching a fragment, and a new-user
 * query.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface SplashController extends app.ui.SplashHostBase {
    void logSplashFlag(String key, boolean flag);

    boolean checkFragment(Fragment fragment, boolean flag);

    void attachFragment(Fragment fragment);

    boolean isNewUser();
}
