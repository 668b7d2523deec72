/*
 * Result model of getRoomTrackParam. It exposes a required map under the key roomTrackParam
 * through a getter and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@Public
public interface RoomTrackParamResult extends XBaseResultModel {

    @BridgeProperty(
            isGetter = true,
            keyPath = "roomTrackParam",
            required = true
    )
    Map<String, Object> getRoomTrackParam();

    @BridgeProperty(
            isGetter = false,
            keyPath = "roomTrackParam",
            required = true
    )
    void setRoomTrackParam(Map<String, ? extends Object> map);
}
