/*
 * Ties the voucher card holder to its pager. During a drag, it blends the background colour
 * between adjacent pages. On selection, it records and reports the product and tells the adapter
 * which item is current. When a user drag settles, it reports a slide-bar swipe. The dragging flag
 * carries state between scroll-state callbacks, so only page changes that begin with a drag are
 * reported. This listener has no dot indicator, no visibility check and no timer.
 */
package app.ui;

import android.graphics.Color;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

/**
 * 优惠券卡片分页监听器。
 *
 * <p>处理卡片内容区的分页切换、背景色过渡。</p>
 *
 * @param holder    优惠券卡片持有者
 * @param container 卡片容器
 */
public final class SingleCard2PageListener extends PageChangeListener8 {

    public final EcSearchVoucherCardHolder holder;
    /**
     * Set when the state becomes 1, and cleared at the first idle after that.
     */
    public boolean dragging = false;
    public final ViewGroup container;

    public SingleCard2PageListener(EcSearchVoucherCardHolder holder, CardContainer2 container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (holder.isDefaultBackground) {
            // Entries position and position + 1 of holder.colors are read, so the array must be at
            // least position + 2 long. For example, offset 0.5 between hue 40 and hue 200 gives
            // hue 120.
            int color1 = holder.colors[position];
            int color2 = holder.colors[position + 1];
            float[] d1 = new float[3];
            float[] d2 = new float[3];
            float[] dn = new float[3];
            Color.colorToHSV(color1, d1);
            Color.colorToHSV(color2, d2);
            dn[0] = d1[0] + (d2[0] - d1[0]) * positionOffset;
            dn[1] = d1[1] + (d2[1] - d1[1]) * positionOffset;
            dn[2] = d1[2] + (d2[2] - d1[2]) * positionOffset;
            int after = Color.HSVToColor(dn);
            // The blended colour is applied through the holder, not set directly on the container.
            holder.applyGradientBackground(after);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        holder.addProductId(position);
        holder.reportProductShow(position);
        final CardViewPager viewPager = (CardViewPager) FeedCardStyler.INSTANCE.findViewSafely(R.id.ti3, container);
        BaseEcCardAdapter<ProductCardViewHolder4> adapter =
            holder.getPagerAdapter();
        if (adapter != null) {
            // The adapter gets the pager's current item, or null if the pager view is missing.
            adapter.notifyVisibleHolders(viewPager != null ? viewPager.getCurrentItem() : null);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 检测滑动条滑动方式，上报对应事件（1 为拖拽中，0 为空闲）
        if (state == 1) {
            dragging = true;
        } else if (dragging && state == 0) {
            dragging = false;
            Pair<String, String> labels = holder.getPageLabels();
            String slideBarType = labels.getFirst();
            String slideBarName = labels.getSecond();
            EcCardDataHolder dataHolder = holder.cardDataHolder;
            Aweme aweme = dataHolder != null ? dataHolder.getAweme() : null;
            FeedEcCardConfig config = null;
            if (dataHolder != null) {
                FeedEcCardData cardData = dataHolder.getCardData();
                if (cardData != null) {
                    config = cardData.config;
                }
            }
            EcSearchCardClickHandler.INSTANCE.onSlideBarSwipe(aweme, config, slideBarType, slideBarName);
        }
    }
}
