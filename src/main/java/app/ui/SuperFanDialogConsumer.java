/*
 * Consumer that ignores the emitted value and shows the join dialog through the fragment manager
 * found in the data channel. The source and option stored at construction are passed along to the
 * dialog. A trace section brackets the whole call.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SuperFanDialogConsumer<T> implements Consumer {
    public final DataChannel dataChannel;
    public final FansClubViewModel viewModel;
    public final String dialogSource;
    public final boolean dialogOption;

    public SuperFanDialogConsumer(DataChannel dataChannel, FansClubViewModel fansClubViewModel, String dialogSource, boolean dialogOption) {
        this.dataChannel = dataChannel;
        this.viewModel = fansClubViewModel;
        this.dialogSource = dialogSource;
        this.dialogOption = dialogOption;
    }

    @Override
    public final void accept(Object value) {
        Trace.beginSection("FansClubViewModel@394b.showSuperFanPurchaseDialog$2");


        DataChannel channel = this.dataChannel;
        // Nothing is shown when the channel is null or holds no fragment manager under
        // DialogHostFragment.
        if (channel != null) {
            FragmentManager fragmentManager = (FragmentManager) channel.get(DialogHostFragment.class);
            if (fragmentManager != null) {


                FansClubViewModel fansClubViewModel = this.viewModel;
                DataChannel currentChannel = this.dataChannel;
                String source = this.dialogSource;
                boolean option = this.dialogOption;
                JoinDialogProxyViewModel joinProxy = fansClubViewModel.joinProxy;



                // When the view model has no join proxy, null is passed as the dialog. The tag
                // "fans_dialog" and the wrapped multi-screen service are passed in every case. The
                // channel given to the proxy is the same non-null one checked above.
                DialogShowHelper.show(fragmentManager, joinProxy != null ? joinProxy.createJoinDialog(currentChannel, source, option) : null, "fans_dialog", null, ServiceCallback3.wrap(ServiceLocator26.getService(IPadMultiScreenService.class)));
            }
        }

        Trace.endSection("FansClubViewModel@394b.showSuperFanPurchaseDialog$2");
    }
}
