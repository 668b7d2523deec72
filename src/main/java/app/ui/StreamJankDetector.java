/*
 * Groups per-sample stall durations from anchor streaming into hang records and reports them in
 * batches. recordSample builds a run of samples at or above jankThreshold in pendingSamples, and
 * any shorter sample discards the run. When a run reaches groupSize samples it is folded into one
 * hang whose duration is their sum. When hangs reaches maxAccumulateTimes, reportHangs sends them
 * all in one livesdk_anchor_stream_hang event and the list is cleared. All thresholds come from
 * AnchorStreamJankABSetting once, at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.AnchorStreamJankABSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StreamJankDetector {
  /**
   * Folded hang groups waiting for the next batch report.
   */
  public final List<StallEvent> hangs;
  /**
   * The current run of over-threshold samples. Its first entry holds the run's start time, and
   * later entries hold 0.
   */
  public final List<StallEvent> pendingSamples;
  public final int maxAccumulateTimes;
  /**
   * Length of the current run. It is reset by a short sample and by each fold, and only its zero
   * value is consulted, to pick the first sample's timestamp.
   */
  public int consecutiveHangs;

  public final int jankThreshold;
  public final int groupSize;

  public StreamJankDetector() {
    this.hangs = new ArrayList<>();
    this.pendingSamples = new ArrayList<>();
    this.maxAccumulateTimes = AnchorStreamJankABSetting.maxAccumulateTimes();
    // With windowPercent 50, the jank threshold below is 50 × 0.01 × 2000 = 1000 ms, and the int
    // cast drops any fraction.
    int stallThreshold = AnchorStreamJankABSetting.stallThreshold();
    // percentage of a 2000 ms sample window
    this.jankThreshold = (int) (AnchorStreamJankABSetting.windowPercent() * 0.01 * 2000);
    // Integer division means a stallThreshold of 6 gives groups of 3 samples and 5 gives 2.
    this.groupSize = stallThreshold / 2;
  }

  /**
   * Sends the hangs without clearing them, so recordSample clears them afterwards. An empty list
   * sends nothing.
   */
  public final void reportHangs() {
    if (hangs.isEmpty()) return;
    int totalDuration = 0;
    for (StallEvent hang : hangs) {
      totalDuration += hang.duration;
    }
    JSONObject hangDetail = null;
    try {
      hangDetail = new JSONObject();
      JSONArray array = new JSONArray();
      for (StallEvent hang : hangs) {
        JSONObject item = new JSONObject();
        item.put("ts", hang.timestamp);
        item.put("duration", hang.duration);
        item.put("extra", hang.extra);
        array.put(item);
      }
      hangDetail.put("hangs_detail", array);
    } catch (Exception e) {
      ViewUtils5.ioExceptionOrElse(e);
    }
    if (hangDetail == null) return;
    LiveEventBuilder builder = LiveEventFactory.createEvent("livesdk_anchor_stream_hang");
    builder.withBaseParams();
    // Each addParam call passes the value first and the parameter name second.
    builder.addParam(String.valueOf(LiveRoomInfo.getAnchorId()), "anchor_id");
    builder.addParam(String.valueOf(LiveRoomInfo.getRoomId()), "room_id");
    builder.addJsonParams(hangDetail);
    builder.addParam(hangs.size(), "count");
    builder.addParam(totalDuration, "total_stall_duration");
    builder.report();
  }

  public final void recordSample(int durationMs, String extra) {
    if (durationMs >= jankThreshold) {
      if (consecutiveHangs == 0) {
        // The first sample of a run is stamped 2000 ms before now, the start of its window. Later
        // samples keep 0, since only the first timestamp survives folding.
        pendingSamples.add(new StallEvent(durationMs, System.currentTimeMillis() - 2000, extra));
      } else {
        StallEvent event = new StallEvent(durationMs, 0, extra);
        pendingSamples.add(event);
      }
      consecutiveHangs++;
    } else {
      // A sample below the threshold breaks the run and drops any partial group.
      pendingSamples.clear();
      consecutiveHangs = 0;
    }
    // Example: with groupSize 3 and a 1000 ms threshold, samples of 1200, 1500 and 1100 ms fold
    // into one 3800 ms hang stamped with the first sample's time. With groupSize 0, this check
    // passes on every call, even on an empty list, and adds a zero-duration hang.
    if (pendingSamples.size() >= groupSize) {
      consecutiveHangs = 0;
      int totalDuration = 0;
      for (StallEvent pendingSample : pendingSamples) {
        totalDuration += pendingSample.duration;
      }
      StallEvent first;
      StallEvent pendingHang = new StallEvent(
          totalDuration,
          (first = (StallEvent) ListUtils17.getOrNull(0, pendingSamples)) != null ? first.timestamp : -1L,
          ""
      );
      this.hangs.add(pendingHang);
      pendingSamples.clear();
    }
    // Example: with maxAccumulateTimes 5, the fifth folded hang triggers one report of all five,
    // and then the list starts over.
    if (hangs.size() >= maxAccumulateTimes) {
      reportHangs();
      hangs.clear();
    }
  }
}
