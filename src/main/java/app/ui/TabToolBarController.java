/*
 * Maps expand and collapse onto the toolbar ability's tab interactivity: expand turns it on and
 * collapse turns it off, and both pass false as the second argument. The ability is fetched from
 * the transformer on every call, and a null ability makes the call do nothing.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;

public final class TabToolBarController implements AnimationCallback9 {
    public final TabAnimationTransformerV2 transformer;

    public TabToolBarController(TabAnimationTransformerV2 transformer) {
        this.transformer = transformer;
    }

    @Override
    public final void expand() {
        IMFToolBarAbility mfToolBarAbility = transformer.getToolBarAbility();
        if (mfToolBarAbility != null) {
            mfToolBarAbility.setTabsInteractive(true, false);
        }
    }

    @Override
    public final void collapse() {
        IMFToolBarAbility mfToolBarAbility = transformer.getToolBarAbility();
        if (mfToolBarAbility != null) {
            mfToolBarAbility.setTabsInteractive(false, false);
        }
    }
}
