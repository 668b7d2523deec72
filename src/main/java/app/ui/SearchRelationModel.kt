package app.ui

import Y.LambdaConsumer2
import app.lambda.TimedSearchResultConsumer
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sharepanel.impl.experiment.ShareSimpleFuzzySearchConfig
import kotlin.jvm.internal.AFwS190S0000000_14

abstract class SearchRelationModel(vwr: FilterConfig4) : ContactListViewModelBase(vwr) {
    val disposableLazy = LazyFactory2.lazyOf(AFwS190S0000000_14.`get$arr$`(717))
    val disposable: DisposableBag
        get() = disposableLazy.value as DisposableBag

    val tag = "SupportSearchRelationModel"
    var listener: ListLifecycle? = null
    @Volatile
    var pendingKeyword: String? = null
    val supportSearch = vwr.supportSearch

    val searchingFlag = PreconnectGate(false)
    val scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher + DispatcherProvider.getDispatcher())

    final override fun search(keyword: String?, usageBizCode: String?) {
        val p = keyword?.trim().orEmpty()
        pendingKeyword = p
        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("call search with keyword = ").append(pendingKeyword))
        if (p.isEmpty()) {
            return
        }
        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("search: new keyword = ").append(pendingKeyword).append(", is active = ").append(CoroutineScopeFactory.isActive(scope)).append(", is searching = ").append(searchingFlag.get()))
        if (FuzzySearchConfigs.hasThreshold()) {
            if (pendingKeyword.isNullOrEmpty()) {
                return
            }
            val oldData = data()
            val kw = pendingKeyword ?: return
            pendingKeyword = null
            disposable.clear()
            val startTime = System.nanoTime()
            val count = oldData.size
            val conversationSearch = ApiObservable.create(ConversationSearchOnSubscribe(this, kw, oldData)).subscribeOn(MainScheduler.get())
            val contactSearch1 = ApiObservable.create(ContactSearchSource2(oldData, kw, 3)).subscribeOn(MainScheduler.get())
            if (kw.length > (FuzzySearchConfigs.lazyConfig.value as ShareSimpleFuzzySearchConfig?)?.threshold ?: Int.MAX_VALUE) {
                disposable.add(ApiObservable.zip(conversationSearch,contactSearch1,ApiObservable.create(ContactSearchSource2(this, kw, oldData, 2)).subscribeOn(MainScheduler.ioScheduler), MergeContactsFunction).observeOn(MainScheduler2.get()).subscribe(TimedSearchResultConsumer(startTime, this, kw, count, 1), LambdaConsumer2(this, 19)))
                return
            }
            disposable.add(ApiObservable.zip(conversationSearch, contactSearch1, ListConcatSecondCombiner).observeOn(MainScheduler2.get()).subscribe(TimedSearchResultConsumer(startTime, this, kw, count, 0), LambdaConsumer2(this, 18)))
            return
        }
        if (!CoroutineScopeFactory.isActive(scope) || !searchingFlag.compareAndSet(false, true)) {
            return
        }
        CoroutineLauncher4.launch(scope, block = RealSearchWithSdkCoroutine(this, usageBizCode))
    }

    final override fun onUidRemoved(uid: String?) {
        val keyword = uid?.trim().orEmpty()
        if (keyword.isNotEmpty()) {
            pendingKeyword = keyword
            if (pendingKeyword.isNullOrEmpty()) {
                return
            }
            val oldData = data()
            val kw = pendingKeyword ?: return
            pendingKeyword = null
            disposable.clear()
            val startTime = System.nanoTime()
            val conversationSearch = ApiObservable.create(ConversationSearchOnSubscribe(this, kw, oldData)).subscribeOn(MainScheduler.get())
            val contactSearch1 = ApiObservable.create(ContactSearchSource2(oldData, kw, 3)).subscribeOn(MainScheduler.get())
            // Measured once the search sources are built, before the zip is subscribed
            val duration = (System.nanoTime() - startTime) / 1_000_000.0
            val count = oldData.size
            disposable.add(ApiObservable.zip(conversationSearch, contactSearch1, ListConcatCombiner).observeOn(MainScheduler2.get()).subscribe(SearchResultConsumer(this, kw, count, duration), LambdaConsumer2(this, 17)))
            return
        }
        pendingKeyword = null
        val currentListener = listener
        if (currentListener != null) {
            currentListener.onResult("", ArrayList<IMContact>())
            return
        }
    }

    final override fun onCacheReady() {
        listener = null
        disposable.clear()
        runCatching {
            if (CoroutineScopeFactory.isActive(scope)) {
                CoroutineScopeFactory.cancel(scope, null)
            }
        }
    }
}
