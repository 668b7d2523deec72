/*
 * Runs one guess-word request for the assem suggest view model. It resolves the guess type and the
 * two consent values, fetches, and on a non-null reply logs success, renders the template and
 * caches the keyword. It then records a status code: 0 for an empty result, 1 otherwise, and 2
 * when anything throws. The trace section and the preload-word reset always run on exit.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel

/**
 * Coroutine body of `SuggestAssemViewModel.fetchGuessData`: requests the guess words,
 * renders them and reports the outcome. The preload word is cleared on every exit path,
 * the preload flag only when the request did not fail.
 */
class SuggestGuessFetchContinuation(
        private val startTime: Long,
        private val container: SuggestRenderHost,
        private val viewModel: SuggestAssemViewModel,
        private val params: Map<String, Any?>?
) {

  suspend fun invokeSuspend() {
    TraceLogger.begin("SuggestAssemViewModel@b236.fetchGuessData\$1")
    try {
      val needSub = viewModel.contextAbility?.isHidden() == false

      // Overridden only for custom scenes. `sourceAt` is called only when `currentIndex` is
      // non-null, otherwise the resolver gets null.
      var guessFromAge: String = viewModel.defaultGuessType()

      if (GuessSceneChecker.isCustomScene(viewModel.enterState?.enterParams)) {
        guessFromAge =
                GuessTypeResolver.resolve(
                        viewModel.enterState?.enterParams,
                        viewModel.contextAbility?.currentIndex()?.let { viewModel.contextAbility?.sourceAt(it) },
                )
      }

      // The cast throws for any other operator type and lands in the catch below.
      // `isNonPersonalized` becomes null when it is missing or not an `Int`.
      val keyword = (viewModel.suggestRepo().getOperator() as SuggestGuessOperator).fetchGuess(
              viewModel.enterState?.enterParams,
              needSub,
              guessFromAge,
              viewModel.eventLogger,
              viewModel.isPreloadRequest,
              viewModel.contextAbility,
              ConsentResolver.resolve(
                      params?.get("isNonPersonalized") as? Int,
                      ConsentType.TT_DSA_SEARCH_CONSENT,
              ),
              ConsentResolver.resolve(
                      viewModel.enterState?.enterParams?.dmaConsentStatus,
                      ConsentType.TT_DMA_CONSENT,
              ),
              viewModel.isWarmStart.not(),
              viewModel.subPageAbility,
              viewModel.preloadGuessWord,
      )

      // A null keyword skips all reporting and status logging, but still clears
      // `isPreloadRequest`.
      if (keyword != null) {
        val response = SuggestAssemViewModel.parseGuessResponse(keyword)
        val wordCount = SuggestAssemViewModel.countGuessWords(response)
        // The success event is logged even when parsing yields null; only the reported flag
        // reflects that.
        GuessResultReporter.report(EntranceScene.SEARCH, response != null)
        viewModel.eventLogger?.logGuessEvent(
            esType = "guess",
            esName = "response_success",
            needDelay = false,
            coldStart = viewModel.isWarmStart.not(),
            isGuessFromAge = viewModel.subPageAbility?.isGuessFromAge() ?: false,
            sugCount = wordCount,
            costTime = System.currentTimeMillis() - startTime,
            isPreload = false,
            isSuccess = false,
            timingLog = response?.extra?.timingLog
        )
        if (viewModel.isPreloadRequest && wordCount > 0) {
          viewModel.preloadHit = true
        }
        GuessTimeline.markResponded()
        GuessPreloadState.isPending = false

        // This early return skips rendering, caching, the status code and the `isPreloadRequest`
        // reset; `finally` still clears the preload word.
        if (viewModel.isGuessRenderDisabled()) {
          viewModel.handleGuessResult(keyword)
          return
        }

        val templateData = viewModel.buildGuessTemplate(keyword, false)
        // A null template skips render and cache, but the result handling and status code below
        // still run.
        if (templateData != null) {
          templateData.LJIILIIL("guess_request_time_millis", startTime)
          GuessTimeline.markTemplateReady()
          viewModel.renderGuess(container, templateData, false)
          // Only a non-empty keyword is cached, and only when `enterState` exists.
          if (keyword.length > 0) {
            viewModel.enterState?.let { state ->
              (viewModel.suggestRepo().getOperator() as SuggestGuessOperator).cacheGuess(state, keyword, needSub)
            }
          }
        }
        viewModel.handleGuessResult(keyword)
        if (GuessResultChecker.isEmptyResult(keyword)) {
          viewModel.eventLogger?.logGuessStatus("0")
        } else {
          viewModel.eventLogger?.logGuessStatus("1")
        }
      }
      viewModel.isPreloadRequest = false
    } catch(e : Throwable) {
      viewModel.eventLogger?.logGuessEvent(
          esType = "guess",
          esName = "response_fail",
          needDelay = false,
          coldStart = viewModel.isWarmStart.not(),
          isGuessFromAge = viewModel.subPageAbility?.isGuessFromAge() ?: false,
          sugCount = null,
          costTime = System.currentTimeMillis()-startTime,
          isPreload = false,
          isSuccess = false,
          timingLog = null
      )
      SuggestErrorReporter.report(e)
      viewModel.eventLogger?.logGuessStatus("2")
    }
    finally {
      viewModel.preloadGuessWord = ""
      TraceLogger.end("SuggestAssemViewModel@b236.fetchGuessData\$1")
    }

  }
}
