/*
 * Adapts IFetchEffectListener callbacks for four download flows chosen by an int from 0 to 3,
 * using two untyped targets whose types depend on the selector. Every onStart routine is empty.
 * Selector 0 reports to a TemplateRepository. Selector 1 fills a PhotoTemplateRepository cache and
 * answers a ResourceDownloadCallback. Selector 2 resumes a _0nF1 on success or notifies an
 * EffectFailListener on failure. Selector 3 forwards to a wrapped IFetchEffectListener after
 * calling the sticker config's fail hook.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ui.StickerDownloadConfig;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.templatecore.templatedata.MvThemeData;

import java.util.ArrayList;

import X._01ih;
import X._03KS;
import X._0nF1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TemplateDownloadListener2 implements IFetchEffectListener {
    public final int type;
    /**
     * Their meaning depends on the selector. For 0 they are a TemplateRepository and the value
     * handed back to notifyResult; for 1, a PhotoTemplateRepository and a
     * ResourceDownloadCallback; for 2, a _0nF1 and an EffectFailListener; for 3, a
     * StickerDownloadConfig and an IFetchEffectListener.
     */
    public Object first, second;

    public TemplateDownloadListener2(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
    public final void onStart(Effect effect) {
        switch (this.type) {
            case 0:
                onStartTemplate(this, effect);
                return;
            case 1:
                onStartResource(this, effect);
                return;
            case 2:
                onStartAwait(this, effect);
                return;
            case 3:
                onStartSticker(this, effect);
                return;
            default:
                return;
        }
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                onSuccessTemplate(this, obj);
                return;
            case 1:
                onSuccessResource(this, obj);
                return;
            case 2:
                onSuccessAwait(this, obj);
                return;
            case 3:
                onSuccessSticker(this, obj);
                return;
            default:
                return;
        }
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        switch (this.type) {
            case 0:
                onFailTemplate(this, effect, exceptionResult);
                return;
            case 1:
                onFailResource(this, effect, exceptionResult);
                return;
            case 2:
                onFailAwait(this, effect, exceptionResult);
                return;
            case 3:
                onFailSticker(this, effect, exceptionResult);
                return;
            default:
                return;
        }
    }

    /**
     * Hands second back unchanged through notifyResult, the same call used when a success yields
     * no effect.
     */
    public static final void onFailTemplate(TemplateDownloadListener2 listener, Effect effect, ExceptionResult exceptionResult) {
        ((TemplateRepository) listener.first).notifyResult(listener.second);
    }

    public static final void onFailResource(TemplateDownloadListener2 listener, Effect effect, ExceptionResult exceptionResult) {
        LogHelper2.info("PhotoTemplateRepo", StringBuilderUtils.build(StringBuilderUtils.obtain().append("downloadResource onFail ").append(exceptionResult)));
        ((ResourceDownloadCallback) listener.second).onError(exceptionResult.getException());
    }

    public static final void onFailAwait(TemplateDownloadListener2 listener, Effect effect, ExceptionResult exceptionResult) {
        ((EffectFailListener) listener.second).onFail(exceptionResult);
    }

    /**
     * The config's fail hook, when set, gets only the SDK error code. The wrapped listener then
     * receives the full effect and exception result in either case.
     */
    public static final void onFailSticker(TemplateDownloadListener2 listener, Effect effect, ExceptionResult exceptionResult) {
        Function1<Integer, Unit> onFail = ((StickerDownloadConfig) listener.first).getOnFail();
        if (onFail != null) {
            onFail.invoke(exceptionResult.getErrorCode());
        }
        ((IFetchEffectListener) listener.second).onFail(effect, exceptionResult);
    }

    public static final void onStartTemplate(TemplateDownloadListener2 listener, Effect effect) {
    }

    public static final void onStartResource(TemplateDownloadListener2 listener, Effect effect) {
    }

    public static final void onStartAwait(TemplateDownloadListener2 listener, Effect effect) {
    }

    public static final void onStartSticker(TemplateDownloadListener2 listener, Effect effect) {
    }

    /**
     * A non-null effect becomes a one-item list holding an MvThemeData. The repository's elapsed
     * time goes into the cache state when one exists, and the config's loading flag is cleared
     * before resultCallback, if set, receives the list.
     */
    public static final void onSuccessTemplate(TemplateDownloadListener2 listener, Object value) {
        Effect effect = (Effect) value;
        TemplateRepository templateRepository = (TemplateRepository) listener.first;
        Object obj = listener.second;
        if (effect == null) {
            templateRepository.notifyResult(obj);
        } else {
            ArrayList arrayList = new ArrayList();
            MvThemeData themeData = new MvThemeData();
            themeData.setEffect(effect);
            arrayList.add(themeData);
            long elapsed = templateRepository.timer.elapsed();
            EffectProcessorConfig effectProcessorConfig = templateRepository.config;
            EffectCacheState effectCacheState = effectProcessorConfig.cacheState;
            if (effectCacheState != null) {
                effectCacheState.duration = (int) elapsed;
            }
            // The flag is cleared before the callback runs, so anything the callback reads sees
            // loading as false.
            effectProcessorConfig.loading = false;
            TemplateResultCallback resultCallback = templateRepository.resultCallback;
            if (resultCallback != null) {
                resultCallback.onResult(arrayList);
            }
        }
    }

    public static final void onSuccessResource(TemplateDownloadListener2 listener, Object obj) {
        Effect effect = (Effect) obj;
        LogHelper2.info("PhotoTemplateRepo", StringBuilderUtils.build(StringBuilderUtils.obtain().append("downloadResource onSuccess: ").append(effect)));
        // A missing effect or zip path counts as failure: the callback gets a RuntimeException
        // whose cause's message is the DOWNLOAD_EFFECT_FAIL value as text. Otherwise the effect is
        // cached under getResource_id before onSuccess is called, so the entry is already present
        // when the callback runs.
        if (effect == null || effect.getZipPath() == null) {
            ((ResourceDownloadCallback) listener.second).onError(new RuntimeException("downloadResource null effect", new RuntimeException(String.valueOf(EditSource.DOWNLOAD_EFFECT_FAIL.getValue()))));
        } else {
            ((PhotoTemplateRepository) listener.first).effectCache.put(effect.getResource_id(), effect);
            ((ResourceDownloadCallback) listener.second).onSuccess(effect);
        }
    }

    /**
     * Resumes the _0nF1 target with the success value as given, null included.
     */
    public static final void onSuccessAwait(TemplateDownloadListener2 listener, Object value) {
        _03KS continuation = (_0nF1) listener.first;
        _01ih.constructor_impl(value);
        continuation.resumeWith(value);
    }

    /**
     * Forwards the success object unchanged to the wrapped listener.
     */
    public static final void onSuccessSticker(TemplateDownloadListener2 listener, Object obj) {
        ((StickerDownloadConfig) listener.first).getOnSuccess();
        ((IFetchEffectListener) listener.second).onSuccess(obj);
    }
}
