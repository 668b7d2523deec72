/*
 * A Runnable that copies one rectangle of the host window into a given bitmap through
 * PixelCopyUtil. The result goes to a PixelCopyListener4 that holds the same assembly, callback
 * and bitmap. A main-looper handler and a certificate looked up by name and number are passed
 * along with the request.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Window;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.minis.page.main.functions.share.MinisShareToStoryAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenshotCaptureTask implements Runnable {
    public final HostActivity host;
    public final Rect rect;
    public final Bitmap bitmap;
    public final MinisShareToStoryAssem assembly;
    public final Function1<Result4, Unit> callback;

    public ScreenshotCaptureTask(HostActivity host, Rect rect, Bitmap bitmap, MinisShareToStoryAssem assem, Function1<? super Result4, Unit> result) {
        this.host = host;
        this.rect = rect;
        this.bitmap = bitmap;
        this.assembly = assem;
        this.callback = (Function1<Result4, Unit>) result;
    }

    public final void capture() {
        Window window = this.host.getWindow();
        Rect rect = this.rect;
        Bitmap bitmap = this.bitmap;
        // The listener is created with the same bitmap object that the copy writes into, so it
        // receives the filled pixels.
        PixelCopyUtil.copy(window, rect, bitmap, new PixelCopyListener4(this.assembly, this.callback, bitmap), new BPEAHandler(Looper.getMainLooper()), CertProviderManagerKt.findCert("bpea-minis_game_screenshot", 1476435991));
    }

    @Override
    public final void run() {
        // The capture is wrapped in a named trace section.
        test.startSection("MinisShareToStoryAssem@b0bd.onPageShow$1$1");
        try {
            capture();
        } catch (Throwable th) {
            // Throwables that the filter treats as ignorable are swallowed, and the task ends
            // normally; any other throwable propagates.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        test.endSection("MinisShareToStoryAssem@b0bd.onPageShow$1$1");
    }
}
