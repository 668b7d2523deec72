/*
 * Connects an AutoSizeRatingInput to a listener, first clearing the listener on the assem's
 * lsRatingInput so that only this input reports selections; reset sets the rating back to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiReviewWriteEntranceWithAvatarSingleAssemV2

class SecondaryRatingBinder(
    private val ratingInput: AutoSizeRatingInput,
    private val assem: PoiReviewWriteEntranceWithAvatarSingleAssemV2,
) : RatingBinder {
    override fun bindValueListener(listener: (Int, Boolean?) -> Unit) {
      assem.lsRatingInput?.setOnValueSelectedListener(null)
      ratingInput.setOnValueSelectedListener { rating, byUser -> listener(rating, byUser) }
    }

    override fun reset() {
      ratingInput.setRatingInput(0)
    }
  }
