/*
 * Builds each service lazily from one shared DependencyHolder, creating it on first access to its
 * field or getter and reusing it afterwards.
 */
package app.ui

class ServiceLocator33(holder: DependencyHolder) {
    @JvmField
    val imCoreService = lazy { ImCoreServices(holder) }
    @JvmField
    val conversationService = lazy { ConversationServices(holder) }
    @JvmField
    val accountService = lazy { AccountServices(holder) }
    @JvmField
    val userService = lazy { UserServices(holder) }
    @JvmField
    val syncService = lazy { SyncServices(holder) }
    @JvmField
    val settingsService = lazy { SettingsServices(holder) }
    @JvmField
    val importantMsgStore = lazy { ImportantMsgStore2(holder) }
    @JvmField
    val statusCompletenessUseCase = lazy { StatusCompletenessUseCase2(holder) }

    /**
     * The getters read fields whose names differ from their own, for example getImCoreService
     * returns syncService and getMessageOperatorModel returns imCoreService, so follow the code,
     * not the names.
     */
    fun getMediaMsgRefresher() = accountService.value
    fun getShortIdResolver() = statusCompletenessUseCase.value
    fun getImCoreService() = syncService.value
    fun getMessageOperatorModel() = imCoreService.value
    fun getConversationService() = conversationService.value
    fun getUserService() = settingsService.value
    fun getSyncService() = userService.value
    fun getMessageService() = importantMsgStore.value
}
