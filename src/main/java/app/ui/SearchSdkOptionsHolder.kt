package app.ui

import com.ss.android.ugc.aweme.im.search.sdk.config.SearchSdkOptions

object SearchSdkOptionsHolder {

    val DEFAULT_OPTIONS: SearchSdkOptions = SearchSdkOptions(false)

    /**
     * The value comes from SearchSdkOptionsLoader.load(), not from DEFAULT_OPTIONS.
     */
    val optionsLazy: LazyValue<SearchSdkOptions> =
        LazyValues.create { SearchSdkOptionsLoader.load() }
}
