/*
 * Function1 that casts its argument to AssemBuilderFragment and sets its type to the social
 * activity assem host. The host comes from IProfileService, which is looked up through
 * ServiceManager on every call rather than kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.IProfileService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialActivityAssemBinder extends Lambda implements Function1 {
    public SocialActivityAssemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemBuilderFragment assemBuilderFragment = (AssemBuilderFragment) obj;
        assemBuilderFragment.type = ServiceManager.get().getService(IProfileService.class).getSocialActivityAssem();
        return Unit.INSTANCE;
    }
}
