/*
 * Prepares a single image for canvas compilation: re-encodes or moves the source into an origin_
 * file, derives a scale from its size and flags, and fills the remaining params from the analyzer.
 * createPrepareTask$default wraps a CanvasPrepareCallable built from this preparer in an
 * observable on the IO scheduler; prepareOriginFile does the file and bitmap work synchronously.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.creative.compileConfig.strategies.source.CanvasCompileConfigParams;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.aweme.setting.performance.videoquality.SingleImageModeMaxResolutionExperiment;

import java.io.File;

import kotlin.Pair;

public final class SingleImagePreparer {
    public final BitmapAnalyzer analyzer;
    public final String creativeDir;

    public SingleImagePreparer(CreativeInfo creativeInfo, BitmapAnalyzer bitmapAnalyzer) {
        this.analyzer = bitmapAnalyzer;
        this.creativeDir = CreationServices.get().getPathManager().getPathAdapter().getCreativePath(creativeInfo);
    }

    /**
     * Mask bits pick defaults: 4 uses creativeDir (unset gives null), 8 replaces backgroundPath
     * with an empty string, 32 forces fixedRatio false. For mask 52 (4+16+32) the result uses
     * creativeDir, keeps backgroundPath and sets fixedRatio false; bit 16 changes nothing here.
     */
    public static ScheduledObservable createPrepareTask$default(SingleImagePreparer preparer, String imagePath, boolean highRes, String backgroundPath, boolean fixedRatio, int mask) {
        boolean fixedRatioFlag;
        String dirPath = (mask & 4) != 0 ? preparer.creativeDir : null;
        String backgroundPathArg = (mask & 8) != 0 ? "" : backgroundPath;
        if ((mask & 32) != 0) {
            fixedRatioFlag = false;
        } else {
            fixedRatioFlag = fixedRatio;
        }
        return TaskObservable.fromCallable(new CanvasPrepareCallable<>(fixedRatioFlag, preparer, imagePath, highRes, dirPath, backgroundPathArg, false)).observeOn(IoSchedulers.get());
    }

    /**
     * Writes dirPath + "origin_" + the source file name and returns params holding that path, the
     * scale and the analyzer values. dirPath is joined with no separator, so it must end with one.
     */
    public final CanvasCompileParams prepareOriginFile(String sourcePath, String dirPath, String colorSourcePath, boolean keepFullSize, boolean fitFourToThree, boolean crop) {
        Uri uri;
        Object result;
        String resolvedPath = sourcePath;
        File dir = new LocalFile(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A protected source string is parsed as a Uri and resolved to a path; a parse failure is
        // caught and passes a null uri to the resolver.
        if (UriProtectSetting.isEnabled() && UriChecks.needsProtection(sourcePath)) {
            try {
                result = UriProtector.parse(sourcePath);
                Outcome.constructor_impl(result);
            } catch (Throwable th) {
                result = new OutcomeFailure(th);
                Outcome.constructor_impl(result);
            }
            if (Outcome.isFailure_impl(result)) {
                uri = null;
            } else {
                uri = (Uri) result;
            }
            resolvedPath = UriResolver.resolve(ViewUtils.wrapContext(AppContextHolder.get()), uri);
        }
        File sourceFile = new LocalFile(resolvedPath);
        StringBuilder stringBuilder = StringBuilderPool.acquire();
        stringBuilder.append(dirPath);
        stringBuilder.append("origin_");
        stringBuilder.append(sourceFile.getName());
        String originPath = StringBuilderPool.release(stringBuilder);
        CanvasCompileParams canvasCompileParams = new CanvasCompileParams();
        int maxImageSideMultiples = 10;
        // Full-size mode uses a fixed multiple of 10; otherwise the experiment config supplies it.
        if (!keepFullSize) {
            maxImageSideMultiples = ((SingleImageModeMaxResolutionExperiment.ResolutionConfig) SingleImageModeMaxResolutionExperiment.resolutionConfig.getValue()).getMaxImageSideMultiples();
        }
        Bitmap.Config config;
        if (((Boolean) HighQualityBitmapSetting.enabled.getValue()).booleanValue()) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        CanvasCompileConfigParams build = new CanvasCompileConfigStrategy(new CanvasCompileConfigArgs(maxImageSideMultiples, config, resolvedPath, crop)).build();
        ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
        StringBuilder stringBuilder2 = StringBuilderPool.acquire();
        stringBuilder2.append("shoot: target(");
        // Logged target is the output size times the multiple, e.g. 108 x 192 with multiple 10
        // logs target(1080, 1920).
        stringBuilder2.append(build.getOutputSize().getWidth() * maxImageSideMultiples);
        stringBuilder2.append(", ");
        stringBuilder2.append(build.getOutputSize().getHeight() * maxImageSideMultiples);
        stringBuilder2.append(')');
        CanvasLog.log(StringBuilderPool.release(stringBuilder2));
        Bitmap outputBitmap = build.getOutputBitmap();
        // With no output bitmap the source is moved as-is, and scale and analyzer values keep
        // their defaults.
        if (outputBitmap != null) {
            boolean compress = BitmapCodec.compress(70, Bitmap.CompressFormat.JPEG, outputBitmap, new LocalFile(originPath));
            int width = outputBitmap.getWidth();
            int height = outputBitmap.getHeight();
            // limit the aspect ratio to 2.4 in either direction
            if (!keepFullSize) {
                double widthValue = width;
                double heightValue = height;
                // E.g. 3000 x 1000: limit 2400 < 3000, so width becomes 2400; 1000 x 3000 instead
                // gets height 2400. Only these locals change, not the bitmap.
                double maxWidth = heightValue * 2.4;
                if (widthValue > maxWidth) {
                    width = (int) maxWidth;
                } else {
                    double maxHeight = widthValue * 2.4;
                    if (heightValue > maxHeight) {
                        height = (int) maxHeight;
                    }
                }
            }
            float calcScaleRatio = 1.0f;
            // Ratio 1.0 gives 1.0 * 4 / 3 = 1.333 and ratio 0.6 gives 3 / 2.4 = 1.25; 0.75 takes
            // the first branch and gives 1.0, and ratios outside 0.5 to 1.143 keep 1.0.
            if (fitFourToThree) {
                float ratio = (float) width / height;
                if (0.75f <= ratio && ratio <= 1.143f) {
                    calcScaleRatio = (ratio * 4.0f) / 3.0f;
                } else if (0.5f <= ratio && ratio <= 0.75f) {
                    calcScaleRatio = 3.0f / (ratio * 4.0f);
                }
            } else if (crop) {
                calcScaleRatio = CanvasLayoutUtils.calcCropRatio(width, height);
            } else {
                calcScaleRatio = CanvasLayoutUtils.calcScaleRatio(build.getOutputSize().getWidth(), build.getOutputSize().getHeight(), width, height, keepFullSize);
            }
            canvasCompileParams.scale = calcScaleRatio;
            ValueTriple<Integer, Integer, Integer> analyzeBitmap;
            // A separate, valid color source file is decoded and analyzed instead of the output
            // bitmap.
            if (!TextUtils.isEmpty(colorSourcePath) && CanvasFileUtils.isValidFile(colorSourcePath)) {
                Bitmap colorSource = BitmapFactory.decodeFile(colorSourcePath);
                analyzeBitmap = this.analyzer.analyzeBitmap(colorSource);
            } else {
                analyzeBitmap = this.analyzer.analyzeBitmap(outputBitmap);
            }
            canvasCompileParams.sizePair = new Pair<>(analyzeBitmap.getFirst(), analyzeBitmap.getSecond());
            canvasCompileParams.quality = analyzeBitmap.getThird().intValue();
            // Recycled only after analysis, which may read this same bitmap; it must not be used
            // past here.
            outputBitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(outputBitmap);
            // A failed JPEG write falls back to moving the source, so originPath exists afterwards
            // or the method throws.
            if (!compress) {
                if (!CanvasFileUtils.moveFile(resolvedPath, originPath)) {
                    throw new IllegalArgumentException("prepareOriginFile, create file failed");
                }
            }
        } else if (!CanvasFileUtils.moveFile(resolvedPath, originPath)) {
            throw new IllegalArgumentException("prepareOriginFile, create file failed");
        }
        canvasCompileParams.originPath = originPath;
        // Runs only when the setting is on, after originPath has been written.
        if (OriginMetaSetting.isEnabled()) {
            MediaMetaUtils.copyMeta(resolvedPath, originPath);
        }
        return canvasCompileParams;
    }
}
