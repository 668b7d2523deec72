/*
 * Holds timing and load state for one story photo play and sends a story_photo_play_end event
 * built from it. The caller sets started, startTime, lastPlayStart and the image fields;
 * reportStoryPhotoPlayEnd reads them and sets reportedLatch, after which later calls send nothing.
 */
package app.ui;

public final class StoryPhotoPlayTracker {
   public boolean hasBlurHash;
   public String errorMsg;
   public boolean imageLoaded;
   public long imageLoadDuration;
   public long startTime;
   public long lastPlayStart;
   /**
    * Latch shared by every report call on this tracker; it starts false.
    */
   public final PreconnectGate reportedLatch = new PreconnectGate(false);
   public boolean started;
   public long firstStartTime;

   // Reports the end of a story photo play once per tracker.
   public final void reportStoryPhotoPlayEnd(String enterFrom, String enterMethod, String reportTiming) {
      // compareAndSet(true, true) only tests whether the latch is set; a report needs the latch
      // unset and started true.
      if (!this.reportedLatch.compareAndSet(true, true) && this.started) {
         this.reportedLatch.set(true);
         // The latch is set before this check, so a tracker with no start time is marked reported
         // and never sends.
         if (this.startTime == 0L) {
            return;
         }

         ImageLogger logger = ImageLogger.INSTANCE;
         boolean loaded = this.imageLoaded;
         long stayDuration = System.currentTimeMillis() - this.startTime;
         long now = System.currentTimeMillis();
         long playStart;
         // Play time counts from the later of startTime and lastPlayStart; with startTime 1000,
         // lastPlayStart 4000 and now 9000, stay is 8000 and play is 5000.
         if (this.lastPlayStart <= this.startTime) {
            playStart = this.startTime;
         } else {
            playStart = this.lastPlayStart;
         }

         long playDuration = now - playStart;
         long loadDuration = this.imageLoadDuration;
         boolean blurHash = this.hasBlurHash;
         String error = this.errorMsg;
         logger.getClass();
         ParamsBuilder builder = new ParamsBuilder();
         String flag;
         if (loaded) {
            flag = "1";
         } else {
            flag = "0";
         }

         builder.putSanitized("image_loaded", flag);
         builder.putLong(stayDuration, "stay_duration");
         builder.putLong(playDuration, "play_duration");
         builder.putLong(loadDuration, "image_load_duration");
         if (!blurHash) {
            flag = "0";
         } else {
            flag = "1";
         }

         builder.putSanitized("has_blur_hash", flag);
         builder.putSanitized("enter_from", enterFrom);
         builder.putSanitized("enter_method", enterMethod);
         builder.putSanitized("report_timing", reportTiming);
         builder.putSanitized("error_msg", error);
         EventTracker43.trackEventAll("story_photo_play_end", builder.params);
         // Only errorMsg is cleared after sending; the other fields keep their values.
         this.errorMsg = null;
      }

   }
}
