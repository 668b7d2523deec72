/*
 * Reads JSON strings cached on QuickExternalShareVM and parses them to report the liked state and
 * the no-click count.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM;
import com.ss.android.ugc.aweme.model.Liked;
import com.ss.android.ugc.aweme.model.NotClickCount;

import java.util.Map;

/**
 * 分享计数工具
 */
public final class ShareCountUtils {
    
    /**
     * 判断点赞
     */
    public static boolean isLiked() {
        // The liked state lives under key 1, and a missing entry or any failure while parsing or
        // reading gives false.
        Map<Integer, String> map = QuickExternalShareVM.likedCache;
        Integer key = 1;
        String json = map.get(key);
        if (json == null) return false;
        try {
            Liked liked = (Liked) JsonUtils.getParser().parse(json, Liked.class);
            boolean result = liked.liked;
            return result;
        } catch (Throwable e) {
            return false;
        }
    }
    
    /**
     * 获取未点击计数
     */
    public static int getNoClickCount() {
        Map<Integer, String> map = QuickExternalShareVM.noClickCountCache;
        Integer key = 6;
        String json = map.get(key);
        // A missing entry under key 6 gives 0, while a failed parse gives -1, so callers can tell
        // the two cases apart.
        if (json == null) return 0;
        try {
            NotClickCount count = (NotClickCount) JsonUtils.getParser().parse(json, NotClickCount.class);
            int result = count.noClickCount;
            return result;
        } catch (Throwable e) {
            return -1;
        }
    }
}
