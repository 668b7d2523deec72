/*
 * Image load listener that reports image performance for one scene. Both callbacks funnel into
 * recordPerfImage, which picks the scene's model (falling back to "DEFAULT"), samples, decides
 * whether the event qualifies, and launches an ImageRecordTask. Any exception from reporting is
 * swallowed.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.tako.experiment.TakoPerfImageMobModelList
import org.json.JSONObject

class TakoPerfImageMonitor(
   val scene: String,
   val map: Map<String, String>
) : ImageLoadListener {
   /**
    * Success comes from the "isSuccess" flag; metric events are the only ones checked against the
    * model's level.
    */
   override fun onImageMetrics(extra: JSONObject) {
      try {
         recordPerfImage(extra.optBoolean("isSuccess"), extra, scene, map, true)
      } catch (e: Exception) {
         // Monitoring failures are ignored
      }
   }

   override fun onImageLoaded(complete: Boolean, uriString: String, extra: JSONObject) {
      try {
         recordPerfImage(complete, extra, scene, map, false)
      } catch (e: Exception) {
         // Monitoring failures are ignored
      }
   }

   companion object {
      @JvmStatic
      fun recordPerfImage(
         success: Boolean,
         extra: JSONObject?,
         scene: String,
         tag: Map<String, String>,
         fromMetric: Boolean
      ) {
         var model = (TakoPerfImageHolder.imageLazy.value as TakoPerfImageMobModelList).list
            .firstOrNull { it.scene == scene }
         if (model == null) {
            model = (TakoPerfImageHolder.imageLazy.value as TakoPerfImageMobModelList).list
               .firstOrNull { it.scene == "DEFAULT" }
         }

         // With no model the sample is 128. 128 always passes and 0 always drops; 32 passes only
         // when the time's low 7 bits are 0 to 31, about a quarter of calls.
         val sample = RangeUtils.clamp(if (model != null) model.sample else 128, 0, 128)
         // Sample out of 128 using the low bits of the current time
         if (sample != 128 && (sample == 0 || (System.currentTimeMillis() and 0x7fL).toInt() >= sample)) {
            return
         }

         // A missing extra or "from" key both give 0.
         val from = if (extra != null) extra.optInt("from") else 0

         // The full flag applies only to load callbacks.
         val fullRecord = !fromMetric && model != null && model.full

         val level: Int? = if (fromMetric && model != null) model.level else null
         // For example, level 2 matches from 0, 1 or 2 but not 3; level 0 matches 0 or below;
         // unknown levels never match.
         val levelMatched = level != null && when (level) {
            1 -> from != 1
            2 -> from >= 0 && from < 3
            0 -> from <= 0
            else -> false
         }

         val needRecord = fullRecord || levelMatched

         // If reading the setting throws, the error is reported and recording counts as disabled.
         var recordEnabled = false
         try {
            SettingsManager.getInstance()
            recordEnabled = SettingsManager.getBooleanValue("tako_enable_image_record", false)
         } catch (e: Throwable) {
            ErrorReporter.report(e)
         }
         // Either the global switch or a qualifying event is enough to record.
         if (!recordEnabled && !needRecord) {
            return
         }

         CoroutineLauncher.launch(
            ImageUtilizationReporter.scope,
            null,
            null,
            ImageRecordTask(success, extra, scene, tag, fromMetric, null),
            3
         )
      }
   }
}
