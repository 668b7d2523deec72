/*
 * Registers ten storage bridge calls with an event sink, pairing each name with the matching
 * function from the host and sharing the host's owner among all of them.
 */
package app.ui;

/** Registers callbacks for storage related APIs. */
public final class StorageApiRegistrar {
  public static final int $stable = 0;

  public static void registerStorageApis(
      JsApiEventSink apiProvider, StorageApiHandlers host) {
    apiProvider.onTaskEvent(new AsyncHandler("setStorage", host.setStorage, host.owner));
    apiProvider.onTaskEvent(new AsyncHandler("getStorage", host.getStorage, host.owner));
    // The Sync names are also wrapped in AsyncHandler, so their functions must return a JSResponse
    // that handle turns into JSON, not a bare JSONObject.
    apiProvider.onTaskEvent(new AsyncHandler("setStorageSync", host.setStorageSync, host.owner));
    apiProvider.onTaskEvent(new AsyncHandler("getStorageSync", host.getStorageSync, host.owner));
    apiProvider.onTaskEvent(new AsyncHandler("removeStorage", host.removeStorage, host.owner));
    apiProvider.onTaskEvent(
        new AsyncHandler("removeStorageSync", host.removeStorageSync, host.owner));
    apiProvider.onTaskEvent(new AsyncHandler("clearStorage", host.clearStorage, host.owner));
    apiProvider.onTaskEvent(new AsyncHandler("clearStorageSync", host.clearStorageSync, host.owner));
    apiProvider.onTaskEvent(new AsyncHandler("getStorageInfo", host.getStorageInfo, host.owner));
    apiProvider.onTaskEvent(
        new AsyncHandler("getStorageInfoSync", host.getStorageInfoSync, host.owner));
  }
}
