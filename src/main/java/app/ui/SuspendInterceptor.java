/*
 * Interceptor that waits on an external callback. intercept wraps the chain's continuation, passes
 * a ContinuationCallback to the three-argument callback, and returns whatever the wrapped
 * continuation yields after that call. onResult does nothing.
 */
package app.ui;

import X._07td;
import X._0nBu;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Unit;

public final class SuspendInterceptor implements MediaInterceptor<InterceptResultBase> {
    public final ThreeArgCallback<TikTokMediaModel, MediaSource3, MediaCallback, Unit> callback;

    public SuspendInterceptor(ThreeArgCallback<TikTokMediaModel, MediaSource3, MediaCallback, Unit> threeArgCallback) {
        this.callback = threeArgCallback;
    }

    @Override
    public final boolean isSuspend() {
        return true;
    }

    @Override
    public final Object intercept(TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3, DoInterceptState state) {
        _0nBu continuation = new _0nBu<>(ContinuationHelper.intercepted(state));
        this.callback.invoke(tikTokMediaModel, mediaSource3, new ContinuationCallback(continuation));
        Object result = continuation.LIZ();
        // A match with _07td.LJFF() means no outcome is ready yet; the state is then probed as
        // suspended, and the same value still goes back to the caller.
        if (result == _07td.LJFF()) {
            ContinuationUtils.probeSuspended(state);
        }
        return result;
    }

    @Override
    public final void onResult(InterceptResultBase interceptResultBase, Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3) {
    }
}
