/*
 * Computes default per-clip durations, in milliseconds, that fit the presenter's clips to beats in
 * its selected music. A settings flag picks one of two paths: music-sync data or beat-tracking
 * data. Both paths list the clips as materials and check for the music and its analysis file. They
 * then load that file and an optional chorus result, let BeatSync align them with the clips, and
 * turn the aligned cumulative beat times into interval lengths. Any missing input or non-positive
 * interval yields status -1 with an empty list, and a trace span wraps the whole computation.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.StickPointMusicAlg
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.BeatTrackingData
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.Material
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.MusicSyncResult
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.SamiChorusRes

/**
 * The first value of the Pair is a status: 0 means the list holds one positive duration per beat
 * interval, and -1 means no default layout was produced. Every early exit uses a labelled return,
 * so it leaves only its run block and still reaches the trace end below.
 */
fun startDefaultStickPointLambda(presenter: StickPointVideoPresenter): Pair<Int, ArrayList<Int>> {
    TraceLogger.begin("StickPointVideoPresenter@671e.startDefaultStickPointNew\$1\$2");
    // The flag is read once here, so a result comes entirely from one analysis source and never
    // mixes the two.
    val result: Pair<Int, ArrayList<Int>> = if (StickPointSettings.isMusicSyncEnabled()) {
        run musicSync@{
            val videoSegmentProvider = presenter.segmentProvider
            if (videoSegmentProvider == null) {
                return@musicSync Pair(-1, ArrayList<Int>())
            }
            val materialList: MutableList<Material> = ArrayList<Material>()
            for (videoSegment in videoSegmentProvider.list()) {
                // Image clips get 0.0, and video clips get their duration divided by 1000, so a
                // 4500 duration becomes 4.5.
                if (isImage(videoSegment.getFilePath(false), false, null)) {
                    materialList.add(
                        Material(MaterialType.IMAGE, 0.0)
                    )
                } else {
                    materialList.add(
                        Material(MaterialType.VIDEO, (videoSegment.duration.toDouble() * 1.0) / 1000.0)
                    )
                }
            }
            val avMusic: AVMusic = presenter.music ?: return@musicSync Pair(-1, ArrayList<Int>())
            val stickPointMusicAlg: StickPointMusicAlg = avMusic.getStickPointMusicAlg() ?: return@musicSync Pair(-1, ArrayList<Int>())
            // An empty clip list or a missing music-sync path returns -1 before any file is
            // loaded.
            if (materialList.isEmpty() || stickPointMusicAlg.getMusicSyncPath() == null) {
                return@musicSync Pair(-1, ArrayList<Int>())
            }
            val musicDuration: Double = (avMusic.getDuration().toDouble() * 1.0) / 1000.0
            // A zero music length returns -1 here rather than reaching the sync step.
            if (musicDuration == 0.0) {
                return@musicSync Pair(-1, ArrayList<Int>())
            }
            // The music-sync file is required, while the chorus result loaded next may be null and
            // is passed on as is.
            val loadMusicSync: MusicSyncResult = MusicSyncLoader.loadMusicSync(
                avMusic.getStickPointMusicAlg()?.getMusicSyncPath()
            ) ?: return@musicSync Pair(-1, ArrayList<Int>())
            val loadChorus: SamiChorusRes? = MusicSyncLoader.loadChorus(
                avMusic.getStickPointMusicAlg()?.getChorusPath()
            )
            val syncMusicResult: MusicSyncResult = BeatSync.syncMusicResult(
                materialList,
                musicDuration, loadMusicSync, loadChorus
            ) ?: return@musicSync Pair(-1, ArrayList<Int>())
            val beatTimes = ArrayList<Double>()
            beatTimes.addAll(syncMusicResult.predSec)
            // Appending the total duration makes the last interval run from the final beat to the
            // end of the music.
            beatTimes.add(syncMusicResult.durationSec)
            // Turn cumulative beat times (seconds) into per-segment durations (ms)
            val segmentDurations = ArrayList<Int>()
            // Each interval is the current time minus the previous one, starting from 0, in
            // milliseconds truncated by toInt. For example, predSec [1.0, 2.5] with durationSec
            // 4.0 gives [1000, 1500, 1500].
            for (i in 0 until beatTimes.size) {
                val previous: Double = if (i == 0) 0.0 else (ListProtector.get(beatTimes, i - 1) as Number).toDouble()
                segmentDurations.add((((ListProtector.get(beatTimes, i) as Number).toDouble() - previous) * 1000).toInt())
            }
            if (segmentDurations.isEmpty()) {
                return@musicSync Pair(-1, ArrayList<Int>())
            }
            // One zero or negative interval rejects the whole result instead of dropping that
            // single clip.
            for (segmentDuration in segmentDurations) {
                if (segmentDuration <= 0) {
                    return@musicSync Pair(-1, ArrayList<Int>())
                }
            }
            Pair(0, segmentDurations)
        }
    } else {
        // This path takes the same steps as the music-sync path, but it uses the no-strength beats
        // file and integer millisecond times.
        run beatTracking@{
            val videoSegmentProvider = presenter.segmentProvider
            if (videoSegmentProvider == null) {
                return@beatTracking Pair(-1, ArrayList<Int>())
            }
            val musicSegmentsDuration: MutableList<Material> = ArrayList<Material>()
            for (videoSegment in videoSegmentProvider.list()) {
                if (isImage(videoSegment.getFilePath(false), false, null)) {
                    musicSegmentsDuration.add(Material(MaterialType.IMAGE, 0.0))
                } else {
                    musicSegmentsDuration.add(Material(MaterialType.VIDEO, (videoSegment.duration.toDouble() * 1.0) / 1000.0))
                }
            }
            val avMusic: AVMusic = presenter.music ?: return@beatTracking Pair(-1, ArrayList<Int>())
            val stickPointMusicAlg: StickPointMusicAlg = avMusic.getStickPointMusicAlg() ?: return@beatTracking Pair(-1, ArrayList<Int>())
            // Here the no-strength beats path is the required file, in place of the music-sync
            // path.
            if (musicSegmentsDuration.isEmpty() || stickPointMusicAlg.getNoStrengthBeatsPath() == null) {
                return@beatTracking Pair(-1, ArrayList<Int>())
            }
            val musicDuration: Double = (avMusic.getDuration().toDouble() * 1.0) / 1000.0
            if (musicDuration == 0.0) {
                return@beatTracking Pair(-1, ArrayList<Int>())
            }
            val loadBeatTracking: BeatTrackingData = MusicSyncLoader.loadBeatTracking(
                avMusic.getStickPointMusicAlg()?.getNoStrengthBeatsPath()
            ) ?: return@beatTracking Pair(-1, ArrayList<Int>())
            val loadChorus: SamiChorusRes? = MusicSyncLoader.loadChorus(
                avMusic.getStickPointMusicAlg()?.getChorusPath()
            )
            val beatTracking: BeatTrackingData = BeatSync.syncBeatTrackingResult(
                musicSegmentsDuration, musicDuration,
                loadBeatTracking, loadChorus
            ) ?: return@beatTracking Pair(-1, ArrayList<Int>())
            // The times are already integer milliseconds, so nothing is truncated. For example,
            // timeMs [800, 2000] with durationMs 3000 gives [800, 1200, 1000].
            val beatTimes = ArrayList<Int>()
            beatTimes.addAll(beatTracking.timeMs)
            beatTimes.add(beatTracking.durationMs)
            // Turn cumulative beat times (ms) into per-segment durations (ms)
            val segmentDurations = ArrayList<Int>()
            for (i in 0 until beatTimes.size) {
                val previous: Int = if (i == 0) 0 else (ListProtector.get(beatTimes, i - 1) as Number).toInt()
                segmentDurations.add((ListProtector.get(beatTimes, i) as Number).toInt() - previous)
            }
            if (segmentDurations.isEmpty()) {
                return@beatTracking Pair(-1, ArrayList<Int>())
            }
            // As in the other path, one non-positive interval, such as a beat at or after the
            // total duration, makes the result -1.
            for (segmentDuration in segmentDurations) {
                if (segmentDuration <= 0) {
                    return@beatTracking Pair(-1, ArrayList<Int>())
                }
            }
            Pair(0, segmentDurations)
        }
    }
    // The trace end runs for every labelled early return, because those returns leave only the run
    // block and not the function.
    TraceLogger.end("StickPointVideoPresenter@671e.startDefaultStickPointNew\$1\$2")
    return result
}
