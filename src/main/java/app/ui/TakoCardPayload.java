/*
 * Adapts a TakoCardAbility's current message into Lynx bind parameters and tracking data. Schema
 * and raw data come from the constructor values when those are non-null. Otherwise they come from
 * the message's mix feed Lynx data, with an empty string whenever any link in that chain is
 * missing. Tracking params read identifiers and extension values from the same message, and the
 * card always reports itself as non-empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLynx;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt;

import java.util.Map;

import X._0NwL;

import kotlin.Pair;

public final class TakoCardPayload implements LynxBindParams, LiveMessageMarker {
    public final TakoCardAbility ability;
    /**
     * May be null, in which case getRawData falls back to the message's Lynx data on every call.
     */
    public final String rawData;
    public final String schema;

    @Override
    public final boolean isEmptyCard() {
        return false;
    }

    /**
     * The parameters run ability, schema, rawData, unlike the field order, so callers must keep
     * the two strings in this order.
     */
    public TakoCardPayload(TakoCardAbility ability, String schema, String rawData) {
        super();
        this.ability = ability;
        this.rawData = rawData;
        this.schema = schema;
    }

    @Override
    public String getRawData() {
        String rawData = this.rawData;
        // A non-null constructor value, even an empty string, is returned unchanged; only null
        // starts the lookup. Example: with rawData null and a mix feed that has no Lynx data, the
        // result is "".
        if (rawData == null) {
            TakoCardAbility ability = this.ability;
            if (ability != null) {
                // The message is fetched from the ability on each call, so the fallback reflects
                // whatever message the ability holds at that moment.
                Message msg = ability.getMessage();
                if (msg != null) {
                    TakoMixFeed mixFeed = msg.getMixFeed();
                    if (mixFeed != null) {
                        TakoLynx lynxData = mixFeed.lynxData;
                        if (lynxData != null) {
                            rawData = lynxData.rawData;
                            if (rawData == null) {
                                rawData = "";
                            }
                        } else {
                            rawData = "";
                        }
                    } else {
                        rawData = "";
                    }
                } else {
                    rawData = "";
                }
            } else {
                rawData = "";
            }
        }
        return rawData;
    }

    @Override
    public String getSchema() {
        String schema = this.schema;
        // Same rule as getRawData: a non-null constructor schema wins, and a missing ability,
        // message, mix feed, Lynx data or schema gives "".
        if (schema == null) {
            TakoCardAbility ability = this.ability;
            if (ability != null) {
                Message msg = ability.getMessage();
                if (msg != null) {
                    TakoMixFeed mixFeed = msg.getMixFeed();
                    if (mixFeed != null) {
                        TakoLynx lynxData = mixFeed.lynxData;
                        if (lynxData != null) {
                            schema = lynxData.schema;
                            if (schema == null) {
                                schema = "";
                            }
                        } else {
                            schema = "";
                        }
                    } else {
                        schema = "";
                    }
                } else {
                    schema = "";
                }
            } else {
                schema = "";
            }
        }
        return schema;
    }

    @Override
    public final Map<String, Object> getTrackingParams() {
        var ability = this.ability;
        String messageId = null;
        if (ability != null) {
            var msg = ability.getMessage();
            if (msg != null) {
                messageId = msg.uuid;
            }
        }
        var messageIdPair = new Pair<>("messageId", messageId);

        var ability2 = this.ability;
        String serverMessageId = null;
        if (ability2 != null) {
            var msg2 = ability2.getMessage();
            if (msg2 != null) {
                serverMessageId = msg2.msgId;
            }
        }
        var serverPair = new Pair<>("serverMessageId", serverMessageId);

        var ability3 = this.ability;
        // log_id is read untyped from the mix feed's msgExt map, so it keeps whatever type that
        // map stores.
        Object logId = null;
        if (ability3 != null) {
            var msg3 = ability3.getMessage();
            if (msg3 != null) {
                var mixFeed = msg3.getMixFeed();
                if (mixFeed != null) {
                    var ext = mixFeed.msgExt;
                    if (ext != null) {
                        logId = ext.get("log_id");
                    }
                }
            }
        }
        var logIdPair = new Pair<>("logId", logId);

        var ability4 = this.ability;
        Long actionId = null;
        if (ability4 != null) {
            var msg4 = ability4.getMessage();
            if (msg4 != null) {
                actionId = msg4.actionId;
            }
        }
        var actionPair = new Pair<>("actionItemId", actionId);

        var ability5 = this.ability;
        String subSessionId = null;
        if (ability5 != null) {
            var msg5 = ability5.getMessage();
            if (msg5 != null) {
                subSessionId = msg5.subSessionId;
            }
        }
        // The key is subProcessId, but the value comes from the message's subSessionId, so
        // consumers must look it up under this key name.
        var subPair = new Pair<>("subProcessId", subSessionId);

        var ability6 = this.ability;
        String pluginType = null;
        if (ability6 != null) {
            var msg6 = ability6.getMessage();
            if (msg6 != null) {
                var mixFeed = msg6.getMixFeed();
                if (mixFeed != null) {
                    TakoPassExt ext = mixFeed.ext;
                    if (ext != null) {
                        pluginType = ext.pluginType;
                    }
                }
            }
        }
        var pluginPair = new Pair<>("pluginType", pluginType);

        // takoCellBubble is always 1, whatever the message holds.
        var bubblePair = new Pair<>("takoCellBubble", 1);

        var params = new Pair[]{messageIdPair, serverPair, logIdPair, actionPair, subPair, pluginPair, bubblePair};
        // The pairs are passed in this order to _0NwL.LJIIJ, and its result is returned as the
        // tracking map.
        return _0NwL.LJIIJ((Pair[]) params);
    }
}
