/*
 * Adapts a share result of code, message and extras to a four-argument callback.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class ShareLambdaCallback implements ShareResultCallback {
    public final FourArgCallback<String, Integer, Boolean, Map<String, String>, Unit> callback;

    public ShareLambdaCallback(FourArgCallback<? super String, ? super Integer, ? super Boolean, ? super Map<String, String>, Unit> fourArgCallback) {
        this.callback = (FourArgCallback<String, Integer, Boolean, Map<String, String>, Unit>) (FourArgCallback) fourArgCallback;
    }

    @Override
    public final void onResult(int i, String str, Map map) {
        // Reorders the arguments: the message first, then the boxed code, a fixed false flag, and
        // the extras map passed through as given.
        this.callback.invoke(str, Integer.valueOf(i), Boolean.FALSE, map);
    }
}
