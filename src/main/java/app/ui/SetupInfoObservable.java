/*
 * Source for the cached setup-info stream. On subscribe it asks PcsDataCenter for the
 * one-stop-shop setup info path, with the anchor's secUid and need_setup_data set to true. It
 * passes SetupInfoResponseHandler to emit a stored result and SetupInfoCallback to fetch from the
 * PCS service.
 */
package app.ui;

import kotlin.Pair;

import webcast.api.sub.SMBSetupInfoResponse;

public final class SetupInfoObservable<T> implements _03aq {
    public final SmbSetupOperator $this_run;
    public final String $secUid;

    public SetupInfoObservable(String str, SmbSetupOperator smbSetupOperator) {
        this.$secUid = str;
        this.$this_run = smbSetupOperator;
    }

    @Override
    public final void subscribe(_03sK emitter) {
        TraceLogger.begin("OneStopPageRepo@3def.operator$1$createCacheObservable$1");
        PcsDataCenter pcsDataCenter = PcsDataCenter.instance;
        String str = "/webcast/sub/upsell/one_stop_shop_setup/info/";
        Pair[] pairArr = new Pair[2];
        String str2 = this.$secUid;
        pairArr[0] = new Pair<>("sec_anchor_id", str2);
        pairArr[1] = new Pair<>("need_setup_data", Boolean.TRUE);
        // Both callbacks get this same emitter, so either one can feed and end the stream.
        _0sgm createEmitter = (_0sgm) emitter;
        pcsDataCenter.getAsync(str, MapUtilsKt.mapOfPairs(pairArr), SMBSetupInfoResponse.ResponseData.class, new SetupInfoResponseHandler(createEmitter), new SetupInfoCallback(this.$this_run, str2, createEmitter), 5000L);
        TraceLogger.end("OneStopPageRepo@3def.operator$1$createCacheObservable$1");
    }
}
