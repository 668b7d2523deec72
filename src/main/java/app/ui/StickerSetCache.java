/*
 * Keeps sticker set lists in a process-wide map keyed by integer, and empties the whole map on
 * each config change whose state is not UNKNOWN. Class initialization runs ConfigInitializer.init
 * and then registers one StickerSetCache instance with ConfigRegistry as the listener.
 * removeStickerSets drops the given set ids from one cached list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StickerSetCache implements ForwardStatusListener {

	public static final ConcurrentHashMap<Integer, StickerSetListCache> stickerSetCache = new ConcurrentHashMap<>();

	static {
		ConfigInitializer.INSTANCE.getClass();
		ConfigInitializer.init();

		StickerSetCache listener = new StickerSetCache();
		ConfigRegistry registry = ConfigRegistry.INSTANCE;
		ConfigRegistry.register(listener);
	}

	public static void removeStickerSets(Set setIds, int cacheKey) {
		StickerSetListCache listCache = stickerSetCache.get(cacheKey);
		if (listCache == null) {
			return;
		}
		List<StickerSetItem> items = listCache.items;
		ArrayList<Object> itemArrayList = new ArrayList<>();
		for (Object obj : items) {
			// Example: cached ids 1, 2 and 3 with setIds {2} leave 1 and 3. A key with no entry
			// returns earlier, without any change.
			if (!(ListUtils17.contains(setIds, ((StickerSetItem) obj).info.getSetId()))) {
				itemArrayList.add(obj);
			}
		}
		ArrayList ref = new ArrayList(itemArrayList);
		Integer num = cacheKey;
		ConcurrentHashMap<Integer, StickerSetListCache> map = stickerSetCache;
		StickerSetListCache listCache0 = listCache;
		// Mask 7 keeps the first three fields of the list cache as they were, so the 0L, 0L and
		// false arguments are not used; only the item list is replaced.
		map.put(num, StickerSetListCache.copy$default(listCache0, 0L, 0L, false, ref, 7));
	}

	@Override
	public final void onConfigChanged(ConfigState configState, ConfigEvent configEvent) {
		if (configState != ConfigState.UNKNOWN) {
			stickerSetCache.clear();
		}
	}
}
