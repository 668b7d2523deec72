/*
 * Decides which cached tabs of the host activity to drop to free memory, records memory before and
 * after, and reports the outcome. cleanPendingTabs drives the flow: it calls recordStartMemory,
 * ranks pendingTabs by computeScore and passes them to tryCleanTab, or drops entries named in
 * cleanListTabs directly, then hands the successes to applyCleanResult. State is shared through
 * the memoryRecorded and resultApplied flags. recordStartMemory must run before applyCleanResult
 * will accept a result. reportCleanStatus logs the figures and resets the flags and the tab list
 * for the next round.
 */
package app.ui

import android.util.Log
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFriendsTabV3Service
import com.ss.android.ugc.aweme.main.TabChangeManager
import com.ss.ugc.clientai.core.api.FeatureProducer
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Tab 内存清理策略，实现Solaria策略和静态白名单+自定义清除tab策略
 */
class TabMemoryCleanManager(val tabHost: HostActivity) {
  // 清理前是否记录内存
  private var memoryRecorded: Boolean = false
  // 是否应用清理结果
  private var resultApplied: Boolean = false
  // 清理结果记录
  private var cleanCount: Int = 0
  /**
   * Rates come from CrashGuard.getMemoryRate; sizes are in megabytes.
   */
  private var startMemoryRate = 0.0
  private var startMemorySize = 0L
  private var endMemoryRate = 0.0
  private var endMemorySize = 0L
  // 正在执行tab清理
  private var tabCleanRunning = false

  // 待清理的tab列表
  private var tabsToClean: MutableList<String> = mutableListOf()
  // 用于检测泄漏的fragment列表
  private val leakCheckFragments = mutableMapOf<String, WeakReference<Fragment>>()
  // tab信息列表
  private val pendingTabs: MutableMap<String, TabCleanInfo> = mutableMapOf<String, TabCleanInfo>()

  /**
   * Tabs with these names are never cleaned; tryCleanTab skips them with IS_CURRENT_TAB.
   */
  private var forYouTab = "For You"
  private var homeTab = "HOME"
  /**
   * Tabs in this list are refused before any other check.
   */
  private val whiteListTabs by lazy { listOf(FlipInteractionConstants.IM_TOOL_BAR_TAB) }
  /**
   * Only tabs named here can ever be cleaned, by either the scored path or the fallback list path.
   */
  private val cleanListTabs by lazy { listOf(ProfileFragment.TAG, "LIVE_PENDANT_STICK") }
  private val tabChangeManager by lazy { TabChangeManager.getInstance(tabHost) }
  private val homeViewPagerAbility: HomeViewPagerAbility? by lazy {
    tabHost.lazyAbility(HomeViewPagerAbility::class.java)
  }
  private val toolBarAbility: IMFToolBarAbility? by lazy {
    tabHost.lazyAbility(
      IMFToolBarAbility::class.java
    )
  }
  private val unreadChecker: IUnreadChecker? by lazy {
    tabHost.lazyAbility(IUnreadChecker::class.java)
  }

  // 用于读取tab的标签热度
  private val featureProducer: FeatureProducer? by lazy {
    tabHost.lazyAbility(
      FeatureProducer::class.java
    )
  }

  //页面单独判断拦截逻辑，如好友tab
  fun shouldInterceptClean(fragment: Fragment, tab: String): Boolean {
    // Only the friends tab has its own rule; every other tab returns false.
    if (tab == "FRIENDS_TAB") {
      val friendsTabV3Service = pluggableSpi(
        IFriendsTabV3Service::class.java
      )
      if (friendsTabV3Service != null && friendsTabV3Service.isFriendsTabFragment(fragment)) {
        // The setting is in minutes and is turned into milliseconds, e.g. 5 gives 300000.
        val dueTime = PlayerSettingsHolderAL.lazySetting.value * 60 * 1000
        // A tab with no pending entry counts as left at time 0, so the difference is huge and the
        // clean is not blocked.
        val diffTime = System.currentTimeMillis() - (pendingTabs[tab]?.leaveTimeStamp ?: 0L)
        if (diffTime < dueTime) {
          return true
        }
      }
    }
    return false
  }

