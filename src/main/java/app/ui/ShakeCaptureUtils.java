/*
 * Captures the current screen for a shake-triggered report and stores it. captureSurface picks a
 * capture path by API level and by whether a SurfaceView is given, then launches it on a shared
 * background scope. saveScreenshot writes a bitmap as a PNG file plus a small base64 JPEG in the
 * key-value store, and buildSubmitUrl points a submit page at that PNG. Only the newest capture
 * job is tracked, because starting one cancels the previous one. captureWindowBitmap suspends
 * until the pixel copy listener resumes it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.bytedance.bpea.basics.CertProviderManagerKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.JobSupport;

public final class ShakeCaptureUtils {
    /**
     * Shared scope for capture work, built once at class load. It combines the background
     * dispatcher, a DispatcherProvider context element and an exception handler.
     */
    public static final WorkScope scope;
    /**
     * The most recently launched capture job. It is read and replaced without any locking.
     */
    public static LaunchedJob captureJob;

    static {
        CoroutineContext plus = AppDispatchers.background.plus(DispatcherProvider.create());
        CoroutineKey key = CoroutineExceptionHandler.Key;
        scope = CoroutineScopeFactory.create(plus.plus(new CoroutineExceptionHandlerImpl(key, 10)));
    }

    public static final String buildSubmitUrl() {
        // The file path is appended by plain concatenation, with no URL encoding.
        StringBuilder sb = StringBuilderUtils.newStringBuilder().append("aweme://roma_redirect/?spark_page=shake_submit&shake_image_uri=");
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        appContextHolder.getClass();
        File shakeCaptureDir = CommonUtils.getShakeCaptureDir(AppContextHolder.getAppContext());
        // Must name the same file that saveScreenshot writes and ClearShakeCaptureCoroutine
        // deletes. All three spell out the directory and file name on their own.
        return StringBuilderUtils.build(sb.append(shakeCaptureDir.getAbsolutePath()).append(File.separator).append("shake_global_shot.png"));
    }

    public static final void saveScreenshot(Bitmap bitmap) {
        try {
            AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
            appContextHolder.getClass();
            File shakeCaptureDir = CommonUtils.getShakeCaptureDir(AppContextHolder.getAppContext());
            OutputStream outputStream = new BytesFileWriter(new LocalFile(shakeCaptureDir, "shake_global_shot.png"));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } catch (Throwable th) {
                // On a write failure the stream is closed with the original error attached and the
                // error is rethrown. The outer catch then logs it if it is an Exception.
                CloseHelper.close(outputStream, th);
                throw th;
            }
            CloseHelper.close(outputStream, null);
            // A small compressed copy is kept as a base64 data URI
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks inside the data
            // URI.
            String build = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("data:image/png;base64,").append(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)));
            if (build.length() > 0) {
                // Stored under the same key that ClearShakeCaptureCoroutine removes.
                StoreProvider.get(AppContextHolder.getAppContext()).put(build, "shake_screen_shot");
            }
        } catch (Exception e) {
            // A failure in either write is logged and not rethrown, so callers cannot tell whether
            // the save succeeded.
            ErrorLogger.logException(e);
        }
    }

    public static final void captureSurface(HostActivity hostActivity, SurfaceView surfaceView) {
        LaunchedJob job;
        // A capture still running is cancelled before a new one starts, so captureJob only ever
        // refers to the newest job.
        JobSupport support = captureJob;
        if (support != null) {
            support.cancel(null);
        }
        // Below API 26 the decor view is drawn into a bitmap right away on the calling thread, and
        // only saving moves to the background. From API 26 on, the whole capture runs in a
        // coroutine.
        if (Build.VERSION.SDK_INT < 26) {
            try {
                Window window = hostActivity.getWindow();
                // With no window or no decor view, the method returns without launching anything,
                // and captureJob still refers to the job cancelled above.
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // The bitmap takes the decor view's measured size. A zero width or height
                        // makes createBitmap throw, and the catch below logs it.
                        Bitmap bitmap = Bitmap.createBitmap(decorView.getMeasuredWidth(), decorView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        ViewDrawer.draw(decorView, new Canvas(bitmap), CertProviderManagerKt.findCert("bpea-shake_global_report_capture", 1476435986));
                        job = CoroutineLauncher.launch(scope, null, null, new SaveScreenshotJob(bitmap, null), 3);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                // Failures while creating or drawing the bitmap are logged, and captureJob is left
                // unchanged.
                ErrorLogger.logException(e);
                return;
            }
        } else {
            // With no SurfaceView the whole window is captured. Otherwise the surface and its
            // position go to a separate capture coroutine.
            if (surfaceView == null) {
                job = CoroutineLauncher.launch(scope, null, null, new CaptureSurfacesCoroutine(hostActivity, null), 3);
            } else {
                // getLocationInWindow fills this with the surface's x and y in window coordinates.
                // For example, {0, 240} means a surface 240 pixels below the top of the window.
                int[] iArr = {0, 0};
                surfaceView.getLocationInWindow(iArr);
                job = CoroutineLauncher.launch(scope, null, null, new ShakeSurfaceCaptureCoroutine(iArr, hostActivity, surfaceView, null), 3);
            }
        }
        // Reached only on paths that launched a job, so a failed or skipped capture never replaces
        // the tracked job.
        captureJob = job;
    }

    public static final Object captureWindowBitmap(HostActivity hostActivity, Continuation continuation) {
        // The waiter wraps the intercepted caller continuation and is made cancellable before the
        // copy is started.
        CancellableWaiter cancellableWaiter = new CancellableWaiter<>(1, ContinuationHelper.intercepted(continuation));
        cancellableWaiter.initCancellability();
        // The 2400 by 1080 defaults are used only on API 30 and later when the window bounds are
        // empty.
        int i = 2400;
        int i2 = 1080;
        if (Build.VERSION.SDK_INT >= 30) {
            Rect bounds = WindowApiProxy.getCurrentWindowMetrics(hostActivity.getWindowManager(), new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgYpTLkgF2enDw802W8Jc=", null)).getBounds();
            // Non-empty bounds replace both defaults with the window's real height and width.
            if (!bounds.isEmpty()) {
                i = bounds.height();
                i2 = bounds.width();
            }
        } else {
            // Before API 30 the decor view's measured size is used with no fallback. An unmeasured
            // view gives zero, and createBitmap then throws.
            i = hostActivity.getWindow().getDecorView().getMeasuredHeight();
            i2 = hostActivity.getWindow().getDecorView().getMeasuredWidth();
        }
        // Width comes first and height second, for example 1080 by 2400 with the defaults.
        Bitmap bitmap = Bitmap.createBitmap(i2, i, Bitmap.Config.ARGB_8888);
        // The listener gets both the waiter and the target bitmap, so it can resume the caller
        // once the copy is done. The decor view's handler is passed along with it.
        PixelCopyUtil.copy(hostActivity.getWindow(), bitmap, new PixelCopyBitmapListener(cancellableWaiter, bitmap), hostActivity.getWindow().getDecorView().getHandler(),
                CertProviderManagerKt.findCert("bpea-shake_global_report_capture", 1476435986));
        // Either the suspension marker while the copy is still pending, or the value if the
        // listener already resumed the waiter.
        Object result = cancellableWaiter.getResult();
        // Only a real suspension is reported to the coroutine debug probe.
        if (result == SuspendIntrinsics.getCoroutineSuspended()) {
            CoroutineDebug.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
