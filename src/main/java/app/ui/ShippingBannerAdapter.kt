/*
 * Feeds a ViewPager an effectively endless run of banner pages that cycles through the user rights
 * list. Each page shows one right's icon and first description, with a color picked from the theme
 * by the right's style. A page's text opens the right's schema when the schema is not blank. On
 * first enter, the adapter logs one exposure per built page until every right has been reported
 * once.
 */
package app.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

class ShippingBannerAdapter(userRightDetail: List<UserRightDetail>, val pageParams: HashMap<String, Any?>?, val eventParams: HashMap<String, Any?>?) : PagerAdapter() {

    private val userRights = userRightDetail

    // Number of rights already reported for exposure on first enter.
    private var n = 0

    // Pages wrap around the rights list, so the pager can scroll endlessly.
    override fun getCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object passed in is the page view that was returned when the page was built, so
        // removing it takes the page out of the container.
        ViewHelper.removeView(obj as View, container)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages use their own view as the key object, so identity is the test.
        return (view === obj)
    }

    /**
     * Builds the page for a position, adds it to the container and returns the view as that page's
     * key.
     */
    override fun LJJII(position: Int, container: ViewGroup): Any {
        val bannerView: View = ItemViewInflater.inflate(container.context, R.layout.ajo, container, false)
        val headerIcon: SmartImageView = bannerView.findViewById(R.id.w08)
        val bannerText: TuxTextView = bannerView.findViewById(R.id.w09)
        val user_rights_icon1: TuxIconView = bannerView.findViewById(R.id.w07)
        // For example, with 3 rights, position 7 maps to right 1. The list must not be empty,
        // since a size of 0 makes the modulo throw.
        val realPosition: Int = (position % userRights.size)
        // Chooses the dark or light icon image according to dark mode and loads it into the view.
        // It returns without loading if the icon, the image or the URL model is missing.
        fun setIconColor(iconView: SmartImageView) {
            val isDark = container.context?.isDarkMode() == true
            val rightIcon = ListProtector.get(userRights, realPosition).icon ?: return
            val iconImage: Image = (if (isDark) rightIcon.iconDark else rightIcon.icon) ?: return
            val imageUrlModel = iconImage.toImageUrlModel() ?: return
            val request = ImageLoaderBuilder.create(imageUrlModel)
            request.targetView = iconView
            ViewHelper.loadImage(request)
        }
        setIconColor(headerIcon)
        // A style of 2 selects attribute fo, and any other value, including null, selects fu. If
        // the theme color cannot be resolved, the color falls back to transparent.
        val thickOrThin: Int? = ListProtector.get(userRights, realPosition).rightStyle
        val themeColor: Int? = ThemeAttrResolver.obtainColor(
                if (thickOrThin == 2)
                    R.attr.fo
                else
                    R.attr.fu, container.context
        )
        val color = themeColor ?: Color.TRANSPARENT
        // The same color tints the header icon through SRC_IN, sets the text color and, when
        // shown, tints the arrow icon.
        headerIcon.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        bannerText.setTextColor(color)
        val schema = ListProtector.get(userRights, realPosition).schema
        // With a null or blank schema the text is not clickable and the arrow is hidden. Otherwise
        // the schema is read again from the list when the text is clicked.
        if (schema == null || schema.isBlank()) {
            ViewHelper.setOnClickListener(bannerText, null)
            ViewHelper.setVisibility(user_rights_icon1, View.GONE)
        } else {
            ViewHelper.setOnSingleClickListener({ SchemaRouter.open(container.context, ListProtector.get(userRights, realPosition).schema) }, bannerText)
            ViewHelper.setVisibility(user_rights_icon1, View.VISIBLE)
            user_rights_icon1.setTintColor(color)
        }
        val userRightDesc = ListProtector.get(userRights, realPosition).userRightDesc
        if (userRightDesc != null) {
            // Only the first description is used. If the list is empty or its first entry is null,
            // the text stays as inflated.
            val desc = userRightDesc.safeFirstOrNull()
            if (desc != null) {
                bannerText.setTextOrHide(desc.description, true)
            }
        }
        container.addView(bannerView)
        // Runs only while pageParams maps is_first_enter to true and n is still below the list
        // size. n goes up once per built page, so rights are reported in list order whichever
        // position was built. For example, with 3 rights, the first three pages report rights 0, 1
        // and 2, and later pages report nothing.
        if ((n < userRights.size) && (pageParams?.get("is_first_enter") == true)) {
            val detail = ListProtector.get(userRights, n++)
            EventLogger.logViewEvent(container, SeaPdpExposureConfig()) {
                putBannerParams(this, detail)
            }
        }
        return bannerView
    }

    fun putBannerParams(map: HashMap<String, Any?>, detail: UserRightDetail) {
        // Page fields come from pageParams and are null when it is missing. The banner name is
        // fixed, and the text and id come from the right.
        map["page_name"] = pageParams?.get("page_name")
        map["previous_page"] = pageParams?.get("previous_page")
        map["banner_name"] = "rights_text"
        map["banner_position"] = pageParams?.get("banner_position")
        map["banner_text"] = detail.nameEn
        map["order_rights_id"] = detail.id
    }
}
