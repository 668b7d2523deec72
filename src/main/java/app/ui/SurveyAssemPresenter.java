/*
 * Reacts to survey option events by writing into the shared assem: it records the selected index,
 * disables the survey on dismissal, and on expansion plays a fade, a stub animation and a height
 * animation together. The height target comes from the optionsListHeight that
 * SurveyAnimatorListener stores, else from fadeView's measured height.
 */
package app.ui;

import app.lambda.SurveyAnimationAdapter;
import app.lambda.StubOffsetUpdateListener;
import app.lambda.SurveyFadeUpdateListener;
import app.lambda.SurveyBoundsUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem;

public final class SurveyAssemPresenter implements SurveyOptionListener {

    public final SearchSatisfactionSurveyAssem assem;

    public SurveyAssemPresenter(SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem) {
        this.assem = searchSatisfactionSurveyAssem;
    }

    @Override
    public void onOptionSelected(int i) {
        this.assem.selectedOption = i;
    }

    @Override
    public void expandSurvey(int i) {
        SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem = this.assem;
        ViewStub viewStub = searchSatisfactionSurveyAssem.optionsStub;
        if (viewStub != null) {
            // Nothing is animated when the options stub is absent, but surveyExpanded is still set
            // to true below.
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(searchSatisfactionSurveyAssem.fadeView, View.ALPHA, 0.0f, 1.0f);
            // The fade lasts 100 ms while both int animators last 200 ms, so the list is fully
            // opaque halfway through.
            objectAnimatorOfFloat.setDuration(100L);
            objectAnimatorOfFloat.addUpdateListener(new SurveyFadeUpdateListener(this.assem, viewStub, 22));
            // Counts from the given value down to 0; with i = 120 the listener receives values
            // from 120 down to 0.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(i, 0);
            valueAnimatorOfInt.setDuration(200L);
            valueAnimatorOfInt.addUpdateListener(new StubOffsetUpdateListener(viewStub, 14));
            // Without a stored height, fall back to the options list's current height
            Integer numValueOf = this.assem.optionsListHeight;
            if (numValueOf == null) {
                View view = this.assem.fadeView;
                if (view != null) {
                    Integer numValueOf2 = Integer.valueOf(view.getHeight());
                    numValueOf = Integer.valueOf(numValueOf2 != null ? numValueOf2.intValue() : 0);
                } else {
                    numValueOf = null;
                }
            }
            // Example: no stored height and fadeView measuring 300 gives an animation from 0 to
            // 300; with fadeView also null it runs from 0 to 0.
            ValueAnimator valueAnimatorOfInt2 = ValueAnimator.ofInt(0, numValueOf != null ? numValueOf.intValue() : 0);
            valueAnimatorOfInt2.setDuration(200L);
            valueAnimatorOfInt2.addUpdateListener(new SurveyBoundsUpdateListener(this.assem, 75));
            animatorSet.playTogether(valueAnimatorOfInt, objectAnimatorOfFloat, valueAnimatorOfInt2);
            animatorSet.addListener(new SurveyAnimationAdapter(this.assem, viewStub, 6));
            animatorSet.start();
        }
        this.assem.surveyExpanded = true;
    }

    @Override
    public void dismissSurvey() {
        this.assem.setSurveyEnabled(false);
    }
}
