/*
 * Holds one empty full-screen disclaimer model and a lazy that returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.TakoFullScreenDisclaimerTextModel

object TakoFullScreenDisclaimerDefaults {

    val emptyDisclaimerModel = TakoFullScreenDisclaimerTextModel()

    val defaultsLazy = lazy {
        emptyDisclaimerModel
    }
}
