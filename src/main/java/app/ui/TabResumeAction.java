/*
 * Kotlin function applied to a TopTabProtocol that resumes its top tab helper's view binder,
 * skipping the call when no binder is attached.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabResumeAction extends _0mlQ implements Function1<TopTabProtocol, Unit> {
    public TabResumeAction() {
        super(1);
    }

    @Override
    public final Unit invoke(TopTabProtocol topTabProtocol) {
        TopTabViewBinder viewBinder = topTabProtocol.getTopTabHelper().getViewBinder();
        if (viewBinder != null) {
            viewBinder.onResume();
        }
        return Unit.INSTANCE;
    }
}
