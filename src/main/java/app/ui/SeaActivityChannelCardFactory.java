/*
 * Card register for the activity-channel card. It builds the view holder from the parent
 * ViewGroup, and builds the view model and the presenter from the same host, data and node.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.activitychannel.SeaActivityChannelBffVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.activitychannel.SeaActivityChannelBffVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH;

import org.jetbrains.annotations.NotNull;

public final class SeaActivityChannelCardFactory extends CardRegister {
    public SeaActivityChannelCardFactory(@NotNull AbilityHost abilityHost) {
        super(abilityHost);
    }

    @Override
    @NotNull
    public AbsCardVH createViewHolder(@NotNull ViewGroup viewGroup) {
        // A new view holder is created on each call; nothing is cached.
        return new SeaActivityChannelBffVH(viewGroup);
    }

    @Override
    @NotNull
    public ItemModule createViewModel(@NotNull AbilityHost abilityHost, @NotNull AbstractPlaceholder data, @NotNull ItemNode node) {
        // Data must be a SeaActivityChannelBffVO. Any other placeholder type throws
        // ClassCastException here, and the same holds in createPresenter.
        SeaActivityChannelBffVO seaActivityChannelBffVO = (SeaActivityChannelBffVO) data;
        return new SeaActivityChannelViewModel(abilityHost, seaActivityChannelBffVO, node);
    }

    @Override
    @NotNull
    public PdpItemModule createPresenter(@NotNull AbilityHost abilityHost, @NotNull AbstractPlaceholder data, @NotNull ItemNode node) {
        SeaActivityChannelBffVO seaActivityChannelBffVO = (SeaActivityChannelBffVO) data;
        return new SeaActivityChannelPresenter(abilityHost, seaActivityChannelBffVO, node);
    }
}
