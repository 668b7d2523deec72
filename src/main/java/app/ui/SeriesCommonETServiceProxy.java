/*
 * Implements ISeriesCommonETService by forwarding calls to the delegate from
 * SeriesCommonETServiceImpl.getDelegate(), fetched again on every call. With no delegate, or a
 * null delegate result, methods fall back to a neutral value: the input object for the append
 * methods, "" for the entrance, PlayVideoType.DEFAULT for the play type, and null for context
 * lookups. Setters then do nothing. monitorEvent and clearFirstPlayStateForCollection are empty,
 * and getSeriesVideoType and getPaidContentInnerFeedSourceParam return null without asking the
 * delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesCommonETServiceImpl;
import com.ss.android.ugc.aweme.service.ISeriesCommonETService;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class SeriesCommonETServiceProxy implements ISeriesCommonETService {
    /**
     * Shared instance with no fields, so every caller goes through the same delegate lookup.
     */
    public static final SeriesCommonETServiceProxy INSTANCE = new SeriesCommonETServiceProxy();

    /**
     * Static shortcut for the delegate's appendPaidContentFcpComponentParam, with the arguments in
     * the opposite order. A null delegate or null result gives back the same t that was passed in.
     */
    public static final <T> T appendFcpParam(T t, Aweme aweme) {
        T result;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null && (result = service.appendPaidContentFcpComponentParam(aweme, t)) != null) {
            return result;
        }
        return t;
    }

    /**
     * Static shortcut for appendPaidContentParam; t comes back unchanged whenever the delegate is
     * missing or returns null.
     */
    public static final <T> T appendParam(T t, Aweme aweme) {
        T result;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null && (result = service.appendPaidContentParam(aweme, t)) != null) {
            return result;
        }
        return t;
    }

    @Override
    public final String getSeriesEnterEntrance(String entrance, Boolean bool1, Boolean bool2, Boolean bool3,
            Boolean bool4, Boolean bool5, String extra) {
        String seriesEnterEntrance;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        // A null entrance from the delegate becomes "", so callers never get null here.
        if (service != null && (seriesEnterEntrance = service.getSeriesEnterEntrance(entrance, bool1, bool2, bool3,
                bool4, bool5, extra)) != null) {
            return seriesEnterEntrance;
        }
        return "";
    }

    @Override
    public final void removeSeriesContext(String seriesId) {
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null) {
            service.removeSeriesContext(seriesId);
        }
    }

    @Override
    public final SeriesContext getCurrentContext() {
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null) {
            // The delegate's value is returned as is, which may itself be null.
            return service.getCurrentContext();
        }
        return null;
    }

    @Override
    public final PlayVideoType getPlayVideoType() {
        PlayVideoType playVideoType;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        // A null play type from the delegate maps to PlayVideoType.DEFAULT, as does a missing
        // delegate.
        if (service != null && (playVideoType = service.getPlayVideoType()) != null) {
            return playVideoType;
        }
        return PlayVideoType.DEFAULT;
    }

    @Override
    public final void setCommonETParams(SeriesContext seriesContext) {
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null) {
            service.setCommonETParams(seriesContext);
        }
    }

    @Override
    public final void setDramaTabETParam(Map<String, String> map) {
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null) {
            service.setDramaTabETParam(map);
        }
    }

    /**
     * All four arguments are ignored; events are not passed to the delegate.
     */
    @Override
    public final void monitorEvent(String event, JSONObject json1, JSONObject json2, JSONObject json3) {
    }

    @Override
    public final Pair<String, String> getDramaDNUVideoLoginContext() {
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null) {
            // The delegate's Pair is passed through without a null check, unlike the entrance and
            // play-type methods.
            return service.getDramaDNUVideoLoginContext();
        }
        return null;
    }

    /**
     * Always null; the delegate is not consulted.
     */
    @Override
    public final String getSeriesVideoType(Aweme aweme) {
        return null;
    }

    /**
     * Gives the same result as the static appendFcpParam.
     */
    @Override
    public final <T> T appendPaidContentFcpComponentParam(Aweme aweme, T t) {
        T result;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null && (result = service.appendPaidContentFcpComponentParam(aweme, t)) != null) {
            return result;
        }
        return t;
    }

    @Override
    public final <T> T appendPaidContentParam(Aweme aweme, T t) {
        T result;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null && (result = service.appendPaidContentParam(aweme, t)) != null) {
            return result;
        }
        return t;
    }

    /**
     * The delegate's non-null result, otherwise t itself.
     */
    @Override
    public final <T> T appendPaidContentParamForVideoPlay(Aweme aweme, T t) {
        T result;
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null && (result = service.appendPaidContentParamForVideoPlay(aweme, t)) != null) {
            return result;
        }
        return t;
    }

    /**
     * Always null, whatever the Aweme.
     */
    @Override
    public final Map<String, String> getPaidContentInnerFeedSourceParam(Aweme aweme) {
        return null;
    }

    @Override
    public final void pushSeriesContext(SeriesContext seriesContext) {
        ISeriesCommonETService service = SeriesCommonETServiceImpl.getDelegate();
        if (service != null) {
            service.pushSeriesContext(seriesContext);
        }
    }

    /**
     * Does nothing; the argument is ignored.
     */
    @Override
    public final void clearFirstPlayStateForCollection(String str) {
    }
}
