/*
 * Serves as the component provider for one ConversationSession. Most collaborators are LazyValue
 * fields created through LazyFactory.create with a factory that receives this component. Each
 * IMComponentProvider accessor reads one field's value and casts it to the interface it returns.
 * Factories can call back into the component, as MessageListFactory does with participantCache and
 * itemListSyncer(), so these values depend on each other. Inbox receivers sit in a map keyed by
 * inbox id until clear() releases them.
 */
package app.ui

import com.bytedance.im.core.proto.SendMessageResponseBody
import kotlin.jvm.internal.AwS555S0100000_28

class SendMessageComponent(
    sdkContext: RemoteFetcher,
    @JvmField val session: ConversationSession,
    @JvmField val lifecycleEventHandler: LifecycleEventHandler,
    feedbackSignal: SendMessageResponseCallback,
) : IMComponentProvider {
    /**
     * The constructor receives a RemoteFetcher and stores it as SdkContext, which compiles only
     * because RemoteFetcher is assignable to SdkContext.
     */
    @JvmField val sdkContext: SdkContext = sdkContext
    /**
     * responseCallback() returns this object unchanged, so it is not created lazily.
     */
    @JvmField val feedbackSignal: ResponseCallback2<SendMessageResponseBody> = feedbackSignal

    /**
     * Field names often differ from the types their accessors cast to: messageStore backs
     * domainContext(), conversationRepo backs messageSaver(), cursorCache backs
     * createConversationUseCase(). To find a field's role, follow its accessor rather than its
     * name.
     */
    @JvmField val messageStore: LazyValue = LazyFactory.create(DomainContextFactory(this))
    @JvmField val conversationRepo: LazyValue = LazyFactory.create(CacheFactory3(this))
    /**
     * Each AwS555S0100000_28 use in this class passes this component with a different number, from
     * 1260 to 1267.
     */
    @JvmField val mediaUploader: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1261))
    @JvmField val sendQueue: LazyValue = LazyFactory.create(SendQueueFactory(this))
    @JvmField val queryService: LazyValue = LazyFactory.create(QueryServiceFactory(this))
    @JvmField val attachmentCache: LazyValue = LazyFactory.create(AttachmentCacheFactory(this))
    @JvmField val cursorCache: LazyValue = LazyFactory.create(CursorCacheFactory(this))
    @JvmField val presenceTracker: LazyValue = LazyFactory.create(PresenceTrackerFactory(this))
    @JvmField val reactionStore: LazyValue = LazyFactory.create(ReactionStoreFactory(this))
    @JvmField val draftStore: LazyValue = LazyFactory.create(DraftStoreFactory(this))
    @JvmField val readReceiptTracker: LazyValue = LazyFactory.create(ReadReceiptTrackerFactory(this))
    @JvmField val conversationSync: LazyValue = LazyFactory.create(ConversationSyncFactory(this))
    @JvmField val timeSource: LazyValue = LazyFactory.create(TimeSourceFactory(this))
    @JvmField val contentRenderer: LazyValue = LazyFactory.create(ContentRendererFactory(this))
    @JvmField val mentionResolver: LazyValue = LazyFactory.create(StoreFactory2(this))
    @JvmField val participantCache: LazyValue = LazyFactory.create(ParticipantCacheFactory(this))
    /**
     * MessageListFactory reads participantCache.value and calls itemListSyncer(), which reads
     * timeSource. Resolving useCaseCenter() therefore reaches those two fields as well.
     */
    @JvmField val eventBus: LazyValue = LazyFactory.create(MessageListFactory(this))
    @JvmField val remoteSource: LazyValue = LazyFactory.create(RemoteSourceFactory(this))
    @JvmField val retryPolicy: LazyValue = LazyFactory.create(RetryPolicyFactory(this))
    @JvmField val sendScheduler: LazyValue = LazyFactory.create(SendSchedulerFactory(this))
    @JvmField val typingNotifier: LazyValue = LazyFactory.create(SessionFactory3(this))
    @JvmField val conversationLoader: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1266))
    @JvmField val pendingMessages: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1267))
    @JvmField val deliveryTracker: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1263))
    @JvmField val networkMonitor: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1265))
    @JvmField val localMessageIndex: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1264))
    @JvmField val messageValidator: LazyValue = LazyFactory.create(MessageValidatorFactory(this))
    @JvmField val unreadCounter: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1260))
    @JvmField val messageFilter: LazyValue = LazyFactory.create(AwS555S0100000_28(this, 1262))

    /**
     * A LinkedHashMap keeps insertion order, so clear() visits receivers in the order they were
     * created.
     */
    @JvmField val pipelines: MutableMap<Int, InboxReceiver> = LinkedHashMap()

    /**
     * Every accessor below follows this pattern, and the cast throws ClassCastException if a
     * factory's product does not implement the expected interface.
     */
    override fun domainContext(): DomainContext = messageStore.value as DomainContext

    override fun memberInfoUpdater(): MemberInfoUpdater = conversationSync.value as MemberInfoUpdater

    override fun messageSaver(): MessageSaver = conversationRepo.value as MessageSaver

    override fun messageFilter(): MessageFilter = messageFilter.value as MessageFilter

    override fun sendPipeline(): SendPipeline = remoteSource.value as SendPipeline

    override fun markConversationReadUseCase(): MarkConversationReadUseCase =
        networkMonitor.value as MarkConversationReadUseCase

    override fun createConversationUseCase(): CreateConversationUseCase =
        cursorCache.value as CreateConversationUseCase

    override fun conversationRepairer(): ConversationRepairer = contentRenderer.value as ConversationRepairer

    // One receiver per inbox id, created on first request and kept until clear().
    override fun inboxReceiver(
        inboxId: Int,
        callback: QuadFunction<in Int, in Int, in Boolean, in InboxSettings, Unit>,
    ): InboxReceiver = pipelines.getOrPut(inboxId) {
        // The block runs only when inboxId is absent. A callback passed on a later call for the
        // same id is therefore ignored: inboxReceiver(3, a) followed by inboxReceiver(3, b)
        // returns the receiver wired to a both times.
        val f = session
        val saver = messageSaver()
        val uploader = mediaUploader.value as MediaUploader
        val attachments = attachmentCache.value as AttachmentCache
        val scope = session.scope()
        val dispatcher = DispatcherHolder.dispatcher
        val context = ContextHolder.context
        val domainConfig = f.getSyncState().getDomain().domainConfig
        val inboxConfig = f.getSyncState().inbox().inboxConfig
        val inboxConfig2 = f.getSyncState().inbox().inboxConfig
        // The state store is bound to this inboxId and to the session scope that is also handed to
        // MessageReceiverImpl.
        val stateStore = InboxStateStore(f, inboxId, scope)
        val receiverImpl = MessageReceiverImpl(
            f, context, scope, saver, attachments, domainConfig, inboxConfig, inboxConfig2,
            callback, stateStore, uploader,
        )
        // The map stores the ReceiveBuffer that wraps receiverImpl, not receiverImpl itself.
        // Callers get this buffer back, and clear() clears it.
        ReceiveBuffer(f, inboxId, receiverImpl)
    }

    override fun msgAroundIndexUseCase(): GetMsgAroundIndexUseCase =
        localMessageIndex.value as GetMsgAroundIndexUseCase

    /**
     * MessageListFactory calls this while building eventBus.
     */
    override fun itemListSyncer(): ItemListSyncer = timeSource.value as ItemListSyncer

    override fun memberAdder(): MemberAdder = draftStore.value as MemberAdder

    override fun conversationLeaver(): ConversationLeaver = readReceiptTracker.value as ConversationLeaver

    override fun responseCallback(): ResponseCallback2<SendMessageResponseBody> = feedbackSignal

    override fun recallMsgUseCase(): RecallMsgUseCase = mentionResolver.value as RecallMsgUseCase

    override fun conversationLoader(): ConversationLoader = conversationLoader.value as ConversationLoader

    override fun batchReadMarker(): BatchReadMarker = typingNotifier.value as BatchReadMarker

    override fun messageQueryService(): MessageQueryService = queryService.value as MessageQueryService

    override fun repairTask(): RepairTask = unreadCounter.value as RepairTask

    override fun conversationDissolver(): ConversationDissolver = presenceTracker.value as ConversationDissolver

    override fun sendQueue(): SendQueue = sendQueue.value as SendQueue

    override fun reactionStore(): ReactionStore = reactionStore.value as ReactionStore

    /**
     * eventBus holds the MessageGapResolver2 built by MessageListFactory, and this accessor casts
     * it to IMUseCaseCenter.
     */
    override fun useCaseCenter(): IMUseCaseCenter = eventBus.value as IMUseCaseCenter

    override fun messageFetcher(): MessageFetcher2 = retryPolicy.value as MessageFetcher2

    /**
     * clear() touches only pipelines. The lazy fields keep whatever they have produced, while the
     * next inboxReceiver call for any id builds a new receiver.
     */
    override fun clear() {
        pipelines.forEach {
            it.value.clear()
        }
        // The map is emptied after the loop rather than during it, so it is never modified while
        // being iterated, which would throw ConcurrentModificationException.
        pipelines.clear()
    }
}
