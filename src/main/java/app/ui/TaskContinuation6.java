/*
 * Handles task results for four hosts, choosing the body by kind, and each body wraps its work in
 * a TraceLogger begin and end under a fixed label. Kind 0 calls an optional EffectListener4 when
 * the Boolean result is true and passes the result on. Kinds 1 and 2 hold a RecordPresetPresenter.
 * Kind 1 ends loading and decides which effect and music to apply or clear, from what was
 * requested, what loaded and the shouldApply checks. Kind 2 applies only the prepared music and
 * effect. Kind 3 turns a fetch response into an Effect and downloads its resources for an
 * IDownloadCallback.
 */
package app.ui;

import android.text.TextUtils;

import com.google.gson.s;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.services.ttep.IDownloadCallback;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.RecordPresetResource;
import com.ss.android.ugc.aweme.ttep.effectapply.EffectFetchApiResBean;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.text.StringsKt;

import sbh.AccountService;

public class TaskContinuation6 implements TaskContinuation {
    // selects which of the merged continuation bodies runs
    public final int kind;
    public Object host;

    public TaskContinuation6(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    public static final Object initObservable(TaskContinuation6 _this, TaskExecutor9 task) {
        TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable$2$2");
        // The listener is notified only for a true result, and the task result is returned either
        // way.
        if (((Boolean) task.getResult()).booleanValue()) {
            EffectListener4 effectListener = (EffectListener4) _this.host;
            if (effectListener != null) {
                effectListener.onSuccess();
            }
        }
        Object r = task.getResult();
        TraceLogger.end("EffectConfigPresenter@ba9f.initObservable$2$2");
        return r;
    }

    public static final Object processLoadResult(TaskContinuation6 _this, TaskExecutor9 task) {
        TraceLogger.begin("RecordPresetResourceLoader@16ec.processLoadResult$1");
        RecordPresetPresenter recordPresetPresenter = (RecordPresetPresenter) _this.host;
        // Loading ends and the loading view hides before any outcome is decided, so every path
        // below leaves it hidden.
        recordPresetPresenter.loading = false;
        ((ResourceLoadingView) recordPresetPresenter.loadingView.getValue()).hide();
        ToolsLog.debug("ShootSameToRecordPage load end");
        PresetLoadResult result2 = recordPresetPresenter.loadResult;
        AVMusic music = result2.music;
        String musicPath = result2.musicPath;
        Effect effect = result2.effect;
        // valid needs both the loaded music and its path. hasEffectId and hasMusicId say what the
        // preset asked for, either by id or by object.
        boolean valid = music != null && musicPath != null;
        boolean validEffect = effect != null;
        RecordPresetResource resource = recordPresetPresenter.presetResource;
        boolean hasEffectId = !TextUtils.isEmpty(resource.getEffectId()) || resource.getEffect() != null;
        RecordPresetResource resource3 = recordPresetPresenter.presetResource;
        boolean hasMusicId = !TextUtils.isEmpty(resource3.getMusicId()) || resource3.getMusicModel() != null;
        // The prepared effect and music are applied before, and apart from, the loaded result
        // below.
        Effect effect3 = recordPresetPresenter.preparedResult.effect;
        if (effect3 != null) {
            recordPresetPresenter.applyEffect(effect3);
        }
        AVMusic aVMusic2 = recordPresetPresenter.preparedResult.music;
        if (aVMusic2 != null) {
            String str2 = recordPresetPresenter.preparedResult.musicPath;
            if (str2 != null) {
                recordPresetPresenter.applyMusic(aVMusic2, str2);
            }
        }
        // This branch runs when at least one wanted resource loaded. For example,
        // shouldApplyEffect true with a loaded effect enters it even if the music failed.
        if ((recordPresetPresenter.shouldApplyEffect() && validEffect) || (recordPresetPresenter.shouldApplyMusic() && valid)) {
            if (recordPresetPresenter.shouldApplyEffect()) {
                if (effect != null) {
                    recordPresetPresenter.applyEffect(effect);
                } else {
                    RecordPresetResource resource5 = recordPresetPresenter.presetResource;
                    if (resource5 == null) {
                        resource5 = null;
                    }
                    recordPresetPresenter.applyPresetResource(resource5);
                    recordPresetPresenter.clearEffect();
                }
            }
            if (recordPresetPresenter.shouldApplyMusic()) {
                // Missing music falls back to the preset and clears music only when the result did
                // not come from cache. A cached result without music changes nothing here.
                if (music == null || musicPath == null) {
                    if (!recordPresetPresenter.loadResult.fromCache) {
                        RecordPresetResource resource6 = recordPresetPresenter.presetResource;
                        recordPresetPresenter.applyPresetResource(resource6 != null ? resource6 : null);
                        recordPresetPresenter.clearMusic();
                    }
                } else {
                    RecordPresetResource resource7 = recordPresetPresenter.presetResource;
                    // The preset's MusicModel supplies the begin and end times, and its begin time
                    // also becomes the start-from-cut.
                    MusicModel musicModel = (resource7 != null ? resource7 : null).getMusicModel();
                    if (musicModel != null) {
                        music.setMusicStartFromCut(musicModel.getMusicBeginTime());
                        music.setMusicBeginTime(musicModel.getMusicBeginTime());
                        music.setMusicEndTime(musicModel.getMusicEndTime());
                    }
                    recordPresetPresenter.applyMusic(music, musicPath);
                }
            }
        } else {
            // Nothing wanted loaded, so the preset is applied. A preset naming only an effect
            // clears the effect and returns, and one naming only music clears music and returns.
            RecordPresetResource resource8 = recordPresetPresenter.presetResource;
            recordPresetPresenter.applyPresetResource(resource8 != null ? resource8 : null);
            if (hasEffectId) {
                if (!hasMusicId) {
                    recordPresetPresenter.clearEffect();
                    Unit unit = Unit.INSTANCE;
                    TraceLogger.end("RecordPresetResourceLoader@16ec.processLoadResult$1");
                    return unit;
                }
            } else if (hasMusicId) {
                recordPresetPresenter.clearMusic();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("RecordPresetResourceLoader@16ec.processLoadResult$1");
                return unit;
            }
            // When the preset named both or neither, the shouldApply checks decide. Both true
            // shows the toast if activity is set and toastShown is false. Effect only clears the
            // effect, music only clears the music, and neither does nothing.
            if (recordPresetPresenter.shouldApplyMusic() && recordPresetPresenter.shouldApplyEffect()) {
                if (!recordPresetPresenter.toastShown && (recordPresetPresenter.activity) != null) {
                    CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                    creativeToastBuilder.messageRes(R.string.fga);
                    ToastHelper7.show(recordPresetPresenter.activity, 3005, creativeToastBuilder);
                }
            } else if (!recordPresetPresenter.shouldApplyMusic() || recordPresetPresenter.shouldApplyEffect()) {
                if (recordPresetPresenter.shouldApplyEffect() && !recordPresetPresenter.shouldApplyMusic()) {
                    recordPresetPresenter.clearEffect();
                }
            } else {
                recordPresetPresenter.clearMusic();
            }
        }
        // Every exit returns Unit and ends the trace with the label it began.
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RecordPresetResourceLoader@16ec.processLoadResult$1");
        return unit2;
    }

    public static final Object handlePreparedResource(TaskContinuation6 _this, TaskExecutor9 task) {
        TraceLogger.begin("RecordPresetResourceLoader@16ec.handlePreparedResource$1");
        RecordPresetPresenter recordPresetPresenter = (RecordPresetPresenter) _this.host;
        AVMusic music = recordPresetPresenter.preparedResult.music;
        // The prepared music gets the preset's times as in kind 1. Its path argument comes from
        // getMusicKey on AccountService.instance.
        if (music != null) {
            RecordPresetResource resource = recordPresetPresenter.presetResource;
            if (resource == null) {
                resource = null;
            }
            MusicModel musicModel = resource.getMusicModel();
            if (musicModel != null) {
                music.setMusicBeginTime(musicModel.getMusicBeginTime());
                music.setMusicEndTime(musicModel.getMusicEndTime());
                music.setMusicStartFromCut(musicModel.getMusicBeginTime());
            }
            String musicPath = AccountService.instance.getMusicKey(music);
            recordPresetPresenter.applyMusic(music, musicPath);
        }
        // The prepared effect is applied after the music.
        Effect effect2 = ((RecordPresetPresenter) _this.host).preparedResult.effect;
        if (effect2 != null) {
            ((RecordPresetPresenter) _this.host).applyEffect(effect2);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RecordPresetResourceLoader@16ec.handlePreparedResource$1");
        return unit2;
    }

    public static final Object downloadPreviewEffectAndResourceByFetch(TaskContinuation6 _this, TaskExecutor9 task) {
        TraceLogger.begin("TTEPAbilityServiceImpl@9eb0.downloadPreviewEffectAndResourceByFetch$1");
        // A task that isSuccess rejects reports code -10 with the task's error.
        if (EffectUtils3.isSuccess(task)) {
            try {
                // A non-zero status goes to onFail with the response message. Only status 0 goes
                // on to parse data.
                if (((EffectFetchApiResBean) task.getResult()).status != 0) {
                    ((IDownloadCallback) _this.host).onFail(((EffectFetchApiResBean) task.getResult()).status, ((EffectFetchApiResBean) task.getResult()).message, null);
                } else {
                    // With no decryptor in DecryptorHolder, EventFactory4.create runs with the
                    // default scope before parsing.
                    if (DecryptorHolder.decryptor == null) {
                        EventFactory4.create(AccountService.defaultScope, null);
                    }
                    Effect effect = null;
                    try {
                        // Every literal "types" key becomes "_type", case-sensitively, before Gson
                        // parses the text. The parsed id moves to effect_id, and id takes the file
                        // URL's uri, or "" when it is null.
                        String str = StringsKt.replace(((EffectFetchApiResBean) task.getResult()).data, "\"types\"", "\"_type\"", false);
                        effect = (Effect) AccountService.gson.fromJson(str, Effect.class);
                        effect.setEffect_id(effect.getId());
                        String uri = effect.getFile_url().getUri();
                        effect.setId(uri == null ? "" : uri);
                    } catch (s e) {
                        // unparsable data is reported as a failure below
                    }
                    // A null parse result already fails at setEffect_id and reaches the outer
                    // catch, which reports -10 with that exception. This check covers the parse
                    // error caught above.
                    if (effect == null) {
                        ((IDownloadCallback) _this.host).onFail(-10, "", null);
                    } else {
                        DownloadableModelSupport downloadableModelSupport = DownloadableModelSupport.getInstance();
                        // Requirements and model names go to DownloadableModelSupport with an
                        // EffectResourceCallback built from the host callback and the parsed
                        // effect. Nothing more is sent to the callback from here on this path.
                        String[] strArr = (String[]) (effect.getRequirements().toArray(new String[0]));
                        downloadableModelSupport.fetchResourcesByRequirementsAndModelNames(strArr, EffectUtils3.toNameList(effect.getModel_names()), new EffectResourceCallback((IDownloadCallback) _this.host, effect));
                    }
                }
            } catch (Exception e2) {
                ((IDownloadCallback) _this.host).onFail(-10, "", e2);
            }
        } else {
            ((IDownloadCallback) _this.host).onFail(-10, "", task.getError());
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TTEPAbilityServiceImpl@9eb0.downloadPreviewEffectAndResourceByFetch$1");
        return unit2;
    }

    @Override
    public final Object then(TaskExecutor9 taskExecutor9) {
        // An unknown kind returns null without running any body or trace.
        switch (this.kind) {
            case 0:
                return initObservable(this, taskExecutor9);
            case 1:
                return processLoadResult(this, taskExecutor9);
            case 2:
                return handlePreparedResource(this, taskExecutor9);
            case 3:
                return downloadPreviewEffectAndResourceByFetch(this, taskExecutor9);
            default:
                return null;
        }
    }
}
