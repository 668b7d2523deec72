/*
 * Handles taps on the super fan join button, with a debounce interval of 300 passed to the parent
 * listener. A tap is ignored when the view is null or the button is already loading. Otherwise the
 * button enters its loading state, the fragment's view model is asked to purchase with the
 * fragment's join request, and analytics are logged. The click event depends on the parent
 * fragment. A SuperFanJoinDialog gets a purchase page click carrying source page, fans club level,
 * status and discount flag. A FansClubJoinDialog gets a join guide click. Every accepted tap also
 * reports a package page click.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinFragment;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SuperFanJoinDebounceClick extends DebouncedClickListener9 {
    public final LoadingIconButton loadingState;
    public final SuperFanJoinFragment fragment;
    public final FansProductPayModel packageModel;
    public final FansProductFetched productResponse;

    public SuperFanJoinDebounceClick(LoadingIconButton loadingIconButton, SuperFanJoinFragment superFanJoinFragment, FansProductPayModel fansProductPayModel, FansProductFetched fansProductFetched) {
        super(300L);
        this.loadingState = loadingIconButton;
        this.fragment = superFanJoinFragment;
        this.packageModel = fansProductPayModel;
        this.productResponse = fansProductFetched;
    }

    @Override // X.DebouncedClickListener9
    public final void onDebouncedClick(View view) {
        String str;
        if (view != null) {
            LoadingIconButton loadingIconButton = this.loadingState;
            // This check stops a repeat purchase from starting while the button is still loading
            // from an earlier tap.
            if (!loadingIconButton.isLoading) {
                loadingIconButton.startLoading();
                SuperFanJoinFragment superFanJoinFragment = this.fragment;
                SuperFanViewModel viewModel = superFanJoinFragment.viewModel;
                if (viewModel != null) {
                    viewModel.startPurchase(superFanJoinFragment.buildJoinRequest(), new SuperFanJoinCallback2(this.fragment, this.loadingState));
                }
                SuperFanJoinFragment superFanJoinFragment2 = this.fragment;
                // z ends up true only when the package model has package info and the permission
                // check allows purchase for the fetched product. It becomes the last argument of
                // the package page click report.
                boolean z = true;
                if (this.packageModel.packageInfo == null || !SuperFanPermissionChecker.canPurchase(this.productResponse)) {
                    z = false;
                }
                Fragment parentFragment = superFanJoinFragment2.getParentFragment();
                if (parentFragment instanceof SuperFanJoinDialog) {
                    EventBuilder eventBuilder = LiveEventFactory.create("livesdk_fans_club_superfan_purchase_page_click");
                    eventBuilder.bindDataChannel(DataChannelFragmentFinder.getDataChannel(superFanJoinFragment2));
                    eventBuilder.addParam(((SuperFanJoinDialog) parentFragment).enterFrom, "source_page");
                    DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(superFanJoinFragment2);
                    // Level and status are added only when both the data channel and its fans club
                    // state exist; otherwise the event is sent without them.
                    if (dataChannel != null) {
                        FansClubState fansClubState = (FansClubState) dataChannel.cd0(FansClubChannel.class);
                        if (fansClubState != null) {
                            eventBuilder.addParam(fansClubState.fansLevel, "fans_club_level");
                            long j = fansClubState.fansLevel;
                            eventBuilder.addParam(FansClubEventReporter.getFansClubStatus(fansClubState.levelStatus, j, false), "fans_club_status");
                        }
                    }
                    // if_discount is sent as the string "1" or "0", not as a boolean.
                    if (superFanJoinFragment2.discountEnabled) {
                        str = "1";
                    } else {
                        str = "0";
                    }
                    eventBuilder.addParam(str, "if_discount");
                    eventBuilder.report();
                } else if (parentFragment instanceof FansClubJoinDialog) {
                    DataChannel dataChannel2 = DataChannelFragmentFinder.getDataChannel(superFanJoinFragment2);
                    FansClubEventReporter.reportJoinGuideClick(dataChannel2, ((FansClubJoinDialog) parentFragment).sourcePage, "superfan", -1, superFanJoinFragment2.discountEnabled, false);
                }
                // Runs for every accepted tap, whatever type the parent fragment is, or when there
                // is none.
                DataChannel dataChannel3 = DataChannelFragmentFinder.getDataChannel(superFanJoinFragment2);
                int i = superFanJoinFragment2.sourcePageId;
                SuperFanTracker.reportPackagePageClicked(dataChannel3, i, z);
            }
        }
    }
}
