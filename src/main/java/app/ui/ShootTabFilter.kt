/*
 * Decides whether the tab key list starts with the shoot tab in the layout the coin experiment
 * expects, and removes a duplicated shoot tab from bottom tab buckets. The rewrite only runs when
 * coin is not clickable and buckets "1" and "2" both hold a shoot tab.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.experiment.BottomTab

class ShootTabFilter:BottomTabOperator() {
    override fun hasShootTab(list: List<String>?): Boolean {
        if (list.isNullOrEmpty()){
            return false
        }
        // && binds tighter than ||: coin active needs exactly one entry, SHOOT; inactive needs
        // COIN then SHOOT first, e.g. COIN, SHOOT, anything.
        return ExperimentManager.isCoinActive() &&list.size==1&&MallScene.SHOOT.key.equals(ListProtector.get(list, 0))||
                !ExperimentManager.isCoinActive() &&list.size>=2&&MallScene.COIN.key.equals(ListProtector.get(list, 0))&&MallScene.SHOOT.key.equals(ListProtector.get(list, 1))
    }

    override fun toTypedTabMap(typedTabMap: Map<String, List<BottomTab>>?): Map<String, List<BottomTab>>? {
        if (ExperimentManager.isCoinClickable()){
            return typedTabMap
        }
        if (typedTabMap == null) {
            return null
        }
        val result = LinkedHashMap<String, List<BottomTab>>()
        val firstShoot = typedTabMap["1"]?.find { it.bottomTabKey == MallScene.SHOOT.key }
        val secondShoot = typedTabMap["2"]?.find { it.bottomTabKey == MallScene.SHOOT.key }
        // Without a shoot tab in both buckets the map is returned untouched.
        if (!(firstShoot != null && secondShoot != null)) {
            return typedTabMap
        }
        // Keys are rebuilt as "0" to size-1, so keys "1","2" alone yield "0" empty, "1" filtered,
        // "2" dropped.
        for (i in (0 until typedTabMap.size)) {
            // Only bucket "1" loses its shoot tab; bucket "2" keeps it.
            if (i == 1) {
                result[i.toString()] = typedTabMap[i.toString()]?.filter {
                    it.bottomTabKey != MallScene.SHOOT.key
                }?: emptyList()
            } else {
                result[i.toString()] = typedTabMap[i.toString()]?: emptyList()
            }
        }
        return result
    }
}
