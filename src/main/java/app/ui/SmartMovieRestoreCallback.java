/*
 * Bridges the SmartMovie restore callback to a state emitter, turning each callback into an
 * AutoCutState event. Success forwards the restored model with an empty map and then cleans up the
 * emitter.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.SmartMovieAdapter;
import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.util.List;
import java.util.Map;

public final class SmartMovieRestoreCallback implements SmartMovieAdapter.SmartMovieDownloadCallback {
    public final CoroutineScope2<AutoCutState> emitter;

    public SmartMovieRestoreCallback(CoroutineScope2<? super AutoCutState> scope) {
        this.emitter = (CoroutineScope2<AutoCutState>) scope;
    }

    @Override
    public final void onFailure(String urs, SmartMovieAdapter.SmartMovieCKErrorCode code, String msg, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("restore onFailure urs=");
        sb.append(urs);
        sb.append(" code=");
        sb.append(code);
        sb.append(" msg=");
        sb.append(msg);
        ToolsLog.error(LogTag6.TAG, "SmartMovieExt", sb.toString());
        // Always reports the FETCH_NLEMODEL_FAILURE code with an empty map, so the received params
        // are dropped and the received code appears only in the log line.
        emitter.emit(new NleModelEvent(SmartMovieAdapter.SmartMovieCKErrorCode.FETCH_NLEMODEL_FAILURE.getCode(), urs, msg, MapUtilsKt.emptyMap()));
    }

    @Override
    public final void onNeedFetch(List<String> list) {
        // Unlike the fetch callback, need-fetch requests are forwarded without logging.
        emitter.emit(new OnNeedFetchEvent(list));
    }

    @Override
    public final void onProgress(float progress) {
        emitter.emit(new AutoCutProgressState(progress));
    }

    @Override
    public final void onSuccess(NLEModel model) {
        ToolsLog.info(LogTag6.TAG, "SmartMovieExt", "restore onSuccess");
        emitter.emit(new AutoCutSuccessEvent(model, MapUtilsKt.emptyMap()));
        // Runs after the emit, so the success event is sent before cleanup.
        CallbackCleanup.cleanup(emitter);
    }
}
