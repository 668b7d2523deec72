/*
 * Each invoke builds a new component description for the second option button of the lite survey,
 * scoped to the FYP scene and reacting to clicks.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SurveyOptionTwoConfigSupplier extends _0mlQ implements Function0 {
    public SurveyOptionTwoConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("TuxButton/btn_second", "sam.river.1000", Collections.singletonList(FeedScene.FYP), "live survey on live preview card - lite survey option two", Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96);
    }
}
