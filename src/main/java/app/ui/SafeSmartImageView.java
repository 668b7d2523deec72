/*
 * SmartImageView that keeps drawing failures from crashing the app. draw swallows any Exception.
 * onDraw goes through safeDraw, which swallows exceptions from the parent onDraw and, while crash
 * reporting is enabled, reports only the first failure across all instances, with the view's
 * tag-based class name, image URL and scheduler. A RuntimeException that still escapes is given to
 * BitmapCrashChecker and rethrown. Detaching releases the view through ViewCleaner.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.Objects;

import kotlin.Pair;

public final class SafeSmartImageView extends SmartImageView {
    /**
     * Static, so it is shared by every instance: once any view has reported, no SafeSmartImageView
     * reports again.
     */
    public static boolean reported = false;

    // 不可用的构造函数：调用即抛出 NullPointerException
    public SafeSmartImageView() {
        super(Objects.<Context>requireNonNull(null));
    }

    public SafeSmartImageView(Context context) {
        // Mask 6 has bit 2 set, so the three-argument constructor replaces attrs with null.
        this(context, null, 6);
    }

    public SafeSmartImageView(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs is kept.
        this(context, attrs, 4);
    }

    public SafeSmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr serves only as a mask here: bit 2 drops attrs, and the parent always
        // receives style 0.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.release(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // safeDraw already catches Exception from the parent draw, so a RuntimeException
            // reaches here only if its reporting code throws one; it is checked, then rethrown.
            safeDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    // 绘制异常被吞掉，并且只上报一次
    public void safeDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Reports only when the switch is on and nothing has been reported yet; otherwise the
            // exception is dropped without trace.
            if (CrashReportSwitch.isEnabled() && !reported) {
                ErrorReporter22.report(e);
                // Both tags are read as stored; className and url stay null when missing, while
                // scheduler falls back to an empty string.
                Object tag = getTag(-5676);
                String className = null;
                if (tag != null) {
                    className = tag.toString();
                } else {
                    className = null;
                }
                ControllerType controller = getController();
                String url = null;
                // The URL comes only from a DraweeController that has a request with a source URI;
                // any other controller leaves it null.
                if (controller instanceof DraweeController) {
                    ImageRequest3 imageRequest = ((DraweeController) controller).imageRequest;
                    if (imageRequest != null) {
                        Uri uri = imageRequest.sourceUri;
                        if (uri != null) {
                            url = uri.toString();
                        }
                    }
                }
                Object tag2 = getTag(-8357);
                String str = "";
                String scheduler;
                if (tag2 == null) {
                    scheduler = str;
                } else {
                    scheduler = tag2.toString();
                    if (scheduler == null) {
                        scheduler = str;
                    }
                }
                ServiceLocator15 serviceLocator15 = ServiceLocator15.instance;
                serviceLocator15.ensureInit();
                EventTracker43.onEvent(
                    "report_safe_smart_image_crash",
                    MapUtilsKt.mapOfPairs(
                        new Pair[]{new Pair("class_name", className), new Pair("image_url", url), new Pair("scheduler", scheduler)}
                    )
                );
                // Set only after the event is sent, so if reporting throws, a later failure can
                // still try again.
                reported = true;
            }
        }
    }
}
