/*
 * Turns a router open result into the value of a suspended coroutine. Success resumes it with
 * (true, null). Failure resumes it with false and "route_open_fail:" followed by the second
 * failure argument, for example "route_open_fail:404". The first failure argument is not used.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;

import kotlin.Pair;

public final class RouteOpenCallback extends AbsOpenResultCallback {

    public final CancellableContinuation3<Pair<Boolean, String>> continuation;

    public RouteOpenCallback(final CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Intent intent) {
        ContinuationUtils2.resumeIfActive(new Pair<>(true, null), continuation);
    }

    @Override
    public final void onFail(final String str, final String str2) {
        ContinuationUtils2.resumeIfActive(new Pair<>(false, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("route_open_fail:").append(str2))), continuation);
    }
}
