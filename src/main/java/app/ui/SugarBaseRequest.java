/*
 * Base for request handlers that run on a SugarContext. It passes the context's message client to
 * the parent handler, takes stats from the sync client and sends requests through the session's
 * request queue.
 */
package app.ui;

import com.bytedance.im.core.proto.RequestBody;

import java.util.Arrays;

public abstract class SugarBaseRequest<T> extends BaseRequestHandler<T> {
    public final SugarContext context;

    public SugarBaseRequest(SugarContext context, int i, ContentUpdateCallback<T> contentUpdateCallback) {
        super(context.getMsgClient(), null, i, contentUpdateCallback);
        this.context = context;
    }

    @Override
    public final EventTracker getStatsCollector() {
        return this.context.getSyncClient().getStatsCollector();
    }

    @Override
    public final long sendRequest(int i, RequestBody requestBody, RequestOptions requestOptions, Object... objArr) {
        RequestQueue queue = this.context.getSession().getRequestQueue();
        // Without a session there is no queue. In that case the request is not sent, an error
        // result with code -9999 is delivered to the callback, and -1 is returned instead of
        // enqueue's result.
        if (queue != null) {
            // Arrays.copyOf gives the queue its own array rather than the caller's varargs array.
            return enqueue(RequestFactory.build(this.url, i, this.bizType, requestBody, null), null, queue, Arrays.copyOf(objArr, objArr.length));
        }
        this.context.getLogger().logError("SugarBaseHandler", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("No request queue (no session), cmd=").append(this.bizType)), null);
        deliver(ErrorFactory.create(this.context.getConfig().session.getMsgClient().getMigrationState(), this.context.getLogger(), -9999));
        return -1;
    }
}
