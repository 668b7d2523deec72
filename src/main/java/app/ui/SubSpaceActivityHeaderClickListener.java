/*
 * A click handler for the activity header. It first asks the hosting fragment's container ability
 * to finish the current page. It then routes the page source's schema through the action handler
 * service, using the assem's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.fragmentcontainer.IFragmentContainerAbility;

public final class SubSpaceActivityHeaderClickListener implements View.OnClickListener {
    public final SubSpaceActivityContentAssem contentAssem;

    public SubSpaceActivityHeaderClickListener(SubSpaceActivityContentAssem assem) {
        this.contentAssem = assem;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = FragmentUtils2.findFragment(this.contentAssem);
        String str = null;
        // If no fragment or ability is found, the page stays open but navigation still goes ahead.
        if (fragment != null) {
            IFragmentContainerAbility ability = AbilityRegistry.getAbility(AbilityScope.fromFragment(fragment, null), IFragmentContainerAbility.class, null);
            if (ability != null) {
                ability.finishPage();
            }
        }
        IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);
        // The context comes from the assem, not the fragment, so it is read the same way whether
        // or not finishPage was called.
        Context context = this.contentAssem.getAssemContext();
        SubSpaceActivityLinkParams params = this.contentAssem.getPageSource();
        // Without page source params, the service receives a null schema.
        if (params != null) {
            str = params.schema;
        }
        service.handle(context, str);
    }
}
