/*
 * Runs the same crop, scale and blocking-coroutine path as the other hero module, built from the
 * same settings object. It has no cost reporter and no duration record, and it reads no
 * instant-infer setting. Readiness depends on the busy flag and INTERVAL since lastInferTime.
 * nextInferTime always returns 0.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bytedance.android.livesdk.livesetting.game.GameMLBBHeroRecogSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveGameService;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class SimpleMlbbHeroInferModule implements InferModule {
    public static final String SCENE;
    public static final long INTERVAL;
    public static final float CROP_LEFT;
    public static final float CROP_TOP;
    public static final float CROP_RIGHT;
    public static final float CROP_BOTTOM;
    public static final int RESIZE_WIDTH;
    public static final int RESIZE_HEIGHT;
    public static final int OUTPUT_NUM;
    public static final float THRESHOLD;
    /**
     * Starts at 0, so the first isReady call passes the interval check.
     */
    public long lastInferTime;
    public final Room room;
    public final Map<Integer, String> heroNames;
    public final AtomicBoolean running;

    static {
        GameMLBBHeroRecogSetting setting = GameMLBBHeroRecogSetting.INSTANCE;
        SCENE = setting.getValue().scene;
        INTERVAL = setting.getValue().interval;
        CROP_LEFT = setting.getValue().cropArea[0];
        CROP_TOP = setting.getValue().cropArea[1];
        CROP_RIGHT = setting.getValue().cropArea[2];
        CROP_BOTTOM = setting.getValue().cropArea[3];
        RESIZE_WIDTH = setting.getValue().resizeWidth;
        RESIZE_HEIGHT = setting.getValue().resizeHeight;
        OUTPUT_NUM = setting.getValue().outputNum;
        THRESHOLD = setting.getValue().threshold;
    }

    public SimpleMlbbHeroInferModule(Room room) {
        this.room = room;
        String indexToNameStr = GameMLBBHeroRecogSetting.INSTANCE.getValue().indexToNameStr;
        // Index-to-name table; entries whose key is not an integer are skipped.
        Map map = (Map) GsonProtectorUtils.fromJson(new Gson(), indexToNameStr, new SimpleHeroNameMapToken().getType());
        ArrayList list = new ArrayList();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Keys that are not integers, such as "abc", parse to null and are skipped.
            Integer heroIndex = StringUtils.toIntOrNull(key);
            if (heroIndex != null) {
                list.add(new Pair(heroIndex, value));
            }
        }
        this.heroNames = MapUtils.toMap(list);
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final boolean isReady() {
        boolean z = !this.running.get();
        Map<String, Object> map = AppSettingsProxy.commonParams;
        // Example: INTERVAL 500 and 300 ms since the last run returns false.
        return z && System.currentTimeMillis() - this.lastInferTime >= INTERVAL;
    }

    @Override
    public final void infer(long frameTimeMs, long sendTimeMs, ByteBuffer byteBuffer, final int width, final int height, int format, final LiveStreamBase liveStream, boolean instantInfer, String sceneKey, CompletionCallback callback) {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        // Marked busy before any work starts. This method clears the flag only if the run throws.
        this.running.set(true);
        ByteBuffer inferBuffer;
        try {
            // Rewinding lets the copy start at the first pixel. A buffer shorter than
            // width*height*4 bytes throws into the fallback.
            byteBuffer.rewind();
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapCreateBitmap.copyPixelsFromBuffer(byteBuffer);
            // The crop area is given as fractions of the frame; an empty range falls back to the whole axis.
            float fClamp = MathUtils.clamp(CROP_LEFT, 0.0f, 1.0f);
            float fClamp2 = MathUtils.clamp(CROP_TOP, 0.0f, 1.0f);
            float fClamp3 = MathUtils.clamp(CROP_RIGHT, 0.0f, 1.0f);
            float fClamp4 = MathUtils.clamp(CROP_BOTTOM, 0.0f, 1.0f);
            int i = (int) (width * fClamp);
            int i2 = (int) (height * fClamp2);
            int i3 = (int) (width * fClamp3);
            int i4 = (int) (height * fClamp4);
            // An empty or reversed range, such as left 0.6 over right 0.4, resets that axis to the
            // full frame.
            if (i >= i3) {
                i = 0;
                i3 = width;
            }
            if (i2 >= i4) {
                i2 = 0;
                i4 = height;
            }
            // Clamping keeps the crop at least one pixel in each direction and inside the frame.
            int iClampInt = MathUtils.clampInt(i, 0, width - 1);
            int iClampInt2 = MathUtils.clampInt(i2, 0, height - 1);
            Rect rect = new Rect(iClampInt, iClampInt2, MathUtils.clampInt(i3, iClampInt + 1, width), MathUtils.clampInt(i4, iClampInt2 + 1, height));
            int i5 = RESIZE_WIDTH;
            int i6 = RESIZE_HEIGHT;
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(i5, i6, Bitmap.Config.ARGB_8888);
            new Canvas(bitmapCreateBitmap2).drawBitmap(bitmapCreateBitmap, rect, new Rect(0, 0, i5, i6), new Paint(3));
            // Four bytes per pixel for the ARGB_8888 target bitmap.
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(i5 * i6 * 4);
            bitmapCreateBitmap2.copyPixelsToBuffer(byteBufferAllocate);
            byteBufferAllocate.rewind();
            inferBuffer = byteBufferAllocate;
        } catch (Exception unused) {
            Map<String, Object> map1 = AppSettingsProxy.commonParams;
            byteBuffer.rewind();
            inferBuffer = byteBuffer;
        }
        try {
            // Blocks until the coroutine finishes. Errors are logged and the busy flag is cleared.
            CoroutineRunner.runBlocking(new SimpleMLBBHeroInferCoroutine(this, inferBuffer, sceneKey, instantInfer, callback, byteBuffer, sendTimeMs, liveStream, null));
        } catch (Throwable th) {
            this.running.set(false);
            Logger.error("SimpleGameMLBBHeroInferModule",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("runBlocking error, msg: ").append(th.getMessage())));
        }
    }

    @Override
    public final long nextInferTime() {
        // Always 0, whatever lastInferTime holds.
        return 0L;
    }

    @Override
    public final SceneType getSceneType() {
        return SceneType.MLBB_HERO;
    }

    @Override
    public final String getSceneKey() {
        String strO82 = ServiceLocator.get(ILiveGameService.class).o82(SceneType.MLBB_HERO);
        Map<String, Object> map = AppSettingsProxy.commonParams;
        return strO82;
    }

    @Override
    public final void notifyStart() {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        ServiceLocator.get(ILiveGameService.class).EZ1(SceneType.MLBB_HERO);
    }

    @Override
    public final boolean isInstant() {
        // Non-instant, so a switch to this module is classified as client-side.
        return false;
    }

    @Override
    public final void notifyStop() {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        ServiceLocator.get(ILiveGameService.class).GT(SceneType.MLBB_HERO);
    }

    @Override
    public final boolean isCloudOnly() {
        return false;
    }

    @Override
    public final String scene() {
        return SCENE;
    }
}
