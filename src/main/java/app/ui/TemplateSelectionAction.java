/*
 * A state callback that, given a RecBoardTemplatesPageState, checks whether the captured item sits
 * at the state's selected index. If it does, it posts a CardStateLambda to the UI thread through
 * the view model; otherwise it does nothing. It returns Unit either way.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateSelectionAction extends LambdaBase implements Function1 {
    public final Context context;
    public final RecBoardTemplatesPageViewModel model;
    public final RecommendTemplateItem item;

    public TemplateSelectionAction(RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel, RecommendTemplateItem recommendTemplateItem, Context context) {
        super(1);
        this.model = recBoardTemplatesPageViewModel;
        this.item = recommendTemplateItem;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel = this.model;
        RecBoardTemplatesPageState recBoardTemplatesPageState = (RecBoardTemplatesPageState)obj;
        // Compares the item's position from listIndexOf with selectedIndex: with the item at index
        // 2 and selectedIndex 2 the card handler is scheduled, while selectedIndex 3 skips it.
        if (recBoardTemplatesPageViewModel.listIndexOf(this.item) == recBoardTemplatesPageState.selectedIndex) {
            recBoardTemplatesPageViewModel.runOnUIThread(new CardStateLambda(recBoardTemplatesPageViewModel, this.context));
        }
        return Unit.INSTANCE;
    }
}
