/*
 * TEA analytics key for sticker downloads that passes the resource id as its second argument.
 */
package app.ui

data class StickerDownloadEventKey(val resourceID: String) : AnalyticsEventKey(
    "aweme_im_sticker_download",
    resourceID,
    AnalyticsChannel.TEA
)
