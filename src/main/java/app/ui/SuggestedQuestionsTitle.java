/*
 * Returns the suggested-questions fragment's R.string.xcf text each time it runs; because it reads
 * through the fragment, the fragment must be attached when invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingSuggestedQuestionsFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SuggestedQuestionsTitle extends LambdaBase implements Function0 {
    public final PcsOnboardingSuggestedQuestionsFragment fragment;

    public SuggestedQuestionsTitle(PcsOnboardingSuggestedQuestionsFragment pcsOnboardingSuggestedQuestionsFragment) {
        super(0);
        this.fragment = pcsOnboardingSuggestedQuestionsFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getString(R.string.xcf);
    }
}
