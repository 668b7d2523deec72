package webcast.api.pgc_sub;

import com.bytedance.android.live.base.model.user.User;

/**
 * Stands for the live API's answer with the details of a creator subscription's privilege (a stub:
 * the API's models are not served): its data, with what the viewer may do with the subscription
 * (a forbidden type of 1 forbids it).
 */
public class PGCGetSubPrivilegeDetailResponse {
    public Data data;

    public static class Data {
        public SubscribePermission subscribePermission;
        public User anchorDetail;

        public static class SubscribePermission {
            public int forbiddenType;
        }
    }
}
