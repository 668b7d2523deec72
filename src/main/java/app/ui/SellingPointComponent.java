/*
 * Renders selling-point items from a SellingItemsState as child views of a SingleLineFlowLayout
 * and keeps the rendered items in a list that runs parallel to those children. bindSellingItems
 * rebuilds the children and the items list together, so fillParams can pair child i with
 * items.get(i) and turn the items that were actually laid out into tracking parameters.
 * reportSellingPointShow refills cachedParams once each time the state asks for a refresh, then
 * passes the cache along with event-helper values to CardReporter. getDefaultParams exposes that
 * same cache only while the component is bound and visible. The animators fade the view's alpha
 * for trigger type 1 only, and applyStyle sets separator padding and a divider drawable from the
 * config's separator style.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.DaInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonColor;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonEdge;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonSize;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.IconStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.SeparatorStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.sellingpoint.SellingPointConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.sellingpoint.SellingPointItemStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

/**
 * 直播组件：卖点
 */
public final class SellingPointComponent extends AbsMuralComponent implements MuralComponentContract {

    /**
     * Filled only by reportSellingPointShow through fillParams, and returned as this same map
     * object by getDefaultParams, so callers holding it see later refills; insertion order is
     * kept.
     */
    public final Map<String, String> cachedParams = new LinkedHashMap<>();
    /**
     * Holds only the items that got a child view in bindSellingItems, in child order, so index i
     * here matches child i of the root; fillParams relies on this alignment.
     */
    public final ArrayList<SellingItem> items = new ArrayList<>();

    public SellingPointComponent(Context context) {
        super(context);
    }

