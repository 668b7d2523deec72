/*
 * Synchronous setStorage. Unlike the other Sync wrappers, it passes the callback id on to setItem
 * along with the JSON and returns setItem's response on the calling thread.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class SetStorageSyncFunction extends FunctionReferenceBase implements Function2 {
    public SetStorageSyncFunction(StorageApi storageApi) {
        super(2, storageApi, StorageApi.class, "setStorageSync", "setStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        return ((StorageApi) this.receiver).setItem(intValue, jSONObject);
    }
}
