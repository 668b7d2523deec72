/*
 * Function0 that builds a new StatefulOverlayController on each invoke and keeps no reference to
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SpaceMemberStoreFactory extends Lambda implements Function0 {

    public SpaceMemberStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StatefulOverlayController();
    }
}
