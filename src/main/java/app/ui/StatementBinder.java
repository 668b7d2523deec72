/*
 * Supplies the SQL text and the parameter binding for INSERT OR REPLACE statements on ten tables,
 * with the final kind field choosing the pair. createQuery returns the statement for that kind,
 * and bind fills its placeholders from an entity object. Because kind never changes, both always
 * come from the same index N, and bind$N must write parameters from 1 up to the column count in
 * the order the query lists the columns. Nullable strings and boxed values become SQL NULL,
 * booleans become 1 or 0, and kinds outside 0 to 9 fall back to the superclass.
 */
package app.ui;

/**
 * Insert adapter shared by several tables; {@code kind} selects the table's query and binding.
 */
public class StatementBinder extends InsertAdapter {
    /**
     * Values 0 to 9 match the bind$N and createQuery$N pairs below; the object passed to bind must
     * be the entity type its bind$N casts to, or the cast throws ClassCastException.
     */
    public final int kind;

    /**
     * The database goes to the superclass; kind cannot change afterwards.
     */
    public StatementBinder(AppDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    /**
     * Binds the two search_dislike_table columns: id as a long at index 1 and aid at index 2, NULL
     * when absent.
     */
    public static final void bind$0(StatementBinder binder, SqlStatement statement, Object obj) {
        SearchDislikeEntity entity = (SearchDislikeEntity) obj;
        // id is a primitive bound without a null check, so index 1 always gets a number.
        statement.bindLong(1, entity.id);
        String str = entity.aid;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
    }

    /**
     * Binds user_status_published; for example, uid null and userStatusPublished 3 give the
     * parameters (NULL, 3).
     */
    public static final void bind$1(StatementBinder binder, SqlStatement statement, Object obj) {
        UserStatusPublishedEntity entity = (UserStatusPublishedEntity) obj;
        String str = entity.uid;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, entity.userStatusPublished);
    }

    /**
     * Binds MESSAGE_KV: msgId and createTime go in as longs at 1 and 4, and the two id strings
     * between them fall back to NULL.
     */
    public static final void bind$2(StatementBinder binder, SqlStatement statement, Object obj) {
        MessageKvEntity entity = (MessageKvEntity) obj;
        statement.bindLong(1, entity.msgId);
        String str = entity.conversationId;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = entity.awemeId;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        statement.bindLong(4, entity.createTime);
    }

    /**
     * Binds the six rule_hit_cache columns; the two key strings, the rule ids and the strategy may
     * be NULL, while createTime is always bound as a long.
     */
    public static final void bind$3(StatementBinder binder, SqlStatement statement, Object obj) {
        RuleHitCacheEntity entity = (RuleHitCacheEntity) obj;
        String str = entity.uniqueKey;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = entity.outreachKey;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        // The boxed isHit has three states: null binds NULL, true binds 1 and false binds 0, so
        // FALSE gives bindLong(3, 0) rather than NULL.
        Boolean bool = entity.isHit;
        Integer num = null;
        if (bool != null) {
            num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
        String str3 = entity.hitRuleIds;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        String str4 = entity.ruleStrategy;
        if (str4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str4);
        }
        statement.bindLong(6, entity.createTime);
    }

    /**
     * Binds the translation key and value pair; either one may be null and is then stored as NULL.
     */
    public static final void bind$4(StatementBinder binder, SqlStatement statement, Object obj) {
        TranslationEntity entity = (TranslationEntity) obj;
        String str = entity.key;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = entity.value;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }

    // Every column of this table is bound to a fixed default.
    public static final void bind$5(StatementBinder binder, SqlStatement statement, Object obj) {
        // obj is not read, so any argument, null included, produces the same twelve values; NULL
        // goes only to parameters 2 and 8, which line up with TIK_BOT_CONVERSATION_ID and
        // SWITCH_STATUS in createQuery$5.
        statement.bindLong(1, 0L);
        statement.bindNull(2);
        statement.bindLong(3, 0L);
        statement.bindLong(4, 0L);
        statement.bindLong(5, 0L);
        statement.bindLong(6, 0L);
        statement.bindLong(7, 0L);
        statement.bindNull(8);
        statement.bindLong(9, 0L);
        statement.bindLong(10, 0L);
        statement.bindLong(11, 0L);
        statement.bindLong(12, 0L);
    }

