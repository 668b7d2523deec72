/*
 * View state holding an optional string-keyed map and an optional list of
 * SearchReviewAggregationProduct, both null by default, with hand-written equality, hashing and
 * text over the two.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchReviewAggregationProduct

class SearchReviewAggregationCardState(
    val reviewAggregation: Map<String, Any>? = null,
    val reviewAggregationProductList: List<SearchReviewAggregationProduct>? = null
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchReviewAggregationCardState) return false

        // Map equality compares entries regardless of order, but the values are Any, so each
        // value's own equals decides.
        if (reviewAggregation != other.reviewAggregation) return false
        if (reviewAggregationProductList != other.reviewAggregationProductList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null map gives 0, and the result is then 31 * 0 plus the list hash.
        var result = reviewAggregation?.hashCode() ?: 0
        result = 31 * result + (reviewAggregationProductList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchReviewAggregationCardState(reviewAggregation=$reviewAggregation, reviewAggregationProductList=$reviewAggregationProductList)"
    }


}
