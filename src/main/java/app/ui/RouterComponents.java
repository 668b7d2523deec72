/*
 * Holds two lazily resolved dependencies, a router initializer and an app context service, each
 * cached in a volatile field after the first lookup. Both getters use double-checked locking on
 * this instance. The volatile read skips the lock once a value is set. The re-read inside the lock
 * keeps a second thread from storing over the first thread's value. The static block records
 * property references for the two properties in delegatedProperties.
 */
package app.ui;

import com.bytedance.ies.ugc.appcontext.IAppContextService;

public final class RouterComponents {
    public static final KProperty<Object>[] delegatedProperties;
    public volatile RouterConfigBase initializer;
    public volatile NetworkState4 appContext;

    // Double-checked lazy lookup of the router initializer
    public final RouterConfigBase getInitializer() {
        RouterConfigBase router = this.initializer;
        if (router == null) {
            synchronized (this) {
                router = this.initializer;
                if (router == null) {
                    // The value from RouterInitializerHolder's lazy holder is stored and returned
                    // in one step; a null result would make the next call lock and read again.
                    return this.initializer = (RouterConfigBase) RouterInitializerHolder.lazyInitializer.getValue();
                }
            }
        }
        return router;
    }

    public final IAppContextService getAppContext3() {
        NetworkState4 networkState = this.appContext;
        if (networkState == null) {
            synchronized (this) {
                networkState = this.appContext;
                if (networkState == null) {
                    // The current AppContextProvider.service is cached. A null is not remembered,
                    // so a later call tries again.
                    return this.appContext = AppContextProvider.service;
                }
            }
        }
        return networkState;
    }

    static {
        // Index 0 describes the initializer property and index 1 describes the app context
        // property.
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyReference propertyReference = new PropertyReference(RouterComponents.class, "initializer", "getInitializer()Lcom/ss/android/ugc/aweme/RouterInitializer;", 0);
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;
        reflectionFactory.getClass();
        kPropertyArr[0] = propertyReference;
        PropertyReference propertyReference2 = new PropertyReference(RouterComponents.class, "appContext", "getAppContext()Lcom/bytedance/ies/ugc/appcontext/IAppContextService;", 0);
        reflectionFactory.getClass();
        kPropertyArr[1] = propertyReference2;
        delegatedProperties = kPropertyArr;
    }
}
