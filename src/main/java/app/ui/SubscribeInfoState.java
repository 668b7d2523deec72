/*
 * Plain mutable data holder implementing DataSource2. loading and status are nullable boxed
 * values.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse;

public final class SubscribeInfoState implements DataSource2 {
    public int count;
    public Boolean loading;
    public String source;
    public GetSubInfoResponse subInfo;
    public Integer status;

}
