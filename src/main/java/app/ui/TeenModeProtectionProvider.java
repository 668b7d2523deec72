/*
 * Zero-argument function that looks up IProtectionService through ServiceManager on every call and
 * returns its isBlocked result as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class TeenModeProtectionProvider extends LambdaBase implements Function0 {
    public TeenModeProtectionProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IProtectionService.class).isBlocked();
    }
}
