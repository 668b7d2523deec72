/*
 * Turns single taps on the scanner fragment's view into normalized coordinates for its QR-code
 * scanner, leaving the other gestures unhandled.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraScannerFragment;
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

public final class ScannerGestureListener extends GestureListenerBase {
    public final GamePhoneCameraScannerFragment fragment;

    public ScannerGestureListener(GamePhoneCameraScannerFragment gamePhoneCameraScannerFragment) {
        this.fragment = gamePhoneCameraScannerFragment;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        float screenWidth = DisplayUtils3.getScreenWidth();
        float screenHeight = DisplayUtils3.getScreenHeight();
        // Coordinates are divided by the full screen size, not the view size. For example, a tap
        // at (540, 1200) on a 1080 x 2400 screen sends (0.5, 0.5).
        float x = motionEvent.getX() / screenWidth;
        float y = motionEvent.getY() / screenHeight;
        ScannerTarget scannerTarget = this.fragment.scannerTarget;
        if (scannerTarget != null) {
            IQRCodeScanner iQRCodeScanner = ((GameLiveScanner) scannerTarget).qrCodeScanner;
            if (iQRCodeScanner != null) {
                iQRCodeScanner.processTouchEvent(x, y);
            }
        }
        // The tap counts as consumed even when no scanner or QR-code scanner exists yet.
        return true;
    }
}
