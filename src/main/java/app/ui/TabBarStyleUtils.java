/*
 * Tab bar helpers: one picks the background color for a tab's normal or selected style, and the
 * other reports how long a user stayed on a tab list. reportStayList starts from the position,
 * quit type, stay time and enter method. It adds the previous tab's name and the name, category
 * and btm/bcm data found at the same index in the card's lists. It then sends the map through the
 * tracking service when one is available and writes a performance log line.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.BTMModel;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.ItemStyle;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabBarCardItem;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class TabBarStyleUtils {
    /**
     * z picks the selected style; a missing style or a missing bgColor gives null, and otherwise
     * the parsed color is returned.
     */
    public static final Integer resolveBgColor(ItemStyle normalStyle, ItemStyle selectedStyle, boolean z) {

        String bgColor = null;

        if (z) {
            if (selectedStyle == null) {
                return null;
            }

            bgColor = selectedStyle.bgColor;

        } else {
            if (normalStyle == null) {
                return null;
            }

            bgColor = normalStyle.bgColor;
        }

        return bgColor == null ? null : MallStyleBinder.parseColor(bgColor);
    }

    public static final void reportStayList(MixMallContext mixMallContext, TabBarItem tabBarItem, TabItem tabItem, TabBarCardItem tabBarCardItem, int i, String str, String str2, float f) {
        TabItem orNull;
        BTMModel orNull2;
        // list_num is 1-based, so index 0 is reported as 1.
        Map<String, Object> mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("list_num", Integer.valueOf(i + 1)), new Pair("quit_type", str2), new Pair("stay_time", Float.valueOf(f)), new Pair("enter_method", str));
        if (tabItem != null) {
            String previousNameEn = tabItem.nameEn;
            if (previousNameEn != null) {
                mutableMapOf.put("previous_list_name", previousNameEn);
            }
        }
        if (tabBarCardItem == null) {
            orNull = null;


        } else {
            List<TabItem> list = tabBarCardItem.data;
            // Tab data and BTM data are looked up by the same index i, so the two lists are
            // expected to be aligned by position.
            orNull = list == null ? null : (TabItem) ListUtils17.getOrNull(i, list);

        }
        if (tabBarCardItem == null) {
            orNull2 = null;

        } else {

            List<BTMModel> list2 = tabBarCardItem.tabsBTM;

            orNull2 = list2 == null ? null : (BTMModel) ListUtils17.getOrNull(i, list2);

        }
        if (orNull != null) {
            String str4 = orNull.nameEn;
            if (str4 != null) {
                mutableMapOf.put("list_name", str4);
            }
            Integer num = orNull.id;
            if (num != null) {
                mutableMapOf.put("first_category_id", Integer.valueOf(num.intValue()));
            }
        }
        if (orNull2 != null) {
            String str5 = orNull2.btm;
            if (str5 != null) {
                mutableMapOf.put("btm", str5);
            }
            Map<String, Object> map = orNull2.bcm;
            if (map != null) {
                // The bcm map is stored as one nested value, not flattened into the parameters.
                mutableMapOf.put("bcm", map);
            }
        }

        // Reporting is skipped silently when the context has no tracking service, but the log line
        // below is still written.
        ITrackEventService iTrackEventService = mixMallContext.getServices().getService(ITrackEventService.class);
        if (iTrackEventService != null) {
            iTrackEventService.reportItem("stay_list", tabBarItem, 1, new ECMMKCustomTrackParams(mutableMapOf, 6), null);
        }
        PerfLogger perfLogger = PerfLogger.instance;
        // Example message: name[Shoes], enterMethod[click], quitType[slide], stayTime[3.5]
        // followed by an arrow and the full parameter map.
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tiktokec_stay_list: name[")
                .append(orNull != null ? orNull.name : null).append("], enterMethod[").append(str).append("], quitType[")
                .append(str2).append("], stayTime[").append(f).append("] -> ").append(mutableMapOf));
        perfLogger.getClass();
        PerfLogger.logPerf("jd", message);
    }

}
