/*
 * Parameter model for x.showToast: a required message plus optional type, duration, icon, custom
 * icon and delay.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface ShowToastParamModel extends XBaseParamModel {
    @BridgeProperty(
            keyPath = "message",
            required = true,
            isGetter = true
    )
    String getMessage();

    /**
     * type accepts only error, success or warn; the icon list below also allows info.
     */
    @BridgeProperty(
            isEnum = true,
            keyPath = "type",
            required = false,
            isGetter = true
    )
    @EnumOptions(
            option = {"error", "success", "warn"}
    )
    String getType();

    /**
     * When the caller omits duration, it reads as 3000.
     */
    @BridgeProperty(
            defaultValue = @DefaultValue(
                    intValue = 3000,
                    type = DefaultType.INT
            ),
            keyPath = "duration",
            required = false,
            isGetter = true
    )
    Number getDuration();

    @BridgeProperty(
            isEnum = true,
            keyPath = "icon",
            required = false,
            isGetter = true
    )
    @EnumOptions(
            option = {"error", "info", "success", "warn"}
    )
    String getIcon();

    @BridgeProperty(
            keyPath = "customIcon",
            required = false,
            isGetter = true
    )
    String getCustomIcon();

    /**
     * delay declares no default value, unlike duration.
     */
    @BridgeProperty(
            keyPath = "delay",
            required = false,
            isGetter = true
    )
    Number getDelay();
}
