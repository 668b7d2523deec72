/*
 * Kotlin function applied to a TopTabProtocol that binds the stored view through its top tab
 * helper's view binder, pairing it with the tab view holder FragmentUtils2 gets from the stored
 * TopTabAssem. It does nothing when the helper has no binder, and returns Unit.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.main.assems.mainfragment.TopTabAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabViewAttachAction extends _0mlQ implements Function1<TopTabProtocol, Unit> {
    public final View view;
    public final TopTabAssem assem;

    public TabViewAttachAction(View view, Bundle bundle, TopTabAssem topTabAssem) {
        super(1);
        this.view = view;
        this.assem = topTabAssem;
    }

    @Override
    public final Unit invoke(TopTabProtocol topTabProtocol) {
        TopTabViewBinder viewBinder = topTabProtocol.getTopTabHelper().getViewBinder();
        if (viewBinder != null) {
            viewBinder.bindView(this.view, FragmentUtils2.getTabViewHolder(this.assem));
        }
        return Unit.INSTANCE;
    }
}
