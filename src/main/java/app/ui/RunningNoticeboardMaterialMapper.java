/*
 * Maps a running noticeboard material response to a Pair of image URL (first) and image meta URL
 * (second); null data throws NullPointerException, while null URLs pass through inside the pair.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GetRunningNoticeboardMaterialContentResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Pair;

public final class RunningNoticeboardMaterialMapper<T, R> implements ValueMapper {
    public static final RunningNoticeboardMaterialMapper INSTANCE = new RunningNoticeboardMaterialMapper();

    @Override
    public final Object apply(Object obj) {
        return new Pair<>(((GetRunningNoticeboardMaterialContentResponse.ResponseData) ((BaseResponse) obj).data).imageUrl, ((GetRunningNoticeboardMaterialContentResponse.ResponseData) ((BaseResponse) obj).data).imageMetaUrl);
    }
}
