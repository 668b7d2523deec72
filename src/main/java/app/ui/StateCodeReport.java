/*
 * Report payload for a call result; write stores only the mapped integer under code, so
 * TTMSceneException becomes -6.
 */
package app.ui;

import org.json.JSONException;

public final class StateCodeReport implements JsonCallbackTarget {
    public final CallResult state;

    public StateCodeReport(CallResult callResult) {
        this.state = callResult;
    }

    @Override // app.ui.JsonCallbackTarget
    public final void write(JsonParams jsonParams) throws JSONException {
        jsonParams.put("code", StateCodeMapper.toErrorCode(this.state));
    }
}
