/*
 * Reacts to image load callbacks for a card, by kind. Kinds 0 and 1 make a SearchTakoCardAssem's
 * content visible both when the final image is set and when loading fails. Kind 2 looks up an
 * aweme's state by its aid, and marks it handled on final image or failure. Other kinds fall
 * through to the base listener, and target must hold the owner type its kind expects.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem

// Image load callbacks whose behaviour is selected by [kind]; [target] is the captured owner.
class TakoIconLoadListener(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : BaseImageLoadListener() {

    /**
     * Wraps the base onSubmit so the kind 2 branch can run base handling before its own state
     * lookup.
     */
    private fun superOnSubmit(uri: Uri?, view: View?) {
        super@TakoIconLoadListener.onSubmit(uri, view)
    }

    /**
     * Only kind 2 adds work on submit; every other kind keeps the base behaviour.
     */
    override fun onSubmit(uri: Uri?, view: View?) {
        when (kind) {
            2 -> {
                this.superOnSubmit(uri, view)
                val aweme =
                    (target as AutoPlayCardView).mAweme
                // A missing aweme or aid becomes an empty string, so the state lookup still runs
                // with that key.
                val aid: String =
                    aweme?.aid ?: ""
                val state = AwemeStateRepository.getState(aid)
                if (state != AwemeStateDefault) {
                    System.currentTimeMillis()
                }
            }
            else -> super.onSubmit(uri, view)
        }
    }

    /**
     * Kinds 0 and 1 share one failure path: the content is shown even though the icon did not
     * load. Kind 2 marks the aweme state handled as on success.
     */
    override fun onFailure(uri: Uri?, view: View?, th: Throwable?) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    super@TakoIconLoadListener.onFailure(uri, view, th)
                } else {
                    val aweme =
                        (target as AutoPlayCardView).mAweme
                    val aid: String =
                        aweme?.aid ?: ""
                    AwemeStateRepository.getState(aid).markHandled()
                }
            } else {
                val cardAssem =
                    target as SearchTakoCardAssem
                cardAssem.setContentVisible(true)
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append("botIconPath imageLoad onFailed: ")
                        .append(th?.message)
                )
            }
        } else {
            val cardAssem =
                target as SearchTakoCardAssem
            cardAssem.setContentVisible(true)
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("botIconPath imageLoad onFailed: ")
                    .append(th?.message)
            )
        }
    }

    /**
     * Kinds 0, 1 and 2 do not call the base onFinalImageSet, which runs only for unknown kinds.
     */
    override fun onFinalImageSet(uri: Uri?, view: View?, imageInfo: LoadedImageInfo?, animatable: Animatable?) {
        when (kind) {
            0 -> {
                (target as SearchTakoCardAssem).setContentVisible(true)
            }
            1 -> {
                (target as SearchTakoCardAssem).setContentVisible(true)
            }
            2 -> {
                val aweme =
                    (target as AutoPlayCardView).mAweme
                val aid: String =
                    aweme?.aid ?: ""
                // Kind 2 marks the state handled on success here and on failure in onFailure, so
                // either outcome settles it.
                AwemeStateRepository.getState(aid).markHandled()
            }
            else -> {
                super@TakoIconLoadListener.onFinalImageSet(uri, view, imageInfo, animatable)
            }
        }
    }
}
