/*
 * Card listener that turns each block event into an event object and dispatches it through the
 * skylight assem's view model. Added cards and added card items are wrapped directly. A card
 * change first needs the assem's fragment and that fragment's context, and the change is dropped
 * when either one is missing.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSkylightAssem;

/**
 * Dispatches block events to the skylight assem.
 */
public final class SkylightPanelCallback implements CardListener2 {

    public final BaseSkylightAssem assembly;

    public final ViewGroup container;

    public SkylightPanelCallback(BaseSkylightAssem skylightAssembly,
                                 ViewGroup cardContainer) {
        assembly = skylightAssembly;
        container = cardContainer;
    }

    @Override
    public void onCardAdded(CardItem5 content) {
        BaseSkylightAssem skylightAssembly = assembly;
        PanelContentEvent event =
                new PanelContentEvent(container.getContext(),
                        content);
        skylightAssembly.getViewModel().dispatch(event);
    }

    @Override
    public void onCardItemAdded(CardItem5 content) {
        BaseSkylightAssem skylightAssembly = assembly;
        // Card items are wrapped without any context, unlike the other two events.
        CardItemWrapper event = new CardItemWrapper(content);
        skylightAssembly.getViewModel().dispatch(event);
    }

    @Override
    public void onCardChanged(CardChange change) {
        // The fragment is looked up on every change, and the method returns without dispatching
        // when none is found.
        Fragment fragment = FragmentUtils2.findFragment(assembly);
        if (fragment == null) {
            return;
        }
        BaseSkylightAssem skylightAssembly = assembly;
        // A fragment that is not attached returns null here, and the change is then dropped
        // without any dispatch.
        Context context = fragment.getContext();
        if (context != null) {
            PanelContextEvent event = new PanelContextEvent(context, change);
            skylightAssembly.getViewModel().dispatch(event);
        }
    }
}
