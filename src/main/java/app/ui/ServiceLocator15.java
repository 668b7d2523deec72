/*
 * A process-wide registry that lazily creates and caches host service objects in volatile fields.
 * Each getter uses double-checked locking on the instance: an unsynchronized read first, then a
 * second read under the lock, so concurrent first calls create one object per field and later
 * calls skip the lock. A six-slot array of property references is filled when the class loads,
 * before the single instance is created.
 */
package app.ui;

public final class ServiceLocator15 {
    public volatile UserSession3 accountService;
    public volatile ApiServiceFactoryImpl apiServiceFactory;
    public volatile JsonEventSenderImpl eventTrackingService;
    public volatile AppContextProvider2 hostService;
    public volatile RouterHolder routerHolder;
    public static final ServiceLocator15 instance;
    public static final KProperty<Object>[] delegates;

    static {
        // Slot order is fixed: account, network, event tracking, router, setting, host.
        KProperty<Object>[] kPropertyArr = new KProperty[6];
        PropertyReference3 accountServiceRef = new PropertyReference3(ServiceLocator15.class, "accountService", "getAccountService()Lcom/ss/android/ugc/aweme/im/saas/host/api/baseruntime/IAccountService;", 0);
        Reflections.factory.getClass();
        kPropertyArr[0] = accountServiceRef;
        PropertyReference3 networkServiceRef = new PropertyReference3(ServiceLocator15.class, "networkService", "getNetworkService()Lcom/ss/android/ugc/aweme/im/saas/host/api/baseruntime/INetworkService;", 0);
        Reflections.factory.getClass();
        kPropertyArr[1] = networkServiceRef;
        PropertyReference3 eventTrackingServiceRef = new PropertyReference3(ServiceLocator15.class, "eventTrackingService", "getEventTrackingService()Lcom/ss/android/ugc/aweme/im/saas/host/api/baseruntime/analytics/IEventTrackingService;", 0);
        Reflections.factory.getClass();
        kPropertyArr[2] = eventTrackingServiceRef;
        PropertyReference3 routerServiceRef = new PropertyReference3(ServiceLocator15.class, "routerService", "getRouterService()Lcom/ss/android/ugc/aweme/im/saas/host/api/baseruntime/IRouterService;", 0);
        Reflections.factory.getClass();
        kPropertyArr[3] = routerServiceRef;
        PropertyReference3 settingServiceRef = new PropertyReference3(ServiceLocator15.class, "settingService", "getSettingService()Lcom/ss/android/ugc/aweme/im/saas/host/api/baseruntime/ISettingService;", 0);
        Reflections.factory.getClass();
        kPropertyArr[4] = settingServiceRef;
        PropertyReference3 hostServiceRef = new PropertyReference3(ServiceLocator15.class, "hostService", "getHostService()Lcom/ss/android/ugc/aweme/im/saas/host/api/baseruntime/IHostService;", 0);
        Reflections.factory.getClass();
        kPropertyArr[5] = hostServiceRef;
        delegates = kPropertyArr;
        // The instance is assigned last, once the reference array exists.
        instance = new ServiceLocator15();
    }

    /**
     * Lazily creates the account service and returns it as AccountService, although the field
     * itself is typed UserSession3.
     */
    public final AccountService getAccountService2() {
        UserSession3 userSession3 = this.accountService;
        if (userSession3 == null) {
            // The re-read under the lock keeps two threads that both saw null from each creating a
            // service.
            synchronized (this) {
                userSession3 = this.accountService;
                if (userSession3 == null) {
                    // The assignment result is returned directly, so the first caller gets the new
                    // object without another volatile read.
                    return this.accountService = new UserSession3();
                }
            }
        }
        return userSession3;
    }

    /**
     * The same lazy pattern applies to the event sender, which is returned as its
     * JsonEventSenderHost interface.
     */
    public final JsonEventSenderHost getEventTrackingService() {
        JsonEventSenderImpl jsonEventSenderImpl = this.eventTrackingService;
        if (jsonEventSenderImpl == null) {
            synchronized (this) {
                jsonEventSenderImpl = this.eventTrackingService;
                if (jsonEventSenderImpl == null) {
                    return this.eventTrackingService = new JsonEventSenderImpl();
                }
            }
        }
        return jsonEventSenderImpl;
    }

    /**
     * Lazily creates the hostService field and returns it typed as SearchCacheMarker.
     */
    public final SearchCacheMarker getSearchCacheMarker() {
        AppContextProvider2 appContextProvider2 = this.hostService;
        if (appContextProvider2 == null) {
            synchronized (this) {
                appContextProvider2 = this.hostService;
                if (appContextProvider2 == null) {
                    return this.hostService = new AppContextProvider2();
                }
            }
        }
        return appContextProvider2;
    }

    /**
     * ApiUrls casts this result to ApiServiceFactoryImpl, the only type this getter creates.
     */
    public final ApiServiceFactory getApiServiceFactory() {
        ApiServiceFactoryImpl apiServiceFactoryImpl = this.apiServiceFactory;
        if (apiServiceFactoryImpl == null) {
            synchronized (this) {
                apiServiceFactoryImpl = this.apiServiceFactory;
                if (apiServiceFactoryImpl == null) {
                    return this.apiServiceFactory = new ApiServiceFactoryImpl();
                }
            }
        }
        return apiServiceFactoryImpl;
    }

    /**
     * Creates the router holder once if it is absent; unlike the getters it returns nothing, so
     * callers read routerHolder afterwards.
     */
    public final void initHostService() {
        if (this.routerHolder == null) {
            synchronized (this) {
                if (this.routerHolder == null) {
                    this.routerHolder = new RouterHolder();
                }
            }
        }
    }
}
