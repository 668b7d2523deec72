/*
 * Callback that takes an effect list and a page number, matching the shape of
 * EditEffectFetchCallback's onEffectsLoaded. It passes both to the panel together with its fixed
 * tag and false, then hides the loading view.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetListLambda extends LambdaBase implements Function2 {
    public final EditEffectPanel panel;
    public final String tag;

    public SetListLambda(EditEffectPanel editEffectPanel, String str) {
        super(2);
        this.panel = editEffectPanel;
        this.tag = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        int i = ((Number) obj2).intValue();
        this.panel.onEffectsLoaded(i, this.tag, list, false);
        StatusView4 statusView4 = this.panel.loadingView;
        ViewUtils5.setVisibility(statusView4 == null ? null : statusView4, 8);
        return Unit.INSTANCE;
    }
}
