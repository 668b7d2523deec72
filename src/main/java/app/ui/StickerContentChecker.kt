/*
 * Sends text to the IArticleStickerEditorApi service's contentCheck and turns the response into a
 * CheckResult that passes only when statusCode is "0".
 */
package app.ui

import X._0sld
import com.ss.android.ugc.aweme.ogc.news.sticker.creator.widget.editor.sheet.base.IArticleStickerEditorApi
import com.ss.android.ugc.tiktok.lite.R

object StickerContentChecker {
    val editorApi = LazyFactory2.create {
        ServiceManager.get()
            .getService<IArticleStickerEditorApi?>(
                IArticleStickerEditorApi::class.java
            )
    }

    fun checkContent(
        validateType: ValidateType,
        text: String?
    ): _0sld<CheckResult> {
        // Null text is checked, and reported, as an empty string.
        val text = text.orEmpty()
        val observable = editorApi.value?.contentCheck(validateType.serverValue, text)

        // A passing or failing response carries the server's statusMsg. The LJJL branch, a missing
        // service and a null contentCheck result all give a failed result with the R.string.lft
        // message.
        return observable?.LJJJJLL { response -> CheckResult(text, response.statusCode == "0", response.statusMsg) }
            ?.LJJL { CheckResult(text, false, ThemeResourceUtils.getString(R.string.lft)) }
            ?: _0sld.LJJJJLI(
                CheckResult(
                    text,
                    false,
                    message = ThemeResourceUtils.getString(R.string.lft)
                )
            )
    }
}