    @Override
    public final void reportSellingPointShow() {
        if (styleHolder == null) {
            return;
        }
        SellingItemsState sellingItemsState = (SellingItemsState) styleHolder.state;
        // Reporting is gated by the state flag, so nothing is sent unless the state has marked the
        // cached params as stale.
        if (sellingItemsState == null || !sellingItemsState.getNeedRefreshShowParamsCache()) {
            return;
        }
        StyleDataHolder styleDataHolder = styleHolder;
        SellingItemsState stateData = styleDataHolder == null ? null : (SellingItemsState) styleDataHolder.state;
        if (stateData != null) {
            // Clearing the flag before reporting makes a second call with the same state return
            // early at the flag check, giving one show report per refresh.
            stateData.setNeedRefreshShowParamsCache(false);
        }
        // Cleared before refilling because fillParams writes pos_selling_point only when labels
        // exist; without this, a label string from an earlier binding would survive into a binding
        // that has none.
        cachedParams.clear();
        fillParams(cachedParams);
        // A missing provider or an extra of another type leaves the helper null, and every
        // getParam value below then becomes null.
        Object eventHelper = provider == null ? null : provider.getExtra("event_helper");
        EventHelper eventHelper3 = eventHelper instanceof EventHelper ? ((EventHelper) eventHelper) : null;
        Map<String, String> params = cachedParams;

        String sellingPointPos = params.get("pos_selling_point");
        // Derived from pos_selling_point, which fillParams writes only when at least one laid-out
        // item carried a DaInfo name.
        boolean jumped = StringUtils.isEmpty(sellingPointPos);
        Map<String, String> sellingDaInfo = null;
        try {
            // Parses back the JSON that fillParams just wrote; any failure leaves sellingDaInfo
            // null instead of aborting the report.
            sellingDaInfo = (HashMap<String, String>) GsonProvider.get().fromJson(params.get("selling_point_da_info"), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception ignored) {}
        String authorId = eventHelper3 == null ? null : eventHelper3.getParam("author_id");
        SellingItemsState sellingItemsState1 = styleHolder == null ? null : (SellingItemsState) styleHolder.state;
        String productId = sellingItemsState1 == null ? null : sellingItemsState1.getProductId();
        String roomId = eventHelper3 == null ? null : eventHelper3.getParam("room_id");
        String enterFromMerge = eventHelper3 == null ? null : eventHelper3.getParam("enter_from_merge");
        String enterMethod = eventHelper3 == null ? null : eventHelper3.getParam("enter_method");
        String actionType = eventHelper3 == null ? null : eventHelper3.getParam("action_type");
        String productSource = eventHelper3 == null ? null : eventHelper3.getParam("product_source");
        String trackId = eventHelper3 == null ? null : eventHelper3.getParam("track_id");
        String itemOrder = eventHelper3 == null ? null : eventHelper3.getParam("item_order");
        String followStatus = eventHelper3 == null ? null : eventHelper3.getParam("follow_status");
        String isAd = eventHelper3 == null ? null : eventHelper3.getParam("is_ad");
        String requestId = eventHelper3 == null ? null : eventHelper3.getParam("request_id");
        String pageName = eventHelper3 == null ? null : eventHelper3.getParam("page_name");
        // Written by fillParams as the number of laid-out items; absent when fillParams returned
        // early because there was no view.
        String sellingPointCnt = params.get("sellingpoint_cnt");

        Map<String, String> promotionLogoMap = null;
        if (styleHolder != null) {
            SellingItemsState sellingItemsState3 = (SellingItemsState) styleHolder.state;

            promotionLogoMap = sellingItemsState3 == null ? null : sellingItemsState3.getPromotionLogoMap();
        }
        String liveRole = eventHelper3 == null ? null : eventHelper3.getParam("live_role");
        // The values are passed by position, so swapping two of these locals silently changes
        // which field each lands in.
        CardReporter.report(authorId, productId, roomId, enterFromMerge, enterMethod, actionType, productSource, trackId, itemOrder, followStatus,
                isAd, requestId, pageName, jumped, sellingPointPos, sellingDaInfo, sellingPointCnt, promotionLogoMap, liveRole
        );
    }

    @Override
    public final List<Animator> createEnterAnimators(AnimTriggerInfo triggerInfo) {
        // Only trigger type 1 animates; every other type gets an immutable empty list.
        if (triggerInfo.info.getType() != 1) {
            return Collections.emptyList();
        }
        List<Animator> animatorList = new ArrayList<>();
        // Without a view the list stays empty but mutable.
        if (view != null) {
            if (triggerInfo.info.getStatus() == 2) {
                // Fades in to full opacity. A view already at 1.0 restarts from 0 so the fade is
                // visible; for example alpha 0.4 animates 0.4 to 1, alpha 1.0 animates 0 to 1. It
                // starts 150 ms late and runs 150 ms, ending 300 ms after the start.
                Animator animator =
                    Animators
                        .createAlphaAnimator(view.getAlpha() == 1.0f ? 0f : view.getAlpha(), 1f, view);
                animator.setStartDelay(150);
                animator.setDuration(150);
                animatorList.add(animator);
            }
        }
        return animatorList;
    }

    @Override
    public final List<Animator> createExitAnimators(AnimTriggerInfo triggerInfo) {
        if (triggerInfo.info.getType() != 1) {
            return Collections.emptyList();
        }
        List<Animator> animatorList = new ArrayList<>();
        if (view != null) {
            // Status 4 fades from the current alpha to 0 at once over 100 ms; status 8 runs the
            // same fade after a 300 ms delay; other statuses add nothing.
            if (triggerInfo.info.getStatus() == 4) {
                Animator enterSuspendAnimator = Animators.createAlphaAnimator(view.getAlpha(), 0f, view);
                enterSuspendAnimator.setStartDelay(0);
                enterSuspendAnimator.setDuration(100);
                animatorList.add(enterSuspendAnimator);
            } else if (triggerInfo.info.getStatus() == 8) {
                Animator enterSuspendAnimator = Animators.createAlphaAnimator(view.getAlpha(), 0f, view);
                enterSuspendAnimator.setStartDelay(300);
                enterSuspendAnimator.setDuration(100);
                animatorList.add(enterSuspendAnimator);
            }
        }
        return animatorList;
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }

    @Override
    public final Map<String, String> getDefaultParams() {
        // The live cache is exposed only while bound and drawn with some opacity; otherwise
        // callers get an empty map.
        if (isBound && view != null && view.getAlpha() > 0) {
            return cachedParams;
        }
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final void bindSellingItems(Object data) {
        try {
            // data must be a SellingItemsState; a ClassCastException is caught below and rethrown
            // unchanged. A null item list leaves the current children and items untouched.
            List<SellingItem> rawItems = ((SellingItemsState) data).getSellingItems();
            if (rawItems == null) {
                return;
            }
            ArrayList<SellingItem> sellingItems = new ArrayList<>();
            // 过滤卖点类型
            for (SellingItem item : rawItems) {
                // Items of type 0 are dropped before rendering and never enter the items list.
                if (item.sellingItemType != 0) {
                    sellingItems.add(item);
                }
            }
            ViewGroup root = (ViewGroup) view;
            // With no view this returns before anything is cleared, so the previous children and
            // items stay in place.
            if (root == null) {
                return;
            }
            // The removal point is recorded before the children go away.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(root, null);
            // Children and items are cleared together so the index alignment that fillParams
            // depends on starts fresh.
            root.removeAllViews();
            items.clear();
            for (SellingItem sellingItem : sellingItems) {
                String showText = sellingItem.showText;
                // An item without text is skipped for both the items list and the children, which
                // keeps the two aligned.
                if (showText == null) {
                    continue;
                }
                items.add(sellingItem);
                switch (sellingItem.sellingItemType) {
                    // Type 3 shows optShowText when present; otherwise it shows showText, a space
                    // and a string resource, e.g. "12.99" becomes "12.99 " followed by that
                    // resource's text.
                    case 3: {
                        int type = sellingItem.sellingItemType;
                        String price = showText;
                        String priceText = sellingItem.optShowText;
                        if (priceText == null) {
                            priceText = price + " " + context.getResources().getString(R.string.hpe);
                        }
                        root.addView(
                                SellingPointViews.createSellingPointView(
                                        context,
                                        priceText,
                                        getItemStyle(type),
                                        sellingItem.icon
                                )
                        );
                        break;
                    }
                    // Type 7 gets the star-and-label layout built by createDiscountView instead of
                    // the shared view factory.
                    case 7: {
                        root.addView(
                                createDiscountView(getItemStyle(sellingItem.sellingItemType), showText)
                        );
                        break;
                    }
                    // Every other non-zero type shows its raw showText with its per-type style and
                    // icon.
                    default: {
                        int type = sellingItem.sellingItemType;
                        root.addView(
                                SellingPointViews.createSellingPointView(
                                        context,
                                        showText,
                                        getItemStyle(type),
                                        sellingItem.icon
                                )
                        );
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable, including the checked ReflectiveOperationException
            // from getItemStyle, without wrapping; the throw keyword only satisfies the compiler,
            // since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean isBlank() {
        // A view that is GONE counts as not blank. Otherwise the component is blank when the view
        // is missing, has no children or has an alpha of 0 or less.
        if (view == null || view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            if (group == null || group.getChildCount() <= 0) {
                return true;
            }
            if (view == null) {
                return true;
            }
            if (view.getAlpha() <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void applyStyle(AbsMuralComponentStyle style) {
        // The base style is applied first; without a SellingPointConfig or a separator style, the
        // separator settings already on the layout are left unchanged.
        super.applyStyle(style);
        // The extra style must be a SellingPointConfig or null, or this cast throws.
        SellingPointConfig extraStyle = (SellingPointConfig) style.getExtraStyle();
        if (extraStyle == null) {
            return;
        }
        SeparatorStyle separatorStyle = extraStyle.separatorStyle;
        if (separatorStyle == null) {
            return;
        }
        // 设置分隔符
        SingleLineFlowLayout it = (SingleLineFlowLayout) view;
        if (it != null) {
            CommonEdge padding = separatorStyle.getPadding();
            Float leftF = padding == null ? null : padding.getLeft();
            // Padding values are treated as dp and converted to pixels; a missing padding object
            // or side falls back to 0.
            Integer left = leftF == null ? null : DimensionExtensionKt.toPixels(DpConverter.getDimension(leftF));
            int paddingLeft = LabelStyleUtil.firstNonNullInt(left, 0);
            CommonEdge padding1 = separatorStyle.getPadding();
            Float topF = padding1 == null ? null : padding1.getTop();
            Integer top = topF == null ? null : DimensionExtensionKt.toPixels(DpConverter.getDimension(topF));
            int paddingTop = LabelStyleUtil.firstNonNullInt(top, 0);
            // Only the left and top padding of the separator are applied; right and bottom are not
            // read.
            it.separatorPaddingLeft = paddingLeft;
            it.separatorPaddingTop = paddingTop;
        }
        SingleLineFlowLayout it2 = (SingleLineFlowLayout) view;
        if (it2 != null) {
            // The divider drawable takes its colour from bgColor (null when absent) and its pixel
            // size from the separator size, with a missing width or height becoming 0.
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            CommonColor bgColor = separatorStyle.getBgColor();
            gradientDrawableBuilder.defaultColor = bgColor == null ? null : bgColor.parseColor();
            CommonSize size = separatorStyle.getSize();
            Float widthF = size == null ? null : size.getWidth();
            Integer w = widthF == null ? null : DimensionExtensionKt.toPixels(DpConverter.getDimension(widthF));
            int width = LabelStyleUtil.firstNonNullInt(w, 0);
            gradientDrawableBuilder.width = width;
            CommonSize size1 = separatorStyle.getSize();
            Float heightF = size1 == null ? null : size1.getHeight();
            Integer hgt = heightF == null ? null : DimensionExtensionKt.toPixels(DpConverter.getDimension(heightF));
            int height = LabelStyleUtil.firstNonNullInt(hgt, 0);
            gradientDrawableBuilder.height = height;
            it2.setDividerDrawable(gradientDrawableBuilder.build(context), 0);
        }
    }

    public final void fillParams(Map<String, String> result) {
        // With no view the result map is not touched at all, so no keys, not even the defaults,
        // are written.
        if (view == null) {
            return;
        }
        Map<String, String> sellingDaInfo = new HashMap<>();
        ArrayList<String> labels = new ArrayList<>();
        int sellingPointCnt = 0;
        // When unbound the loop is skipped, and the result still gets the default sold_amt_type, a
        // count of "0" and has_sellingpoint "0".
        if (isBound) {
            ViewGroup group = (ViewGroup) view;
            int totalSize = LabelStyleUtil.firstNonNullInt(
                    group != null ? Integer.valueOf(group.getChildCount()) : null, 0);
            // Bounded by both the child count and items.size(), so a mismatch between the two
            // never indexes past either.
            for (int index = 0; index < totalSize && index < items.size(); index++) {
                ViewGroup group1 = (ViewGroup) view;
                View child = group1 == null ? null : group1.getChildAt(index);
                int childWidth = LabelStyleUtil.firstNonNullInt(
                        child == null ? null : Integer.valueOf(child.getWidth()), 0
                );

                // Only children with a positive width count. For example, widths 40, 0 and 25 give
                // a count of 2, with labels and DA info taken from items 0 and 2 only.
                if (childWidth > 0) {
                    SellingItem sellingItem = (SellingItem) ListUtils.get(index, items);
                    if (sellingItem != null) {
                        DaInfo daInfo = sellingItem.daInfo;
                        if (daInfo != null) {
                            String extra = daInfo.extra;
                            if (extra != null) {
                                try {
                                    Gson gson = GsonUtils.getGson();
                                    GsonTypeOptions options = GsonTypeSettings.get();
                                    Type type;
                                    // Resolve the map type through Kotlin reflection when enabled
                                    if (options != null && options.useKTypeReflection) {
                                        KType stringType = Reflection.typeOf(String.class);
                                        type = TypesJVMKt.getJavaType(Reflection.typeOf(HashMap.class,
                                                KTypeProjection.Companion.invariant(stringType),
                                                KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));
                                    } else {
                                        type = new TypeToken<HashMap<String, String>>() {}.getType();
                                    }
                                    // Only a HashMap result is merged, and keys repeat across
                                    // items with the later item winning: extras {"a":"1"} then
                                    // {"a":"2"} leave "a" as "2".
                                    Object parsed = GsonProtectorUtils.fromJson(gson, extra, type);
                                    HashMap<String, String> map = parsed instanceof HashMap
                                            ? (HashMap<String, String>) parsed : null;
                                    if (map != null) {
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            sellingDaInfo.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                } catch (JsonParseException ignored) {

                                }
                            }
                            // The name is collected even when the item's extra JSON failed to
                            // parse, since that failure is swallowed above.
                            String name = daInfo.name;
                            if (name != null) {
                                labels.add(name);
                            }
                        }
                    }
                    // Laid-out items without DaInfo still count, so sellingpoint_cnt can exceed
                    // the number of labels.
                    sellingPointCnt++;
                }
            }
        }
        // The default is written only when no laid-out item supplied sold_amt_type in its extra
        // JSON.
        if (!sellingDaInfo.containsKey("sold_amt_type")) {
            sellingDaInfo.put("sold_amt_type", "no_volume");
        }

        // A null result discards everything computed above.
        if (result != null) {
            result.put("selling_point_da_info", GsonUtils.toJson(sellingDaInfo));
            result.put("sellingpoint_cnt", String.valueOf(sellingPointCnt));
        }
        if (labels.size() >= 1) {
            if (result == null) {
                return;
            }
            // Labels are joined with commas in child order.
            result.put(
                    "pos_selling_point",
                    ListUtils.join(labels, ",", null, null, null, 62)
            );
        } else if (result == null) {
            return;
        }
        // "1" when at least one label was collected, otherwise "0".
        result.put("has_sellingpoint", labels.isEmpty() ? "0" : "1");
    }

    @Override
    public final int getViewId() {
        return R.id.o7r;
    }

    @Override
    public final Object createView(StyleDataHolder style) {
        // An existing view is reused across binds; a new one is always a SingleLineFlowLayout, the
        // type applyStyle casts the view to.
        View view1 = view;
        return view1 == null ? new SingleLineFlowLayout(context, null) : view1;
    }

    @Override
    public final Map<String, String> getExtraParams() {
        // A fresh map on each call, separate from cachedParams, so tracking reads never disturb
        // the show-report cache.
        Map<String, String> params = new LinkedHashMap<>();
        fillParams(params);
        return params;
    }

    @Override
    public final Map<String, String> getCommonParams() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, String> getTrackParams() {
        // Common params are always empty here, so the result holds just the extra params.
        return MapUtilsKt.plus(getCommonParams(), getExtraParams());
    }

    @Override
    public final String name() {
        return "component_selling_point";
    }

    // Uses the configured style for the item type, or a default-constructed one
    private SellingPointItemStyle getItemStyle(int sellingItemType) throws ReflectiveOperationException {
        // Falls back to a new default SellingPointItemStyle through its no-argument declared
        // constructor; setAccessible allows a non-public constructor. A missing constructor throws
        // ReflectiveOperationException, which bindSellingItems rethrows.
        StyleDataHolder holder = styleHolder;
        AbsMuralComponentStyle componentStyle;
        SellingPointConfig config;
        Object itemStyle;
        // The chain stops at the first null: holder, style, config, or the per-type item style.
        if (holder == null || (componentStyle = (AbsMuralComponentStyle) holder.style) == null
                || (config = (SellingPointConfig) componentStyle.getExtraStyle()) == null
                || (itemStyle = config.getItemStyle(sellingItemType)) == null) {
            Constructor<SellingPointItemStyle> constructor = SellingPointItemStyle.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            itemStyle = constructor.newInstance();
        }
        return (SellingPointItemStyle) itemStyle;
    }

    // Star icon followed by a single-line label
    private LinearLayout createDiscountView(SellingPointItemStyle itemStyle, String showText) {
        // A runtime-unique id is given to the icon view.
        int iconId = View.generateViewId();
        Integer font = null;
        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        iconView.setIconRes(R.raw.icon_star_fill);
        IconStyle iconStyle = itemStyle.iconStyle;
        if (iconStyle != null) {
            CommonColor iconColor = iconStyle.getColor();
            if (iconColor != null) {
                // The tint is applied only when the colour parses; otherwise the icon keeps its
                // default tint.
                Integer tint = iconColor.parseColor(context, true);
                if (tint != null) {
                    iconView.setTintColor(tint);
                }
            }
        }
        iconView.setId(iconId);
        Integer textColor = null;
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        textView.setText(showText);
        TextStyle textStyle = itemStyle.textStyle;
        if (textStyle != null) {
            font = textStyle.getFont();
        }
        // With no text style or font, font style 1 is used.
        textView.setTuxFont(LabelStyleUtil.resolveTuxFont(LabelStyleUtil.firstNonNull(font, 1), null));
        // The label is kept to one line and truncated with an ellipsis at the end.
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setIncludeFontPadding(false);
        TextStyle textStyle1 = itemStyle.textStyle;
        if (textStyle1 != null) {
            CommonColor color = textStyle1.getColor();
            if (color != null) {
                Integer parsedColor = color.parseColor(context, true);
                if (parsedColor != null) {
                    textColor = parsedColor;
                }
            }
        }
        // Text colour is set only when the style supplies one that parses; otherwise the text
        // view's default colour stays.
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        IconStyle iconStyle1 = itemStyle.iconStyle;
        CommonSize iconSize;
        Float iconWidth;
        int width;
        // Icon width and height come from the icon style size in dp, converted to pixels; a
        // missing style, size or side gives 0, so an unstyled icon is laid out at 0 by 0.
        if (iconStyle1 != null && (iconSize = iconStyle1.getSize()) != null
                && (iconWidth = iconSize.getWidth()) != null) {
            width = DimensionExtensionKt.toPixels(DpConverter.getDimension(iconWidth));
        } else {
            width = 0;
        }
        IconStyle iconStyle2 = itemStyle.iconStyle;
        CommonSize iconSize1;
        Float iconHeight;
        int height;
        if (iconStyle2 != null && (iconSize1 = iconStyle2.getSize()) != null
                && (iconHeight = iconSize1.getHeight()) != null) {
            height = DimensionExtensionKt.toPixels(DpConverter.getDimension(iconHeight));
        } else {
            height = 0;
        }
        layout.addView(iconView, new MarginItemLayoutParams(width, height));
        ViewGroup.MarginLayoutParams textParams = new MarginItemLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The gap between icon and label comes from a dimension resource, not from the item style.
        textParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.tk));
        layout.addView(textView, textParams);
        return layout;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked or not, propagates
     * as is without a throws clause at the caller. It never returns normally; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
