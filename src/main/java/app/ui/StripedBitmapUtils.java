/*
 * Loads a background bitmap from a URL list, either through a callback or by suspending. It also
 * turns a source bitmap into a reduced-size background whose lower part fades into a solid color
 * in stripes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 条纹背景位图工具：基于底图绘制分段渐变背景，并提供回调与协程两种异步加载入口。
 */
public final class StripedBitmapUtils {
    /**
     * Bounded at 52428800 bytes, which is 50 × 1024 × 1024, or 50 MiB of bitmap data.
     */
    public static final BitmapLruCache bitmapCache = new BitmapLruCache();

    @StrategyMarker
    public static void loadBitmaps(List<String> list, Function1<? super Bitmap, Unit> function1) {
        // A null or empty list answers immediately with null instead of starting a request.
        if (list == null || list.isEmpty()) {
            function1.invoke(null);
            return;
        }
        ImageUrlModel2 parameterModel = new ImageUrlModel2(list);
        ImageRequestFactory4.getFactory().prefetch(parameterModel, new ImageListCallback(list, parameterModel, function1));
    }

    /**
     * Unlike loadBitmaps, the list must not be null. An empty list returns null at once without
     * suspending. Otherwise the result is the loaded value or the suspended marker, until the
     * listener resumes the continuation.
     */
    public static final Object awaitBitmaps(List<String> list, Continuation<? super Bitmap> completion) {
        if (list.isEmpty()) {
            return null;
        }
        CancellableContinuation2 continuation = new CancellableContinuation2(1, InterceptUtils.intercepted(completion));
        continuation.initCancellability();
        long startTime = System.currentTimeMillis();
        LightenImageRequestBuilder builder = ImageRequestFactory4.request(new ImageUrlModel2(list));
        builder.requestTag = new ImageRequestTag("tako_load_bot_bg", MapUtilsKt.emptyMap());
        builder.callerThreadExecutor = DirectExecutor.INSTANCE;
        // RGB_565 uses two bytes per pixel, half of ARGB_8888.
        builder.bitmapConfig = Bitmap.Config.RGB_565;
        builder.priority = ImagePriority.IMMEDIATE;
        builder.prefetchWithListener(new BitmapLoadCallback2(list, startTime, continuation));
        Object result = continuation.getResult();
        Object coroutine_suspended = IntrinsicsKind.getCOROUTINE_SUSPENDED();
        if (result == coroutine_suspended) {
            ContinuationUtils.probeCoroutineSuspended(completion);
        }
        return result;
    }

    public static Bitmap createGradientStripes(int colorInt, Context context, Bitmap sourceBitmap) {
        int bottomDiffHeight;
        if (sourceBitmap.isRecycled()) {
            return null;
        }
        // A device info value of 1 divides the output size by 3, and any other value divides it by
        // 2. The same divisor shrinks the stripe heights so they keep their share of the screen.
        if (((Number) LazyDeviceInfo.deviceInfo.getValue()).intValue() == 1) {
            bottomDiffHeight = 3;
        } else {
            bottomDiffHeight = 2;
        }
        System.currentTimeMillis();
        int compressedHeight = ScreenUtils.getFullScreenHeight(context) / bottomDiffHeight;
        int compressedWidth = ScreenUtils.getScreenWidth(context) / bottomDiffHeight;
        float scale = ((float) sourceBitmap.getHeight()) / ((float) sourceBitmap.getWidth());
        // The source is scaled to the reduced width with its aspect ratio kept, then drawn at the
        // top-left.
        Bitmap compressed = Bitmap.createScaledBitmap(sourceBitmap, compressedWidth, (int) (((float) compressedWidth) * scale), true);
        Bitmap gradientBitmap = Bitmap.createBitmap(compressedWidth, compressedHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(gradientBitmap);
        canvas.drawBitmap(compressed, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        // Stripe heights are 200, 120 and 120 dp in pixels, each divided by the divisor. Example:
        // at 3 px per dp with divisor 2 they become 300, 180 and 180.
        List<Object> singleHeightPx = ListUtils16.listOf(Integer.valueOf((((int) ViewUtils2.dpToPx(200)) / bottomDiffHeight)), Integer.valueOf((((int) ViewUtils2.dpToPx(120)) / bottomDiffHeight)), Integer.valueOf((((int) ViewUtils2.dpToPx(120)) / bottomDiffHeight)));
        int i = 0;
        int currentY = 0;
        int ownerLen = singleHeightPx.size();
        while (i < ownerLen && currentY < compressedHeight) {
            int layerIndex = i;
            int i2 = layerIndex + 1;
            int rawHeight = ((Number) ListProtector.get(singleHeightPx, layerIndex)).intValue();
            int previousY = currentY;
            // Stripe 0 draws nothing and only skips its height, leaving the source image visible
            // there. Stripes 1 and 2 paint gradients clipped to the remaining height.
            if (layerIndex != 0) {
                if (layerIndex != 1) {
                    if (layerIndex == 2) {
                        // Alpha 153 is 60 percent of 255, so stripe 1 fades the color from
                        // transparent to 60 percent and stripe 2 from there to opaque.
                        applyGradient(paint, previousY, rawHeight, 153, 255, colorInt);
                    }
                } else {
                    applyGradient(paint, previousY, rawHeight, 0, 153, colorInt);
                }
                int heightToDraw = Math.min(rawHeight, compressedHeight - previousY);
                if (heightToDraw > 0) {
                    canvas.drawRect(0.0f, (float) previousY, (float) compressedWidth, (float) (previousY + heightToDraw), paint);
                    currentY = previousY + heightToDraw;
                }
            } else {
                int heightToDraw2 = Math.min(rawHeight, compressedHeight);
                currentY = previousY + heightToDraw2;
            }
            i = i2;
        }
        // Whatever is left below the stripes is filled with the opaque color. Example: a reduced
        // height of 1200 with the heights above gives source 0–300, gradients to 480 and 660, then
        // solid color to 1200.
        if (currentY < compressedHeight) {
            paint.setShader(null);
            paint.setColor(colorInt);
            canvas.drawRect(0.0f, (float) currentY, (float) compressedWidth, (float) compressedHeight, paint);
        }
        return gradientBitmap;
    }

    /**
     * Vertical gradient from startY to startY + height in one color, varying only alpha; CLAMP
     * repeats the end colors outside that span.
     */
    public static void applyGradient(Paint paint, int startY, int height, int startAlpha, int endAlpha, int color) {
        paint.setShader(new LinearGradient(0.0f, (float) startY, 0.0f, (float) (startY + height), Color.argb(startAlpha, Color.red(color), Color.green(color), Color.blue(color)), Color.argb(endAlpha, Color.red(color), Color.green(color), Color.blue(color)), Shader.TileMode.CLAMP));
    }
}
