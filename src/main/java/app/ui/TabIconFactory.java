/*
 * Static builders for top-bar icons (a live icon, a search icon and a badge icon), plus selectors
 * that choose badge resources from layout direction and device type. The glyphs come from an
 * IconDrawableBuilder set with size, resource and tint attribute, except that a non-raw badge uses
 * a plain image resource. The search icon is also tagged and given a visibility listener that
 * reports to the risk tracker.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TabIconFactory {
    public static final TabIconFactory INSTANCE = new TabIconFactory();

    public static LiveIconView createLiveIcon(Context context) {
        int dp16 = DensityUtils9.dpToPx(16);
        LiveIconView iconView = new LiveIconView(context);

        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        boolean isNewStyle = LiveTopliveIconStyle.isLiveTopliveIconStyleNew();

        // 设置图标内边距
        int top = dp16, end = dp16, bottom = dp16, start = dp16;
        // The new style swaps even 16 dp padding for 15 dp at the start and end, 16.5 dp at the
        // top and 13.5 dp at the bottom; both totals drop from 32 dp to 30 dp, and the content
        // shifts 1.5 dp downward.
        if (isNewStyle) {
            end = DensityUtils9.dpToPx(15);
            top = DensityUtils9.dpToPx(16.5);
            bottom = DensityUtils9.dpToPx(13.5);
            start = DensityUtils9.dpToPx(15);
        }
        // Padding is applied only outside the legacy layout; otherwise the values computed above
        // are not used.
        if (!TabUiUtils.isLegacyLayout()) {
            iconView.setPadding(start, top, end, bottom);
        }

        // 创建图标内容
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        // In the new style the glyph grows from 24 dp to 26 dp and switches to the wave resource.
        drawableBuilder.width = DimensionUtils2.toPx(DpConverter2.dp(isNewStyle ? 26 : 24));
        drawableBuilder.height = DimensionUtils2.toPx(DpConverter2.dp(isNewStyle ? 26 : 24));
        drawableBuilder.resId = isNewStyle ? R.raw.icon_live_wave : R.raw.icon_live;
        drawableBuilder.tintAttr = R.attr.e5;
        drawableBuilder.tinted = true;
        Drawable drawable = drawableBuilder.build(context);

        // 设置图标
        iconView.setImageDrawable(drawable);

        // 设置风险追踪
        iconView.setCustomRiskId("old_liveicon");

        // 添加标签绑定
        ViewTagBinder.bindTag(iconView, 8, EventKeyFactory.ofPair("Feed", "top_generator", 1, null));

        return iconView;
    }

    public static TuxIconView createSearchIcon(Context context) {
        // 构建图标内容
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        drawableBuilder.width = DimensionUtils2.toPx(DpConverter2.dp(24));
        drawableBuilder.height = DimensionUtils2.toPx(DpConverter2.dp(24));
        drawableBuilder.resId = R.raw.icon_magnifying_glass_offset;
        drawableBuilder.tintAttr = R.attr.e5;
        drawableBuilder.tinted = true;

        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        ViewAlphaUtils.applyAlpha(iconView, 0.75F);
        iconView.setTuxIcon(drawableBuilder);
        iconView.setId(R.id.jb7);
        iconView.setClickable(true);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // 设置布局参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            DensityUtils9.dpToPx(56), DensityUtils9.dpToPx(56));
        // The 24 dp glyph is centered in a 56 dp square with zero margins, which leaves 16 dp
        // around it.
        layoutParams.setMargins(0, 0, 0, 0);
        ViewUtils5.applyLayoutParams(iconView, layoutParams);

        SearchAutoTestHelper.INSTANCE.getClass();
        // launch runs on every search icon creation, before the icon is tagged.
        SearchAutoTestLauncher.launch();

        // 设置标签和风险追踪
        INSTANCE.getClass();
        setupTabIconTag(iconView, "oldsearchicon");
        return iconView;
    }

    /**
     * badge must be non-null, and both badge selectors can return null. Its field named count
     * holds a resource id, which is used directly for non-raw badges and as the builder resource
     * for raw ones.
     */
    public static TuxIconView createBadgeIcon(Context context, LiveIconBadge badge) {
        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // 设置图标内容
        if (!badge.isRawIcon) {
            iconView.setImageResource(badge.count);
        } else {
            // Raw badges get a 28 dp drawable built from that resource.
            IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
            drawableBuilder.width = DimensionUtils2.toPx(DpConverter2.dp(28));
            drawableBuilder.height = DimensionUtils2.toPx(DpConverter2.dp(28));
            drawableBuilder.resId = badge.count;
            drawableBuilder.tintAttr = R.attr.e5;

            Drawable drawable = drawableBuilder.build(context);
            iconView.setImageDrawable(drawable);
        }

        // 设置布局参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            DensityUtils9.dpToPx(56), DensityUtils9.dpToPx(56));
        ViewUtils5.applyLayoutParams(iconView, layoutParams);
        return iconView;
    }

    public static LiveIconBadge getLiveEntranceBadge() {
        boolean isRtl = RtlLayoutUtils.isRtl();
        int deviceType = DeviceUtils6.getDeviceType();

        // 仅在 RTL 布局或特定设备类型时显示标识
        if (!isRtl && deviceType != 2 && deviceType != 3) {
            return null;
        }

        int count;
        boolean isRawIcon = false;

        // Reaching the switch means RTL or device type 2 or 3. Example: type 2 in LTR picks bwf
        // and in RTL picks bwd; any other type can only arrive in RTL and takes the raw entrance
        // icon with isRawIcon set.
        switch (deviceType) {
            case 2:
                count = isRtl ? R.drawable.bwd : R.drawable.bwf;
                break;
            case 3:
                count = isRtl ? R.drawable.bwe : R.drawable.bwg;
                break;
            default:
                if (!isRtl) return null;
                count = R.raw.icon_live_entrance;
                isRawIcon = true;
                break;
        }

        return new LiveIconBadge(count, isRawIcon);
    }

    public static LiveIconBadge getSearchBadge() {
        boolean isRtl = RtlLayoutUtils.isRtl();
        int deviceType = DeviceUtils6.getDeviceType();

        // 仅在 RTL 布局或特定设备类型时显示标识
        if (!isRtl && deviceType != 2 && deviceType != 3) {
            return null;
        }

        int count;
        boolean isRawIcon = false;

        // This mirrors the live badge selection with search resources: types 2 and 3 choose a
        // drawable by direction, and other types in RTL use the raw magnifying-glass icon.
        switch (deviceType) {
            case 2:
                count = isRtl ? R.drawable.bwi : R.drawable.bwk;
                break;
            case 3:
                count = isRtl ? R.drawable.bwj : R.drawable.bwl;
                break;
            default:
                if (!isRtl) return null;
                count = R.raw.icon_magnifying_glass;
                isRawIcon = true;
                break;
        }

        return new LiveIconBadge(count, isRawIcon);
    }

    public static void setupTabIconTag(TuxIconView iconView, String tabName) {
        // For tabName "oldsearchicon" this stores "TAB_ICON/oldsearchicon" under the eba tag key,
        // replacing any earlier value under that key.
        String tag = StringBuilderUtils.toStringValue(
            StringBuilderUtils.newBuilder().append("TAB_ICON/").append(tabName));

        iconView.setTag(R.id.eba, tag);
        // Each call installs a new TabIconVisibilityListener bound to this icon view.
        iconView.setVisibilityListener(new TabIconVisibilityListener(iconView));
    }



}
