/*
 * Turns one entity object into the positional parameters of a SQL insert, for one of eight table
 * layouts chosen by the constructor's kind value. createQuery returns the statement text, whose ?
 * placeholders are numbered 1 upward from left to right. bind fills exactly those positions from
 * the entity's fields, so the two switch statements must stay in step column by column. Nullable
 * strings and boxed numbers become SQL NULL, booleans become 1 or 0, and nested objects and maps
 * are stored as JSON text. Kinds without a case fall back to the base adapter's own bind and
 * query.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;

import java.util.Map;

/**
 * Insert adapter shared by several sticker and message tables; {@code kind} selects the
 * table and statement, {@code owner} is the DAO that created the adapter.
 */
public class StickerStatementBinder extends InsertAdapter {
    /**
     * Fixed at construction, so one instance always serves one layout; the values 0 through 7 have
     * cases in both bind and createQuery, and any other value goes to the superclass in both.
     */
    public final int kind;
    public Object owner;

    /**
     * The database goes to the base adapter; kind is not range-checked here, so an unexpected
     * value shows up only as the superclass fallback when binding or building the query.
     */
    public StickerStatementBinder(Object owner, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Casts obj to the entity class of the current kind, so an entity of another class fails with
     * ClassCastException at the cast. Each case binds every placeholder of its query, using
     * bindNull instead of skipping an index, so every column gets a value on each call.
     */
    @Override
    public final void bind(SqlStatement stmt, Object obj) {
        // Scratch holder for JSON text, reassigned before each read; kinds 0, 3, 4 and 5 use it
        // for different columns.
        String json;
        switch (this.kind) {
            case 0:
                AwemeMessageKvEntity entity = (AwemeMessageKvEntity) obj;
                // Position 1 is MSG_ID, and the order of binds from here on must match the column
                // list in createQuery case 0.
                stmt.bindLong(1, entity.msgId);
                if (entity.msgUuid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.msgUuid);
                }
                if (entity.conversationId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.conversationId);
                }
                if (entity.awemeId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.awemeId);
                }
                stmt.bindLong(5, entity.createdTime);
                // The flag is stored as an integer: true binds 1 and false binds 0.
                stmt.bindLong(6, entity.fromMyself ? 1L : 0L);
                VideoCoverComponent component = entity.videoCoverComponent;
                if (component == null) {
                    json = null;
                } else {
                    // This call has no try block, unlike the JSON columns of kinds 3 to 5, so a
                    // serialization exception propagates out of bind.
                    json = GsonProtectorUtils.toJson(GsonUtils6.gson, component);
                }
                // A null component and a null result from toJson are handled the same way: column
                // 7 gets NULL.
                if (json == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, json);
                }
                if (entity.coverUrl == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.coverUrl);
                }
                // Both effect flags use the same 1/0 encoding as SENDER_IS_MYSELF.
                stmt.bindLong(9, entity.hasConsumedForExplosionEffect ? 1L : 0L);
                stmt.bindLong(10, entity.hasConsumedForVideoRainEffect ? 1L : 0L);
                // index is bound last, at position 11, which is the INDEX column of the query.
                stmt.bindLong(11, entity.index);
                return;
            case 1:
                FavoriteRecord entity2 = (FavoriteRecord) obj;
                if (entity2.currUid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity2.currUid);
                }
                if (entity2.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity2.id);
                }
                // stickerType is widened from int, so this position can never be NULL.
                stmt.bindLong(3, (long) entity2.stickerType);
                stmt.bindLong(4, entity2.favTime);
                // Columns 5 to 11 all come from meta; when meta is null, the else branch binds
                // NULL to every one of them, so the row still gets all eleven values.
                StickerMeta meta = entity2.meta;
                if (meta != null) {
                    if (meta.lowResolutionUrl == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, meta.lowResolutionUrl);
                    }
                    if (meta.midResolutionUrl == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, meta.midResolutionUrl);
                    }
                    if (meta.highResolutionUrl == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, meta.highResolutionUrl);
                    }
                    // setId, creatorUid and displayOrder are boxed, so each is checked for null
                    // before unboxing; for example, a displayOrder of 3 binds the long 3 at
                    // position 10.
                    if (meta.setId == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, meta.setId.longValue());
                    }
                    if (meta.creatorUid == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, meta.creatorUid.longValue());
                    }
                    if (meta.displayOrder == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, (long) meta.displayOrder.intValue());
                    }
                    // ext is turned into JSON text; if the map is null or the converter returns
                    // null, control drops to the bindNull below.
                    Map<String, String> ext = meta.ext;
                    if (ext != null) {
                        String extJson = MapJsonConverter.toJson(ext);
                        if (extJson != null) {
                            stmt.bindString(11, extJson);
                            // The early return skips the bindNull(11) that follows, so position 11
                            // is bound exactly once on either path.
                            return;
                        }
                    }
                    stmt.bindNull(11);
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                return;
            case 2:
                // Same layout as kind 1, except that column 4 is last_sent_time and the query uses
                // INSERT OR IGNORE, so a conflicting existing row is kept and the new one dropped.
                AISelfStickerEntity entity3 = (AISelfStickerEntity) obj;
                if (entity3.uid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity3.uid);
                }
                if (entity3.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity3.id);
                }
                stmt.bindLong(3, (long) entity3.stickerType);
                stmt.bindLong(4, entity3.lastSentTime);
                // Meta goes to the same positions, 5 to 11, as in kind 1, with the same null
                // handling for the whole object and for each field.
                StickerMeta meta2 = entity3.meta;
                if (meta2 != null) {
                    if (meta2.lowResolutionUrl == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, meta2.lowResolutionUrl);
                    }
                    if (meta2.midResolutionUrl == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, meta2.midResolutionUrl);
                    }
                    if (meta2.highResolutionUrl == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, meta2.highResolutionUrl);
                    }
                    if (meta2.setId == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, meta2.setId.longValue());
                    }
                    if (meta2.creatorUid == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, meta2.creatorUid.longValue());
                    }
                    if (meta2.displayOrder == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, (long) meta2.displayOrder.intValue());
                    }
                    Map<String, String> ext = meta2.ext;
                    if (ext != null) {
                        String extJson = MapJsonConverter.toJson(ext);
                        if (extJson != null) {
                            stmt.bindString(11, extJson);
                            return;
                        }
                    }
                    stmt.bindNull(11);
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                return;
            case 3:
                // Only three columns: the video id, the sticker list as JSON, and expiry.
                PhotoCommentStickerEntity entity4 = (PhotoCommentStickerEntity) obj;
                stmt.bindLong(1, entity4.videoId);
                // Starts as the empty string, so column 2 is never NULL: a null JSON result leaves
                // this value in place just as a thrown exception does.
                String str = "";
                try {
                    // The list is passed to the helper even when it is null; the result is used
                    // only if it is not null.
                    json = GsonHelper2.toJson(entity4.stickerList);
                    if (json != null) {
                        str = json;
                    }
                } catch (Throwable unused) {
                    // serialization failure stores an empty list column
                }
                stmt.bindString(2, str);
                // expiry is bound as a number with no null branch.
                stmt.bindLong(3, entity4.expiry);
                return;
            case 4:
                // Kind 4 leaves the switch here and is bound by the code after it.
                break;
            case 5:
                StickerSetEntity entity5 = (StickerSetEntity) obj;
                if (entity5.currUid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity5.currUid);
                }
                // id is bound with no null check, while name and description may be NULL.
                stmt.bindLong(2, entity5.id);
                if (entity5.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity5.name);
                }
                // orderIndex is widened from int, so position 4 is never NULL.
                stmt.bindLong(4, (long) entity5.orderIndex);
                if (entity5.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity5.description);
                }
                StickerUrlStruct iconUrl = entity5.iconUrl;
                // json2 holds the ext JSON and stays null unless ext is present, which makes
                // column 13 NULL.
                String json2 = null;
                if (iconUrl == null) {
                    json = null;
                } else {
                    // Serializing the icon URL is wrapped, so a failure binds NULL at column 6
                    // instead of throwing.
                    try {
                        json = GsonHelper2.toJson(iconUrl);
                    } catch (Throwable unused2) {
                        json = null;
                    }
                }
                if (json == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, json);
                }
                if (entity5.stickerType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) entity5.stickerType.intValue());
                }
                if (entity5.authorUid == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, entity5.authorUid.longValue());
                }
                // The avatar follows the same pattern at column 9 and reuses json, whose previous
                // value was already bound to column 6.
                UrlModel authorAvatar = entity5.authorAvatar;
                if (authorAvatar == null) {
                    json = null;
                } else {
                    try {
                        json = GsonHelper2.toJson(authorAvatar);
                    } catch (Throwable unused3) {
                        json = null;
                    }
                }
                if (json == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, json);
                }
                if (entity5.authorName == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity5.authorName);
                }
                // createdTime and updatedTime are boxed; a null one binds NULL, not zero.
                if (entity5.createdTime == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, entity5.createdTime.longValue());
                }
                if (entity5.updatedTime == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, entity5.updatedTime.longValue());
                }
                Map<String, String> ext2 = entity5.ext;
                if (ext2 != null) {
                    json2 = MapJsonConverter.toJson(ext2);
                }
                if (json2 == null) {
                    stmt.bindNull(13);
                    return;
                } else {
                    stmt.bindString(13, json2);
                    return;
                }
            case 6:
                // im_sticker has no uid column, so every value shifts one position earlier than in
                // kinds 1 and 2: id at 1, sticker type at 2, and meta from the low-resolution URL
                // at 3 through ext at 9.
                StickerEntity entity6 = (StickerEntity) obj;
                if (entity6.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity6.id);
                }
                stmt.bindLong(2, (long) entity6.stickerType);
                StickerMeta meta3 = entity6.meta;
                // When meta is null, positions 3 to 9 are all bound NULL.
                if (meta3 != null) {
                    if (meta3.lowResolutionUrl == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, meta3.lowResolutionUrl);
                    }
                    if (meta3.midResolutionUrl == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, meta3.midResolutionUrl);
                    }
                    if (meta3.highResolutionUrl == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, meta3.highResolutionUrl);
                    }
                    if (meta3.setId == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindLong(6, meta3.setId.longValue());
                    }
                    if (meta3.creatorUid == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindLong(7, meta3.creatorUid.longValue());
                    }
                    if (meta3.displayOrder == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, (long) meta3.displayOrder.intValue());
                    }
                    Map<String, String> ext3 = meta3.ext;
                    if (ext3 != null) {
                        String extJson = MapJsonConverter.toJson(ext3);
                        if (extJson != null) {
                            stmt.bindString(9, extJson);
                            return;
                        }
                    }
                    stmt.bindNull(9);
                } else {
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
                return;
            case 7:
                // There is no timestamp column; conversationId fills position 3, which puts
                // stickerType at 4 and meta at 5 through 11.
                AvatarStickerEntity entity7 = (AvatarStickerEntity) obj;
                if (entity7.uid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity7.uid);
                }
                if (entity7.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity7.id);
                }
                if (entity7.conversationId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity7.conversationId);
                }
                stmt.bindLong(4, (long) entity7.stickerType);
                StickerMeta meta4 = entity7.meta;
                if (meta4 != null) {
                    if (meta4.lowResolutionUrl == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, meta4.lowResolutionUrl);
                    }
                    if (meta4.midResolutionUrl == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, meta4.midResolutionUrl);
                    }
                    if (meta4.highResolutionUrl == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, meta4.highResolutionUrl);
                    }
                    if (meta4.setId == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, meta4.setId.longValue());
                    }
                    if (meta4.creatorUid == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, meta4.creatorUid.longValue());
                    }
                    if (meta4.displayOrder == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, (long) meta4.displayOrder.intValue());
                    }
                    Map<String, String> ext4 = meta4.ext;
                    if (ext4 != null) {
                        String extJson = MapJsonConverter.toJson(ext4);
                        if (extJson != null) {
                            stmt.bindString(11, extJson);
                            return;
                        }
                    }
                    stmt.bindNull(11);
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                return;
            default:
                // Kinds outside 0 to 7 are handed unchanged to the base adapter.
                super.bind(stmt, obj);
                return;
        }
        // kind 4: same columns as kind 5, only the conflict clause of the query differs
        StickerSetEntity entity8 = (StickerSetEntity) obj;
        if (entity8.currUid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity8.currUid);
        }
        stmt.bindLong(2, entity8.id);
        if (entity8.name == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity8.name);
        }
        stmt.bindLong(4, (long) entity8.orderIndex);
        if (entity8.description == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity8.description);
        }
        // Same JSON fallback as kind 5: a null icon, a failed serialization or a null result binds
        // NULL at column 6.
        StickerUrlStruct iconUrl2 = entity8.iconUrl;
        String json4 = null;
        if (iconUrl2 == null) {
            json = null;
        } else {
            try {
                json = GsonHelper2.toJson(iconUrl2);
            } catch (Throwable unused4) {
                json = null;
            }
        }
        if (json == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, json);
        }
        if (entity8.stickerType == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, (long) entity8.stickerType.intValue());
        }
        if (entity8.authorUid == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, entity8.authorUid.longValue());
        }
        // The avatar is serialized into the same json variable, reassigned on every branch before
        // column 9 reads it.
        UrlModel authorAvatar2 = entity8.authorAvatar;
        if (authorAvatar2 == null) {
            json = null;
        } else {
            try {
                json = GsonHelper2.toJson(authorAvatar2);
            } catch (Throwable unused5) {
                json = null;
            }
        }
        if (json == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, json);
        }
        if (entity8.authorName == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity8.authorName);
        }
        if (entity8.createdTime == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindLong(11, entity8.createdTime.longValue());
        }
        if (entity8.updatedTime == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindLong(12, entity8.updatedTime.longValue());
        }
        Map<String, String> ext5 = entity8.ext;
        if (ext5 != null) {
            json4 = MapJsonConverter.toJson(ext5);
        }
        // Position 13 is the last placeholder of added_sticker_set, so after this bind every
        // column of the query has a value.
        if (json4 == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, json4);
        }
    }

    /**
     * Returns the SQL text for the current kind; each column list fixes the position numbers that
     * bind uses. The conflict clause decides what a constraint conflict does: OR REPLACE deletes
     * the old row and writes the new one, OR IGNORE keeps the old row and skips the new one, and
     * OR ABORT fails the statement.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Eleven placeholders; INDEX is also an SQL keyword, and the backticks let it
                // stand as a column name.
                return "INSERT OR REPLACE INTO `AWEME_MESSAGE_KV` (`MSG_ID`,`MSG_UUID`,`CONVERSATION_ID`,`AWEME_ID`,`CREATE_TIME`,`SENDER_IS_MYSELF`,`VIDEO_COVER_COMPONENT`,`COVER_URL`,`HAS_CONSUMED_FOR_EXPLOSION_EFFECT`,`HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT`,`INDEX`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `favourite_sticker` (`uid`,`id`,`sticker_type`,`fav_time`,`low_resolution_url`,`mid_resolution_url`,`high_resolution_url`,`set_id`,`creator_uid`,`display_order`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `ai_self_sticker` (`uid`,`id`,`sticker_type`,`last_sent_time`,`low_resolution_url`,`mid_resolution_url`,`high_resolution_url`,`set_id`,`creator_uid`,`display_order`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `photo_comment_sticker` (`video_id`,`sticker_list`,`expiry`) VALUES (?,?,?)";
            case 4:
                // Kinds 4 and 5 write the same thirteen columns to added_sticker_set; this one
                // fails on a conflicting row instead of overwriting it.
                return "INSERT OR ABORT INTO `added_sticker_set` (`uid`,`id`,`name`,`order_index`,`description`,`icon_url`,`sticker_type`,`author_uid`,`author_avatar`,`author_name`,`created_time`,`updated_time`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `added_sticker_set` (`uid`,`id`,`name`,`order_index`,`description`,`icon_url`,`sticker_type`,`author_uid`,`author_avatar`,`author_name`,`created_time`,`updated_time`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // Nine placeholders, matching positions 1 to 9 bound in kind 6, with no uid
                // column.
                return "INSERT OR ABORT INTO `im_sticker` (`id`,`sticker_type`,`low_resolution_url`,`mid_resolution_url`,`high_resolution_url`,`set_id`,`creator_uid`,`display_order`,`ext`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 7:
                // Eleven placeholders in the order uid, id, conversation_id, sticker_type and then
                // the seven meta columns, matching kind 7 in bind.
                return "INSERT OR REPLACE INTO `avatar_sticker` (`uid`,`id`,`conversation_id`,`sticker_type`,`low_resolution_url`,`mid_resolution_url`,`high_resolution_url`,`set_id`,`creator_uid`,`display_order`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Any kind without its own case uses the base adapter's query.
                return super.createQuery();
        }
    }
}
