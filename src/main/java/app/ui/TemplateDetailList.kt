package app.ui

import android.os.Message
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.AFwS196S0000000_19

class TemplateDetailList : BaseListModel() {

    // 已见过的视频 ID，用于去重
    val seenAwemeIds = HashSet<String>()

    // 置顶的视频列表
    val topAwemes = ArrayList<Aweme>()

    // 最近一次请求用到的三方 ID
    var lastThirdId: String? = ""

    // 最近一次请求用到的场景参数
    var lastScene: Int = -1

    // 收到懒加载数据后为 true，收到非懒加载数据后重置
    var shouldRerunAfterLogin: Boolean = false

    // 最近一次收到的模板数据
    var lastModel: TemplateDetailListModel? = null

    // 延迟协程域
    val scope = LazyFactory2.create(AFwS196S0000000_19.`get$arr$`(637))

    override fun setItems(p0: MutableList<*>?) {
        if (mData == null) {
            mData = TemplateDetailListModel()
        }
        if (p0 != null) {
            val filtered = p0.filterNot { item ->
                val aweme = item as Aweme
                topAwemes.any { aweme.aid == it.aid }
            }
            (mData as TemplateDetailListModel).awemeList = filtered.convert()
        }
    }

    override fun getItems(): MutableList<Aweme>? {
        val model = mData
        if (model != null && !(model as TemplateDetailListModel).buildMergedAwemeList().isEmpty()) {
            return (mData as TemplateDetailListModel).buildMergedAwemeList()
        }
        return null
    }

    override fun loadMoreList(vararg p0: Any?) {
        val s = p0[1] as String?
        val cursor = if (isDataEmpty()) 0L else (mData as TemplateDetailListModel).cursor
        requestTemplateDetail(
            thirdId = s,
            scene = p0[3] as Int,
            queryType = 0,
            pageExtra = if (isDataEmpty()) null else (mData as TemplateDetailListModel).pageExtra,
            cursor = cursor
        )
    }

    override fun refreshList(vararg p0: Any?) {
        seenAwemeIds.clear()
        shouldRerunAfterLogin = false
        if (StudioTemplateTdpListOpt.isStudioTemplateTdpListOptEnabled()) {
            requestTemplateDetail(
                thirdId = p0[1] as String?,
                scene = p0[3] as Int,
                queryType = 1,
                pageExtra = null,
                cursor = 0L
            )
        }
        requestTemplateDetail(
            thirdId = p0[1] as String?,
            scene = p0[3] as Int,
            queryType = 0,
            pageExtra = null,
            cursor = 0L
        )
        lastThirdId = p0[1] as String?
        lastScene = p0[3] as Int
    }

    override fun checkParams(vararg p0: Any?): Boolean = p0.size >= 4

    override fun isHasMore(): Boolean =
        mData != null && (mData as TemplateDetailListModel).hasMore == 1

    override fun isDataEmpty(): Boolean {
        return (mData == null || (mData as TemplateDetailListModel).hasMore == 0) &&
            ListUtils.isEmpty(getItems())
    }

