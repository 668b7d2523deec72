/*
 * Supplies a new SearchCoinHelper, and when the local test debug switch is on, first clears the
 * stored coin state: task data, prompt data, the showed record and clicked date, and the close
 * status of every result except IGNORE. Close keys come from CoinCloseKeys, so only the current
 * user's entries, or the shared signed-out ones, are reset.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.l
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper
import com.ss.android.ugc.aweme.search.cointask.frequencyv2.repo.CoinShowedRecord
import com.ss.android.ugc.aweme.search.cointask.manualsearch.repo.CloseStatus

class SearchCoinDebugReset : Function0<SearchCoinHelper> {
    override fun invoke(): SearchCoinHelper {
        val searchCoinHelper = SearchCoinHelper()
        val localTest = ServiceManager.get().getService(
            LocalTestApi::class.java
        )
        // Any value other than true, including null, skips the whole reset.
        if (localTest.searchCoinDebugSwitch == true) {
            //重置金币任务相关数据
            searchCoinHelper.resetCoinState(userId = searchCoinHelper.accountService.curUserId)
            //重置金币设置数据相关
            searchCoinHelper.savePromptData(
                promptData = SearchCoinPromptData(),
                userId = searchCoinHelper.accountService.curUserId
            )
            //重置组件相关
            CoinShowedRecordStore.kevaLazy.value.storeString("clicked_date", "")
            // The record becomes ("", 0), the same value loadRecord returns for an empty or
            // unparseable entry, and clicked_date in that repo is emptied just before.
            CoinShowedRecordStore.saveRecord(
                CoinShowedRecord("", 0)
            )
            //重置关闭状态
            CoinResult.values().filter { it != CoinResult.IGNORE }.forEach {
                // Each result gets CloseStatus(0, 0) under its current-user key; a serialization
                // failure for one result is swallowed and the loop moves on.
                val cloneBond = CloseStatus(0, 0)
                try {
                    CoinCloseKeys.keyLazy.value.run {
                        storeString(
                            CoinCloseKeys.buildCloseKey(it),
                            GsonProtectorUtils.toJson(GsonHelper.getGson(), cloneBond)
                        )
                    }
                } catch (e: l) {
                }
            }
        }
        // The helper is returned whether or not the reset ran.
        return searchCoinHelper
    }
}
