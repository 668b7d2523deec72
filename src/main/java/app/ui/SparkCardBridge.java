/*
 * Static entry points that take a container id, look up its card through CardCache.findCard, and
 * either answer directly or post a callback to the main thread. Methods returning a Pair put
 * success first and a JSON or message string second. An id that does not resolve, or that resolves
 * to the wrong card kind, gives false with an error message. Posted actions run later, so true
 * only means the card was found.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;

public final class SparkCardBridge {
    public static final void setCardVisible(String str, boolean z) {
        LiveUtilsKt.runOnMainThread(new MixSparkCardFinishLambda(str, z));
    }

    /**
     * Routes a data request by two flags. z picks the host's shared data handle over raw data, and
     * z2 picks reading over writing. A shared write stores str3 under key str2 and answers an
     * empty string. A shared read answers the stored string or {}. Raw data can only be read, so z
     * false with z2 false fails.
     */
    public static final Pair<Boolean, String> handleCardData(String str, String str2, boolean z, String str3, boolean z2) {
        MixPageCard card = CardCache.findCard(str);
        boolean success = true;
        String result;
        if (z) {
            MixDataHandle mixDataHandle = null;
            if (!z2) {
                if (card != null) {
                    GameDetailMixPageHostView host = card.getHost();
                    if (host != null) {
                        mixDataHandle = MixDataHelper.getShareHandle(host);
                    }
                }
                // If the card or its host is missing, the handle stays null and putData receives
                // null.
                MixDataHelper.putData(mixDataHandle, str2, str3);
                result = "";
            } else {
                if (card != null) {
                    GameDetailMixPageHostView host = card.getHost();
                    if (host != null) {
                        mixDataHandle = MixDataHelper.getShareHandle(host);
                    }
                }
                result = MixDataHelper.getDataString(mixDataHandle, str2);
                if (result == null) {
                    result = "{}";
                }
            }
        } else if (!z2) {
            result = "original data only get";
            success = false;
        } else {
            // An empty key becomes an empty key list, not a list holding an empty string.
            List list = str2.length() == 0 ? EmptyItemList.INSTANCE : Collections.singletonList(str2);
            if (card != null) {
                GameDetailMixPageHostView host = card.getHost();
                if (host != null) {
                    result = ViewUtils.toJsonString(MixDataHelper.getRawData(host, list));
                    if (result == null) {
                        result = "{}";
                    }
                } else {
                    result = "{}";
                }
            } else {
                result = "{}";
            }
        }
        return new Pair<>(Boolean.valueOf(success), result);
    }

    public static final Pair<Boolean, String> refreshCard(String str) {
        MixPageCard card = CardCache.findCard(str);
        if (card instanceof MixSparkCard) {
            MixSparkCard mixSparkCard = (MixSparkCard) (card != null ? card : null);
            if (mixSparkCard != null) {
                LiveUtilsKt.runOnMainThread(new RefreshCardAction(mixSparkCard));
                return new Pair<>(true, "{}");
            }
        }
        return new Pair<>(false, "container ID error");
    }

    public static final Pair<Boolean, String> openScheme(String str, String str2) {
        MixPageCard card = CardCache.findCard(str);
        if (card != null) {
            // Any card kind is accepted here, unlike the MixSparkCard-only methods.
            LiveUtilsKt.runOnMainThread(new OpenSchemeAction(card, str2));
            return new Pair<>(true, "{}");
        }
        return new Pair<>(false, "container ID error");
    }

    /**
     * Nothing is returned; an unknown id or an empty scheme only shows up on the main thread.
     */
    public static final void openSecondSparkView(String str, String str2) {
        LiveUtilsKt.runOnMainThread(new OpenSecondSparkViewAction(str, str2));
    }

    public static final void destroyCard(String str) {
        LiveUtilsKt.runOnMainThread(new DestroyCardAction(str));
    }

    public static final Pair<Boolean, String> updateCardData(String str, String str2, String str3) {
        MixPageCard card = CardCache.findCard(str);
        if (card instanceof MixSparkCard) {
            AbsBaseMixCard absBaseMixCard = (AbsBaseMixCard) card;
            if (absBaseMixCard != null) {
                // The event is named by str3 and carries str2 as its payload.
                absBaseMixCard.sendEvent(str3, str2);
                return new Pair<>(true, "{}");
            }
        }
        return new Pair<>(false, "container ID error");
    }

    public static final Pair<Boolean, String> registerEventListener(String str, String str2) {
        MixPageCard card = CardCache.findCard(str);
        if (card instanceof MixSparkCard) {
            MixSparkCard mixSparkCard = (MixSparkCard) (card != null ? card : null);
            if (mixSparkCard != null) {
                // Besides registering with the card, the container id is recorded in the card's
                // eventListeners map under the event name.
                mixSparkCard.registerListener(str2);
                ConcurrentHashMap<String, CopyOnWriteArraySet<String>> listeners = (ConcurrentHashMap<String, CopyOnWriteArraySet<String>>) mixSparkCard.eventListeners.getValue();
                CopyOnWriteArraySet<String> orPut = listeners.get(str2);
                // Using get, then putIfAbsent, keeps concurrent registrations for one event on a
                // single set; if another thread inserted first, its set is used. A repeated id is
                // stored only once.
                if (orPut == null) {
                    orPut = new CopyOnWriteArraySet<>();
                    CopyOnWriteArraySet<String> putIfAbsent = listeners.putIfAbsent(str2, orPut);
                    if (putIfAbsent != null) {
                        orPut = putIfAbsent;
                    }
                }
                orPut.add(str);
                return new Pair<>(true, "register successful");
            }
        }
        return new Pair<>(false, "container ID error");
    }
}
