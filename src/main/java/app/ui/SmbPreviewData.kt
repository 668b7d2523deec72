/*
 * Pairs an SMBPreviewResponse payload with the DataSource it came from.
 */
package app.ui

import webcast.api.sub.SMBPreviewResponse

data class SmbPreviewData(
    val data: SMBPreviewResponse.ResponseData,
    val dataSource: DataSource
)
