package app.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Permission service that delegates each check to a static helper. Camera state goes to
 * CameraStateChecker, numeric permission results to PermissionChecker8, the boolean activity check
 * to PermissionChecker6 and the dialog to DialogUtils5.
 */
public final class ScanPermissionHelper implements PermissionService {

    @Override
    public int checkCameraState(Context context) {
        return CameraStateChecker.check(context);
    }

    @Override
    public int checkAudioPermission(Context context) {
        // This matches checkPermission with RECORD_AUDIO fixed as the permission.
        return PermissionChecker8.checkPermission(context, "android.permission.RECORD_AUDIO");
    }

    @Override
    public int checkPermission(Context context, String permission) {
        return PermissionChecker8.checkPermission(context, permission);
    }

    @Override
    public boolean hasPermission(Activity activity, String permission) {
        return PermissionChecker6.check(activity, permission);
    }

    @Override
    public void showPermissionDialog(Context context) {
        DialogUtils5.show(context);
    }

    /**
     * No setup is needed, so initialization does nothing.
     */
    @Override
    public void onInit() {
    }
}
