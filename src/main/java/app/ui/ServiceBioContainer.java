/*
 * Holds a screen's ability host plus an action router and holder that callers assign after
 * construction.
 */
package app.ui;

import android.content.Context;

public final class ServiceBioContainer {
    public final AbilityHost config;
    public ServiceBioActionRouter actionRouter;
    public ServiceBioHolder holder;

    public ServiceBioContainer(Context context, AbilityHost abilityHost) {
        this.config = abilityHost;
    }
}
