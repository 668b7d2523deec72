/*
 * Maps a fragment name to a sub space activity content assem and binds that assem onto the given
 * fragment through AssemLifecycleHelper.bind and UiSlotFragmentRegistrar; names not in the static
 * map do nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;
import com.bytedance.assem.arch.view.UISlotAssem;

import java.util.Map;

import kotlin.Pair;

public final class SubSpaceActivityRouter {

    // Fragment name -> (dialog name, content assem class)
    public static final Map<String, Pair<String, AssemHost<? extends UISlotAssem>>> subSpaceActivityMap;

    static {
        // The two assem classes share a simple name in different packages, so the second is fully
        // qualified.
        Map map = MapUtils5.mutableMapOf(new Pair[]{new Pair("sub_space_activity_list_fragment", new Pair("sub_space_activity_list_dialog", Reflection.getOrCreateKotlinClass(SubSpaceActivityContentAssem.class))), new Pair("pgc_sub_space_activity_list_fragment", new Pair("pgc_sub_space_activity_list_dialog", Reflection.getOrCreateKotlinClass(com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem.class)))});
        subSpaceActivityMap = map;
    }

    public static final void openSubSpaceActivity(Fragment fragment, String name) {
        // For example, pgc_sub_space_activity_list_fragment selects the pgc package's content
        // assem.
        Pair pair = (Pair) subSpaceActivityMap.get(name);
        if (pair != null) {
            AssemHost slotClass = (AssemHost) pair.getSecond();
            if (slotClass != null) {
                AssemLifecycleHelper.bind(fragment, false, null, new UiSlotFragmentRegistrar(fragment, slotClass), 3);
            }
        }
    }
}
