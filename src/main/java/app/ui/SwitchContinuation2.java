/*
 * Routes the completion of an asynchronous task to one of twenty-four handlers, picked by the kind
 * given at construction. Each handler casts the untyped target to the receiver it expects and acts
 * on the task's result or on its completion. The handlers cover crop results, draft music
 * callbacks, cover updates, music fetches, cache writes, image compression, stick-point results
 * and reactive emitters. Every handler wraps its work in begin and end trace calls that share one
 * label, and most return Unit or null. A target whose type does not match its kind raises
 * ClassCastException when the handler runs.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishFragment;
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;
import com.ss.android.ugc.aweme.shortvideo.model.AutoApplyMusicResponse;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene;
import com.ss.android.ugc.aweme.tools.draft.music.DraftOnlineMusicProcessor;
import com.ss.android.ugc.aweme.tools.draft.music.DraftSoundEffectProcessor;
import com.ss.android.ugc.aweme.tools.draft.music.DraftStreamMusicProcessor;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Task continuation that dispatches on {@code kind} to one of several result handlers. */
public class SwitchContinuation2 implements TaskContinuation {
    /**
     * Handler index used by then; a value outside 0 to 23 returns null without touching the task.
     */
    public final int kind;
    /**
     * Receiver whose expected type depends on kind, for example a Function1 for kind 0 and a
     * DraftOnlineMusicProcessor for kind 11.
     */
    public Object target;

