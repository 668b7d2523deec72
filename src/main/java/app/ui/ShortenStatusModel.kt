/*
 * Pairs a result status with a list of shortened URLs.
 */
package app.ui

data class ShortenStatusModel(val status: ResultStatus, val shortenUrls: List<String>)
