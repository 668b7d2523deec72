/*
 * Builds four path handlers for the subscription management page when invoked. Three listeners are
 * built from the view model's source data, and an email-binding listener reaches the view model
 * through ActionCallback32.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.vm.SubManagementPageVM;

import kotlin.jvm.functions.Function0;

public final class SubManagementTabsProvider extends ArityLambda implements Function0 {
    public final SubManagementPageVM viewModel;

    public SubManagementTabsProvider(SubManagementPageVM vm) {
        super(0);
        this.viewModel = vm;
    }

    @Override
    public Object invoke() {
        PathUriHandler[] handlers = new PathUriHandler[4];
        // getSourceData() is called separately for each listener, so each one gets whatever the
        // view model returns at that moment.
        SubscribeInfoState sourceData = this.viewModel.getSourceData();
        handlers[0] = new SubOnlyLiveListener(sourceData);
        SubscribeInfoState sourceData2 = this.viewModel.getSourceData();
        handlers[1] = new SubOnlyVideosListener(sourceData2);
        SubscribeInfoState sourceData3 = this.viewModel.getSourceData();
        handlers[2] = new SubOnlySpaceListener(sourceData3);
        this.viewModel.getSourceData();
        handlers[3] = new BindEmailListener(new ActionCallback32(this.viewModel));
        return ListUtils16.listOf(handlers);
    }
}
