/*
 * Builds a new component description on each invoke for the close icon of the lite survey on the
 * live preview card, scoped to FYP and reacting to clicks.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SurveyCloseConfigSupplier extends _0mlQ implements Function0 {
    public SurveyCloseConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("TuxIconView/iv_close", "sam.river.1000", Collections.singletonList(FeedScene.FYP), "live survey on live preview card - lite survey close", Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96);
    }
}
