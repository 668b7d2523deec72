/*
 * Quote thumbnail for its URL, optional imgProcessor4 and title4, all forwarded to QuoteThumbnail
 * so it keeps the fixed 90 by 120 dp play layout. Label lookups return title4.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.functions.Function1

class ServerDeletedRefVideoThumbnail(
    val url: UrlModel,
    val imgProcessor4: Transformation2?,
    val title4: Function1<Context, String>
) : QuoteThumbnail(url, imgProcessor4, title4) {
    override fun getLabelProvider(): Function1<Context, String> = title4

    /**
     * Instances are equal only when url, imgProcessor4 and title4 all match. They are checked in
     * that order, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDeletedRefVideoThumbnail) return false

        if (url != other.url) return false
        if (imgProcessor4 != other.imgProcessor4) return false
        if (title4 != other.title4) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (imgProcessor4?.hashCode() ?: 0)
        result = 31 * result + title4.hashCode()
        return result
    }

    override fun toString(): String =
        "ServerDeletedRefVideoThumbnail(url=$url, imgProcessor=$imgProcessor4, title=$title4)"
}
