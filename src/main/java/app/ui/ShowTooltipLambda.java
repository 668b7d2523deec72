/*
 * Runs when the DM creator tooltip is shown. It raises the stored per-room shown count and the
 * daily frequency count, logs both, and reports a "show" DM component event. Each counter lives in
 * a SettingsHolder observable value that is read, changed and then written back with setValue. The
 * report is sent last, after both counters have been written.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;
import com.bytedance.android.livesdk.model.DateFrequencyModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowTooltipLambda extends LambdaBase implements Function0 {
   public final HighIntentCommentDetector detector;
   public final Room room;
   public final String modelType;
   public final String score;
   public final Map<String, String> extras;
   public ShowTooltipLambda(HighIntentCommentDetector detector, Room room, String modelType, String score, Map<String, String> extras) {
      super(0);
      this.detector = detector;
      this.room = room;
      this.modelType = modelType;
      this.score = score;
      this.extras = extras;
   }

   @Override
   public final Object invoke() {
      LiveLogger.log("DM_guidance", "showDmCreatorTooltip onShow");
      HighIntentCommentDetectorViewModel viewModel = this.detector.getViewModel();
      viewModel.getClass();
      ObservableValue<DateFrequencyModel> dailyFrequency = SettingsHolder.dailyFrequencyControl;
      DateFrequencyModel storedFrequency = dailyFrequency.getValue();
      DateFrequencyModel frequency = storedFrequency;
      // When no daily record exists, a new DateFrequencyModel is created and its count is raised
      // below like any stored one.
      if (storedFrequency == null) {
         frequency = new DateFrequencyModel(0L, 0);
      }

      int roomShownCount = viewModel.getRoomShownCount();
      ObservableValue<Map<String, Long>> roomShownCounts = SettingsHolder.roomShownCounts;
      Map<String, Long> storedCounts = roomShownCounts.getValue();
      Map<String, Long> counts = storedCounts;
      // When no map exists, a new LinkedHashMap is used, which prints its entries in insertion
      // order in the logs.
      if (storedCounts == null) {
         counts = new LinkedHashMap<>();
      }

      Room currentRoom = viewModel.room;
      // Without a room, the key is the empty string. Otherwise it is the room id converted to
      // text.
      Object roomKey = "";
      if (currentRoom != null) {
         roomKey = currentRoom.getId();
      }

      // The stored value is the view model's current count plus one, and it replaces any earlier
      // entry for this room. For example, a count of 2 stores 3 under the room's key.
      counts.put(roomKey.toString(), (long)roomShownCount + 1L);
      StringBuilder builder = StringBuilderUtils.acquire();
      builder.append("latest map = ");
      builder.append(counts);
      LiveLogger.log("DM_guidance", StringBuilderUtils.build(builder));
      // After the put, the map is passed back to setValue, and the next log prints what getValue
      // returns once the write is done.
      roomShownCounts.setValue(counts);
      builder = StringBuilderUtils.acquire();
      builder.append("updated map = ");
      builder.append(roomShownCounts.getValue());
      LiveLogger.log("DM_guidance", StringBuilderUtils.build(builder));
      // The count is raised on the model object itself, and that same object is then handed to
      // setValue.
      frequency.frequencyCount = frequency.frequencyCount + 1;
      dailyFrequency.setValue(frequency);
      builder = StringBuilderUtils.acquire();
      builder.append("update record: roomShownCount=");
      builder.append(viewModel.getRoomShownCount());
      builder.append(" dailyFrequencyControl.frequencyCount =");
      builder.append(frequency.frequencyCount);
      LiveLogger.log("DM_guidance", StringBuilderUtils.build(builder));
      CommentReportUtil.reportDmComponent(this.room, "show", this.modelType, this.score, this.extras);
      return Unit.INSTANCE;
   }
}
