/*
 * Binds a SearchOperation banner result in the search list. It sets the banner image, using a
 * cached bitmap as placeholder, plus the description text and a click listener. It also logs
 * search result show and click events tagged with the result's doc id. bind stores searchResultId
 * and installs the click callback on searchParams, so logSearchResultEvent reports the id from the
 * most recent bind. Attaching and detaching toggle the image's attached and visible flags, and
 * detaching also stops any running animation.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.discover.model.SearchOperation
import com.ss.android.ugc.tiktok.lite.R

class SearchOperationViewHolder(view: View, val secondaryView: View) : BaseSearchViewHolder(view) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    val bannerImage: UrlImageView = view.findViewById(R.id.p3d) as UrlImageView
    val descText: TuxTextView = view.findViewById(R.id.p3c) as TuxTextView
    val iconView: TuxIconView = view.findViewById(R.id.nzu) as TuxIconView

    /**
     * Doc id of the bound result, or empty when absent, sent as search_result_id in both events.
     */
    var searchResultId: String = ""

    init {
        bannerImage.outlineProvider = RoundOutlineProvider(0)
        bannerImage.clipToOutline = true
    }

    fun bind(data: SearchOperation) {
        searchResultId = data.docId ?: ""

        // The callback reads searchResultId when it fires, not when it is installed.
        searchParams.callback = { logSearchResultEvent("search_result_click") }

        // The recorded flag on the data item makes bind post the show event only once per item,
        // after the view is attached. onViewAttachedToWindow separately logs a show event on each
        // attach.
        if (!data.recorded) {
            ContainerRunner.postOnAttached(itemView, Runnable { logSearchResultEvent("search_result_show") })
            data.recorded = true
        }

        with(bannerImage) {
            val image = data.banner
            // return@with leaves only this block: with no banner URLs the model and placeholder
            // stay unchanged, but the text and click listener below are still bound.
            if (image == null || image.urlList == null || image.urlList.size == 0) {
                return@with
            }

            bannerModel = image

            // The placeholder is cleared first, so an earlier one does not remain when the cache
            // holds no usable bitmap.
            hierarchy.setPlaceholder(null, 0)

            // Show a cached bitmap of the banner as placeholder while it loads
            val reference = BitmapCache.getCachedReference(url).also {
                imageReference = it
            }
            if (reference != null && reference.isValid) {
                val bitmap = reference.get()
                // A recycled bitmap cannot be drawn, so the placeholder is cleared instead.
                if (!bitmap.isRecycled) {
                    val placeholder = ScaledDrawable(BitmapDrawable(bitmap), HierarchyScaleType.CENTER_CROP)
                    hierarchy.setPlaceholder(placeholder, 0)
                } else {
                    hierarchy.setPlaceholder(null, 0)
                }
            }
        }

        AvatarBinder.bind(bannerImage, data.banner, bannerImage.controllerListener)
        descText.text = data.desc
        descText.setTuxFont(52)
        descText.setMaxLines(2)
        // INVISIBLE keeps the icon's space in the layout, unlike GONE, when there is no
        // description.
        if (TextUtils.isEmpty(descText.text)) {
            ViewUtils2.setVisibility(iconView, View.INVISIBLE)
        } else {
            ViewUtils2.setVisibility(iconView, View.VISIBLE)
        }

        ViewUtils2.setClickListener(SearchOperationClickListener(this, data), itemView)
    }

    /**
     * Only the two known state strings send an event; any other value, null included, sends
     * nothing. Only the click event adds aladdin_button_type.
     */
    fun logSearchResultEvent(state: String?) {
        val params: SearchParams = searchParams
        if (TextUtils.equals("search_result_click", state)) {
            val event = MobEventFactory.createClickEvent(params)
            event.addParam("token_type", "activity")
            event.addParam("is_aladdin", "1")
            event.addParamPair("search_result_id", searchResultId)
            event.addParam("aladdin_button_type", "click_photo")
            event.send()
        } else if (TextUtils.equals("search_result_show", state)) {
            val event = MobEventFactory.createShowEvent(params)
            event.addParam("token_type", "activity")
            event.addParam("is_aladdin", "1")
            event.addParamPair("search_result_id", searchResultId)
            event.send()
        }
    }

    override fun getView(): View {
        return itemView
    }

    override fun onViewAttachedToWindow(view: View) {
        super.onViewAttachedToWindow(view)
        bannerImage.setAttached(true)
        bannerImage.setUserVisibleHint(true)

        logSearchResultEvent("search_result_show")
    }

    override fun onViewDetachedFromWindow(view: View) {
        super.onViewDetachedFromWindow(view)
        bannerImage.setAttached(false)
        bannerImage.setUserVisibleHint(false)

        // Stops any running animation from the image controller once the view leaves the window.
        val target: BitmapTarget = bannerImage
        if (target.controller != null) {
            val animatable = target.controller!!.animatable
            if (animatable != null && animatable.isRunning) {
                animatable.stop()
            }
        }
    }
}
