/*
 * Holds the fields of a shop information message as public mutable fields. The static ADAPTER, a
 * ShopInfoAdapter, supplies the protobuf handling to the Wire Message superclass. Boxed types such
 * as Integer, Long, Float and Boolean let null stand for an absent field. The single list and the
 * single map start initialized, while every other field starts null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * MessageBuilder69 is the builder type that Message's second type parameter requires.
 */
public final class ShopInfo2 extends Message<ShopInfo2, MessageBuilder69> {
    /**
     * Static, so every ShopInfo2 shares this one adapter, and the constructor hands it to the
     * superclass.
     */
    public static final ProtoAdapter<ShopInfo2> ADAPTER = new ShopInfoAdapter();
    public String name;
    public String shop_link;
    public Icon3 shop_icon;
    public Integer product_count;
    public String rating;
    public ThemedIconMessage seller_label;
    public Long follow_count;
    public String link;
    public String im_button_text;
    public String view_shop_button_text;
    public String seller_id;
    public String seller_location;
    public Voucher2 follow_voucher;
    public Long unread_message_count;
    public TemplateText2 half_pdp_store_identity_text;
    public String slogan_text;
    public CountItem sales_info;
    public TemplateText2 visit_shop_text;
    public String about_this_shop_link;
    public TemplateText2 about_this_shop_rich_text;
    public UserLabelInfo store_label;
    public String im_schema;
    public Integer status;
    public Integer shop_identity_experiment;
    public Integer shop_identity_experiment_pdp_style;
    public ShopBenefit shop_benefit;
    public VoucherLabel2 voucher_label;
    public String platform_seller_id;
    public ShopPerformance2 shop_performance;
    public Integer type;
    public SellingInfo seller_selling_point;
    public Boolean is_hide;
    public Boolean enable_nav_bar_shop_avatar;
    public EnterEntry shop_recommend;
    public Integer im_type;
    public DetailPageInfo shop_performance_info;
    public ImageInfo3 avatar;
    public ImageInfo3 avatar_dark;
    public ImageInfo3 avatar_light;
    public String shop_card_title;
    public Integer shop_card_new_style;
    public RoomInfo3 shop_live_info;
    public Boolean enable_new_shop_entrance;
    public RoomInfo3 official_creator_live_info;
    public PhoneContact2 phone_contact;
    public String exp_rate_top_display;
    public Integer exp_rate_percentile;
    public Integer half_pdp_shop_entrance_experiment;
    public Float rating_value;
    public Integer rate_display_style;
    public Boolean is_new_ses_experience;
    /**
     * Set at construction like shop_ab below, instead of being left null as the scalar and message
     * fields are.
     */
    public List<CountItem> seller_detail_infos = ListUtils15.emptyList();
    public Boolean show_rate_not_applicable;
    public SectionInfo2 sold_item_description;
    public Boolean enable_shop_follow;
    public Boolean pdp_enable_shop_follow_voucher;
    public ShopBackground shop_background;
    public SellerUserInfo seller_user_info;
    public JumpInfo live_info;
    /**
     * A LinkedHashMap iterates in the order keys were first put. Putting an existing key again
     * changes its value but not its position.
     */
    public Map<String, String> shop_ab = new LinkedHashMap<>();

    public ShopInfo2() {
        // ByteString.EMPTY gives a new instance no unknown field bytes, so it starts with nothing
        // beyond its declared fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder<ShopInfo2, MessageBuilder69> newBuilder() {
        newShopInfoBuilder();
        return null;
    }

    public MessageBuilder69 newShopInfoBuilder() {
        return null;
    }
}
