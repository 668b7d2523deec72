/*
 * One-argument function reference that shows the small card for a gift item. It looks up
 * IGiftAnchorPanelGiftPageBottomAbility in the receiver assem's scope, passes the item to its
 * showSmallCard and returns Unit. If no such ability is registered, nothing happens.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.IGiftAnchorPanelGiftPageBottomAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowSmallCardRef extends FunctionReferenceBase implements Function1 {
    public ShowSmallCardRef(GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose) {
        super(1, giftAnchorPanelGiftPageCenterAssemCompose, GiftAnchorPanelGiftPageCenterAssemCompose.class, "showSmallCard", "showSmallCard(Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/gift/center/list/AnchorGiftUiItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AnchorGiftUiItem and the receiver a UiAssem, or these casts
        // throw ClassCastException.
        AnchorGiftUiItem anchorGiftUiItem = (AnchorGiftUiItem) obj;
        UiAssem assem = (UiAssem) this.receiver;
        IGiftAnchorPanelGiftPageBottomAbility iGiftAnchorPanelGiftPageBottomAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), IGiftAnchorPanelGiftPageBottomAbility.class, null);
        if (iGiftAnchorPanelGiftPageBottomAbility != null) {
            iGiftAnchorPanelGiftPageBottomAbility.showSmallCard(anchorGiftUiItem);
        }
        return Unit.INSTANCE;
    }
}
