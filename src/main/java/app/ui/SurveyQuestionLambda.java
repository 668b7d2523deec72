/*
 * Compose restart lambda that calls the owner's showSurvey again with the captured survey id,
 * question index and question when invoked with a composer.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.survey.Question;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyQuestionLambda extends Lambda implements Function2 {
    public final OrdersController owner;
    public final String surveyId;
    public final int index;
    public final Question question;
    public final int changed;

    public SurveyQuestionLambda(OrdersController ordersController, String str, int i, Question question, int i2) {
        super(2);
        this.owner = ordersController;
        this.surveyId = str;
        this.index = i;
        this.question = question;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags, with the lowest bit set, go through markChanged; the incoming int is
        // unused.
        owner.showSurvey(this.surveyId, this.index, this.question, composer, ChangedFlags.markChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
