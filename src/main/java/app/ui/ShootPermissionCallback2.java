/*
 * Turns a permission request result into one ShootPermissionListener call. Any entry that is not
 * granted leads to onDenied. If all entries are granted, onGranted receives the stored activity,
 * music id, aweme and shoot way.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ShootPermissionCallback2 implements RequestListener2 {
    public final ShootPermissionListener callback;

    public final Activity activity;

    public final Aweme aweme;

    public final String musicId;

    public final String shootWay;


    public ShootPermissionCallback2(
            ShootPermissionListener callback,
            Activity activity,
            Aweme aweme,
            String musicId,
            String shootWay) {
        this.callback = callback;
        this.activity = activity;
        this.aweme = aweme;
        this.musicId = musicId;
        this.shootWay = shootWay;
    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onPermissionResult(PermissionResult2... result) {
        // The first entry that is not granted ends the loop. An empty result array counts as all
        // granted.
        for (PermissionResult2 permissionResult : result) {
            if (permissionResult.state != PermissionState.GRANTED) {
                ShootPermissionListener listener = this.callback;
                if (listener != null) {
                    listener.onDenied();
                }
                return;
            }
        }

        // 授权成功
        ShootPermissionListener listener = this.callback;
        if (listener != null) {
            // shootWay is passed as the listener's enterFrom argument.
            listener.onGranted(this.activity, this.musicId, this.aweme, this.shootWay);
        }
    }
}