    override fun handleData(p0: Any?) {
        val model = p0 as TemplateDetailListModel?
        val data = model?.buildMergedAwemeList()

        // 缓存该次模型
        lastModel = model
        mIsNewDataEmpty = model == null || data.isNullOrEmpty()
        if (!mIsNewDataEmpty && model != null && data != null) {
            val total = data.size
            for (index in 0 until total) {
                var item: Aweme? = ListProtector.get(data, index) as Aweme
                item = ServiceManager.get().getService(IAwemeService::class.java)
                    .processAweme(item)
                ServiceManager.get().getService(IRequestIdService::class.java)
                    .attachRequestId(
                        index,
                        item?.aid.toString() + "24051",
                        model.requestId
                    )
                if (item != null) {
                    ListProtector.set(data, index, item)
                }
            }

            // 本地去重（仅在存在缺少锚点的数据且本次不是懒加载数据时）
            if (hasMissingAnchors() && !model.isLazyLoading) {
                val rawList = model.awemeList
                    ?.takeIf { it.isNotEmpty() }
                rawList?.let { list ->
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val aid = item.aid
                        if (aid != null && !seenAwemeIds.contains(aid)) {
                            seenAwemeIds.add(aid)
                        } else {
                            iterator.remove()
                        }
                    }
                }
            }

            when (mListQueryType) {
                1 -> {
                    // 首屏或下拉刷新
                    topAwemes.clear()
                    model.topAwemeList?.let { topAwemes.addAll(it) }

                    // 存在缺少锚点的数据时合并列表
                    if (hasMissingAnchors()) {
                        if (shouldRerunAfterLogin) {
                            val current = mData as TemplateDetailListModel
                            current.awemeList = mergeAwemeLists(current.awemeList, model.awemeList)
                            val currentTop = mData as TemplateDetailListModel
                            currentTop.topAwemeList = mergeAwemeLists(currentTop.topAwemeList, model.topAwemeList)
                            return
                        }
                    } else {
                        mData = model

                        if (model.isLazyLoading) {
                            shouldRerunAfterLogin = true
                            return
                        }
                    }
                }

                4 -> {
                    // 加载更多
                    val fetched = model.awemeList
                    if (fetched != null) {
                        (mData as TemplateDetailListModel).awemeList?.addAll(fetched)
                    }
                    val current = mData as TemplateDetailListModel
                    current.cursor = model.cursor
                    current.hasMore = model.hasMore
                    current.pageExtra = model.pageExtra
                }
            }
        }
    }

    override fun handleMsg(message: Message?) {
        super.handleMsg(message)
        val messageObj = if (message != null) HandlerHook.getMessageObj(message.obj) else null
        if (messageObj is TemplateDetailListModel && !messageObj.isLazyLoading) {
            shouldRerunAfterLogin = false
        }
    }

    override fun deleteItem(p0: Any?): Boolean {
        val item = p0 as Aweme
        val removed = removeAweme(getItems(), item, mNotifyListeners)
        val source = mData as TemplateDetailListModel
        val listA = source.awemeList
        listA?.removeIf({ it.aid == item.aid }, true)
        val listB = source.topAwemeList
        listB?.removeIf({ it.aid == item.aid }, true)
        topAwemes.removeIf({ it.aid == item.aid }, true)
        return removed
    }

    fun hasMissingAnchors(): Boolean {
        if (!StudioTemplateTdpListOpt.isStudioTemplateTdpListOptEnabled()) {
            return false
        }
        if (!shouldRerunAfterLogin) {
            return false
        }
        val list = (mData as TemplateDetailListModel).awemeList
        if (list.isNullOrEmpty()) return false
        list.orEmpty().forEach { aweme ->
            if (aweme.anchor == null || aweme.anchors.isEmpty()) {
                return true
            }
        }
        return false
    }

    fun requestTemplateDetail(
        scene: Int,
        queryType: Int,
        thirdId: String?,
        pageExtra: String?,
        cursor: Long
    ) {
        val startTs = System.currentTimeMillis()
        val needChooseFlg = BooleanHolder()
        CoroutineLauncher.launch(
            scope.value as TaskScope,
            null,
            null,
            FetchTemplateDetail(thirdId, cursor, scene, pageExtra, queryType, needChooseFlg, startTs, this, null),
            3
        )
    }

    companion object {
        /**
         * 合并两个 Aweme 列表，后者 ID 一致的替换前者，否则追加。
         */
        @JvmStatic
        fun <T : Aweme> mergeAwemeLists(listA: List<T>?, listB: List<T>?): ArrayList<T> {
            val result = ArrayList(listA ?: emptyList<T>())
            listB?.let { secondList ->
                secondList.forEach { newItem ->
                    val idx = result.indexOfFirst { old ->
                        old.aid == newItem.aid
                    }
                    if (idx >= 0) {
                        ListProtector.set(result, idx, newItem)
                    } else {
                        result.add(newItem)
                    }
                }
            }
            return result
        }
    }
}
