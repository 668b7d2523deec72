/*
 * Supplies the search SSR passthrough config through a lazy that resolves to a default-constructed
 * fallback instance.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.SearchSsrPassthroughConfig

object SsrConfigHolder {

    val configProvider: Lazy<SearchSsrPassthroughConfig> = lazy { fallbackConfig }

    val fallbackConfig: SearchSsrPassthroughConfig = SearchSsrPassthroughConfig()
}
