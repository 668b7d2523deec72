/*
 * Pauses one second, then animates the terms view in, with begin and end trace calls around the
 * step.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun runSuggestedQuestionsInit(binding: OnbBinding) {
        MethodTrace.begin("PcsOnboardingSuggestedQuestionsFragment@decc.initView$2")

        delay(1000)
        ServiceCardView.animateContentIn(binding.termsView)

        MethodTrace.end("PcsOnboardingSuggestedQuestionsFragment@decc.initView$2")
    }
