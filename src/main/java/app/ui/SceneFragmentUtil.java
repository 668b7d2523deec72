/*
 * Sets a fragment's arguments by writing its mArguments field directly, without calling
 * setArguments.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class SceneFragmentUtil {

    public static void setFragmentArguments(Fragment fragment, Bundle bundle) {
        fragment.mArguments = bundle;
    }

}
