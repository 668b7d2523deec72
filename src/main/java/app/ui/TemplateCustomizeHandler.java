/*
 * Handles the customize action on the recommended-templates page. It always queues a
 * RecBoardTemplatesInitAction on the UI thread, before any check. After that, it sends a
 * template-page click event with the click type fixed to "customize", but only when the selected
 * index points at a non-null item in the view model's list.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateCustomizeHandler
extends LambdaBase
implements Function1 {
    public final RecBoardTemplatesPageViewModel $viewModel;
    public final Context this_apply;

    @Override
    public final Object invoke(Object object) {
        RecBoardTemplatesPageState state = (RecBoardTemplatesPageState)object;
        RecBoardTemplatesPageViewModel viewModel = this.$viewModel;
        // The action is queued regardless of the selection, so an invalid index skips only the
        // analytics.
        viewModel.runOnUIThread(new RecBoardTemplatesInitAction(viewModel, this.this_apply, state));
        List<RecommendTemplateItem> items = this.$viewModel.listGetAll();
        int n2 = items != null ? items.size() : 0;
        int n3 = state.selectedIndex;
        // A null list counts as size 0. For example, with 3 items only indexes 0 to 2 pass the
        // check.
        if (n3 >= 0 && n3 < n2) {
            RecommendTemplateItem item = (RecommendTemplateItem)this.$viewModel.listGetAt(n3);
            if (item != null) {
                RecBoardTemplatesPageViewModel viewModel1 = this.$viewModel;
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_full_customized_board_template_page");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                event.putValue(item.template.templateId, "full_customized_template_id");
                event.putValue("click", "action_type");
                event.putValue("customize", "click_type");
                event.putValue(viewModel1.boardEntrance, "board_entrance");
                event.send();
            }
        }
        return Unit.INSTANCE;
    }

    public TemplateCustomizeHandler(RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel, Context context) {
        super(1);
        this.$viewModel = recBoardTemplatesPageViewModel;
        this.this_apply = context;
    }
}
