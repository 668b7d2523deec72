/*
 * Callback given to the host's scanner initialisation for one GamePhoneCameraScannerFragment.
 * onInit starts the scanner unless the fragment already reports it ready, starts the ripple
 * animation either way, and marks the surface attached. runOnUi posts work to the UI thread, and
 * onSuccess finishes the activity.
 */
package app.ui;

import Y.ARunnableS104S0100000_19;

import android.app.Activity;

import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraScannerFragment;

public final class ScannerInitCallback implements ScannerCallback {
    public final ScannerSurfaceCallback owner;

    public final GamePhoneCameraScannerFragment fragment;

    @Override
    public final void runOnUi() {
        Activity activity = this.fragment.getActivity();
        // A fragment that is no longer attached has no activity, so the post is skipped.
        if (activity != null) {
            activity.runOnUiThread(new ARunnableS104S0100000_19(this.fragment, 23));
        }
    }

    @Override
    public final void onInit() {
        ScannerSurfaceCallback surfaceCallback = this.owner;
        if (surfaceCallback.fragment.scannerReady) {
            surfaceCallback.fragment.startRippleAnimation();
        } else {
            ScannerTarget scannerTarget = surfaceCallback.fragment.scannerTarget;
            if (scannerTarget != null) {
                ((GameLiveScanner) scannerTarget).startScanner();
            }
            surfaceCallback.fragment.startRippleAnimation();
        }
        GamePhoneCameraScannerFragment gamePhoneCameraScannerFragment = this.fragment;
        // surfaceAttached is written while holding this callback's own monitor.
        synchronized (this) {
            gamePhoneCameraScannerFragment.surfaceAttached = true;
        }
    }

    @Override
    public final void onSuccess() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public ScannerInitCallback(ScannerSurfaceCallback surfaceCallback, GamePhoneCameraScannerFragment gamePhoneCameraScannerFragment) {
        this.owner = surfaceCallback;
        this.fragment = gamePhoneCameraScannerFragment;
    }
}
