/*
 * Builds, for each QuickEmojiPanelHost, the chat input proxy for sending to an IMContact. invoke
 * gives the contact, the activity and three strings to a new supplier passed to
 * LazyFactory2.create. It then wraps that result with the host and the Boolean callback in a
 * ChatInputProxy.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToPanelFactory extends FunctionReferenceBase implements Function1<QuickEmojiPanelHost, ChatInputProxy> {
    public final IMContact contact;
    public final HostActivity activity;
    public final String source;
    public final String enterFrom;
    public final String fromPage;
    public final Function1<Boolean, Unit> callback;

    public SendToPanelFactory(IMContact iMContact, HostActivity hostActivity, String str, String str2, String str3, Function1<? super Boolean, Unit> function1) {
        // Records arity 1 with the owner, name and signature metadata in the function reference
        // base.
        super(1, PhotoEditorController.class, "getInputViewDelegate", "openSendToPanel$getInputViewDelegate(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;Landroidx/fragment/app/FragmentActivity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/im/quickchat/QuickMessageDisplayAbility;)Lcom/ss/android/ugc/aweme/im/quickchat/InputViewFragmentDelegate;", 0);
        this.contact = iMContact;
        this.activity = hostActivity;
        this.source = str;
        this.enterFrom = str2;
        this.fromPage = str3;
        // Unchecked cast from the wildcard callback type to the field's exact type.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final ChatInputProxy invoke(QuickEmojiPanelHost host) {
        IMContact iMContact = this.contact;
        HostActivity hostActivity = this.activity;
        String str = this.source;
        String str2 = this.enterFrom;
        String str3 = this.fromPage;
        Function1<Boolean, Unit> function1 = this.callback;
        DeferredValue2 delegate = LazyFactory2.create(new SendToPanelDelegateSupplier(iMContact, hostActivity, str, str2, str3));
        // The proxy takes fromPage before enterFrom, the reverse of the supplier's order, and the
        // callback goes only here.
        return new ChatInputProxy(delegate, host, str, iMContact, hostActivity, str3, str2, function1);
    }
}
