/*
 * Chooses which shop bag bubbles may show. collectBubbleTypes starts with the animation type when
 * asked. On room entry it also adds each bubble type from the lazily loaded JSON config whose
 * per-user shown count, read from ShopBagBubblePreference, is still below its frequency limit.
 * scheduleBubbleTask launches the bubble work as a coroutine on the compute pool.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.k;
import com.google.gson.n;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcShopBagCommonBubbleConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShopBagBubbleManager {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Read once when the class is initialized, so the value does not change afterwards.
     */
    public static final int animationType = ShopBagAnimUtils.getAnimationType();

    public static void scheduleBubbleTask(long first, long second, boolean flag, RequestScene requestScene) {
        // The arguments are handed to the task unchanged, and the call returns without waiting for
        // the task to finish.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.computePool), null, null, new ShopBagBubbleManager$scheduleBubbleTask$1(requestScene, flag, first, second, null, null), 3);
    }

    public static List collectBubbleTypes(boolean includeAnimation, boolean allowTypeFour, RequestScene requestScene) {
        ArrayList arrayList = new ArrayList();
        // The animation type always comes first, even outside room entry.
        if (includeAnimation) {
            arrayList.add(Integer.valueOf(animationType));
        }
        // Only room entry consults the configured bubbles; every other scene gets at most the
        // animation type.
        if (requestScene != RequestScene.ROOM_ENTER) {
            return arrayList;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<Map.Entry<String, k>> it = ((n) BubbleConfigHolder.configLazy.getValue()).entrySet().iterator();
        while (it.hasNext()) {
            Integer intOrNull = NumberParsingJvm.toIntOrNull(it.next().getKey());
            // Keys that are not integers become -1, and the lookup below uses the normalized
            // number, so a key such as "07" is read back as "7".
            int intValue = intOrNull != null ? intOrNull.intValue() : -1;
            n nVar = (n) BubbleConfigHolder.configLazy.getValue();
            String valueOf = String.valueOf(intValue);
            EcShopBagCommonBubbleConfig ecShopBagCommonBubbleConfig = null;
            n bubbleJson = null;
            try {
                // A failed lookup is ignored, and the entry is skipped.
                bubbleJson = nVar.LJJIIZ(valueOf);
            } catch (Exception ignored) {
            }
            if (bubbleJson != null) {
                try {
                    Gson gson = JsonMapUtils6.getGson();
                    EcInitConfig ecInitConfig = ServiceLocator9.getInitConfig();
                    // The init config flag chooses between two ways of building the target type; a
                    // missing init config uses the TypeToken path.
                    boolean kotlinTypeOfEnable = ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable;
                    Object parsed = GsonProtectorUtils.fromJson(gson, bubbleJson, kotlinTypeOfEnable ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(EcShopBagCommonBubbleConfig.class)) : new BubbleConfigTypeTokenAlt().getType());
                    if (parsed instanceof EcShopBagCommonBubbleConfig) {
                        ecShopBagCommonBubbleConfig = (EcShopBagCommonBubbleConfig) parsed;
                    }
                } catch (s ignored) {
                }
                // A parse failure, or a result of another type, leaves the config null, so the
                // entry is dropped.
                if (ecShopBagCommonBubbleConfig != null) {
                    // Keys that normalize to the same integer share one map slot.
                    linkedHashMap.put(Integer.valueOf(intValue), ecShopBagCommonBubbleConfig);
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int frequencyLimit = ((EcShopBagCommonBubbleConfig) entry.getValue()).frequencyLimit;
            String bubbleKey = ((EcShopBagCommonBubbleConfig) entry.getValue()).bubbleKey;
            String buildShownCountKey = ShopBagBubblePreference.buildShownCountKey(bubbleKey);
            // A missing count reads as 0. A limit of 3 admits the bubble at counts 0 to 2 but not
            // at 3, and a limit of 0 never admits it. Type 4 also needs allowTypeFour.
            if (frequencyLimit > ShopBagBubblePreference.preference.getInt(buildShownCountKey, 0) && (((Number) entry.getKey()).intValue() != 4 || allowTypeFour)) {
                arrayList.add(entry.getKey());
            }
        }
        return arrayList;
    }
}
