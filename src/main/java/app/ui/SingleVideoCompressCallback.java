/*
 * Result callback for compressing a single video. When called with a success flag and an info
 * string, it logs the segment path, the flag and the elapsed time since startTime. It then resumes
 * the waiting continuation with the flag and info as a pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleVideoCompressCallback extends Lambda implements Function2 {
    public final AlbumPanelInfoHost process;
    public final VideoSegment segment;
    public final long startTime;
    public final Continuation<Pair<Boolean, String>> continuation;

    @Override
    public final Object invoke(Object var1, Object info) {
        // The first argument is cast and unboxed directly, so anything other than a non-null
        // Boolean throws here.
        boolean ret = (Boolean) var1;
        // The cost is measured in milliseconds; for example, a startTime of 1000 and a current
        // time of 1450 logs cost:450.
        AlbumPanelInfoHost.logCompress(StringBuilderPool.release(StringBuilderPool.acquire()
                .append("compress single video,input:").append(this.segment.getPath(false))
                .append(",result:").append(ret).append(",cost:").append(System.currentTimeMillis() - this.startTime)));
        Boolean result = ret;
        // Hands the flag and info to the suspended caller through resumeSafely, which is how the
        // awaiting compress step receives its result.
        ContinuationResumer.resumeSafely(new Pair<>(result, info), this.continuation);
        return Unit.INSTANCE;
    }

    public SingleVideoCompressCallback(AlbumPanelInfoHost process, VideoSegment segment, long startTime, CancellableContinuation continuation) {
        super(2);
        this.process = process;
        this.segment = segment;
        this.startTime = startTime;
        this.continuation = continuation;
    }
}
