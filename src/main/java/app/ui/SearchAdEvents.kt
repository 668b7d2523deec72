package app.ui

import kotlin.jvm.internal.AFwS192S0000000_16

object SearchAdEvents : EventDefinition() {

    init {
        createEvent("result_ad", "show", createTrigger(AnalyticsKeys.key41(), AnalyticsKeys.key2(), AnalyticsKeys.key3(), *AnalyticsKeys.allKeys()))
    }

    val SHOW_WITH_TARGET = createEvent("result_ad", "show", createTrigger(AnalyticsKeys.key1(), AnalyticsKeys.key6(), AnalyticsKeys.key3(), *AnalyticsKeys.allKeys(), *AdCommonFilters.commonFilter(), AdTargetFilters.firstTargetFilter(), AdTargetFilters.secondTargetFilter()))

    val SHOW_OVER_AD = createEvent("result_ad", "show_over", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key3(), *AnalyticsKeys.allKeys()))

    val KEY_43 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(43))
    val KEY_59 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(59))
    val KEY_58 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(58))

    val OTHER_SHOW_BUTTON_CARD = createEventWithType("result_ad", "othershow", "button", createTrigger(*AnalyticsKeys.allKeys()))

    val OTHER_CLICK_VIDEO = createEventWithType("result_ad", "otherclick", "video", createTrigger(AnalyticsKeys.key1(), AnalyticsKeys.key21(), AnalyticsKeys.key7(), AnalyticsKeys.key9(), AnalyticsKeys.key8(), *AnalyticsKeys.allKeys()))

    val REALTIME_CLICK_VIDEO = createEventWithType("result_ad", "realtime_click", "video", createTrigger(AnalyticsKeys.key1(), AnalyticsKeys.key21(), AnalyticsKeys.key7(), AnalyticsKeys.key9(), *AnalyticsKeys.allKeys()))

    val CLICK_VIDEO = createEventWithType("result_ad", "click", "video", createTrigger(AnalyticsKeys.key1(), *AnalyticsKeys.allKeys(), AnalyticsKeys.key8()))

    val SEARCH_DETAIL_OPEN = createEvent("result_ad", "search_detail_open", createTrigger(*AnalyticsKeys.allKeys()))

    val SEARCH_RETURN = createEvent("draw_ad", "search_return", createTrigger(*AnalyticsKeys.allKeys()))

    init {
        createEventWithType("result_ad", "otherclick", "button", createTrigger(*AnalyticsKeys.allKeys()))
    }

    val CLICK_BUTTON = createEventWithType("result_ad", "click", "button", createTrigger(*AnalyticsKeys.allKeys()))

    init {
        createEventWithType("result_ad_bg", "click", "bg_more_button", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad_bg", "otherclick", "bg_more_button", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "othershow", "endlayer", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad_bg", "click", "bg_download_button", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad_bg", "otherclick", "bg_download_button", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "othershow", "endlayer", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad_bg", "click", "bg_button", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad_bg", "otherclick", "bg_button", createTrigger(*AnalyticsKeys.allKeys()))
    }

    val OTHER_SHOW_ENDLAYER = createEventWithType("result_ad", "othershow", "endlayer", createTrigger(AnalyticsKeys.key37(), *AnalyticsKeys.allKeys()))

    init {
        createEventWithType("result_ad", "click_source", "source", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "otherclick", "source", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "click", "title", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "otherclick", "title", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "click", "like", createTrigger(*AnalyticsKeys.allKeys()))
        createEventWithType("result_ad", "otherclick", "like", createTrigger(*AnalyticsKeys.allKeys()))
    }

    val OTHER_SHOW_VIDEO = createEventWithType("result_ad", "othershow", "video", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key8()))

    val DRAW_AD_OTHER_SHOW_VIDEO = createEventWithType("draw_ad", "othershow", "video", createTrigger(AnalyticsKeys.key21(), AnalyticsKeys.key41(), AnalyticsKeys.key2(), *AnalyticsKeys.allKeys()))

    val CLICK_LIVE_COVER = createEventWithType("result_ad", "click", "live_cover", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key3()))

    val LIVE_AD_CLICK = createEvent("live_ad", "click", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key41(), AnalyticsKeys.key2(), AnalyticsKeys.key43()))

    val LIVE_AD_SHOW = createEvent("live_ad", "show", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key41(), AnalyticsKeys.key2()))

    val LIVE_AD_SHOW_FULL = createEvent("live_ad", "show", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key41(), AnalyticsKeys.key2(), AnalyticsKeys.key35(), AnalyticsKeys.key10(), AnalyticsKeys.key28(), AnalyticsKeys.key11(), AnalyticsKeys.key30(), AnalyticsKeys.key31(), AnalyticsKeys.key32(), AnalyticsKeys.key33(), AnalyticsKeys.key34()))

    val CLICK_SOURCE = createEventWithType("result_ad", "click", "source", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key3()))

    val OTHER_CLICK_SOUND_BUTTON = createEventWithType("result_ad", "otherclick", "sound_button", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key3(), AnalyticsKeys.key12()))

    init {
        createEventWithType("result_ad", "othershow", "sound_button", createTrigger(AnalyticsKeys.key10(), AnalyticsKeys.key3(), AnalyticsKeys.key12()))
    }

    val FOLLOW_BUTTON = createEventWithType("result_ad", "follow", "button", createTrigger(AnalyticsKeys.key3(), *AnalyticsKeys.allKeys()))

    val FOLLOW_BG_BUTTON = createEventWithType("result_ad_bg", "follow", "bg_button", createTrigger(AnalyticsKeys.key3(), *AnalyticsKeys.allKeys()))

    val CLICK_SHOP_ANCHOR = createEventWithType("result_ad", "click", "shop_anchor", createTrigger(*AnalyticsKeys.allKeys()))

    val OTHER_CLICK_SHOP_ANCHOR = createEventWithType("result_ad", "otherclick", "shop_anchor", createTrigger(*AnalyticsKeys.allKeys()))

    val OTHER_SHOW_SHOP_ANCHOR = createEventWithType("result_ad", "othershow", "shop_anchor", createTrigger(*AnalyticsKeys.allKeys()))

    val CLICK_COVER = createEventWithType("result_ad", "click", "cover", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key16()))

    val CLICK_SOURCE_EVENT = createEventWithType("result_ad", "click", "source", createTrigger(*AnalyticsKeys.allKeys()))

    init {
        createEventWithType("result_ad", "otherclick", "photoname", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key7(), AnalyticsKeys.key9()))
    }

    val OTHER_SHOW_SHOP_ANCHOR_CARD = createEventWithType("result_ad", "othershow", "shop_anchor", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key10(), AnalyticsKeys.key3()))

    val CLICK_SHOP_ANCHOR_ALT = createEventWithType("result_ad", "click", "shop_anchor", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key3(), AnalyticsKeys.key10()))

    val OTHER_SHOW_CARD = createEventWithType("result_ad", "othershow", "card", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key3(), AnalyticsKeys.key10()))

    val CLICK_CARD = createEventWithType("result_ad", "click", "card", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key3(), AnalyticsKeys.key10()))

    val SHOW_IMAGE = createEventWithType("result_ad", "show", "image", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key17(), *AdCommonFilters.commonFilter()))

    val SHOW_OVER_IMAGE = createEvent("result_ad", "show_over", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key13()))

    val STAY_DURATION_IMAGE = createEventWithType("result_ad", "stay_duration", "image", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key13(), AnalyticsKeys.key27()))

    val CLICK_IMAGE = createEventWithType("result_ad", "click", "image", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key16(), AnalyticsKeys.key17(), AnalyticsKeys.key8(), AnalyticsKeys.key18(), AnalyticsKeys.key19()))

    val OTHER_CLICK_IMAGE = createEventWithType("result_ad", "otherclick", "image", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key16(), AnalyticsKeys.key17(), AnalyticsKeys.key18(), AnalyticsKeys.key19()))

    val CLICK_BUTTON_ALT = createEventWithType("result_ad", "click", "button", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key17(), AnalyticsKeys.key16()))

    val OTHER_CLICK_BUTTON = createEventWithType("result_ad", "otherclick", "button", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key17(), AnalyticsKeys.key16()))

    val CLICK_SOURCE_ALT = createEventWithType("result_ad", "click", "source", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key17(), AnalyticsKeys.key16()))

    val OTHER_CLICK_SOURCE = createEventWithType("result_ad", "otherclick", "source", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key15(), AnalyticsKeys.key17(), AnalyticsKeys.key16()))

    val OTHER_SHOW_IMAGE = createEventWithType("result_ad", "othershow", "image", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key18(), AnalyticsKeys.key19(), AnalyticsKeys.key15(), AnalyticsKeys.key23(), AnalyticsKeys.key20()))

    val OTHER_SHOW_FAIL_IMAGE = createEventWithType("result_ad", "othershow_fail", "image", createTrigger(*AnalyticsKeys.allKeys(), AnalyticsKeys.key18(), AnalyticsKeys.key19(), AnalyticsKeys.key15()))

    val CLICK_COVER_ALT = createEventWithType("result_ad", "click", "cover", createTrigger(*AnalyticsKeys.allKeys()))

    val CLICK_SOURCE_ALT2 = createEventWithType("result_ad", "click", "source", createTrigger(*AnalyticsKeys.allKeys()))

    val CLICK_FOLLOW = createEventWithType("result_ad", "click", "follow", createTrigger(*AnalyticsKeys.allKeys()))

    val CLICK_VISIT_SHOP = createEventWithType("result_ad", "click", "visit_shop", createTrigger(*AnalyticsKeys.allKeys()))

    val KEY_51 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(51))
    val KEY_49 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(49))
    val KEY_27 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(27))
    val KEY_36 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(36))
    val KEY_34 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(34))
    val KEY_38 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(38))
    val KEY_41 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(41))
    val KEY_35 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(35))
    val KEY_31 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(31))
    val KEY_29 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(29))
    val KEY_33 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(33))
    val KEY_37 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(37))

    val AUTO_PLAY = createEvent("result_ad", "auto_play", createTrigger(AnalyticsKeys.key3(), AnalyticsKeys.key12(), AnalyticsKeys.key7(), *AnalyticsKeys.allKeys(), AdTargetFilters.firstTargetFilter(), AdTargetFilters.secondTargetFilter(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val KEY_24 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(24))

    val REPLAY_BACKGROUND = createEventWithType("result_ad_bg", "replay", "background", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val PAUSE = createEvent("result_ad", "pause", createTrigger(AnalyticsKeys.key40(), AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), AnalyticsKeys.key9(), AnalyticsKeys.key25(), *AnalyticsKeys.allKeys()))

    val RESUME = createEvent("result_ad", "resume", createTrigger(AnalyticsKeys.key40(), AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val FIRST_QUARTILE = createEvent("result_ad", "first_quartile", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val MIDPOINT = createEvent("result_ad", "midpoint", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val THIRD_QUARTILE = createEvent("result_ad", "third_quartile", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val PLAY_2S = createEvent("result_ad", "play_2s", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val PLAY_6S = createEvent("result_ad", "play_6s", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val BREAK = createEvent("result_ad", "break", createTrigger(AnalyticsKeys.key7(), AnalyticsKeys.key9(), AnalyticsKeys.key25(), *AnalyticsKeys.allKeys(), AdTargetFilters.firstTargetFilter(), AdTargetFilters.secondTargetFilter(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val OVER = createEvent("result_ad", "over", createTrigger(AnalyticsKeys.key39(), AnalyticsKeys.key4(), AnalyticsKeys.key25(), *AnalyticsKeys.allKeys(), AdTargetFilters.firstTargetFilter(), AdTargetFilters.secondTargetFilter(), AnalyticsKeys.key26(), AnalyticsKeys.key14(), *AnalyticsKeys.allKeys()))

    val KEY_39 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(39))

    val SHOW_OVER_CONFIG = createEventWithType("result_ad", "show_over", null, createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key9()))

    val SHOW = createEventWithType("result_ad", "show", null, createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key1(), AnalyticsKeys.key22(), AnalyticsKeys.key21(), AnalyticsKeys.key17(), AnalyticsKeys.key36(), *AnalyticsKeys.allKeys()))

    val OTHER_SHOW_BACKGROUND_COLOR = createEventWithType("result_ad", "othershow", "background_color", createTrigger(AnalyticsKeys.key5()))

    val OTHER_SHOW_FAIL_BACKGROUND_COLOR = createEventWithType("result_ad", "othershow_fail", "background_color", createTrigger(AnalyticsKeys.key5()))

    val OTHER_CLICK_BANNER = createEventWithType("result_ad", "otherclick", "banner", createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key24()))

    val OTHER_SHOW_BANNER = createEventWithType("result_ad", "othershow", "banner", createTrigger(AnalyticsKeys.key5()))

    val OTHER_SHOW_FAIL_BANNER = createEventWithType("result_ad", "othershow_fail", "banner", createTrigger(AnalyticsKeys.key5()))

    val OTHER_CLICK_BUTTON_ALT = createEventWithType("result_ad", "otherclick", "button", createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key36(), AnalyticsKeys.key22(), AnalyticsKeys.key29(), AnalyticsKeys.key38(), AnalyticsKeys.key9(), AnalyticsKeys.key7(), *AnalyticsKeys.allKeys()))

    val OTHER_SHOW_BUTTON = createEventWithType("result_ad", "othershow", "button", createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key36(), AnalyticsKeys.key22(), AnalyticsKeys.key29(), AnalyticsKeys.key38(), *AnalyticsKeys.allKeys()))

    val OTHER_CLICK_OFFICIAL_ACCOUNT = createEventWithType("result_ad", "otherclick", "official_account", createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key26(), AnalyticsKeys.key42(), *AnalyticsKeys.allKeys()))

    val OTHER_SHOW_MAIN_VIDEO = createEventWithType("result_ad", "othershow", "main_video", createTrigger(AnalyticsKeys.key5()))

    val OTHER_SHOW_OFFICIAL_ACCOUNT = createEventWithType("result_ad", "othershow", "official_account", createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key42()))

    val OTHER_SHOW_OFFICIAL_ACCOUNT_VIDEO = createEventWithType("result_ad", "othershow", "official_account_video", createTrigger(AnalyticsKeys.key5(), AnalyticsKeys.key42(), AnalyticsKeys.key26()))

    val SLIDE_MAIN_VIDEO = createEventWithType("result_ad", "slide", "main_video", createTrigger(AnalyticsKeys.key5()))

    val SLIDE_OFFICIAL_ACCOUNT_VIDEO = createEventWithType("result_ad", "slide", "official_account_video", createTrigger(AnalyticsKeys.key5()))

    val SERP_SHOW_OVER = createEvent("result_ad", "serp_show_over", createTrigger(AnalyticsKeys.key9(), AnalyticsKeys.key5()))

    val BSH_OTHERPAGE_SHOW_OVER = createEvent("result_ad", "bsh_otherpage_show_over", createTrigger(AnalyticsKeys.key9(), AnalyticsKeys.key5()))

    val KEY_50 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(50))
    val KEY_57 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(57))
    val KEY_48 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(48))
    val KEY_52 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(52))
    val KEY_56 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(56))
    val KEY_54 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(54))
    val KEY_53 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(53))
    val KEY_55 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(55))
    val KEY_46 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(46))
    val KEY_44 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(44))
    val KEY_40 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(40))
    val KEY_42 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(42))
    val KEY_28 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(28))
    val KEY_26 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(26))
    val KEY_32 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(32))
    val KEY_30 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(30))
    val KEY_61 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(61))
    val KEY_62 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(62))
    val KEY_63 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(63))
    val KEY_25 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(25))
    val KEY_23 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(23))
    val KEY_45 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(45))
    val KEY_47 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(47))
    val KEY_60 = LazyFactory2.createValue<Unit>(AFwS192S0000000_16.`get$arr$`(60))
}