    /**
     * Binds the eleven CONFIG_NEW columns, which are the CONFIG columns without ID; each boolean
     * flag goes in as 1L or 0L, so a true showedDisclaimerPopup gives parameter 3 the value 1.
     */
    public static final void bind$6(StatementBinder binder, SqlStatement statement, Object obj) {
        ConversationConfigEntity conversationConfigEntity = (ConversationConfigEntity) obj;
        String str = conversationConfigEntity.tikBotConversationId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, conversationConfigEntity.messageCursor);
        statement.bindLong(3, conversationConfigEntity.showedDisclaimerPopup ? 1L : 0L);
        statement.bindLong(4, conversationConfigEntity.acceptedDisclaimerPopup ? 1L : 0L);
        statement.bindLong(5, conversationConfigEntity.disclaimerPopupType);
        statement.bindLong(6, conversationConfigEntity.showedMemoryGuidePopup ? 1L : 0L);
        String str2 = conversationConfigEntity.switchStatus;
        if (str2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str2);
        }
        statement.bindLong(8, conversationConfigEntity.userSend ? 1L : 0L);
        statement.bindLong(9, conversationConfigEntity.botId);
        statement.bindLong(10, conversationConfigEntity.botSource);
        statement.bindLong(11, conversationConfigEntity.showedLanguageStyleGuidePopup ? 1L : 0L);
    }

    // Every column of this table is bound to a fixed default.
    public static final void bind$7(StatementBinder binder, SqlStatement statement, Object obj) {
        // Parameter 1 is CONVERSATION_ID and gets NULL, and the two cursor columns get 0; obj is
        // not read.
        statement.bindNull(1);
        statement.bindLong(2, 0L);
        statement.bindLong(3, 0L);
    }

    /**
     * Binds the nine CONVERSATION_NEW columns; the four strings may be NULL, while status, both
     * cursors, unreadCount and latestMessageTime are always bound as longs.
     */
    public static final void bind$8(StatementBinder binder, SqlStatement statement, Object obj) {
        ConversationEntity2 entity = (ConversationEntity2) obj;
        String str = entity.conversationId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = entity.subConversationId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        statement.bindLong(3, entity.status);
        statement.bindLong(4, entity.historyCursor);
        statement.bindLong(5, entity.readCursor);
        String str3 = entity.title;
        if (str3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str3);
        }
        statement.bindLong(7, entity.unreadCount);
        statement.bindLong(8, entity.latestMessageTime);
        String str4 = entity.relatedVideo;
        if (str4 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str4);
        }
    }

    /**
     * Binds all 52 MESSAGE columns in query order; a new column must be added both here at the
     * matching index and to createQuery$9's column and placeholder lists, or every later parameter
     * lands in the wrong column.
     */
    public static final void bind$9(StatementBinder binder, SqlStatement statement, Object obj) {
        MessageEntity cm = (MessageEntity) obj;
        String str = cm.uuid;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = cm.messageId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        statement.bindLong(3, cm.serverSeq);
        statement.bindLong(4, cm.subServerSeq);
        String str3 = cm.conversationId;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = cm.subConversationId;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        String str5 = cm.subSessionId;
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        statement.bindLong(8, cm.botId);
        statement.bindLong(9, cm.actionId);
        statement.bindLong(10, cm.clientStatus);
        statement.bindLong(11, cm.messageType);
        statement.bindLong(12, cm.senderType);
        statement.bindLong(13, cm.senderBotId);
        statement.bindLong(14, cm.senderUserId);
        // Primitive flags such as senderIsSelf are written as 1 or 0 and are never NULL, unlike
        // the boxed thinkInfoExpanded further down.
        statement.bindLong(15, cm.senderIsSelf ? 1L : 0L);
        statement.bindLong(16, cm.serverTime);
        statement.bindLong(17, cm.clientSeq);
        String str6 = cm.messageSessionId;
        if (str6 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, str6);
        }
        statement.bindLong(19, cm.version);
        String str7 = cm.body;
        if (str7 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, str7);
        }
        statement.bindLong(21, cm.serverStatus);
        statement.bindLong(22, cm.extLog);
        statement.bindLong(23, cm.extActiveActionBar);
        // The boxed template type is the first numeric value here that can be NULL; a set value is
        // bound as a long.
        Integer num = cm.extActiveTemplateType;
        if (num == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, num.intValue());
        }
        String str8 = cm.extHashtags;
        if (str8 == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, str8);
        }
        statement.bindLong(26, cm.extActiveAiImageActionBar);
        String str9 = cm.extImageShortcutKey;
        if (str9 == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, str9);
        }
        statement.bindLong(28, cm.retryTime);
        String str10 = cm.replyUuid;
        if (str10 == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, str10);
        }
        String str11 = cm.replyMessageId;
        if (str11 == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, str11);
        }
        statement.bindLong(31, cm.read ? 1L : 0L);
        statement.bindLong(32, cm.channel);
        String str12 = cm.updateAction;
        if (str12 == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, str12);
        }
        String str13 = cm.lynxDate;
        if (str13 == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, str13);
        }
        statement.bindLong(35, cm.pushReceiveTime);
        // Same three-state conversion as isHit in bind$3: null stays NULL, otherwise the value is
        // 1 or 0.
        Boolean bool = cm.thinkInfoExpanded;
        Integer num2 = null;
        if (bool != null) {
            num2 = Integer.valueOf(bool.booleanValue() ? 1 : 0);
        }
        if (num2 == null) {
            statement.bindNull(36);
        } else {
            statement.bindLong(36, num2.intValue());
        }
        statement.bindLong(37, cm.genStyle);
        String str14 = cm.versionId;
        if (str14 == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, str14);
        }
        statement.bindLong(39, cm.versionSeqId);
        statement.bindLong(40, cm.isHidden ? 1L : 0L);
        statement.bindLong(41, cm.retried);
        statement.bindLong(42, cm.hidePushMessageButton);
        String str15 = cm.modeSource;
        if (str15 == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, str15);
        }
        // As with extActiveTemplateType, a null ratio is stored as NULL rather than 0.
        Integer num3 = cm.aigcStandardRatio;
        if (num3 == null) {
            statement.bindNull(44);
        } else {
            statement.bindLong(44, num3.intValue());
        }
        String str16 = cm.inputSkillMode;
        if (str16 == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, str16);
        }
        String str17 = cm.imageTemplateId;
        if (str17 == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, str17);
        }
        String str18 = cm.imageTabId;
        if (str18 == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, str18);
        }
        String str19 = cm.imageTemplateTab;
        if (str19 == null) {
            statement.bindNull(48);
        } else {
            statement.bindString(48, str19);
        }
        String str20 = cm.imageStyleName;
        if (str20 == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, str20);
        }
        String str21 = cm.editInfo;
        if (str21 == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, str21);
        }
        String str22 = cm.referenceInfo;
        if (str22 == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, str22);
        }
        statement.bindLong(52, cm.isPushMsg ? 1L : 0L);
    }

    /**
     * Each createQuery$N returns constant text; with INSERT OR REPLACE, SQLite deletes any row
     * that clashes on a unique or primary key and inserts the new one instead of failing.
     */
    public static final String createQuery$0(StatementBinder binder) {
        return "INSERT OR REPLACE INTO `search_dislike_table` (`id`,`aid`) VALUES (?,?)";
    }

    /**
     * uid is listed first, which is why bind$1 puts the string at index 1 and the number at index
     * 2.
     */
    public static final String createQuery$1(StatementBinder binder) {
        return "INSERT OR REPLACE INTO `user_status_published` (`uid`,`user_status_published`) VALUES (?,?)";
    }

    public static final String createQuery$2(StatementBinder binder) {
        return "INSERT OR REPLACE INTO `MESSAGE_KV` (`MSG_ID`,`CONVERSATION_ID`,`AWEME_ID`,`CREATE_TIME`) VALUES (?,?,?,?)";
    }

    public static final String createQuery$3(StatementBinder binder) {
        // The is_hit column receives 1, 0 or NULL from bind$3.
        return "INSERT OR REPLACE INTO `rule_hit_cache` (`unique_key`,`outreach_key`,`is_hit`,`hit_rule_ids`,`rule_strategy`,`create_time`) VALUES (?,?,?,?,?,?)";
    }

    public static final String createQuery$4(StatementBinder binder) {
        // `key` and `value` are backquoted, so they are read as column names.
        return "INSERT OR REPLACE INTO `translation` (`key`,`value`) VALUES (?,?)";
    }

    public static final String createQuery$5(StatementBinder binder) {
        // Twelve columns with ID first; kind 5's binder supplies every value from constants, not
        // from the entity.
        return "INSERT OR REPLACE INTO `CONFIG` (`ID`,`TIK_BOT_CONVERSATION_ID`,`MESSAGE_CURSOR`,`SHOWED_DISCLAIMER_POPUP`,`ACCEPTED_DISCLAIMER_POPUP`,`DISCLAIMER_POPUP_TYPE`,`SHOWED_MEMORY_GUIDE_POPUP`,`SWITCH_STATUS`,`USER_SEND`,`BOT_ID`,`BOT_SOURCE`,`SHOWED_LANGUAGE_STYLE_GUIDE_POPUP`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final String createQuery$6(StatementBinder binder) {
        // Same columns as CONFIG minus ID, in the same order, so each bind$6 index is one lower
        // than the matching CONFIG parameter.
        return "INSERT OR REPLACE INTO `CONFIG_NEW` (`TIK_BOT_CONVERSATION_ID`,`MESSAGE_CURSOR`,`SHOWED_DISCLAIMER_POPUP`,`ACCEPTED_DISCLAIMER_POPUP`,`DISCLAIMER_POPUP_TYPE`,`SHOWED_MEMORY_GUIDE_POPUP`,`SWITCH_STATUS`,`USER_SEND`,`BOT_ID`,`BOT_SOURCE`,`SHOWED_LANGUAGE_STYLE_GUIDE_POPUP`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final String createQuery$7(StatementBinder binder) {
        // Only three columns, the first, fourth and fifth of CONVERSATION_NEW; bind$7 fills them
        // with constants.
        return "INSERT OR REPLACE INTO `CONVERSATION` (`CONVERSATION_ID`,`HISTORY_CURSOR`,`READ_CURSOR`) VALUES (?,?,?)";
    }

    public static final String createQuery$8(StatementBinder binder) {
        // Nine columns; the placeholder count must equal the highest index bind$8 uses.
        return "INSERT OR REPLACE INTO `CONVERSATION_NEW` (`CONVERSATION_ID`,`SUB_CONVERSATION_ID`,`STATUS`,`HISTORY_CURSOR`,`READ_CURSOR`,`TITLE`,`UNREAD_COUNT`,`LATEST_MESSAGE_TIME`,`RELATED_VIDEO`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public static final String createQuery$9(StatementBinder binder) {
        // Lists 52 columns; their order is the index order bind$9 relies on, and the placeholders
        // must match that count.
        return "INSERT OR REPLACE INTO `MESSAGE` (`UUID`,`MESSAGE_ID`,`SERVER_SEQ`,`SUB_SERVER_SEQ`,`CONVERSATION_ID`,`SUB_CONVERSATION_ID`,`SUB_SESSION_ID`,`BOT_ID`,`ACTION_ID`,`CLIENT_STATUS`,`MESSAGE_TYPE`,`SENDER_TYPE`,`SENDER_BOT_ID`,`SENDER_USER_ID`,`SENDER_IS_SELF`,`SERVER_TIME`,`CLIENT_SEQ`,`MESSAGE_SESSION_ID`,`VERSION`,`BODY`,`SERVER_STATUS`,`EXT_LOG`,`EXT_ACTIVE_ACTION_BAR`,`EXT_ACTIVE_TEMPLATE_TYPE`,`EXT_HASHTAGS`,`EXT_ACTIVE_AI_IMAGE_ACTION_BAR`,`EXT_IMAGE_SHORTCUT_KEY`,`RETRY_TIME`,`REPLY_UUID`,`REPLY_MESSAGE_ID`,`READ`,`CHANNEL`,`UPDATE_ACTION`,`LYNX_DATE`,`PUSH_RECEIVE_TIME`,`THINK_INFO_EXPANDED`,`GEN_STYLE`,`VERSION_ID`,`VERSION_SEQ_ID`,`IS_HIDDEN`,`RETRIED`,`HIDE_PUSH_MESSAGE_BUTTON`,`MODE_SOURCE`,`AIGC_STANDARD_RATIO`,`INPUT_SKILL_MODE`,`IMAGE_TEMPLATE_ID`,`IMAGE_TAB_ID`,`IMAGE_TEMPLATE_TAB`,`IMAGE_STYLE_NAME`,`EDIT_INFO`,`REFERENCE_INFO`,`IS_PUSH_MSG`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // Each kind from 0 to 9 has its own helper; any other value is left to the superclass's
        // bind.
        switch (kind) {
            case 0:
                bind$0(this, statement, obj);
                return;
            case 1:
                bind$1(this, statement, obj);
                return;
            case 2:
                bind$2(this, statement, obj);
                return;
            case 3:
                bind$3(this, statement, obj);
                return;
            case 4:
                bind$4(this, statement, obj);
                return;
            case 5:
                bind$5(this, statement, obj);
                return;
            case 6:
                bind$6(this, statement, obj);
                return;
            case 7:
                bind$7(this, statement, obj);
                return;
            case 8:
                bind$8(this, statement, obj);
                return;
            case 9:
                bind$9(this, statement, obj);
                return;
            default:
                super.bind(statement, obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Mirrors the switch in bind, so the text returned for a kind is the one whose
        // placeholders that kind's helper fills.
        switch (kind) {
            case 0:
                return createQuery$0(this);
            case 1:
                return createQuery$1(this);
            case 2:
                return createQuery$2(this);
            case 3:
                return createQuery$3(this);
            case 4:
                return createQuery$4(this);
            case 5:
                return createQuery$5(this);
            case 6:
                return createQuery$6(this);
            case 7:
                return createQuery$7(this);
            case 8:
                return createQuery$8(this);
            case 9:
                return createQuery$9(this);
            default:
                return super.createQuery();
        }
    }
}
