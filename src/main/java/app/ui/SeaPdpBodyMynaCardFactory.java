/*
 * Card register for the Myna body card. Each call builds a new object, and both model builders
 * cast the shared placeholder to MynaPlaceholder.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.myna.SeaPdpBodyMynaVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH;

import org.jetbrains.annotations.NotNull;

/**
 * Myna 卡片工厂
 *
 * <p>负责创建三个组件：</p>
 * <ul>
 *   <li>{@link SeaPdpBodyMynaVH} - 卡片 ViewHolder</li>
 *   <li>{@link SeaPdpBodyMynaPresenter} - 卡片 Presenter</li>
 *   <li>{@link SeaPdpBodyMynaViewModel} - 卡片 ViewModel</li>
 * </ul>
 */
public final class SeaPdpBodyMynaCardFactory

        extends CardRegister {

    public SeaPdpBodyMynaCardFactory(@NotNull AbilityHost abilityHost) {
        super(abilityHost);
    }

    @NotNull
    @Override
    public AbsCardVH createViewHolder(@NotNull ViewGroup viewGroup) {
        // A new view holder is created on each call; nothing is cached.
        return new SeaPdpBodyMynaVH(viewGroup);
    }

    @NotNull
    @Override
    public ItemModule createViewModel(@NotNull AbilityHost abilityHost, @NotNull AbstractPlaceholder data, @NotNull ItemNode node) {
        // Data must be a MynaPlaceholder. Any other placeholder throws ClassCastException here,
        // and the same holds in createPresenter.
        return new SeaPdpBodyMynaViewModel(abilityHost, (MynaPlaceholder) data, node);
    }

    @NotNull
    @Override
    public PdpItemModule createPresenter(@NotNull AbilityHost abilityHost, @NotNull AbstractPlaceholder data, @NotNull ItemNode node) {
        return new SeaPdpBodyMynaPresenter(abilityHost, (MynaPlaceholder) data, node);
    }
}