  fun computeScore(tab: TabCleanInfo): Float {
    if (!TabCleanConfigs.getConfig().enableSolaria) {
      return 0F
    }
    // A leave time of -1 is treated as now, so the idle time becomes 0.
    val leaveTime = tab.leaveTimeStamp.let { if (it == -1L) System.currentTimeMillis() else it }
    val idleTime = (System.currentTimeMillis() - leaveTime) / 1000
    val scoreParams = TabCleanScoreConfig.scoreParams

    // Idle part decays with idle seconds: at 0 seconds it equals idleWeight, and it drops toward 0
    // the longer the tab sits unused.
    var score = scoreParams.value.idleWeight * Math.exp(-scoreParams.value.idleCoefficient * idleTime).toFloat()
    // Home pager tabs count as unread if the toolbar shows a dot or a count; other tabs ask
    // unreadChecker, and a missing checker or null answer gives 0.
    val unreadValue = if (tab.inHomeViewPager) {
      if (toolBarAbility?.hasUnreadDot(tab.tabName) == true) {
        1F
      } else if (toolBarAbility?.hasUnreadCount(tab.tabName) == true) {
        1F
      } else {
        0F
      }
    } else {
      unreadChecker?.canClean(tab.tabName)?.let {
        if (it) 1F else 0F
      } ?: 0F
    }
    score += scoreParams.value.unreadWeight * unreadValue
    score += if (TabCleanConfigs.getConfig().enableSolaria) {
      // A label value of 0 is treated as not yet fetched, so a tab whose real value is 0 is looked
      // up again on every scoring.
      if (tab.labelValue == 0) {
        tab.labelValue = getTabLabelValue(tab.tabName)
      }
      // Heat is scaled by solariaMax, e.g. label 50 with max 100 adds half of solariaWeight.
      scoreParams.value.solariaWeight * (tab.labelValue.toFloat() / scoreParams.value.solariaMax)
    } else {
      0F
    }
    return score
  }

  suspend fun cleanPendingTabs(scope: TabCleanScope) {
    // Keeps a second call from starting while one round is still in progress.
    if (tabCleanRunning) {
      return
    }
    recordStartMemory()
    tabCleanRunning = true
    if (TabCleanConfigs.isEnabled()) {
      // 按得分从低到高排序
      val tabList = pendingTabs.map { it.value }.sortedWith(compareBy { computeScore(it) })
      // Strategy 1 tries every pending tab and applies all successes together.
      if (TabCleanConfigs.getConfig().strategy == 1) {
        // 多选多
        var successCount = 0
        val successList = mutableListOf<String>()
        for (tab in tabList) {
          val (result, reason) = tryCleanTab(tab)
          TabCleanReporter.reportCleanResult(
            tab.inHomeViewPager,
            tab.tabName,
            forYouTab,
            homeTab,
            scope,
            result,
            reason
          )
          if (!result) {
            // 仅拼接日志文本，未输出
            "Clean " + tab.tabName + " failed, reason: " + reason + " "
          } else {
            successCount += 1
            successList.add(tab.tabName)
            // 仅拼接日志文本，未输出
            "Clean " + tab.tabName + " success!"
          }
        }
        applyCleanResult(successCount, successList)
        tabCleanRunning = false
        return
      }

      // Strategy 2 stops at the first tab that is cleaned and applies only that one.
      if (TabCleanConfigs.getConfig().strategy == 2) {
        // 单选单
        for (tab in tabList) {
          val (result, reason) = tryCleanTab(tab)
          TabCleanReporter.reportCleanResult(
            tab.inHomeViewPager,
            tab.tabName,
            forYouTab,
            homeTab,
            scope,
            result,
            reason
          )
          if (result) {
            applyCleanResult(1, mutableListOf(tab.tabName))
            break
          }
        }

        tabCleanRunning = false
        return
      }

      // Any other strategy value cleans nothing, and applyCleanResult is not called.
      Log.d("TabMemoryCleanManager", "Strategy error, do not clean")
      tabCleanRunning = false
    } else {
      //通过自定义列表进行清除
      var successCount = 0
      val successList = mutableListOf<String>()
      for (tab in cleanListTabs) {
        // This path only drops the entries from pendingTabs; no fragment is removed here.
        if (pendingTabs.containsKey(tab)) {
          successCount += 1
          successList.add(tab)
          pendingTabs.remove(tab)
        }
      }
      applyCleanResult(successCount, successList)
      tabCleanRunning = false
    }
  }


