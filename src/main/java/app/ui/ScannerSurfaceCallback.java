/*
 * Drives the scanner's lifetime from the camera preview surface of a
 * GamePhoneCameraScannerFragment. On creation it logs a show event, then either restarts the
 * fragment's existing scanner or asks the host app context to build one, storing the result on the
 * fragment. On destruction it stops and releases that scanner and clears the fragment's state.
 * Surface size changes are ignored.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraScannerFragment;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

public final class ScannerSurfaceCallback implements SurfaceHolder.Callback {
    public final GamePhoneCameraScannerFragment fragment;

    public final Context context;

    public final SurfaceHolder holder;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // putValue takes the value first and the key second; this logs a show action on the
        // wireless page.
        EventLogBuilder logBuilder = LiveEventLogger.create("livesdk_phone_camera_connect_page_action");
        logBuilder.putValue("show", "action");
        logBuilder.putValue(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId(), "device_id");
        logBuilder.putValue("wireless", "show_page");
        logBuilder.send();
        ScannerTarget scannerTarget = this.fragment.scannerTarget;
        if (scannerTarget != null) {
            // A ready scanner only needs the ripple; otherwise it is started first.
            if (this.fragment.scannerReady) {
                this.fragment.startRippleAnimation();
                return;
            }
            ((GameLiveScanner) scannerTarget).startScanner();
            this.fragment.startRippleAnimation();
            return;
        }
        // With no existing scanner, one is built through the host's IHostAppContext. Starting the
        // scanner and the ripple then wait for ScannerInitCallback.onInit.
        IHostAppContext iHostAppContext = ServiceLocator26.getService(IHostAppContext.class);
        ScannerTarget scannerTarget2 = null;
        if (iHostAppContext != null) {
            Context context2 = this.context;
            SurfaceHolder surfaceHolder2 = this.holder;
            GamePhoneCameraScannerFragment scannerFragment = this.fragment;
            ScannerInitCallback initCallback = new ScannerInitCallback(this, scannerFragment);
            BaseBundle arguments = scannerFragment.getArguments();
            // enter_from comes from the fragment's arguments and is null when there are none.
            scannerTarget2 = iHostAppContext.initGameScanner(context2, surfaceHolder2, initCallback, arguments != null ? arguments.getString("enter_from") : null);
        }
        scannerTarget = scannerTarget2;
        // scannerTarget stays null when the service is unavailable, so the next surfaceCreated
        // tries again.
        this.fragment.scannerTarget = scannerTarget;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        View view = this.fragment.rippleView;
        if (view != null) {
            view.clearAnimation();
        }
        GamePhoneCameraScannerFragment gamePhoneCameraScannerFragment = this.fragment;
        synchronized (this) {
            ScannerTarget scannerTarget = gamePhoneCameraScannerFragment.scannerTarget;
            if (scannerTarget != null) {
                IQRCodeScanner iQRCodeScanner = ((GameLiveScanner) scannerTarget).qrCodeScanner;
                if (iQRCodeScanner != null) {
                    iQRCodeScanner.stopVE();
                }
            }
            ScannerTarget scannerTarget2 = gamePhoneCameraScannerFragment.scannerTarget;
            if (scannerTarget2 != null) {
                GameLiveScanner scanner = (GameLiveScanner) scannerTarget2;
                // stopVE runs synchronously above, while the release is launched on the IO
                // dispatcher and may finish after this method returns.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new GameLiveScannerReleaseTask(scanner, null), 3);
                // The reference is cleared at once, so a later surface creation builds a new
                // scanner rather than reusing the released one.
                gamePhoneCameraScannerFragment.scannerTarget = null;
            }
            gamePhoneCameraScannerFragment.surfaceAttached = false;
        }
        View view2 = this.fragment.rippleView;
        if (view2 != null) {
            view2.clearAnimation();
        }
    }

    public ScannerSurfaceCallback(GamePhoneCameraScannerFragment gamePhoneCameraScannerFragment, Context context2, SurfaceHolder surfaceHolder) {
        this.fragment = gamePhoneCameraScannerFragment;
        this.context = context2;
        this.holder = surfaceHolder;
    }
}
