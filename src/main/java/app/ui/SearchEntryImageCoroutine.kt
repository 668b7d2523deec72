/*
 * Loads a search-entry card image. It builds a request from the source's URI, targets the given
 * SmartImageView, adds the style's failure drawable when one is set, and displays the request
 * inside a trace section.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView

suspend fun SearchEntryImageCoroutine(imageSource: CardImageSource, imageView: SmartImageView, imageStyle: StandardImageStyle) {
    TraceLogger.begin("SearchEntryCardImageAssem@8025.configStandardImage$3")
    val uri = imageSource.fetchUri()
    val imageRequestBuilder = ImageRequestFactory4.fromUri(uri)
    imageRequestBuilder.target = (imageView)
    val failureImage = imageStyle.failureImage
    if (failureImage != null) {
        imageRequestBuilder.failureDrawable = failureImage
    }
    ViewUtils5.display(imageRequestBuilder)
    TraceLogger.end("SearchEntryCardImageAssem@8025.configStandardImage$3")
}
