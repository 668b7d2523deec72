/*
 * Process-wide store for share ordering, created lazily with double-checked locking. It holds the
 * ShareDatabase and the lists of platforms, channel order and item order. getPlatformIds returns
 * the stored platform ids, or the default ids when none are stored. loadChannelOrder runs a record
 * query on an IO scheduler with arguments 0 and 100, then delivers the sorted keys to a callback
 * on the main thread through ShareChannelsCallback. saveChannelOrder queues a background save task
 * and caches the channel's event type.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.setting.ShareItemOrderBean;
import com.ss.android.ugc.aweme.share.SharePlatform;
import com.ss.android.ugc.trill.share.data.ShareDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareOrderStore {

    /**
     * volatile makes an instance created inside the lock visible to threads that read it outside
     * the lock.
     */
    public static volatile ShareOrderStore instance = null;
    public final ShareDatabase database;
    public List<SharePlatform> platforms;
    public List<ShareItemOrderBean> channelOrder;
    public List<ShareItemOrderBean> itemOrder;
    public Integer version;

    public ShareOrderStore() {
        this.database = ShareDatabase.LIZ(AppContextHolder20.getContext());
    }

    public static ShareOrderStore getInstance() {
        if (instance == null) {
            synchronized (ShareOrderStore.class) {
                if (instance == null) {
                    instance = new ShareOrderStore();
                }
            }
        }
        return instance;
    }

    public String[] getPlatformIds() {
        String[] triedIds;
        // A null or empty platform list gives the default channel ids.
        if (this.platforms == null || this.platforms.isEmpty()) {
            DeferredValue2 lazy = ShareChannelDefaults.configLazy;
            triedIds = (String[]) ShareChannelDefaults.defaultChannelIdsLazy.getValue();
        } else {
            String[] ids = new String[this.platforms.size()];
            for (int i = 0; i < this.platforms.size(); i++) {
                SharePlatform platform = ListProtector.get(this.platforms, i);
                ids[i] = platform.platformId;
            }
            triedIds = ids;
        }
        // The ids are copied into a new array, so a caller editing the result cannot change the
        // stored platforms or the default ids.
        ArrayList<String> idList = new ArrayList<>();
        for (String id : triedIds) {
            idList.add(id);
        }
        return idList.toArray(new String[0]);
    }

    public void loadChannelOrder(Function1<ArrayList<String>, Unit> onResult) {
        String[] triedIds = this.getPlatformIds();
        ArrayList<String> records = new ArrayList<>(Arrays.asList(triedIds));
        long startTime = System.currentTimeMillis();
        ShareOrderStore instance = ShareOrderStore.getInstance();
        ShareDatabase db = instance.database;
        // With no database, or when building the query throws, onResult is never called.
        if (db != null) {
            try {
                db.LIZJ()
                        .queryRecordsAsync(0, 100)
                        .subscribeOn(IoScheduler2.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ShareChannelsCallback(onResult, records, startTime));
            } catch (Exception e) {
                return;
            }
        }
    }

    public void saveChannelOrder(final int rank, final String eventType, final String channelKey) {
        TaskExecutor9.execute(new ShareRecordSaveTask(this, eventType, rank));
        // The cache is updated only when both channel key and event type are non-null; the save
        // task is queued either way.
        if (channelKey != null && eventType != null) {
            ShareListCache.put(channelKey, eventType);
        }
    }
}
