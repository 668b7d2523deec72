package app.ui

import com.bytedance.android.livesdk.broadcast.settingpage.SettingsViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfigLocalTest
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS180S0000000_6

class SettingsItemRegistry(
    val viewModel: SettingsViewModel
) {
    var currentId: Int = R.id.mfu

    fun runWithItemId(id: Int, setup: Function1<SettingsItemRegistry, Unit>) {
        val currentBeforeRun = currentId
        currentId = id
        try {
            setup.invoke(this)
        } finally {
            currentId = currentBeforeRun
        }
    }

    companion object {
        fun addItem(
            ps: SettingsItemRegistry,
            id: Int,
            setupWpr: ThreeArgCallback,
            predicate: Function0<Boolean>
        ) {
            val activePanelKeys = AFwS180S0000000_6.`get$arr$`(469)
            val excludedOrientations = AFwS180S0000000_6.`get$arr$`(470)
            if (predicate.invoke() as Boolean || LiveHostSettingsUIConfigLocalTest.localTest()) {
                val item = SettingItemRegistration<Any>(id, setupWpr, activePanelKeys, excludedOrientations)
                val settingsViewModel = ps.viewModel
                settingsViewModel.itemMap.put(id, item)
                (settingsViewModel.items as ArrayList<Any?>).add(item)
                if (settingsViewModel.initialized) {
                    settingsViewModel.itemsLiveData.setValue(ListUtils.toList(settingsViewModel.items))
                }
            }
        }

        fun addGroupItem(
            ps: SettingsItemRegistry,
            id: Int,
            setupWpr: ThreeArgCallback,
            completion: Function0<Boolean> = AFwS180S0000000_6.`get$arr$`(471),
            activePanelKeys: AFwS180S0000000_6? = AFwS180S0000000_6.`get$arr$`(472),
            excludedOrientations: AFwS180S0000000_6? = AFwS180S0000000_6.`get$arr$`(473)
        ) {
            if (completion.invoke() as Boolean || LiveHostSettingsUIConfigLocalTest.localTest()) {
                val item = SettingItemRegistration<Any>(id, setupWpr, activePanelKeys, excludedOrientations)
                ps.viewModel.addItemToGroup(id, ps.currentId, item)
            }
        }
    }
}
