/*
 * Receives the outcome of downloading the main script effect and forwards it unchanged to the
 * caller's ResultCallback55 after logging. MainScriptCallback passes the start time of
 * fetchMainScript, so the logged total cost spans lookup plus download; for example, a start at
 * 2000 ms and completion at 2600 ms logs 600.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class ScriptDownloadCallback implements FetchCallback6 {
    public final ResultCallback55 callback;
    public final long startTime;

    public ScriptDownloadCallback(ResultCallback55 callback, long startTime) {
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public final void onSuccess(Object localEffect, boolean isCache) {
        Effect effect = (Effect) localEffect;
        AppLog3.info("MainResImpl", "fetchMainScriptRes download onSuccess, total cost: " + (System.currentTimeMillis() - this.startTime));
        this.callback.onSuccess(effect, isCache);
    }

    @Override
    public final void onFail(Integer errorCode, String errorMsg) {
        AppLog3.info("MainResImpl", "fetchMainScriptRes download onFail, code " + errorCode + ", msg " + errorMsg);
        this.callback.onFail(errorCode, errorMsg);
    }
}
