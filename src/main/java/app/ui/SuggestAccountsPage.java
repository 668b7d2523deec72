/*
 * Page controller that only reports analytics: bindPage logs which page config was bound, and
 * onViewCreated logs the page entry using the arguments that bindPage saved. Call order therefore
 * matters. If onViewCreated runs before bindPage, or after onPageDestroy clears the arguments, it
 * reports the defaults instead. The other lifecycle callbacks do nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import kotlin.Pair;

//作用：实现 PageController2 接口的页面控制器，在绑定时上报页面配置信息，在视图创建时上报 enter_suggest_accounts 事件
public final class SuggestAccountsPage implements PageController2 {

    public Bundle arguments;

    @Override
    public final void setSections(List<? extends ComponentSection> sections) {}

    @Override
    public final void attachListener(HostActivity host) {}

    /*
    保存传入的参数到 this.arguments，
    并使用 CommentEventReporter 上报一个事件，其中包含页面标识和配置来源（server 或 local_backup）。*/
    @Override
    public final void bindPage(final PageConfig7 pageConfig, final Bundle bundle, final Bundle bundle2) {
        this.arguments = bundle;

        String pageName;
        // A missing config or a missing page name is reported as an empty page tag.
        if (pageConfig == null || (pageName = pageConfig.pageName) == null) {
            pageName = "";
        }
        // Only sourceType 1 counts as server; any other value, or a null config, is reported as
        // local_backup.
        CommentEventReporter.sendEventWithDefaults("pns_tpsc_configurable_monitor", MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>("page_tag", pageName), new Pair<>("source", pageConfig != null && pageConfig.sourceType == 1 ? "server" : "local_backup")}),null, 12);
    }

    @Override
    public final void onPageDestroy() {
        // Clearing the saved Bundle makes any later onViewCreated fall back to the defaults.
        this.arguments = null;
    }

    @Override
    public final void onPageStop() {
    }

    @Override
    public final void attachContext(Context context, ViewModelStoreOwner lifecycleOwner) {
    }

    //这个函数从 arguments 中读取 enter_from（默认 "privacy_setting"）、previous_page（默认 ""）和 is_rec（默认 0）三个参数，放入 ParamsBuilder，然后使用 EventTracker43 上报 enter_suggest_accounts 事件。
    @Override
    public final void onViewCreated(View view) {

        final Bundle bundle = this.arguments;
        String string = bundle != null ? bundle.getString("enter_from") : null;
        if (string == null) {
            string = "privacy_setting";
        }

        final Bundle arguments2 = this.arguments;
        String string2 = arguments2 != null ? arguments2.getString("previous_page") : null;
        if (string2 == null) {
            string2 = "";
        }

        final Bundle arguments3 = this.arguments;
        // Bundle.getInt returns 0 when the key is absent, the same default used when there is no
        // Bundle at all.
        final int i = arguments3 != null ? arguments3.getInt("is_rec") : 0;

        final ParamsBuilder eventMapBuilder = new ParamsBuilder();
        eventMapBuilder.put("enter_from", string);
        eventMapBuilder.put("previous_page", string2);
        // In this call the value comes before the key.
        eventMapBuilder.putInt(i, "is_rec");

        EventTracker43.sendEvent("enter_suggest_accounts", eventMapBuilder.params);
    }

    @Override
    public final void onPageStart() {
    }

    @Override
    public final void onResumePage() {
    }

    @Override
    public final void onPagePause() {
    }

    @Override
    public final void onSaveInstanceState(Bundle outb) {
    }
}
