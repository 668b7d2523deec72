/*
 * Maps an auth channel to a contact source, then finds the host activity for the context. If there
 * is one, it launches AuthRequestCoroutine in that activity's lifecycle scope, passing the auth
 * params and the callback.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialSourceLauncher {
    public static void launchSocialImport(AuthChannelType authChannelType, Context context, AuthParams authParams, Function1<? super Boolean, Unit> function1) {
        ContactSource source;
        // Only FACEBOOK and CONTACT are handled; any other channel throws NoWhenBranchException
        // before any lookup.
        switch (authChannelType) {
            case FACEBOOK:
                source = ContactSource.FACEBOOK;
                break;
            case CONTACT:
                source = ContactSource.CONTACT;
                break;
            default:
                throw new NoWhenBranchException();
        }
        HostActivity hostActivity = TuxDialogHelper.findHostActivity(context);
        // With no host activity or no scope nothing is launched, so this method never passes the
        // callback on.
        if (hostActivity != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(hostActivity);
            if (lifecycleScope != null) {
                CoroutineLauncher6.launch(lifecycleScope, null, null, new AuthRequestCoroutine(context, source, authParams, function1, null), 3);
            }
        }
    }
}
