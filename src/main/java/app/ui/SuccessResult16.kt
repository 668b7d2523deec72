/*
 * Successful request outcome, with an optional partial-failure error and tracking info.
 */
package app.ui

data class SuccessResult<T>(val result: T, val partialFailure: ApiError?, val requestTracker: RequestTrackerInfo?) {
    override fun toString(): String =
        "Success(result=$result, partialFailure=$partialFailure, requestTracker=$requestTracker)"
}
