/*
 * Backs a RecyclerView with Feed entries for the SeaPdpViewModel flow, using the same type codes
 * as PdpFeedAdapter: 16 for a type-4 feed whose promotion data has a voucher, 14 for other type-4
 * feeds, 0 for the rest. onCreateViewHolder builds the matching holder, tags it and detaches an
 * already attached item view. onBindViewHolder binds through SeaProductFeedViewHolder with the
 * shared featureGate. feeds, tag and featureGate are public and read at each call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Card;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShopPromotionData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

import seapdp.ItemViewProvider2;

import java.util.ArrayList;
import java.util.List;

public final class SeaFeedAdapter extends RecyclerAdapter {

    public final SeaPdpViewModel viewModel;
    public final ECBaseFragment fragment;

    public final ItemViewProvider2 provider;
    /**
     * Starts empty; its size is the item count.
     */
    public List<Feed> feeds;

    /**
     * Passed only to default-type holders at creation.
     */
    public String tag;

    /**
     * Passed to each bind; starts as SellerFeatureGate(0).
     */
    public SellerFeatureGate featureGate;

    public SeaFeedAdapter(SeaPdpViewModel vm, ECBaseFragment fragment, ItemViewProvider2 provider) {
        this.fragment = fragment;
        this.provider = provider;
        this.viewModel = vm;
        this.feeds = new ArrayList<>();
        this.tag = "";
        this.featureGate = new SellerFeatureGate(0);
    }

    @Override
    public final int getItemCount() {
        return this.feeds.size();
    }

    @Override
    public final int getItemViewType(int i) {
        Feed feed;
        if (getItemCount() >= 1) {
            // Wraps the position by the list size, e.g. position 5 of 2 feeds reads index 1; the
            // size check prevents a modulo by zero.
            feed = ListProtector.get(this.feeds, i % getItemCount());
        } else {
            feed = null;
        }

        // The boxed feedType is null-checked before unboxing.
        boolean isPromotion = feed != null && feed.feedType != null && feed.feedType.intValue() == 4;
        if (!isPromotion) return 0;

        Card card = feed.card;
        PDPShopPromotionData promotionData = card != null ? card.pdpShopPromotionData : null;
        boolean isVoucher = promotionData != null && promotionData.voucher != null;
        return isVoucher ? 16 : 14;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderSuper, int i) {
        // Every holder from onCreateViewHolder must extend SeaProductFeedViewHolder, or this cast
        // throws.
        SeaProductFeedViewHolder viewHolder = (SeaProductFeedViewHolder) viewHolderSuper;
        Feed feed;
        if (getItemCount() >= 1) {
            feed = ListProtector.get(this.feeds, i % getItemCount());
        } else {
            feed = null;
        }
        // Nothing is bound when the list is empty.
        if (feed != null) {
            viewHolder.bind(feed, i, this.featureGate);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cases must match getItemViewType; unknown codes, including 0, get the default holder.
        RecyclerView.ViewHolder view = switch (i) {
            case 14 -> new SeaFlashSaleViewHolder(viewGroup, viewModel);
            case 16 -> new VoucherViewHolder(viewGroup, viewModel);
            default -> new PdpFragmentHostC(viewGroup, viewModel, tag, fragment, provider);
        };

        // Tagging errors are swallowed so creation continues.
        try {
            View view2 = view.itemView;
            if (view2 != null) {
                view2.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable unused) {
        }

        view.itemView.setTag(R.id.xrv, viewGroup.hashCode());

        // Also set to true in the catch, so a settings failure still enables the detach.
        boolean isCatchOnCreateViewHolderCrashEnable;
        try {
            // RecyclerView refuses new holders whose item view already has a parent, hence the
            // detach.
            if (view.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance();
                    isCatchOnCreateViewHolderCrashEnable = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                    isCatchOnCreateViewHolderCrashEnable = true;
                }
                if (isCatchOnCreateViewHolderCrashEnable) {
                    ErrorReporter22.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(view.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    //从当前parent中移除holder
                    ViewGroup parent = (ViewGroup) view.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeFromParent(view.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are reported to both reporters and swallowed; the holder is returned
            // anyway.
            ExceptionReporter2.report((Exception) e);
            ErrorReporter5.report((Exception) e);
        }

        // Static field shared with PdpFeedAdapter; it holds the class of whichever adapter's
        // holder was created last.
        CrashContext.lastViewHolderName = view.getClass().getName();
        return view;
    }
}
