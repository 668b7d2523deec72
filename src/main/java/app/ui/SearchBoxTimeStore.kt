package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.search.entry.searchbox.repo.SearchBoxTimeData
import kotlin.jvm.internal.AFwS183S0000000_9

/**
 * 搜索框时间数据存储
 */
object SearchBoxTimeStore {

    val kevaLazy = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(363))

    val gsonLazy = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(362))

    /**
     * 获取已展示的时间数据
     */
    fun getShowedTimeData(): SearchBoxTimeData {
        val json = (kevaLazy.value as Keva).getString("showed_time", "")
        return if (json.length == 0) {
            SearchBoxTimeData()
        } else {
            try {
                GsonProtectorUtils.fromJson(gsonLazy.value as Gson, json, SearchBoxTimeData::class.java)
            } catch (e: s) {
                SearchBoxTimeData()
            }
        }
    }
}
