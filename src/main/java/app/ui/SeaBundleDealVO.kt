/*
 * Holds bundle deal response data, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponseData

data class SeaBundleDealVO(val bundleDealData: BundleInfoResponseData?)
