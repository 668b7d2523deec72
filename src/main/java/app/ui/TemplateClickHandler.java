/*
 * Handles a click on a recommended template, given the current RecBoardTemplatesPageState. If the
 * selected index falls inside the view model's list and the item is non-null, it queues a
 * RecTemplatesAction on the UI thread. It then sends a template-page click event tagged with the
 * click type captured at construction and the view model's board entrance. An out-of-range index
 * or a null item does nothing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateClickHandler
extends LambdaBase
implements Function1 {
    public final RecBoardTemplatesPageViewModel $viewModel;
    public final String $clickType;
    public final Context this_apply;

    @Override
    public final Object invoke(Object object) {
        RecBoardTemplatesPageState state = (RecBoardTemplatesPageState)object;
        List<RecommendTemplateItem> items = this.$viewModel.listGetAll();
        // A null list counts as size 0, so every index then fails the range check.
        int n2 = items != null ? items.size() : 0;
        int n3 = state.selectedIndex;
        // For example, with 5 items, index 4 passes, while 5 or -1 is skipped, so listGetAt only
        // sees valid positions.
        if (n3 >= 0 && n3 < n2) {
            RecommendTemplateItem item = (RecommendTemplateItem)this.$viewModel.listGetAt(n3);
            if (item != null) {
                RecBoardTemplatesPageViewModel viewModel = this.$viewModel;
                String clickType = this.$clickType;
                Context context = this.this_apply;
                // The event below is sent during this call, whether or not the queued UI-thread
                // action has run yet.
                viewModel.runOnUIThread(new RecTemplatesAction(viewModel, context, item, state));
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_full_customized_board_template_page");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                event.putValue(item.template.templateId, "full_customized_template_id");
                event.putValue("click", "action_type");
                event.putValue(clickType, "click_type");
                event.putValue(viewModel.boardEntrance, "board_entrance");
                event.send();
            }
        }
        return Unit.INSTANCE;
    }

    public TemplateClickHandler(RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel, String string, Context context) {
        super(1);
        this.$viewModel = recBoardTemplatesPageViewModel;
        this.$clickType = string;
        this.this_apply = context;
    }
}
