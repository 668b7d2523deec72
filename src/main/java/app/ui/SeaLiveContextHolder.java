/*
 * Keeps a live context ability in a final field set by the constructor; it has no other behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

/**
 * Holds the live context ability.
 */
public final class SeaLiveContextHolder {
    public final ISeaLiveContextAbility ability;

    public SeaLiveContextHolder(ISeaLiveContextAbility ability) {
        this.ability = ability;
    }
}
