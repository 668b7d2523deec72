/*
 * Keeps the light dot-banner card in step with its pager. While pages are dragged, it paints the
 * container with a colour blended between the two neighbouring page colours. On selection, it
 * records and reports the product and moves the dot indicator. When a user drag comes to rest, it
 * reports a slide-bar swipe. The dragging flag links the drag-start callback to the idle callback
 * that follows it.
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
 * 轻量轮播卡片分页监听器。
 * <p>处理卡片内容区的分页切换、背景色过渡和滑动事件上报。</p>
 *
 * @param holder    轻量轮播卡片持有者
 * @param container 卡片容器
 */
public final class SingleCard3PageListener extends PageChangeListener8 {

    public final EcCardDotBannerLight holder;
    /**
     * True between state 1 and the next state 0.
     */
    public boolean dragging = false;
    public final ViewGroup container;

    public SingleCard3PageListener(EcCardDotBannerLight holder, CardContainer2 container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 当使用默认渐变时，分页拖动过程中做背景色插值
        if (holder.isDefaultBackground) {
            int[] allColors = holder.pageColors;
            // pageColors must have entries at position and position + 1 while the default
            // background is in use.
            int color1 = allColors[position];
            int color2 = allColors[position + 1];
            float[] d1 = new float[3];
            float[] d2 = new float[3];
            float[] dn = new float[3];
            Color.colorToHSV(color1, d1);
            Color.colorToHSV(color2, d2);
            // Each channel moves linearly with the offset. For example, value 0.2 to 0.8 at offset
            // 0.5 gives 0.5.
            dn[0] = d1[0] + (d2[0] - d1[0]) * positionOffset;
            dn[1] = d1[1] + (d2[1] - d1[1]) * positionOffset;
            dn[2] = d1[2] + (d2[2] - d1[2]) * positionOffset;
            int after = Color.HSVToColor(dn);
            // The blended colour is set directly on the container's background rather than passed
            // through the holder.
            container.setBackgroundColor(after);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        holder.addProductId(position);
        DotIndicatorView5 indicator = container.findViewById(R.id.pbq);
        // The indicator is optional. A layout without R.id.pbq still records and reports the
        // product.
        if (indicator != null) {
            indicator.setCurrentPos(position);
        }
        holder.reportProductShow(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 监听可滑动状态，上报对应事件（1 为拖拽中，0 为空闲）
        if (state == 1) {
            dragging = true;
        } else if (dragging && state == 0) {
            // 用户拖动滑动条后
            dragging = false;
            // Reached only for the first idle after a drag. An idle with no drag before it reports
            // nothing.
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
