/*
 * Runs when SEI data reports a co-host. After two gates it marks the shared subscriber active,
 * passes on the parsed channel id and signals activity. While the room state is AdjustHost, it
 * also posts a layout action carrying the DSL layout id.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCoHostSeiExitModeFix;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMultiHostSeiOnGoingTimeOptSetting;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiDsl;
import com.bytedance.android.livesdk.sei.SeiRegion;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeiCoHostAction extends LambdaBase implements Function0 {
    public final SeiAppData data;
    public final boolean isCoHostExit;
    public final CoAudienceSeiSubscriber subscriber;

    public SeiCoHostAction(SeiAppData seiAppData, boolean isCoHostExit, CoAudienceSeiSubscriber subscriber) {
        super(0);
        this.data = seiAppData;
        this.isCoHostExit = isCoHostExit;
        this.subscriber = subscriber;
    }

    @Override
    public final Object invoke() {
        SeiAppData seiAppData = this.data;
        List<SeiRegion> grids;
        // The first gate stops only when the opt setting is on and the data lacks a DSL or has at
        // most one grid region. For example, one region with the setting on returns early, but the
        // same data with the setting off continues.
        if (!((seiAppData != null ? seiAppData.dsl : null) != null && seiAppData != null && (grids = seiAppData.grids) != null && grids.size() > 1)) {
            if (LiveMultiHostSeiOnGoingTimeOptSetting.INSTANCE.isOpt()) {
                return Unit.INSTANCE;
            }
        }
        // The second gate stops when the exit-mode setting is enabled but this action was not
        // created for a co-host exit.
        if (LinkMicCoHostSeiExitModeFix.INSTANCE.enable() && !this.isCoHostExit) {
            return Unit.INSTANCE;
        }
        CoAudienceSeiSubscriber seiSubscriber = this.subscriber;
        seiSubscriber.active = true;
        SeiAppData appData2 = this.data;
        if (appData2 != null) {
            String str = appData2.channelId;
            if (str != null) {
                // Unlike the response mappers, a parse exception here is not caught.
                seiSubscriber.onChannelIdChanged.invoke(Long.valueOf(CastLongProtector.parseLong(str)));
            }
        }
        this.subscriber.onActiveChanged.invoke(Boolean.TRUE);
        if (this.subscriber.channel.getLinkRoomState() instanceof AdjustHost) {
            SeiAppData appData3 = this.data;
            String str2 = null;
            if (appData3 != null) {
                SeiDsl seiDsl = appData3.dsl;
                str2 = seiDsl != null ? seiDsl.layoutId : null;
            }
            CoAudienceSeiSubscriber layoutSubscriber = this.subscriber;
            layoutSubscriber.channel.onLinkEvent(new SeiLayoutAction(layoutSubscriber, str2));
        }
        return Unit.INSTANCE;
    }
}
