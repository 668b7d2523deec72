/*
 * View model for the activity-channel card that adds nothing to ItemModule. It only fixes the data
 * type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.activitychannel.SeaActivityChannelBffVO;

import org.jetbrains.annotations.NotNull;

public final class SeaActivityChannelViewModel extends ItemModule<SeaActivityChannelBffVO> {
  public SeaActivityChannelViewModel(@NotNull AbilityHost abilityHost, @NotNull SeaActivityChannelBffVO seaActivityChannelBffVO, @NotNull ItemNode node) {
        super(abilityHost, seaActivityChannelBffVO, node);
    }

}
