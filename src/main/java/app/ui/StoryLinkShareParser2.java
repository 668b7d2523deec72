/*
 * Handles the image loaded for a story link share and resumes a coroutine with CanvasVideoData, or
 * with a ResultFailure on a null image or a load error. The image is masked to rounded corners and
 * saved under the LINK_SHARE path. Colors come from the link-share config, with BitmapPalette as
 * the fallback. An optional background image is copied as background.png. Unlike the music
 * variant, it attaches a ForwardCanvasExtra to the CanvasExtra and reads its config from
 * parser.config.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.canvas.CanvasBackground;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra;
import com.ss.android.ugc.aweme.composer.model.LinkShareData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

/**
 * 描述: 把加载好的分享图片做成圆角封面，并生成快拍链接分享的画布数据。
 */
public final class StoryLinkShareParser2 extends BitmapCallback {

    public final CreativeInfo creativeInfo;
    public final StoryLinkShareParser parser;
    public final CancellableContinuation3<CanvasVideoData> continuation;

    public StoryLinkShareParser2(CreativeInfo creativeInfo, StoryLinkShareParser parser, CancellableContinuation2 continuation) {
        this.creativeInfo = creativeInfo;
        this.parser = parser;
        this.continuation = continuation;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // 没有图片时以失败结束
        if (bitmap == null) {
            continuation.resumeWith(Result2.constructor_impl(new ResultFailure(new Exception("Getting shared image failed"))));
        } else {
            // Bitmap.createBitmap needs positive dimensions, so a zero-sized loaded image throws
            // here instead of resuming.
            Bitmap _bitMap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas roundCanvas = new Canvas(_bitMap);

            Paint p = new Paint();
            p.setAntiAlias(true);
            roundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            roundCanvas.drawRoundRect(new RectF(rect), DpConverter2.toDp(Integer.valueOf(10)), DpConverter2.toDp(Integer.valueOf(10)), p);

            // The rounded rectangle must already be on the canvas before SRC_IN is set. Otherwise
            // nothing limits the copy, and the corners stay square.
            PorterDuffXfermode xMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            p.setXfermode(xMode);

            roundCanvas.drawBitmap(bitmap, rect, rect, p);

            String saveBitmapPath = ServiceLocator30.getInstance()
                    .getServices()
                    .getPathService()
                    .resolvePath(this.creativeInfo, PathScene.LINK_SHARE, "", true);
            String saveBitmapfilePath = new LocalFile(saveBitmapPath, "sticker_cover.jpg").getPath();
            // The masked cover is written as PNG at quality 100, and its path becomes the single
            // source info entry.
            BitmapSaver5.save(_bitMap, saveBitmapfilePath, Bitmap.CompressFormat.PNG, 100);

            LinkShareData linkShare = this.parser.config.getLinkShare();
            int startColor = 0;
            int endColor = 0;
            if (linkShare != null) {
                LinkShareData.BackgroundColor backgroundColor = linkShare.getBackgroundColor();
                if (backgroundColor != null) {
                    // A parse error is swallowed. If the top color throws, the bottom color is
                    // never read and stays 0, which triggers the image fallback.
                    try {
                        String topColorHex = backgroundColor.getTopColorHex();
                        if (topColorHex != null) {
                            startColor = Color.parseColor(topColorHex);
                        }
                        if (backgroundColor != null) {
                            String bottomColorHex = backgroundColor.getBottomColorHex();
                            if (bottomColorHex != null) {
                                endColor = Color.parseColor(bottomColorHex);
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
            // 配置的颜色缺失或无效时，从图片中取色
            if (startColor == 0 || endColor == 0) {
                new BitmapPalette();
                // Both colors are replaced from the triple's first two entries, even if one
                // configured color was valid, and the third entry is ignored.
                ColorTriple<Integer, Integer, Integer> triple = BitmapPalette.analyzeBitmapTriple(bitmap);
                startColor = triple.getFirst();
                endColor = triple.getSecond();
            }

            String saveBackgroundPath = new LocalFile(saveBitmapPath, "background.png").getPath();
            LinkShareData shareModel = this.parser.config.getLinkShare();
            String backgroundFilePath = null;
            if (shareModel != null) {
                String backgroundImagePath = shareModel.getBackgroundImagePath();
                if (backgroundImagePath != null) {
                    Bitmap backgroundBitmap = UriUtils6.loadBitmap(backgroundImagePath, null);
                    if (backgroundBitmap != null) {
                        BitmapSaver5.save(backgroundBitmap, saveBackgroundPath, Bitmap.CompressFormat.PNG, 100);
                    }
                    // The path is recorded whenever a background image path is configured, and a
                    // non-null path selects background type 3.
                    backgroundFilePath = saveBackgroundPath;
                }
            }

            int canvasTypeBg = (backgroundFilePath != null) ? 3 : 2;
            CanvasBackground canvasBg = new CanvasBackground(canvasTypeBg);
            canvasBg.setFilePath(backgroundFilePath);
            canvasBg.setStartColor(startColor);
            canvasBg.setEndColor(endColor);

            LinkShareData canvas = this.parser.config.getLinkShare();
            // The cover scale is halved before it goes into CanvasExtra, for example a configured
            // 0.8 gives 0.4, and the default is 0.28.
            float scaleFactor = (canvas != null ? canvas.getCoverImageScale() : 0.56F) / 2;
            int oriength = ResourceHelper4.getResources2().getDisplayMetrics().widthPixels;
            // Here oriength holds the screen width, and width holds the image height scaled to
            // that width, for example 800×1200 on 1080px gives 1620.
            int width = bitmap.getHeight() * ResourceHelper4.getResources2().getDisplayMetrics().widthPixels / bitmap.getWidth();

            ForwardCanvasExtra fextra = new ForwardCanvasExtra(
                    9,
                    0,
                    null,
                    -1,
                    false,
                    null,
                    null,
                    null,
                    -12.0f,
                    null,
                    null,
                    8,
                    false,
                    1);

            // The CanvasExtra matches the music variant's layout except that the
            // ForwardCanvasExtra is passed instead of null.
            CanvasExtra extra = new CanvasExtra(
                    0,
                    oriength,
                    width,
                    0,
                    0,
                    scaleFactor,
                    20.0f,
                    true,
                    new CanvasGestureConfig(true, true, true, true, false, 2, false, false, false),
                    fextra,
                    1.0f,
                    0L,
                    0);

            // 画布数据
            CanvasVideoData videoData = new CanvasVideoData(null, null, canvasBg, null, extra, 0, null, 0, null, null, null, null, 4075, null);
            videoData.setSourceInfo(ListUtils16.listOf(saveBitmapfilePath));
            // 按封面缩放比例添加变换
            LinkShareData canvasL = this.parser.config.getLinkShare();
            if (canvasL != null) {
                CanvasFilterParam filterParam = new CanvasFilterParam();
                // The transform gets the unhalved cover scale, so the filter parameter and the
                // CanvasExtra carry different values.
                filterParam.setScaleFactor(canvasL.getCoverImageScale());
                videoData.putTransform(filterParam);
            }

            this.continuation.resumeWith(Result2.constructor_impl(videoData));
        }
    }

    /**
     * Logs under the "StoryLinkShareParser" tag and resumes with a failure, replacing a null
     * throwable with a RuntimeException.
     */
    @Override
    public void onFailed(Throwable e) {
        String message = e != null ? e.getMessage() : null;
        Logger6.error("StoryLinkShareParser", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Loading image failed: ").append(message)));
        CancellableContinuation3<CanvasVideoData> continuation = this.continuation;
        Throwable error;
        if (e == null) {
            error = (Throwable) (new RuntimeException("Loading shared image failed"));
        } else {
            error = e;
        }

        continuation.resumeWith(Result2.constructor_impl(new ResultFailure(error)));
    }
}