  fun tryCleanTab(tab: TabCleanInfo): Pair<Boolean, CleanSkipReason?> {
    val tabToClean = tab.tabName
    // Checks run in order: white list, current tab, clean list, earlier leak, missing fragment,
    // business veto; the first to fail gives the reason.
    if (whiteListTabs.contains(tabToClean)) {
      return Pair(false, CleanSkipReason.IN_WHITE_LIST)
    }

    if (tabToClean == forYouTab || tabToClean == homeTab) {
      return Pair(false, CleanSkipReason.IS_CURRENT_TAB)
    }

    if (!cleanListTabs.contains(tabToClean)) {
      return Pair(false, CleanSkipReason.NOT_IN_CLEAN_LIST)
    }

    // 如果有需要清除tab的fragment不为空，不允许清除
    val lastFragment = leakCheckFragments[tabToClean]
    // A removed fragment that is still reachable from an earlier round blocks another removal of
    // the same tab.
    if (lastFragment?.get() != null) {
      // 上一个tab对应的fragment没有正常销毁
      return Pair(false, CleanSkipReason.FRAGMENT_IS_LEAKED)
    }

    if (tab.inHomeViewPager) {
      // 移除首页内tab
      val fragmentToClean = homeViewPagerAbility?.getFragmentByTab(tabToClean) ?: return Pair(
        false,
        CleanSkipReason.FRAGMENT_IS_NULL
      )
      if (shouldInterceptClean(fragmentToClean, tabToClean)) {
        return Pair(false, CleanSkipReason.BIZ_INTERCEPTOR)
      }
      // The weak reference is stored before removal, so reportCleanStatus can later tell whether
      // the fragment was collected.
      leakCheckFragments[tabToClean] = WeakReference(fragmentToClean)
      homeViewPagerAbility?.removeTab(tabToClean)
    } else {
      // 移除tab，非首页
      val fragmentToClean = tabChangeManager.getFragmentByTab(tabToClean) ?: return Pair(
        false,
        CleanSkipReason.FRAGMENT_IS_NULL
      )

      if (shouldInterceptClean(fragmentToClean, tabToClean)) {
        return Pair(false, CleanSkipReason.BIZ_INTERCEPTOR)
      }
      leakCheckFragments[tabToClean] = WeakReference(fragmentToClean)
      tabChangeManager.removeFragment(fragmentToClean.javaClass)
    }

    // Only a tab that is actually removed leaves pendingTabs; skipped tabs stay for the next
    // round.
    pendingTabs.remove(tabToClean)
    return Pair(true, null)
  }

  /**
   * 获取tab的标签热度
   */
  fun getTabLabelValue(tab: String) = if (!TabCleanConfigs.getConfig().enableSolaria) {
    0;
  } else {
    val labelKey = when (tab) {
      "Following" -> "enter_homepage_follow_label"
      "NOTIFICATION" -> "enter_homepage_message_label"
      "FRIENDS_FEED" -> "enter_homepage_friends_label"
      "FRIENDS_TAB" -> "enter_homepage_friends_label"
      else -> ""
    }
    // The feature is read as a string and parsed as an integer; a null or unparseable value gives
    // 0.
    val labelValue = featureProducer?.getStringFeature(
      labelKey,
      JSONObject().put("portrait_group", "legacy_cold_start_profiles"), ""
    )
    if (labelValue != null) {
      try {
        CastIntegerProtector.parseInt(labelValue)
      } catch (e: Exception) {
        0
      }
    } else {
      0
    }
  }

