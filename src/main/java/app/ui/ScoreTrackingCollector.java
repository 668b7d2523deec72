/*
 * Keeps the highest-scoring frame in a batch and signals when all expected frames have been
 * handled. Each onFrame call blocks on a SmartVideoCoverResultJob for the bitmap, parses its
 * string output as TimePortalData and compares the after-effect score with the shared best. A
 * better frame replaces the stored bitmap, recycling the previous one, and records its score and
 * timestamp. The call that brings the shared counter to expectedCount passes Unit to the
 * completion collector.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.google.gson.s;
import com.ss.android.ugc.gamora.editor.timeportal.resource.bach.TimePortalData;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ScoreTrackingCollector implements CoverCallback3 {

    public final MovementScore bestScore;
    public final Ref.ObjectRef<Bitmap> bestFrame;
    public final IntHolder bestTimestamp;
    public final AtomicInteger completedCount;
    public final int expectedCount;
    public final ValueErrorCollector<Unit> onComplete;
    public final AlgoInitFlag timePortalResolver;

    public ScoreTrackingCollector(MovementScore bestScore, Ref.ObjectRef bestFrame, IntHolder bestTimestamp, AtomicInteger completedCount, int expectedCount, ValueErrorCollectorImpl valueErrorCollector, AlgoInitFlag algoInitFlag) {
        this.bestScore = bestScore;
        this.bestFrame = bestFrame;
        this.bestTimestamp = bestTimestamp;
        this.completedCount = completedCount;
        this.expectedCount = expectedCount;
        this.onComplete = valueErrorCollector;
        this.timePortalResolver = algoInitFlag;
    }

    @Override
    public final void onFrame(int i, int i2, Bitmap bitmap) {
        TimePortalData timePortalData;
        String str = null;
        // With a null bitmap no job runs, so str stays null before parsing.
        if (bitmap != null) {
            AlgoInitFlag algoInitFlag = this.timePortalResolver;
            str = (String) CoroutineLauncher6.runBlocking(new SmartVideoCoverResultJob(algoInitFlag, bitmap, null));
        }
        try {
            // A null parse result and a thrown s both fall back to default data, so the frame
            // still reaches the counter below.
            timePortalData = GsonProtectorUtils.fromJson(ServiceLocator30.get().getGson(), str, TimePortalData.class);
            if (timePortalData == null) {
                TimePortalData.Companion.getClass();
                timePortalData = TimePortalDataFactory.createDefaultData();
            }
        } catch (s unused) {
            TimePortalData.Companion.getClass();
            timePortalData = TimePortalDataFactory.createDefaultData();
        }
        // The comparison is strictly greater, so a tie keeps the earlier frame. With best 5 and a
        // new score of 5, bestFrame is unchanged.
        if (timePortalData.getAfterEffect().getScore() > this.bestScore.element) {
            // The old best is recycled before being replaced, because this collector holds only
            // one best bitmap.
            Bitmap bitmap2 = this.bestFrame.element;
            if (bitmap2 != null) {
                bitmap2.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap2);
            }
            this.bestScore.element = timePortalData.getAfterEffect().getScore();
            this.bestFrame.element = bitmap;
            this.bestTimestamp.element = i2;
        }
        ToolsLog.info(PublishLogTag.COVER_TAG, "loadSmartVideoCover", "onNext " + i + ", score: " + timePortalData.getAfterEffect().getScore() + ", timestamp: " + i2);
        // Every frame that reaches here counts, whether it won or not, so completion fires on the
        // expectedCount-th call.
        if (this.completedCount.incrementAndGet() == this.expectedCount) {
            this.onComplete.acceptValue(Unit.INSTANCE);
        }
    }
}
