/*
 * Runs against the current RecBoardTemplatesPageState to move the selection to a target index and
 * log a show event for the newly selected template. State is left alone when the list is known to
 * be empty, when the index is out of range, or when that index is already selected. The change
 * itself is made by submitting SetSelectedIndexReducer.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectTemplateReducer extends LambdaBase implements Function1 {
    public final int $targetIndex;
    public final RecBoardTemplatesPageViewModel this$0;

    @Override
    public final Object invoke(Object obj) {
        List<RecommendTemplateItem> list;
        RecBoardTemplatesPageState postState = (RecBoardTemplatesPageState) obj;
        List<RecommendTemplateItem> items = postState.listState.listItemState;
        // A null item list does not count as empty here; it falls through to the range check,
        // which uses the view model's listGetAll instead of the state.
        if (items != null && items.size() == 0) {
            return Unit.INSTANCE;
        }
        // Example: with 3 items and selectedIndex 1, a target of 2 updates and logs, while 1, -1
        // or 3 do nothing.
        if (this.$targetIndex >= 0 && (list = this.this$0.listGetAll()) != null && this.$targetIndex < list.size() && this.$targetIndex != postState.selectedIndex) {
            this.this$0.setState(new SetSelectedIndexReducer(this.$targetIndex));
            RecommendTemplateItem recommendTemplateItem = (RecommendTemplateItem) this.this$0.listGetAt(this.$targetIndex);
            if (recommendTemplateItem != null) {
                // Logs a show event for the newly selected template
                RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel = this.this$0;
                EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_full_customized_board_template_page");
                eventLogBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                eventLogBuilder.putValue(recommendTemplateItem.template.templateId, "full_customized_template_id");
                eventLogBuilder.putValue("show", "action_type");
                eventLogBuilder.putValue(recBoardTemplatesPageViewModel.boardEntrance, "board_entrance");
                eventLogBuilder.send();
            }
        }
        return Unit.INSTANCE;
    }

    public SelectTemplateReducer(int i, RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel) {
        super(1);
        this.$targetIndex = i;
        this.this$0 = recBoardTemplatesPageViewModel;
    }
}
