/*
 * Sends a single "show" event for the recommended template module the first time a non-empty list
 * arrives. Entrance and room id come from the content assem's intelligent board view model. The
 * first argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageContentAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.vm.IntelligentBoardTemplatePreviewViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TemplateExposureReporter extends Lambda
        implements Function2 {
  public final LiveBoardsPageContentAssem contentAssem;

  public TemplateExposureReporter(LiveBoardsPageContentAssem assem) {
    super(2);

    this.contentAssem = assem;
  }

  @Override
  public final Object invoke(Object receiver, Object list) {
    // An empty list sends nothing and leaves exposed unchanged, so a later non-empty list can
    // still report.
    if (!((List) list).isEmpty()) {
      IntelligentBoardTemplatePreviewViewModel vm = contentAssem.getIntelligentBoardVM();
      if (!vm.exposed) {
        EventLogBuilder trackEvent = LiveEventFactory.createEvent("livesdk_board_rec_template_module");
        trackEvent.putValue(vm.getFunctionsViewModel().boardEntrance, "board_entrance");
        trackEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        trackEvent.putValue(vm.getFunctionsViewModel().roomId, "room_id");
        trackEvent.putValue("show", "action_type");
        trackEvent.send();
        // exposed is set only after send and lives on the view model, so later calls using that
        // view model skip the event.
        vm.exposed = true;
      }
    }
    return Unit.INSTANCE;
  }
}
