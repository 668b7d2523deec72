/*
 * Builds the initial SubGiftSendState for a SubGiftSendVM from the view model's send state and a
 * gift source taken from its scope owner.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.ISubGiftUserAbility;

import kotlin.jvm.functions.Function0;

public final class SubGiftSendStateInitializer extends LambdaBase implements Function0 {
    public final SubGiftSendVM vm;

    public SubGiftSendStateInitializer(SubGiftSendVM subGiftSendVM) {
        super(0);
        this.vm = subGiftSendVM;
    }

    @Override
    public final Object invoke() {
        // The send state is read from the view model at each call, not held in this function.
        GiftSendState sendState = this.vm.getSendState();
        AbilityHost host = this.vm.scopeOwner;
        // giftSource stays null when the view model has no scope owner or the owner provides no
        // ISubGiftUserAbility; the state is then built with a null source.
        RecommendPanelState giftSource = null;
        if (host != null) {
            ISubGiftUserAbility ability = AbilityResolver.getAbility(host, ISubGiftUserAbility.class, null);
            if (ability != null) {
                giftSource = ability.getGiftSource();
            }
        }
        return new SubGiftSendState(sendState, giftSource);
    }
}