    public SwitchContinuation2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A non-empty first element of the result pair goes to the target callback. A successful
     * result whose first element is null or empty shows the toast whose resource id is the pair's
     * second element. A failed task shows a fixed toast resource. The result is cast to Pair only
     * after success is confirmed, so a failed task never reaches those casts.
     */
    public static final Object cropStartResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("CropView@a214.startCrop$2");
        CharSequence first;
        if (task.isSuccess() && (first = (CharSequence) ((Pair) task.getResult()).getFirst()) != null && first.length() != 0) {
            ((Function1) owner.target).invoke(((Pair) task.getResult()).getFirst());
        } else if (task.isSuccess()) {
            ToastUtils.showToastResId(((Number) ((Pair) task.getResult()).getSecond()).intValue());
        } else {
            ToastUtils.showToastResId(R.string.uxz);
        }
        TraceLogger.end("CropView@a214.startCrop$2");
        return null;
    }

    /**
     * Runs the target callback without reading the task, so it fires whether the task succeeded or
     * failed.
     */
    public static final Object loadDataResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("EPDraftProvider@89e.loadData$2");
        ((Function0) owner.target).invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EPDraftProvider@89e.loadData$2");
        return unit;
    }

    /**
     * Hands the result bitmap to the controller's cover update, with both boolean flags false.
     */
    public static final Object updateCoverWithCoverTextResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("ImageHeaderModule@1844.updateCoverWithCoverText$2");
        PhotoPublishPageController holder = (PhotoPublishPageController) owner.target;
        holder.updateCoverBitmap(holder.publishEditModel, (Bitmap) task.getResult(), false, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageHeaderModule@1844.updateCoverWithCoverText$2");
        return unit;
    }

    /**
     * Reports two true values and a null third argument to the processor's callback. If no
     * callback is registered, nothing is reported, but Unit is still returned.
     */
    public static final Object realProcessOnline(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("DraftOnlineMusicProcessor@2279.realProcess$1");
        DraftOnlineMusicProcessor processor = (DraftOnlineMusicProcessor) owner.target;
        ThreeArgCallback callback = processor.callback;
        if (callback != null) {
            Boolean b = Boolean.TRUE;
            processor.getClass();
            callback.invoke(b, b, null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftOnlineMusicProcessor@2279.realProcess$1");
        return unit;
    }

    /**
     * Returns Unit only when a callback received the effect id, and null otherwise.
     */
    public static final Object processSoundEffect(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("DraftSoundEffectProcessor@c98.process$4");
        DraftSoundEffectProcessor processor = (DraftSoundEffectProcessor) owner.target;
        ListResultCallback3 callback = processor.callback;
        Unit result2 = null;
        if (callback != null) {
            callback.onResult(processor.effectId);
            result2 = Unit.INSTANCE;
        }
        TraceLogger.end("DraftSoundEffectProcessor@c98.process$4");
        return result2;
    }

    /**
     * Reports true together with the processor's music source and music id.
     */
    public static final Object realProcessStream(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("DraftStreamMusicProcessor@cca2.realProcess$1$1");
        DraftStreamMusicProcessor processor = (DraftStreamMusicProcessor) owner.target;
        ThreeArgCallback callback = processor.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE, processor.musicSource, ((DraftStreamMusicProcessor) owner.target).musicId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftStreamMusicProcessor@cca2.realProcess$1$1");
        return unit;
    }

    /**
     * Counts one preparation as finished. When the count reaches zero, the progress dialog is
     * dismissed if it is showing and its activity is not finishing, and the field is then set to
     * null. A fragment with no activity returns before the count is decremented.
     */
    public static final Object prepareEffectPlatformResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("FTCVideoPublishFragment@5dbf.prepareEffectPlatform$2");
        Logger6.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FTCVideoPublish finishPrepareEffectPlatform:").append(((FTCVideoPublishFragment) owner.target).progressDialog)));
        FTCVideoPublishFragment fragment = (FTCVideoPublishFragment) owner.target;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            TraceLogger.end("FTCVideoPublishFragment@5dbf.prepareEffectPlatform$2");
            return null;
        }
        // Only the call that brings the pending count to zero can dismiss the dialog; earlier
        // completions only decrement.
        if (fragment.pendingCount.decrementAndGet() == 0) {
            Dialog dialog = fragment.progressDialog;
            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                AVProgressDialog progress = fragment.progressDialog;
                if (progress != null) {
                    progress.dismiss();
                    DialogHelper2.dismissQuietly(progress);
                }
                fragment.progressDialog = null;
            }
        }
        TraceLogger.end("FTCVideoPublishFragment@5dbf.prepareEffectPlatform$2");
        return null;
    }

    /**
     * On success with a non-null music, sets its cut start to 0 and converts it to a MusicModel.
     * It then sets that model on the scene's music panel and starts playback from the track's path
     * and duration. Each panel step is skipped when the cache mode or its panel is absent.
     */
    public static final Object fetchAiselfMusic(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("SocialVideoEditContainerScene@5a77.fetchAiselfMusic$2");
        if (task != null && task.isSuccess()) {
            AVMusic music = (AVMusic) task.getResult();
            if (music != null) {
                music.setMusicStartFromCut(0);
                MusicModel convert = MusicModelConverter.convert(music);
                MusicPanelContract2 mp = ((SocialVideoEditContainerScene) owner.target).cacheMode;
                MusicPanel panel;
                if (mp != null && (panel = mp.getMusicPanel()) != null) {
                    panel.setMusicModel(convert);
                }
                MusicPanelContract2 mp2 = ((SocialVideoEditContainerScene) owner.target).cacheMode;
                MusicPanel panel2;
                if (mp2 != null && (panel2 = mp2.getMusicPanel()) != null) {
                    panel2.startMusic(music.path, music, false, false, false, false, music.getDuration(), false, true, "", false);
                }
            }
        }
        TraceLogger.end("SocialVideoEditContainerScene@5a77.fetchAiselfMusic$2");
        return null;
    }

    /**
     * A non-null result is emitted as is. Otherwise a substitute response is emitted with
     * needAutoApplyMusic false and status_code taken from the error, so on both paths the emitter
     * receives a value through onNext.
     */
    public static final Object getAedAutoApplyMusicResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("AIChooseMusicManager@73c4.getAedAutoApplyMusic$1$1");
        Object result2 = task.getResult();
        if (result2 != null) {
            ((Emitter) owner.target).onNext(result2);
        } else {
            Exception error = task.getError();
            // Stays -1 unless the error is an ApiServerException2; for example, a null error
            // yields status_code -1.
            int errorCode = -1;
            ErrorCodeException codedError;
            if ((error instanceof ApiServerException2) && (codedError = (ErrorCodeException) error) != null) {
                errorCode = codedError.getErrorCode();
            }
            AutoApplyMusicResponse response = new AutoApplyMusicResponse(null, null);
            response.needAutoApplyMusic = Boolean.FALSE;
            response.status_code = errorCode;
            ((Emitter) owner.target).onNext(response);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIChooseMusicManager@73c4.getAedAutoApplyMusic$1$1");
        return unit;
    }

    /**
     * Emits only when the task was not cancelled, succeeded and produced a non-null value; in
     * every other case the subject receives nothing.
     */
    public static final Object getAISuggestedQueriesResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("AISuggestedQueryManager@ba11.getAISuggestedQueries$1$1");
        if (!task.isCancelled() && task.isSuccess() && task.getResult() != null) {
            Subject subject = (Emitter) owner.target;
            Object result2 = task.getResult();
            subject.onNext(result2 == null ? EmptyList2.INSTANCE : result2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AISuggestedQueryManager@ba11.getAISuggestedQueries$1$1");
        return unit;
    }

    /**
     * Follows the same rules as cropStartResult, but the callback takes two arguments and always
     * receives 0 as the second.
     */
    public static final Object emoteStartCropResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("EmoteCropView@bc6e.startCrop$2");
        CharSequence first;
        if (task.isSuccess() && (first = (CharSequence) ((Pair) task.getResult()).getFirst()) != null && first.length() != 0) {
            ((Function2) owner.target).invoke(((Pair) task.getResult()).getFirst(), 0);
        } else if (task.isSuccess()) {
            ToastUtils.showToastResId(((Number) ((Pair) task.getResult()).getSecond()).intValue());
        } else {
            ToastUtils.showToastResId(R.string.uxz);
        }
        TraceLogger.end("EmoteCropView@bc6e.startCrop$2");
        return null;
    }

    /**
     * Puts a successful non-null result into the shared segment cache under the media model's
     * cache key. A failure or a null result leaves the cache unchanged and still returns Unit.
     */
    public static final Object loadVideoInfoToCacheMixed(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("VideoImageMixedController@1fe.loadVideoInfoToCache$2");
        if (!task.isSuccess() || task.getResult() == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("VideoImageMixedController@1fe.loadVideoInfoToCache$2");
            return unit;
        }
        ConcurrentHashMap cache = CutSegmentCache.INSTANCE;
        String key = ((TikTokMediaModel) owner.target).getCacheKey();
        Object value = task.getResult();
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        cache.put(key, value);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("VideoImageMixedController@1fe.loadVideoInfoToCache$2");
        return unit2;
    }

    /**
     * Replaces the auto-cut model's current media list with a copy made from the result's list.
     * When the task produced no result, null is passed to the copy helper.
     */
    public static final Object initObserverResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("EditAutoCutComponent@9215.initObserver$3$3");
        AutoCutModel autoCutModel = ((AutoCutComponent2) owner.target).getEditor().creativeModel.autoCutModel;
        AutoCutMediaModelListInfo info = (AutoCutMediaModelListInfo) task.getResult();
        autoCutModel.curMediaList = AutoCutThemeUtils.copyMediaList(info != null ? info.mediaList : null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditAutoCutComponent@9215.initObserver$3$3");
        return unit;
    }

    /**
     * Posts a ProviderReleaseTask to the provider's executor and returns Unit at once, without
     * waiting for the release to run.
     */
    public static final Object releaseAllTask(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("VEMediaParserProviderV2@d09d.releaseAllTask$1");
        VEMediaParserProviderV2 provider = (VEMediaParserProviderV2) owner.target;
        provider.executor.execute(new ProviderReleaseTask(provider));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VEMediaParserProviderV2@d09d.releaseAllTask$1");
        return unit;
    }

    /**
     * On success with a non-null music, sets both the music's cut start and the cache mode's music
     * start to 0. It then sets the converted model on the editor session and starts playback
     * there, with the same arguments fetchAiselfMusic uses.
     */
    public static final Object fetchAiselfMusicLegacy(SwitchContinuation2 owner, Task6 task) {
        VideoEditContainerScene scene = (VideoEditContainerScene) owner.target;
        String tag = VideoEditContainerScene.TAG;
        scene.getClass();
        TraceLogger.begin("VideoEditContainerScene@649c.fetchAiselfMusic$2L");
        if (task.isSuccess()) {
            AVMusic music = (AVMusic) task.getResult();
            if (music != null) {
                music.getDuration();
                music.setMusicStartFromCut(0);
                scene.cacheMode.setMMusicStart(0);
                MusicModel convert = MusicModelConverter.convert(music);
                scene.editRoot.editorSession.setMusicModel(convert);
                scene.editRoot.editorSession.startMusic(music.path, music, false, false, false, false, music.getDuration(), false, true, "", false);
            }
        }
        TraceLogger.end("VideoEditContainerScene@649c.fetchAiselfMusic$2L");
        return null;
    }

    /**
     * Passes the result, which may be null, to the target function. Returns Unit when a function
     * was supplied and null when the target is null.
     */
    public static final Object fileToBitmapResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("PublishPageUtils@13bc.fileToBitmap$2");
        Unit unit = null;
        Function1 function = (Function1) owner.target;
        if (function != null) {
            function.invoke(task.getResult());
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("PublishPageUtils@13bc.fileToBitmap$2");
        return unit;
    }

    /**
     * Uses the same caching rule as loadVideoInfoToCacheMixed: only a successful non-null result
     * is stored under the media model's cache key.
     */
    public static final Object loadVideoInfoCache(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("ExtractMusicController@63e0.loadVideoInfoToCache$2");
        if (!task.isSuccess() || task.getResult() == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ExtractMusicController@63e0.loadVideoInfoToCache$2");
            return unit;
        }
        CutSegmentCache.INSTANCE.put(((TikTokMediaModel) owner.target).getCacheKey(), task.getResult());
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("ExtractMusicController@63e0.loadVideoInfoToCache$2");
        return unit2;
    }

    /**
     * Invokes the callback once the task completes, whatever its outcome; returns null when no
     * callback was supplied.
     */
    public static final Object saveCoverImageCallback(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("MultiEditVideoHelper@300b.saveCoverImageWithCallback$2");
        Unit unit = null;
        Function0 callback = (Function0) owner.target;
        if (callback != null) {
            callback.invoke();
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("MultiEditVideoHelper@300b.saveCoverImageWithCallback$2");
        return unit;
    }

    /**
     * Calls onCompressed with the compressed image info for a successful non-null result, and
     * onCompressFailed in every other case, including a failed task.
     */
    public static final Object compressImageResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("ImageCompressUtil@7985.compressImage$2");
        if (task.isSuccess() && task.getResult() != null) {
            CompressedImageInfo info = (CompressedImageInfo) task.getResult();
            if (info != null) {
                ((ImageCompressCallback) owner.target).onCompressed(info);
            } else {
                ((ImageCompressCallback) owner.target).onCompressFailed();
            }
        } else {
            ((ImageCompressCallback) owner.target).onCompressFailed();
        }
        TraceLogger.end("ImageCompressUtil@7985.compressImage$2");
        return null;
    }

    /**
     * A successful string result that StringUtils3.isNotEmpty accepts is emitted. One it rejects
     * becomes an NLEModelException error, and a cancelled or failed task forwards the task's own
     * error. The handler returns Unit after onNext, or the value tryOnError returns.
     */
    public static final Object requestDisposable(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("AutoCutNLEModelDelegate@8393.request$disposable$1$1");
        Object result2;
        if (!task.isCancelled() && task.isSuccess()) {
            if (!StringUtils3.isNotEmpty((String) task.getResult())) {
                result2 = ((Emitter) owner.target).tryOnError(new NLEModelException(null, 3));
            } else {
                ((Emitter) owner.target).onNext(task.getResult());
                result2 = Unit.INSTANCE;
            }
        } else {
            result2 = ((Emitter) owner.target).tryOnError(task.getError());
        }
        TraceLogger.end("AutoCutNLEModelDelegate@8393.request$disposable$1$1");
        return result2;
    }

    /**
     * Case numbers are the kind values given to the constructor, and they do not follow the order
     * the handlers are declared in.
     */
    @Override
    public final Object then(Task6 task) {
        switch (kind) {
            case 0:
                return cropStartResult((SwitchContinuation2) this, task);
            case 1:
                return loadDataResult((SwitchContinuation2) this, task);
            case 2:
                return initObserverResult((SwitchContinuation2) this, task);
            case 3:
                return releaseAllTask((SwitchContinuation2) this, task);
            case 4:
                return fetchAiselfMusicLegacy((SwitchContinuation2) this, task);
            case 5:
                return fileToBitmapResult((SwitchContinuation2) this, task);
            case 6:
                return loadVideoInfoCache((SwitchContinuation2) this, task);
            case 7:
                return saveCoverImageCallback((SwitchContinuation2) this, task);
            case 8:
                return compressImageResult((SwitchContinuation2) this, task);
            case 9:
                return requestDisposable((SwitchContinuation2) this, task);
            case 10:
                return updateCoverWithCoverTextResult((SwitchContinuation2) this, task);
            case 11:
                return realProcessOnline((SwitchContinuation2) this, task);
            case 12:
                return processSoundEffect((SwitchContinuation2) this, task);
            case 13:
                return realProcessStream((SwitchContinuation2) this, task);
            case 14:
                return prepareEffectPlatformResult((SwitchContinuation2) this, task);
            case 15:
                return fetchAiselfMusic((SwitchContinuation2) this, task);
            case 16:
                return getAedAutoApplyMusicResult((SwitchContinuation2) this, task);
            case 17:
                return getAISuggestedQueriesResult((SwitchContinuation2) this, task);
            case 18:
                return emoteStartCropResult((SwitchContinuation2) this, task);
            case 19:
                return loadVideoInfoToCacheMixed((SwitchContinuation2) this, task);
            case 20:
                return check4KVideoResult((SwitchContinuation2) this, task);
            case 21:
                return resizeSelectImageResult((SwitchContinuation2) this, task);
            case 22:
                return updateAlgorithmResult((SwitchContinuation2) this, task);
            case 23:
                return startDefaultStickPointResult((SwitchContinuation2) this, task);
            default:
                return null;
        }
    }

    /**
     * Reports true whenever the task produced any non-null result, and false for a null task or a
     * null result; the value of the result is not inspected.
     */
    public static final Object check4KVideoResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("VideoImageMixedHelper@c682.check4KVideo$2");
        if (task != null && task.getResult() != null) {
            BooleanCallback4 callback = (BooleanCallback4) owner.target;
            if (callback != null) {
                task.getResult();
                callback.onResult(true);
            }
        } else {
            BooleanCallback4 callback = (BooleanCallback4) owner.target;
            if (callback != null) {
                callback.onResult(false);
            }
        }
        TraceLogger.end("VideoImageMixedHelper@c682.check4KVideo$2");
        return null;
    }

    /**
     * Signals completion without looking at the task, so it also fires after a failure.
     */
    public static final Object resizeSelectImageResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("VideoImageMixedHelper@c682.resizeSelectImage$2");
        ResizeCallback callback = (ResizeCallback) owner.target;
        if (callback != null) {
            callback.onComplete();
        }
        TraceLogger.end("VideoImageMixedHelper@c682.resizeSelectImage$2");
        return null;
    }

    /**
     * Passes the numeric result to onSuccess as an int, and calls onFailed when the task or its
     * result is null; for example, a result of 3 gives onSuccess(3).
     */
    public static final Object updateAlgorithmResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("StickPointVideoPresenter@671e.updateAlgorithmFromNormal$2");
        if (task != null && task.getResult() != null) {
            StickPointCallback callback = (StickPointCallback) owner.target;
            if (callback != null) {
                callback.onSuccess(((Number) task.getResult()).intValue());
            }
        } else {
            StickPointCallback callback = (StickPointCallback) owner.target;
            if (callback != null) {
                callback.onFailed();
            }
        }
        TraceLogger.end("StickPointVideoPresenter@671e.updateAlgorithmFromNormal$2");
        return null;
    }

    /**
     * Stricter than updateAlgorithmResult, because a negative number also counts as failure: a
     * result of -1 calls onFailed, while 0 calls onSuccess(0).
     */
    public static final Object startDefaultStickPointResult(SwitchContinuation2 owner, Task6 task) {
        TraceLogger.begin("StickPointVideoPresenter@671e.startDefaultStickPoint$1");
        if (task != null && task.getResult() != null && ((Number) task.getResult()).intValue() >= 0) {
            StickPointCallback callback = (StickPointCallback) owner.target;
            if (callback != null) {
                callback.onSuccess(((Number) task.getResult()).intValue());
            }
        } else {
            StickPointCallback callback = (StickPointCallback) owner.target;
            if (callback != null) {
                callback.onFailed();
            }
        }
        TraceLogger.end("StickPointVideoPresenter@671e.startDefaultStickPoint$1");
        return null;
    }
}
