/*
 * Wraps the view model's doShowQRCodePanel as a two-argument function, so a layout and an activity
 * given to invoke are forwarded to that method on the stored view model.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.common.model.QRCodeGroupChatLayout;
import com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowQrPanelFunction extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object layout, Object activity) {
        ((QRGroupCreationMessageVM) receiver).doShowQRCodePanel((QRCodeGroupChatLayout) layout, (Activity) activity);
        // Returns Unit because the wrapped method returns nothing; invoke casts its arguments, so
        // other argument types throw ClassCastException.
        return Unit.INSTANCE;
    }

    public ShowQrPanelFunction(QRGroupCreationMessageVM viewModel) {
        // The arity 2, method name and JVM signature describe the wrapped method.
        super(2, viewModel, QRGroupCreationMessageVM.class,
                "doShowQRCodePanel",
                "doShowQRCodePanel(Lcom/ss/android/ugc/aweme/im/common/model/QRCodeGroupChatLayout;Landroid/app/Activity;)V", 0);
    }
}
