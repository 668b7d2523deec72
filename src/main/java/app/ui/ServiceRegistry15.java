/*
 * Wires one conversation session to its set of stores. Each store has a provider object built with
 * this registry and wrapped by LazyFactory2.create; each getter reads the wrapper's getValue and
 * casts the Object to the store type. Providers get the registry itself, so they can reach the
 * shared session through its component field, as SyncStrategyFactory does. When a provider
 * actually runs is left to LazyFactory2, not decided here.
 */
package app.ui;

/**
 * Service registry holding lazy accessors for the conversation DAOs and stores.
 * Implements ConversationDao and provides named getters (getAggregateStore, getParticipantStore, ...).
 */
public final class ServiceRegistry15 implements ConversationDao {

    /**
     * Read by providers such as SyncStrategyFactory to reach the session when they build their
     * stores.
     */
    public final ConversationSession component;

    /**
     * Fields are matched to stores by the provider they hold, not by their names: for example
     * unreadDao holds the RetryStoreProvider result and is read by getRetryStore, and
     * conversationDao is read by getMarkReadStore.
     */
    public final LazyValue conversationDao;
    public final LazyValue sessionDao;
    public final LazyValue unreadDao;
    public final LazyValue mentionDao;
    public final LazyValue messageDao;
    public final LazyValue extPropertyStore;
    public final LazyValue messageIndexDao;
    public final LazyValue segmentDao;
    public final LazyValue batchDao;
    public final LazyValue aggregateDao;
    public final LazyValue pendingQueue;
    public final LazyValue attachmentDao;
    public final LazyValue messageLoader;
    public final LazyValue memberDao;
    public final LazyValue kvDbRepo;
    public final LazyValue participantCache;
    public final LazyValue conversationInfoSource;

    public ServiceRegistry15(ConversationSession component) {
        this.component = component;
        // Each provider receives the registry while it is still being constructed, so a provider
        // must not read registry fields from its own constructor; fields assigned after it are
        // still null at that point.
        this.conversationDao = LazyFactory2.create(new MarkReadStoreProvider(this));
        this.sessionDao = LazyFactory2.create(new SessionStoreProvider(this));
        this.unreadDao = LazyFactory2.create(new RetryStoreProvider(this));
        this.mentionDao = LazyFactory2.create(new MessageCacheStoreProvider(this));
        this.messageDao = LazyFactory2.create(new UnreadStoreProvider(this));
        this.extPropertyStore = LazyFactory2.create(new SyncStoreProvider(this));
        this.messageIndexDao = LazyFactory2.create(new AckStoreProvider(this));
        this.segmentDao = LazyFactory2.create(new ReadStoreProvider(this));
        this.batchDao = LazyFactory2.create(new MemberStoreProvider(this));
        this.aggregateDao = LazyFactory2.create(new AggregateStoreProvider(this));
        this.pendingQueue = LazyFactory2.create(new ConversationStoreProvider(this));
        this.attachmentDao = LazyFactory2.create(new InboxStoreProvider(this));
        this.messageLoader = LazyFactory2.create(new MediaStoreProvider(this));
        this.memberDao = LazyFactory2.create(new TombstoneStoreProvider(this));
        this.kvDbRepo = LazyFactory2.create(new MessageBridgeProvider(this));
        // The participant store comes from SyncStrategyFactory, which picks one of two member DAO
        // classes from the session settings when it runs.
        this.participantCache = LazyFactory2.create(new SyncStrategyFactory(this));
        this.conversationInfoSource = LazyFactory2.create(new DraftStoreProvider(this));
    }

    @Override
    public SessionStore getSessionStore() {
        // The cast throws ClassCastException if the wrapper yields anything other than a
        // SessionStore; every getter in this class casts the same way.
        return (SessionStore) sessionDao.getValue();
    }

    @Override
    public MessageCacheStore getMessageCacheStore() {
        return (MessageCacheStore) mentionDao.getValue();
    }

    @Override
    public SyncStore getSyncStore() {
        return (SyncStore) extPropertyStore.getValue();
    }

    @Override
    public ReadStore getReadStore() {
        return (ReadStore) segmentDao.getValue();
    }

    @Override
    public ConversationStore getConversationStore() {
        return (ConversationStore) pendingQueue.getValue();
    }

    @Override
    public DraftStore getDraftStore() {
        return (DraftStore) conversationInfoSource.getValue();
    }

    @Override
    public MemberStore getMemberStore() {
        return (MemberStore) batchDao.getValue();
    }

    @Override
    public UnreadStore getUnreadStore() {
        return (UnreadStore) messageDao.getValue();
    }

    @Override
    public InboxStore getInboxStore() {
        return (InboxStore) attachmentDao.getValue();
    }

    @Override
    public TombstoneStore getTombstoneStore() {
        return (TombstoneStore) memberDao.getValue();
    }

    @Override
    public RetryStore getRetryStore() {
        return (RetryStore) unreadDao.getValue();
    }

    @Override
    public AckStore getAckStore() {
        return (AckStore) messageIndexDao.getValue();
    }

    @Override
    public MarkReadStore getMarkReadStore() {
        return (MarkReadStore) conversationDao.getValue();
    }

    @Override
    public MediaStore getMediaStore() {
        return (MediaStore) messageLoader.getValue();
    }

    @Override
    public ParticipantStore getParticipantStore() {
        return (ParticipantStore) participantCache.getValue();
    }

    @Override
    public MessageBridge getMessageBridge() {
        return (MessageBridge) kvDbRepo.getValue();
    }

    /**
     * Not part of ConversationDao, so callers need a ServiceRegistry15 reference, not the
     * interface, to reach the aggregate store.
     */
    public AggregateStore getAggregateStore() {
        return (AggregateStore) aggregateDao.getValue();
    }
}
