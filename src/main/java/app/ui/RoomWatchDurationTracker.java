/*
 * Accumulates watch time per room in a static map, driven by room lifecycle callbacks on the
 * single INSTANCE. onRoomStart records the room id and a start time. onRoomPause adds the elapsed
 * time to the total and stops the clock. onRoomResume restarts the clock for the same room, and
 * onRoomEnter adds the elapsed time and clears the room. getWatchDuration adds the running
 * interval of the timed room to its stored total.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomWatchDurationTracker implements RoomWatchListener {
   public static final RoomWatchDurationTracker INSTANCE = new RoomWatchDurationTracker();
   /**
    * Keyed by room id, each value is a running total of TimeUtils3.elapsedRealtime differences.
    */
   public static final Map<Long, Long> watchDurations = (Map)(new ConcurrentHashMap());
   /**
    * -1 means no room, and every check treats ids at or below 0 as no room.
    */
   public static long currentRoomId = -1L;
   public static long enterTimestamp = -1L;

   // Adds the time since enterTimestamp to the stored duration of the current room.
   public static void saveCurrentDuration() {
      // enterTimestamp is -1 while nothing is being timed
      if(currentRoomId > 0L && enterTimestamp > 0L) {
         Map<Long, Long> durations = watchDurations;
         Long roomKey = Long.valueOf(currentRoomId);
         Long storedDuration = durations.get(roomKey);
         long minimum = 0L;
         long total;
         if(storedDuration != null) {
            total = storedDuration.longValue();
         } else {
            total = 0L;
         }

         // The elapsed time is clamped at zero, so a clock reading below enterTimestamp never
         // lowers the total.
         total += Math.max(TimeUtils3.elapsedRealtime() - enterTimestamp, minimum);
         durations.put(roomKey, Long.valueOf(total));
         StringBuilder message = StringBuilderUtils.newStringBuilder();
         message.append("save - room: ");
         message.append(currentRoomId);
         message.append(", watch duration: ");
         message.append(getWatchDuration(currentRoomId));
         Logger20.info("RoomWatchDurationTracker", StringBuilderUtils.toText(message));
      }

   }

   public static long getWatchDuration(long roomId) {
      long duration = 0L;
      if(roomId <= 0L) {
         return 0L;
      } else {
         Map<Long, Long> durations = watchDurations;
         Long roomKey = Long.valueOf(roomId);
         Long storedDuration = durations.get(roomKey);
         if(storedDuration != null) {
            duration = storedDuration.longValue();
         }

         // For example, if room 7 has 3000 stored and resumed at 5000, a query at 6000 returns
         // 3000 + 1000 = 4000.
         if(enterTimestamp > 0L && roomId == currentRoomId) {
            duration += Math.max(TimeUtils3.elapsedRealtime() - enterTimestamp, 0L);
         }

         return duration;
      }
   }

   @Override
   public final void onRoomEnter(Room room) {
      saveCurrentDuration();
      enterTimestamp = -1L;
      currentRoomId = -1L;
   }

   @Override
   public final void onRoomPause(Room room) {
      saveCurrentDuration();
      enterTimestamp = -1L;
   }

   @Override
   public final void onRoomResume(Room room) {
      // currentRoomId is kept, so the resumed time counts toward the room that was already
      // started.
      enterTimestamp = TimeUtils3.elapsedRealtime();
   }

   @Override
   public final void onRoomStart(Room room) {
      if(room != null) {
         currentRoomId = room.getId();
         enterTimestamp = TimeUtils3.elapsedRealtime();
      }

   }
}
