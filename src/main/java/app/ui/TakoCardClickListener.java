/*
 * Span listener that, on click, asks the TakoCardAbility found at construction to show a toast
 * with the given text and span. Attaching does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;

import java.util.List;
import java.util.Map;

public final class TakoCardClickListener implements RenderOptions {

    public final TakoCardAbility ability;

    public TakoCardClickListener(SearchTreeEntry searchTreeEntry) {
        // The ability is resolved once here; if none is registered, every click is ignored for
        // this listener's lifetime.
        this.ability = AbilityRegistry.getAbility(searchTreeEntry, TakoCardAbility.class, null);
    }

    @Override
    public final void onAttach(View view, ActionSpan actionSpan, List<? extends CharSequence> list, Map<String, ?> map) {
    }

    @Override
    public final void onClick(View view, ActionSpan actionSpan, CharSequence span, CharSequence charSequence) {
        TakoCardAbility ability = this.ability;
        if (ability != null) {
            ability.showToast(charSequence, span);
        }
    }
}
