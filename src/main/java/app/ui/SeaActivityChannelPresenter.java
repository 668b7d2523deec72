/*
 * Presenter for the activity-channel card that adds nothing to PdpItemModule. It only fixes the
 * data and view model types.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.activitychannel.SeaActivityChannelBffVO;

import org.jetbrains.annotations.NotNull;

public final class SeaActivityChannelPresenter extends PdpItemModule<SeaActivityChannelBffVO, SeaActivityChannelViewModel> {
    public SeaActivityChannelPresenter(@NotNull AbilityHost abilityHost, @NotNull SeaActivityChannelBffVO seaActivityChannelBffVO, @NotNull ItemNode node) {
        super(abilityHost, seaActivityChannelBffVO, node);
    }
}
