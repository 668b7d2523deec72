/*
 * Binds the sub-only space privilege row. Like the spotlight banner holder, it wires the next
 * button, five guest avatars, a "1/N" page counter and a pager of pinned spotlight faces, but it
 * counts only the response's spotlight items. It also fills a flexbox tag list when the sub-only
 * space preview setting is 0 and tags exist. Nothing is bound without a fragment.
 * getTrackingParams reads the same setting and reports the tag categories under creator_label.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.livesdk.chatroom.api.SpotlightInfo;
import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.sub.GetSubPrivilegeDetailResponse;
import webcast.api.sub.PrivilegeTag;

/**
 * ViewHolder for sub-only space privilege entrance.
 */
public final class SubOnlySpacePrivilegeViewHolder extends SubPrivilegeItemHolder {
    public final ViewGroup bannerContainer;
    public final ViewGroup infoContainer;
    public final RecyclerView tagRecycler;
    private ViewPager.OnPageChangeListener pageCounterListener;

    public SubOnlySpacePrivilegeViewHolder(View itemView) {
        super(itemView);
        infoContainer = itemView.findViewById(R.id.v9l);
        tagRecycler = itemView.findViewById(R.id.ewz);
        bannerContainer = itemView.findViewById(R.id.v9t);
    }

    @Override
    public final void bindItem(BaseItemModel item) {
        // The cast assumes a SubPrivilegeItem model; other types throw ClassCastException.
        SubPrivilegeItem typedItem = (SubPrivilegeItem) item;
        bindItemOnce(typedItem);

        GetSubPrivilegeDetailResponse.Data detailData = typedItem.data;
        SubscriptionPrivilegeDetailFragment fragment = typedItem.fragment;
        if (fragment != null) {
            ViewPager viewPager = itemView.findViewById(R.id.v9v);
            ImageView nextIcon = itemView.findViewById(R.id.v9n);
            BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
            TextView indexIndicator = itemView.findViewById(R.id.v9m);

            // Five avatar ids give five views in the same order; findViewById returns null for an
            // id absent from the view tree, and that null is kept in the list.
            List<Integer> avatarIds = ListUtils9.listOf(new Integer[]{R.id.v9f, R.id.v9g, R.id.v9h, R.id.v9i, R.id.v9j});
            ArrayList<View> avatarViews = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(avatarIds, 10));
            for (Integer avatarId : avatarIds) {
                avatarViews.add(itemView.findViewById(avatarId.intValue()));
            }

            ViewUtils2.setClickListener(nextIcon, new FragmentClickListenerAlt(fragment));

            GuestAvatarVisibilityB guestVisibility = new GuestAvatarVisibilityB(indexIndicator, avatarViews);

            // The loading flag starts true, and the same holder object is handed to iconUpdater.
            BooleanRef isLoading = new BooleanRef();
            isLoading.element = true;

            PrivilegeIconUpdateAlt iconUpdater = new PrivilegeIconUpdateAlt(isLoading, handler, avatarViews, fragment, indexIndicator);

            List<SpotlightItem> spotlightItems = null;
            SpotlightInfo spotlightInfo = detailData.spotlightInfo;
            if (spotlightInfo != null) {
                spotlightItems = spotlightInfo.itemList;
            }

            if (infoContainer != null) {
                // The info container is visible only when there is at least one spotlight item and
                // gone otherwise.
                ViewUtils.setVisibleOrGone(infoContainer, !(spotlightItems == null || spotlightItems.isEmpty()));
            }

            if (spotlightItems != null && spotlightItems.size() > 0) {
                if (bannerContainer != null) {
                    ViewUtils.setVisible(bannerContainer);
                }

                guestVisibility.invoke(spotlightItems.size());

                indexIndicator.setText(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("1/").append(spotlightItems.size())));

                // Rebinding removes the listener from the previous bind first, so only one page
                // counter listener stays on the pager.
                if (pageCounterListener != null) {
                    viewPager.removeOnPageChangeListener(pageCounterListener);
                }
                pageCounterListener = new PageCounterAltListener(this, spotlightItems, iconUpdater);
                viewPager.addOnPageChangeListener(pageCounterListener);

                Context context = fragment.requireContext();
                ArrayList facePaths = null;
                SpotlightInfo spotlightInfo2 = detailData.spotlightInfo;
                List<SpotlightItem> allItems;
                // Only pinned items supply face images, so four items with two pinned give a
                // two-entry facePaths list.
                if (spotlightInfo2 != null && (allItems = spotlightInfo2.itemList) != null) {
                    SchemeOpener.INSTANCE.getClass();
                    List pinnedItems = SchemeOpener.filter(allItems, new PinnedSpotlightSelectorAlt());
                    facePaths = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pinnedItems, 10));
                    for (SpotlightItem spotlightItem : (List<SpotlightItem>) pinnedItems) {
                        facePaths.add(spotlightItem.image);
                    }
                }
                // The adapter receives only the context and face paths, with no names.
                viewPager.setAdapter(new SpotlightPagerAdapterAlt(context, facePaths));
            }

            List<PrivilegeTag> tagList = detailData.tagList;
            // Tags are shown only when the preview setting is 0; tagList must be non-null here
            // because isEmpty is called on it directly.
            if (LiveSubOnlySpacePreviewSetting.INSTANCE.getValue() == 0) {
                if (!tagList.isEmpty()) {
                    ViewUtils.setVisible(tagRecycler);

                    // The adapter is attached and the layout manager set before setTags supplies
                    // the data.
                    PrivilegeTagAdapter tagAdapter = new PrivilegeTagAdapter(fragment, 2);

                    RecyclerView recycler = tagRecycler;
                    if (recycler != null) {
                        recycler.setAdapter(tagAdapter);
                    }

                    RecyclerView recycler2 = tagRecycler;
                    if (recycler2 != null) {
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(fragment.getContext(), 0);
                        layoutManager.LJJII(1);
                        layoutManager.LJJIFFI(0);
                        layoutManager.LJJI(4);
                        layoutManager.LJJIII(0);
                        recycler2.setLayoutManager(layoutManager);
                    }

                    tagAdapter.setTags(tagList);
                }
            }
        }
    }

    @Override
    public final Map getTrackingParams(SubPrivilegeItem item) {
        // Uses the same setting gate as the tag list. At 0, each tag's category is collected in
        // order and sent as the list's text, so categories 2 and 5 give creator_label "[2, 5]";
        // any other value yields an empty map.
        if (LiveSubOnlySpacePreviewSetting.INSTANCE.getValue() == 0) {
            List<PrivilegeTag> tagList = item.data.tagList;
            // An empty tag list yields "[]"; tagList must be non-null, since it is iterated
            // without a check.
            List<Integer> categoryList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tagList, 10));
            for (PrivilegeTag tag : tagList) {
                categoryList.add(Integer.valueOf(tag.category));
            }
            String categoryListString = categoryList.toString();
            return MapUtils4.mapOf(new Pair<>("creator_label", categoryListString));
        } else {
            return MapUtils5.emptyMap();
        }
    }
}
