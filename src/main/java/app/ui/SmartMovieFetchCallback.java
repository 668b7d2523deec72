/*
 * Bridges the SmartMovie effect-download callback to a state emitter: failures, fetch requests and
 * progress become AutoCutState events. Success emits the download-done marker and then cleans up
 * the emitter. The model passed to onSuccess is not forwarded, only the marker.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.SmartMovieAdapter;
import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmartMovieFetchCallback implements SmartMovieAdapter.SmartMovieDownloadCallback {
    public final CoroutineScope2<AutoCutState> emitter;

    public SmartMovieFetchCallback(CoroutineScope2<? super AutoCutState> scope) {
        this.emitter = (CoroutineScope2<AutoCutState>) scope;
    }

    @Override
    public final void onFailure(String urs, SmartMovieAdapter.SmartMovieCKErrorCode code, String msg, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("fetchModelEffectsAsFlow onFailure ");
        sb.append(urs);
        sb.append(' ');
        sb.append(code);
        sb.append(' ');
        sb.append(msg);
        sb.append(' ');
        sb.append(params);
        ToolsLog.info(LogTag6.TAG, "SmartMovieNLEPipeline", sb.toString());
        // Copies the incoming params so the added error-code entry leaves the caller's map
        // untouched; a null params map throws here.
        LinkedHashMap errorParams = new LinkedHashMap(params);
        // The numeric code is stored as a string, so a code of 3 becomes "3".
        errorParams.put("effect_error_code", String.valueOf(code.getCode()));
        // The code argument is fixed at 6, whereas the restore callback passes the
        // FETCH_NLEMODEL_FAILURE code.
        emitter.emit(new NleModelEvent(6, urs, msg, errorParams));
    }

    @Override
    public final void onNeedFetch(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("fetchModelEffectsAsFlow onNeedFetch ");
        sb.append(list);
        ToolsLog.info(LogTag6.TAG, "SmartMovieNLEPipeline", sb.toString());
        emitter.emit(new OnNeedFetchEvent(list));
    }

    @Override
    public final void onProgress(float progress) {
        emitter.emit(new AutoCutProgressState(progress));
    }

    @Override
    public final void onSuccess(NLEModel model) {
        ToolsLog.info(LogTag6.TAG, "SmartMovieNLEPipeline", "fetchModelEffectsAsFlow onSuccess");
        emitter.emit(DownloadEffectDoneState.INSTANCE);
        // Cleanup runs only on success; the other callbacks leave the emitter open.
        CallbackCleanup.cleanup(emitter);
    }
}
