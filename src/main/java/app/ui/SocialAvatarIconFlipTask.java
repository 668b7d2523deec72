/*
 * Deferred task run against a MainPageSocialAssem that sets up the icon-flip prerequisite view
 * model unless AbilityGuard reports the privacy popup as already shown. It subscribes the assem to
 * the cold-start can-show property with a PrivacyPopupCallback, then logs and launches a
 * privacy-popup check on the IO dispatcher. When SocialAvatarMvpUtils is enabled, it also logs and
 * launches a social avatar status listener on IO. Both launches use the view model's own scope.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.SocialAvatarIconFlipPrerequisiteViewModel;
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSocialAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialAvatarIconFlipTask extends LambdaBase implements Function0<Unit> {
    public final MainPageSocialAssem this$0;

    public SocialAvatarIconFlipTask(MainPageSocialAssem mainPageSocialAssem) {
        this.this$0 = mainPageSocialAssem;
        super(0);
    }

    @Override
    public final Unit invoke() {
        // When the popup is already shown, the whole setup is skipped and only Unit is returned.
        if (!AbilityGuard.isPrivacyPopupShown(this.this$0)) {
            MainPageSocialAssem ownerAssem = this.this$0;
            SubscribeHelper.subscribeAssemState(ownerAssem, ownerAssem.prerequisiteViewModelLazy.getValue(), IconFlipColdStartCanShowProperty.INSTANCE, EmptyCallbacks.getEmptyCallback(), new PrivacyPopupCallback(this.this$0), 4);
            SocialAvatarIconFlipPrerequisiteViewModel single = (SocialAvatarIconFlipPrerequisiteViewModel) this.this$0.prerequisiteViewModelLazy.getValue();
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("SocialAvatarIconFlipPrerequisiteViewModel performPrivacyPopupShowCheck with ");
            // The view model's hashCode goes into the log line so entries from separate instances
            // can be told apart.
            sb.append(single.hashCode());
            single.getLogger().log("iconFlipVM", StringBuilderUtils.build(sb));
            // The check runs on the IO dispatcher inside the view model's scope, so this task
            // returns without waiting for it.
            CoroutineLaunchers.launch$default(single.getAssemVMScope(), CoroutineDispatchers.ioDispatcher, null, new PrivacyPopupCheckAction(single, null), 2);
            SocialAvatarIconFlipPrerequisiteViewModel single2 = (SocialAvatarIconFlipPrerequisiteViewModel) this.this$0.prerequisiteViewModelLazy.getValue();
            // The avatar status listener is started only behind this switch; when it is off, the
            // privacy-popup check is the only coroutine launched.
            if (SocialAvatarMvpUtils.isEnabled()) {
                single2.getLogger().log("iconFlipVM", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SocialAvatarIconFlipPrerequisiteViewModel listenToSocialAvatarStatus start with ").append(AccountServiceLocator.getAccountService().getCurUserId()).append(" is ").append(AccountServiceLocator.getAccountService().getCurUserId())));
                CoroutineLaunchers.launch$default(single2.getAssemVMScope(), CoroutineDispatchers.ioDispatcher, null, new ListenToSocialAvatarStatusContinuation(single2, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
