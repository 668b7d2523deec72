/*
 * Configures a spark context before a middle-touch hybrid view loads. It passes the context a
 * code-cache flag, dynamic setting parameters, and room-derived values: background, stream type,
 * owner subscription, game-guess permission and enter time. It then sets a lite resource config, a
 * preload callback wrapping onViewReady and onFinished, and the widget itself. Room-dependent
 * values fall back to an empty string, 0 or false whenever the data channel, room or a nested
 * field is missing. It also stamps the widget's load-timing record, if one exists, with the scene
 * and the elapsed time since the widget's LLJJ value.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;
import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridLynxCodeCacheOptimizeSetting;
import com.bytedance.android.livesdk.livesetting.hybrid.LiveTop3HybridContainerDynamicParamsSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickEnabledSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickIntervalSetting;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.api.room.IUnifyBaseConfig;
import webcast.api.room.TemplateConfig;

public final class SparkContextConfigurer extends LambdaBase implements Function1<SparkContext, Unit> {

    public final MiddleTouchWidget widget;

    public final boolean altScene;

    public final Function0<Unit> onFinished;

    public final Function1<KitView, Unit> onViewReady;

    public SparkContextConfigurer(MiddleTouchWidget widget, boolean altScene, Function1<? super KitView, Unit> onViewReady, Function0<Unit> onFinished) {
        super(1);
        this.widget = widget;
        this.altScene = altScene;
        this.onViewReady = (Function1<KitView, Unit>) onViewReady;
        this.onFinished = onFinished;
    }

    @Override
    public Unit invoke(SparkContext sparkContext) {
        SparkContext context = sparkContext;
        if (LiveHybridLynxCodeCacheOptimizeSetting.INSTANCE.middleTouchEnable()) {
            // The code cache is opt-in; when the setting is off the key is not added at all,
            // rather than being set to 0.
            context.LJJJLL("enable_code_cache", "1");
        }
        Map<String, String> commonParams = LiveTop3HybridContainerDynamicParamsSetting.INSTANCE.getCommonParams();
        if (commonParams != null) {
            // Common params are applied before middle-touch params, in each map's iteration order;
            // a null map from either setting adds nothing.
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                context.LJJJLL(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> middleTouchParams = LiveTop3HybridContainerDynamicParamsSetting.INSTANCE.getMiddleTouchParams();
        if (middleTouchParams != null) {
            for (Map.Entry<String, String> entry2 : middleTouchParams.entrySet()) {
                context.LJJJLL(entry2.getKey(), entry2.getValue());
            }
        }
        IRoomFunctionService roomFunctionService = ServiceLocator26.getService(IRoomFunctionService.class);
        DataChannel dataChannel = this.widget.dataChannel;
        // is_black_bg is 1 when Z70 returns true for the room; when there is no data channel, null
        // is passed as the room.
        context.LJJJLIIL(roomFunctionService.Z70(dataChannel != null ? LiveUtilsKt.getRoom(dataChannel) : null, null) ? 1 : 0, "is_black_bg");
        // scene is 2 for the alternate scene and 1 otherwise, the same mapping written to the
        // load-timing record below.
        context.LJJJLIIL(this.altScene ? 2 : 1, "scene");
        // Preload off and diff on, the same lite config that SparkLiteConfigurer builds.
        ResourceFlags liteLynxConfig = new ResourceFlags();
        liteLynxConfig.preloadEnabled = false;
        liteLynxConfig.diffEnabled = true;
        context.liteLynxConfig = liteLynxConfig;
        MiddleTouchWidget widget = this.widget;
        widget.getClass();
        // unify_base_id is always the constant 3.
        context.LJJJLIIL(3, "unify_base_id");
        IUnifyBaseConfig unifyBaseConfig = widget.LLILLJJLI;
        TemplateConfig templateConfig;
        int templateType;
        // template_type falls back to 0 when the widget has no unify config or that config has no
        // template config.
        if (unifyBaseConfig != null && (templateConfig = unifyBaseConfig.templateConfig) != null) {
            templateType = templateConfig.type;
        } else {
            templateType = 0;
        }
        context.LJJJLIIL(templateType, "template_type");
        DataChannel widgetDataChannel = widget.dataChannel;
        Room room;
        String logStreamingType;
        // The room is resolved once here and reused below for the subscription, version and
        // game-guess values; any missing link gives an empty room_type.
        if (widgetDataChannel != null) {
            room = LiveUtilsKt.getRoom(widgetDataChannel);
            if (room != null) {
                LiveMode streamType = room.getStreamType();
                if (streamType != null) {
                    logStreamingType = streamType.logStreamingType;
                    if (logStreamingType == null) {
                        logStreamingType = "";
                    }
                } else {
                    logStreamingType = "";
                }
            } else {
                logStreamingType = "";
            }
        } else {
            room = null;
            logStreamingType = "";
        }
        context.LJJJLL("room_type", logStreamingType);
        // create_time is the wall-clock time in milliseconds at configuration, passed as a string.
        context.LJJJLL("create_time", String.valueOf(System.currentTimeMillis()));
        User owner;
        boolean hasSubQualification;
        // subscription_qualification is false when there is no room or the room has no owner.
        if (room != null && (owner = room.getOwner()) != null) {
            hasSubQualification = owner.isAnchorHasSubQualification();
        } else {
            hasSubQualification = false;
        }
        context.LJJJLZIJ("subscription_qualification", hasSubQualification);
        // live_cpp_version is 0 when there is no room.
        context.LJJJLL("live_cpp_version", String.valueOf(room != null ? room.cppVersion : 0));
        context.LJJJLL("entrance", "live_entrance");
        Boolean gameGuessPermission = null;
        if (room != null) {
            RoomAuthStatus roomAuthStatus = room.getRoomAuthStatus();
            if (roomAuthStatus != null) {
                gameGuessPermission = roomAuthStatus.gameGuessPermission;
            }
        }
        // show_game_guess is 1 only when the permission is present and isTrue accepts it; a
        // missing room, auth status or null value gives 0.
        String str = LiveUtilsKt.isTrue(gameGuessPermission) ? "1" : "0";
        context.LJJJLL("show_game_guess", str);
        // Both debounce keys are added together, and only when the setting is enabled; otherwise
        // neither is sent.
        if (FirstScreenDebounceClickEnabledSetting.INSTANCE.getValue()) {
            context.LJJJLIIL(1, "live_debounce_click");
            context.LJJJLIIL(FirstScreenDebounceClickIntervalSetting.INSTANCE.getValue(), "live_debounce_click_delay_interval");
        }
        long enterLiveTime;
        // For an anchor the enter time comes from the global channel, otherwise from the widget's
        // own channel; either path falls back to 0 when the value is absent.
        if (LiveUtilsKt.isAnchor(widget.dataChannel)) {
            Long globalEnterTime = (Long) DataChannelGlobal.LLILLJJLI.cd0(GlobalEnterTimeKey.class);
            enterLiveTime = globalEnterTime != null ? globalEnterTime : 0L;
        } else {
            Long roomEnterTime = widget.dataChannel != null ? (Long) widget.dataChannel.cd0(RoomEnterTimeKey.class) : null;
            enterLiveTime = roomEnterTime != null ? roomEnterTime : 0L;
        }
        context.LJJJLL("enter_live_time", String.valueOf(enterLiveTime));
        // The preload callback wraps both of the caller's hooks, onViewReady and onFinished.
        context.LJJIJ(new BannerPreloadCallback(this.onViewReady, this.onFinished));
        context.LJJJJI(this.widget);
        BannerLoadTiming bannerLoadTiming = this.widget.LLJJI;
        // Timing is recorded only if the widget has a timing object; elapsedMillis is
        // elapsedRealtime minus the widget's LLJJ, so 5200 minus 5000 gives 200.
        if (bannerLoadTiming != null) {
            bannerLoadTiming.scene = !this.altScene ? 1 : 2;
            bannerLoadTiming.elapsedMillis = SystemClock.elapsedRealtime() - this.widget.LLJJ;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