  /**
   * 应用清理结果信息，无论是否使用了内存回收优化，这个函数都会被调用
   */
  suspend fun applyCleanResult(count: Int, tabs: MutableList<String>) {
    // Results are ignored unless recordStartMemory ran first, so there is a baseline to compare
    // against.
    if (!memoryRecorded) {
      return
    }
    if (resultApplied) {
      return
    }

    // With nothing cleaned the round is reset at once and nothing is reported.
    if (count == 0) {
      memoryRecorded = false
      tabsToClean.clear()
      return
    }
    cleanCount = count
    // Keeps the caller's list itself, so the later clear in reportCleanStatus empties that same
    // list.
    tabsToClean = tabs
    resultApplied = true
    // reportCleanStatus, and with it the reset of both flags, runs only when triggerGcAfterClean
    // is set.
    if (TabCleanConfigs.getConfig().triggerGcAfterClean) {
      CoroutineLauncher.runWithContext(CoroutineDispatchers.mainDispatcher) {
        Log.d("TabMemoryCleanManager", "enter Try GC: after clean")
        Runtime.getRuntime().gc()
      }
      reportCleanStatus()
    }
  }

  suspend fun recordStartMemory() {
    // The baseline is taken once per round; later calls keep the first values until a reset clears
    // memoryRecorded.
    if (memoryRecorded) {
      return
    }

    if (TabCleanConfigs.getConfig().triggerGcBeforeClean) {
      CoroutineLauncher.runWithContext(CoroutineDispatchers.mainDispatcher) {
        Log.d("TabMemoryCleanManager", "enter Try GC: before clean")
        Runtime.getRuntime().gc()
      }
    }
    memoryRecorded = true
    startMemoryRate = CrashGuard.getMemoryRate()
    // Bytes are turned into megabytes, e.g. 268435456 gives 256.
    startMemorySize = CrashGuard.getMemoryBytes() / 1024 / 1024
  }


  /**
   * 上报内存状态
   */
  fun reportCleanStatus() {
    endMemoryRate = CrashGuard.getMemoryRate()
    endMemorySize = CrashGuard.getMemoryBytes() / 1024 / 1024
    // A tab counts as leaked if its removed fragment can still be reached through the weak
    // reference.
    val leakedList = tabsToClean.filter { t ->
      leakCheckFragments[t]?.get() != null
    }
    EventLogger.trackEventAll("tab_memory_clean_status", ParamsBuilder().apply {
      //清理前内存利用率
      putSanitized("start_memory_rate", String.format("%.2f", startMemoryRate))
      //清理后内存利用率
      putSanitized("end_memory_rate", String.format("%.2f", endMemoryRate))
      //清理前内存使用大小
      putLong(startMemorySize, "start_memory_size")
      //清理后内存使用大小
      putLong(endMemorySize, "end_memory_size")
      //清理tab次数
      putInt(cleanCount, "clean_count")
      //尝试清理的tab列表
      putSanitized("try_clean_tab", tabsToClean.toList().joinToString(","))
      //leak tab列表
      putSanitized("leaked_tabs", leakedList.toList().joinToString(","))
      //内存利用率变化大小
      putSanitized(
        "decrease_memory_rate",
        String.format("%.2f", startMemoryRate - endMemoryRate)
      )
      //内存使用大小变化
      putLong(startMemorySize - endMemorySize, "decrease_memory_size")
      //是否开启回收能力
      putObject(TabCleanConfigs.isEnabled(), "real_clean_tab")
    }.params)
    //清理后还原状态
    memoryRecorded = false
    // Clearing both flags lets the next round record a new baseline and apply a new result.
    resultApplied = false
    tabsToClean.clear()
  }

}
