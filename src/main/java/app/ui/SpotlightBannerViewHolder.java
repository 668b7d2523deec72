/*
 * Binds the spotlight banner row of a privilege page. It wires the next button, five guest
 * avatars, a page counter and a ViewPager of pinned spotlight faces. The counted list comes from
 * the fragment's item models, or from the response's spotlight items when those are missing. That
 * list drives the info container's visibility, the "1/N" counter and the page listener. Nothing is
 * bound when the item has no fragment, and tracking parameters are always empty.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.livesdk.chatroom.api.SpotlightInfo;
import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

/**
 * ViewHolder for spotlight/banner section.
 */
public final class SpotlightBannerViewHolder extends PrivilegeItemHolder2 {
    public final ViewGroup bannerContainer;
    public final ViewGroup infoContainer;
    private ViewPager.OnPageChangeListener pageCounterListener;

    /**
     * Constructor.
     *
     * @param itemView The item view
     */
    public SpotlightBannerViewHolder(View itemView) {
        super(itemView);
        this.infoContainer = itemView.findViewById(R.id.v9l);
        this.bannerContainer = itemView.findViewById(R.id.v9t);
    }

    @Override
    public final void bindItem(BaseItemModel item) {
        // The cast assumes this holder is only handed PgcPrivilegeItem2 models; any other type
        // throws ClassCastException.
        PgcPrivilegeItem2 typedItem = (PgcPrivilegeItem2) item;
        bindItemOnce(typedItem);

        PGCGetSubPrivilegeDetailResponse.Data detailData = typedItem.data;
        SubscriptionPrivilegeDetailFragment fragment = typedItem.fragment;
        if (fragment != null) {
            ViewPager viewPager = itemView.findViewById(R.id.v9v);
            ImageView nextIcon = itemView.findViewById(R.id.v9n);
            BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
            TextView indexIndicator = itemView.findViewById(R.id.v9m);

            List<Integer> avatarIds = ListUtils9.listOf(
                new Integer[]{R.id.v9f, R.id.v9g, R.id.v9h, R.id.v9i, R.id.v9j});
            // Five ids give an initial capacity of five, and views are kept in id order so an
            // avatar's position matches its index.
            ArrayList<View> avatarViews = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(avatarIds, 10));
            for (Integer avatarId : avatarIds) {
                avatarViews.add(itemView.findViewById(avatarId.intValue()));
            }

            ViewUtils2.setClickListener(nextIcon, new FragmentClickListener(fragment));

            GuestAvatarVisibilityA guestVisibility = new GuestAvatarVisibilityA(
                indexIndicator, avatarViews);

            // The loading flag starts true, and the same holder object is handed to iconUpdater.
            BooleanRef isLoading = new BooleanRef();
            isLoading.element = true;

            PrivilegeIconUpdate iconUpdater = new PrivilegeIconUpdate(
                isLoading, handler, avatarViews, fragment, indexIndicator);

            // Fall back to the spotlight items when the fragment has no item models
            List itemModels = fragment.itemModels;
            if (itemModels == null) {
                SpotlightInfo spotlightInfo = detailData.spotlightInfo;
                if (spotlightInfo != null) {
                    itemModels = spotlightInfo.itemList;
                }
            }

            if (infoContainer != null) {
                // The info container is shown only for a non-empty list and set gone otherwise.
                ViewUtils.setVisibleOrGone(infoContainer, !(itemModels == null || itemModels.isEmpty()));
            }

            if (itemModels != null && itemModels.size() > 0) {
                if (bannerContainer != null) {
                    ViewUtils.setVisible(bannerContainer);
                }

                guestVisibility.invoke(itemModels.size());

                // The counter starts on the first page, so three models give "1/3".
                indexIndicator.setText(StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append("1/").append(itemModels.size())));

                // The holder can be bound again, so the previous listener is removed before a new
                // one is added; otherwise each bind would stack another listener on the same
                // pager.
                if (pageCounterListener != null) {
                    viewPager.removeOnPageChangeListener(pageCounterListener);
                }
                pageCounterListener = new PageCounterListener(this, itemModels, iconUpdater);
                viewPager.addOnPageChangeListener(pageCounterListener);

                Context context = fragment.requireContext();
                SpotlightInfo spotlightInfo2 = detailData.spotlightInfo;
                List<SpotlightItem> items;
                ArrayList facePaths = null;

                // Face images come only from pinned spotlight items, in list order; without
                // spotlight info, facePaths stays null.
                if (spotlightInfo2 != null && (items = spotlightInfo2.itemList) != null) {
                    SchemeOpener.INSTANCE.getClass();
                    List filteredItems = SchemeOpener.filter(items, new PinnedSpotlightSelector());
                    facePaths = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filteredItems, 10));
                    for (SpotlightItem spotlightItem : (List<SpotlightItem>) filteredItems) {
                        facePaths.add(spotlightItem.image);
                    }
                }

                // Names come from the fragment's own item models, not the fallback list, so
                // nameList is null when the fragment has none.
                List<ItemModel> modelsList = fragment.itemModels;
                ArrayList nameList = null;
                if (modelsList != null) {
                    nameList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(modelsList, 10));
                    for (ItemModel model : modelsList) {
                        nameList.add(model.getName());
                    }
                }

                viewPager.setAdapter(new SpotlightPagerAdapter(context, facePaths, nameList));
            }
        }
    }

    /**
     * Gets tracking parameters.
     *
     * @param item The privilege item
     * @return Tracking parameters map
     */
    @Override
    public final Map getTrackingParams(PgcPrivilegeItem2 item) {
        // No tracking parameters are reported for this row.
        return MapUtils5.emptyMap();
    }
}
