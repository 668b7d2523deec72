/*
 * Holds serializable, mutable NPS card state: current step, chosen reasons and score, click flag,
 * record id, and which modules were already shown.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import java.io.Serializable

data class StoreNpsInfo(
    var npsShowStep: NpsShowStep? = null,
    var npsSelectedReason: List<PoiReviewsApi.NegativeReason>? = null,
    var hasDoClick: Boolean = false,
    var selectedScore: Int? = null,
    var recordId: String? = null,
    var hasShowRatingModule: Boolean = false,
    var hasShowReasonModule: Boolean = false,
    var hasShown: Boolean = false
) : Serializable
