/*
 * Holds one lazily created instance per service and hands it out through getters that cast it to
 * an interface type. Each instance is built on first access and then reused. Kotlin's default lazy
 * mode runs each initializer at most once. Getter numbers do not follow field numbers, so check
 * which field a getter reads before changing either.
 */
package app.ui

object ServiceRegistry5 {

    /**
     * Entries that wrap singleton objects (8, 10, 12, 13, 17) only defer the reference; the rest
     * construct or fetch an instance on first access.
     */
    private val service0 = lazy { GroupStatusListener.createGroupStatusListener() }
    private val service1 = lazy { GroupInfoHelper() }
    private val service2 = lazy { MentionRepositoryImpl() }
    private val service3 = lazy { InviteRepository() }
    private val service4 = lazy { GroupGuidePromotionHelper.getInstance() }
    private val service5 = lazy { GroupInvitationStateCallback.getInstance() }
    private val service6 = lazy { GroupInviteStateHelper() }
    private val service7 = lazy { EventSender() }
    private val service8 = lazy { GroupChatConfigChecker }
    private val service9 = lazy { GroupPreviewService.getInstance() }
    private val service10 = lazy { CampusGroupChecker }
    private val service11 = lazy { GroupGuideManager() }
    private val service12 = lazy { GroupBlossomConfigChecker }
    private val service13 = lazy { GroupSessionRegistry }
    private val service14 = lazy { GroupAccessApi() }
    private val service15 = lazy { ForwardBridge() }
    private val service16 = lazy { PublicGroupManager() }
    private val service17 = lazy { GroupChatUtils }
    /**
     * Each getter uses an unchecked `as` cast, so an instance that does not implement the declared
     * type throws ClassCastException on the first call.
     */
    fun getService0(): GroupStatusListener = service0.value as GroupStatusListener

    /**
     * getService7 reads service12, the GroupBlossomConfigChecker entry.
     */
    fun getService7(): FeatureFlagChecker = service12.value as FeatureFlagChecker

    /**
     * getService2 reads service7, the EventSender entry.
     */
    fun getService2(): EventSender = service7.value as EventSender

    fun getService4(): GroupPreviewService = service9.value as GroupPreviewService

    /**
     * getService8 reads service8, the GroupChatConfigChecker entry.
     */
    fun getService8(): FeatureToggleStore = service8.value as FeatureToggleStore

    fun getService6(): GroupInvitationStateCallback = service6.value as GroupInvitationStateCallback

    /**
     * getService5 reads service5, the GroupInvitationStateCallback instance, and casts it to
     * GroupInfoProvider.
     */
    fun getService5(): GroupInfoProvider = service5.value as GroupInfoProvider

    fun getService15(): ChatNoticeBridge = service15.value as ChatNoticeBridge

    fun getService1(): GroupInfoHelper = service1.value as GroupInfoHelper

    fun getService14(): GroupAccessApi = service14.value as GroupAccessApi

    /**
     * getService10 reads service2, the MentionRepositoryImpl entry; GroupChatConfigChecker calls
     * it for indexOfMention.
     */
    fun getService10(): MentionRepository = service2.value as MentionRepository

    /**
     * getService11 reads service13, the GroupSessionRegistry entry.
     */
    fun getService11(): GroupSessionRegistry = service13.value as GroupSessionRegistry

    fun getService3(): InviteRepository = service3.value as InviteRepository

    fun getService16(): PublicGroupManager = service16.value as PublicGroupManager
}
