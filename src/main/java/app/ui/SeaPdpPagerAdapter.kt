/*
 * Supplies the pages of a product-detail viewer, one page per group in the activity's router
 * model. Image groups become GalleryFragment pages, video groups become a fragment class obtained
 * through a pluggable SPI, and anything else becomes an EmptyFragment. Titles come from the group
 * names, read once at construction, and they also set the page count. Image and video pages are
 * stored back on their group.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.ui.CommonPageFragment
import com.ss.android.ugc.aweme.ecommerce.api.SeaPdpDetailFragmentApiProxy
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity.EmptyFragment
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.GalleryFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class SeaPdpPagerAdapter(private val activity: SeaPdpBlackLightActivity) :
    StateFragmentPagerAdapter(activity.supportFragmentManager, 1) {

    /**
     * An absent router model or group list gives no titles and therefore zero pages.
     */
    private val titles: List<String> = activity.routerModel?.groups?.map { it.name } ?: listOf()

    override fun getPageTitle(position: Int): CharSequence? {
        return ListProtector.get(titles, position)
    }

    override fun getItem(position: Int): Fragment {
        // An out-of-range position or a missing group list yields an EmptyFragment, which is not
        // recorded on any group.
        val group = activity.routerModel?.groups?.let { ListProtector.get(it, position) } ?: return EmptyFragment()
        when (group.groupType) {
            GroupType.IMAGE -> {
                val fragment = GalleryFragment()
                fragment.callback = GalleryListener(activity)
                val photos = ArrayList<PhotoEntity>()
                group.items.forEach {
                    (it as? ImageModel5)?.apply {
                        // A photo is built only when the first URL lookup is non-null. Items
                        // without one, and items that are not ImageModel5, are skipped, so photos
                        // can be shorter than group.items.
                        val photo = image?.urls?.let { urls -> ListProtector.get(urls, 0) }?.let { _ ->
                            PhotoInfoFactory.createPhotoInfo(
                                image?.urls?.let { urls -> ListProtector.get(urls, 0) },
                                image?.uri,
                                SeaBlackLightListener(activity, this)
                            )
                        }
                        photo?.let { photos.add(it) }
                    }
                }
                // The adapter is filled before any listener is attached, so the search entry and
                // the page listeners below all receive the same photos list.
                fragment.adapter.photos = photos
                fragment.adapter.notifyDataSetChanged()
                if (group.hasSearchEntry) {
                    val entry = PhotoSearchEntryFactory.createPhotoSearchEntry(
                        activity,
                        photos,
                        activity.routerModel?.extraParams?.enterParams,
                        activity.routerModel?.extraParams?.enterFrom,
                        false,
                    ) {}
                    // A single search entry object serves as header, scroll helper, page scroll
                    // helper and scroll listener. It is also kept from auto-scrolling.
                    entry?.apply {
                        fragment.photoHeaders.add(this)
                        fragment.adapter.scrollHelper = this
                        fragment.adapter.pageScrollHelper = this
                        autoScroll = false
                        fragment.scrollListeners?.add(this)
                    }
                }
                fragment.pageListener = GalleryPageListener(activity, fragment, group, photos)
                fragment.pageChangeListeners.add(GalleryPageTracker(group, activity))
                fragment.screenCaptureListener = ScreenCaptureListener4()
                group.fragment = fragment
                return fragment
            }
            GroupType.VIDEO -> {
                // The video id comes from the last item only. If that item is not a VideoModel2 or
                // has no aid, an EmptyFragment is returned and the group keeps its old fragment.
                val aid = (group.items.lastOrNull() as? VideoModel2)?.aid ?: return EmptyFragment()
                // Exceptions from reflective construction or from the cast are caught here. Those
                // failures, and a null fragment, both fall through to the EmptyFragment below.
                return runCatching {
                    val fragment = pluggableSpi(SeaPdpDetailFragmentApiProxy::class.java)?.fragmentClass
                        ?.getDeclaredConstructor()?.newInstance() as CommonPageFragment?

                    val bundle = Bundle()
                    BundleUtils.putValue(
                        bundle,
                        "feed_param",
                        pluggableSpi(SeaPdpDetailFragmentApiProxy::class.java)?.getFeedParam(
                            activity,
                            aid
                        )
                    )
                    fragment?.arguments = bundle
                    group.fragment = fragment
                    return@runCatching fragment
                }.getOrNull() ?: run {
                    val fragment = EmptyFragment()
                    group.fragment = fragment
                    return fragment
                }
            }
            else -> return EmptyFragment()
        }
    }

    /**
     * The count is fixed from the titles read at construction, while getItem reads the groups
     * again on every call.
     */
    override fun getCount() = titles.size

}
