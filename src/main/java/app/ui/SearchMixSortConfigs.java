/*
 * Holds two built-in search page configurations, one per regional layout, and picks the one in
 * effect each time it is asked. resolveConfig asks the primary settings provider for the remote
 * value under a fixed key. When that yields null or throws, it falls back to the built-in config
 * that matches the region check. The three lookup methods each call resolveConfig first and then
 * read from its result: the comma-joined parameter string for a page, the card schema for a page,
 * or the runtime schema followed by every page card's schema. The built-in configs are static
 * final references, assigned once during class initialization.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ECSearchMixSortConfig;
import com.ss.android.ugc.aweme.ab.SingleLynxCardConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * All members are static, so the class keeps no per-instance state and every caller shares the
 * same two built-in configs.
 */
public final class SearchMixSortConfigs {
   // Initialized before the two configs below are assigned, so this holds null.
   public static final ECSearchMixSortConfig activeConfig = RegionProvider7.isSeaRegion() ? SearchMixSortConfigs.newLayoutConfig : SearchMixSortConfigs.oldLayoutConfig;
   /**
    * Sort type codes shared by both built-in configs. This field must stay declared above them.
    * Static fields initialize in textual order, and the configs read this field while they are
    * being built, so moving it below them would hand them null.
    */
   public static final List<Integer> sortTypes = ListUtils16.listOf(new Integer[]{5, 13, 42});
   /**
    * Built-in config for the region where isSeaRegion is true. Its arguments, in order, are a
    * comma-separated key list, null, a mutable map from page card name to that card's config, two
    * runtime card configs and the shared sortTypes list. Both runtime configs point at the same
    * runtime template, one as a view schema and one as a runtime script URL. Every template here
    * ends in .sea.js, which sets it apart from oldLayoutConfig.
    */
   public static final ECSearchMixSortConfig newLayoutConfig = new ECSearchMixSortConfig(
      "vertical_shopping_newlayout,show_shop_sorter,ecom_price_highlight,ecom_price_deleprice,ecom_price_discount,enable_show_new_voucher_style,ecom_optimize_enter_pdp,search_enable_lynx_http_exp,has_rank_and_can_redirect,show_scroll_to_top,enable_ec_webcast_room_in_search_to_live,ranking_list_style,show_list_switch_button,use_api_col_num,ecom_search_open_short_video_enable,ec_source_list_max_length,use_new_sort_filter,live_style_opt,ecom_search_image_prefetch,search_enable_new_promotion_host,ecom_lynx_search_gs_ui,show_add_cart_button,search_use_astro,search_enable_new_promotion_host,ec_search_filter_in_sort_bar,ec_search_filter_selected_new_style,ec_search_product_hide_location_icon,search_product_style_round,ec_search_store_card_show_new_sale_point,rating_and_sold_priority,expand_rating_icon,search_vertical_single_row_product_info_align_top,search_top_area_unify_style,ec_search_filter_in_sort_bar,ec_search_free_return,ec_search_coupon_reminder_exposure_depth,filter_group_48hr_dispatch,search_address_card,ecom_user_act_config,lower_threshold_item_count,enable_coupon_banner_with_creator_and_activity,enable_shop_inner_flow,use_filter_sort_bar,ec_global_card,price_promotion_new_style,show_review_count,skc_new_style,free_shipping_return_style,limit_show_line,rating_sold_after_promotion,enable_search_result_post_request,ec_search_result_tab_page_animation,enable_lazy_render,marketing_compliance_optimization,coupon_banner_style,gs_terms_optimization,ec_search_result_tab_anim_style,ecom_search_simple_tab,ec_search_return_to_top_style,tt_search_dev,ec_search_open_skeleton,vertical_search_filter_category_optimization,search_aid_feedback,ecom_search_skip_redirection,is_use_global_exposure,us_coupon_banner_style,recommend_trigger_time,recommend_trigger_start_index,search_show_origin_price,ec_search_pdp_params_appending_enable_fe,insert_card_count_one_search,insert_amount_one_req,search_native_sku,load_more_config,sort_filter_config,search_shopping_cart_adjustment_style,use_common_filter_sort_bar,ec_search_show_filter_animation,ec_search_show_coupon_banner_animation,ec_search_show_user_rights_animation,ec_search_show_sorter_animation,list_scroll_event_throttle,insert_recommend_goods_count,recommend_trigger_start_index_v2,insert_recommend_goods_frequency_v2,is_insert_item,search_address_has_voice,search_shop_card_selling_points_max_count,search_shop_card_show_product_discount,search_shop_card_hide_user_name",
      null,
      MapUtilsKt.mutableMapOf(
         new Pair[]{
            new Pair(
               "address_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-address-card/global-address-card/template.sea.js",
                  null
               )
            ),
            new Pair(
               "aid_guide",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-aid-guide/global-aid-guide/template.sea.js",
                  null
               )
            ),
            new Pair(
               "coupon_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-coupon-banner/sea-coupon-banner/template.sea.js",
                  null
               )
            ),
            new Pair(
               "dynamic_coupon_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-dynamic-coupon/sea-dynamic-coupon/template.sea.js",
                  null
               )
            ),
            new Pair(
               "filter_arrow_panel",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-filter-arrow-panel/sea-filter-arrow-panel/template.sea.js",
                  null
               )
            ),
            new Pair(
               "filter_bar",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-filter-bar/sea-filter-bar/template.sea.js",
                  null
               )
            ),
            new Pair(
               "global_order_reward",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf77-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-order-reward/global-order-reward/template.sea.js",
                  null
               )
            ),
            new Pair(
               "guide_search",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-guide-search/global-guide-search/template.sea.js",
                  null
               )
            ),
            new Pair(
               "less_result_2_top_tab",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-less-result-to-top-tab/global-less-result-to-top-tab/template.sea.js",
                  null
               )
            ),
            new Pair(
               "promotion_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-promotion-banner/global-promotion-banner/template.sea.js",
                  null
               )
            ),
            new Pair(
               "related_search",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-recommend-search-word/recommend-search/template.sea.js",
                  null
               )
            ),
            new Pair(
               "sea_category_coupon",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf77-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-category-coupon/sea-category-coupon/template.sea.js",
                  null
               )
            ),
            new Pair(
               "sea_marketing_pendant",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-marketing-pendant/sea-marketing-pendant/template.sea.js",
                  null
               )
            ),
            new Pair(
               "sea_theme_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-theme-card/sea-theme-card/template.sea.js",
                  null
               )
            ),
            new Pair(
               "search_product_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-product-card/global-product-card/template.sea.js",
                  null
               )
            ),
            new Pair(
               "sort_bar",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-sort-bar/sea-sort-bar/template.sea.js",
                  null
               )
            ),
            new Pair(
               "user_rights_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-user-rights-banner/sea-user-rights-banner/template.sea.js",
                  null
               )
            ),
            new Pair(
               "sea_category_coupon",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-category-coupon/sea-category-coupon/template.sea.js",
                  null
               )
            ),
            new Pair(
               "global_order_reward",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-order-reward/global-order-reward/template.sea.js",
                  null
               )
            ),
            new Pair(
               "exclusive_coupon_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-exclusive-coupon-banner/sea-exclusive-coupon-banner/template.sea.js",
                  null
               )
            ),
            new Pair(
               "sea_crack_egg",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/sea-crack-egg/sea-crack-egg/template.sea.js",
                  null
               )
            ),
            new Pair(
               "feelgood_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-feelgood-card/global-feelgood-card/template.sea.js",
                  null
               )
            )
         }
      ),
      new SingleLynxCardConfig(
         "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-runtime/global-runtime/template.sea.js",
         null
      ),
      new SingleLynxCardConfig(
         "aweme://lynx_runtime?script_url=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-runtime/global-runtime/template.sea.js",
         null
      ),
      sortTypes
   );
   /**
    * Built-in config for every other region, built with the same argument shape as
    * newLayoutConfig. Its templates end in .western.js, and its key list differs near the end. Its
    * page map holds a partly different card set, including task_progress_pendant, filter_banner,
    * quick_filter_bar and result_description. The result_description schema appends
    * simple_card_module_type=result_description after the template path.
    */
   public static final ECSearchMixSortConfig oldLayoutConfig = new ECSearchMixSortConfig(
      "vertical_shopping_newlayout,show_shop_sorter,ecom_price_highlight,ecom_price_deleprice,ecom_price_discount,enable_show_new_voucher_style,ecom_optimize_enter_pdp,search_enable_lynx_http_exp,has_rank_and_can_redirect,show_scroll_to_top,enable_ec_webcast_room_in_search_to_live,ranking_list_style,show_list_switch_button,use_api_col_num,ecom_search_open_short_video_enable,ec_source_list_max_length,use_new_sort_filter,live_style_opt,ecom_search_image_prefetch,search_enable_new_promotion_host,ecom_lynx_search_gs_ui,show_add_cart_button,search_use_astro,search_enable_new_promotion_host,ec_search_filter_in_sort_bar,ec_search_filter_selected_new_style,ec_search_product_hide_location_icon,search_product_style_round,ec_search_store_card_show_new_sale_point,rating_and_sold_priority,expand_rating_icon,search_vertical_single_row_product_info_align_top,search_top_area_unify_style,ec_search_filter_in_sort_bar,ec_search_free_return,ec_search_coupon_reminder_exposure_depth,filter_group_48hr_dispatch,search_address_card,ecom_user_act_config,lower_threshold_item_count,enable_coupon_banner_with_creator_and_activity,enable_shop_inner_flow,use_filter_sort_bar,ec_global_card,price_promotion_new_style,show_review_count,skc_new_style,free_shipping_return_style,limit_show_line,rating_sold_after_promotion,enable_search_result_post_request,ec_search_result_tab_page_animation,enable_lazy_render,marketing_compliance_optimization,coupon_banner_style,gs_terms_optimization,ec_search_result_tab_anim_style,ecom_search_simple_tab,ec_search_return_to_top_style,tt_search_dev,ec_search_open_skeleton,vertical_search_filter_category_optimization,search_aid_feedback,ecom_search_skip_redirection,is_use_global_exposure,us_coupon_banner_style,recommend_trigger_time,recommend_trigger_start_index,search_show_origin_price,ec_search_pdp_params_appending_enable_fe,insert_card_count_one_search,insert_amount_one_req,search_native_sku,load_more_config,sort_filter_config,search_shopping_cart_adjustment_style,use_common_filter_sort_bar,ec_search_show_filter_animation,ec_search_show_coupon_banner_animation,ec_search_show_user_rights_animation,ec_search_show_sorter_animation,list_scroll_event_throttle,insert_recommend_goods_count,recommend_trigger_start_index_v2,insert_recommend_goods_frequency_v2,is_insert_item,search_address_has_voice,enable_async_jsb,search_gs_guide_new_style,force_jump_to_shop,notify_settings_background_color,search_shop_card_selling_points_max_count,ec_search_product_find_similar_icon_display_type,ec_search_product_find_similar_icon_trigger_time,ec_search_get_ec_search_manage_user_act_no_delay",
      null,
      MapUtilsKt.mutableMapOf(
         new Pair[]{
            new Pair(
               "aid_guide",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-aid-guide/global-aid-guide/template.western.js",
                  null
               )
            ),
            new Pair(
               "promotion_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-promotion-banner/global-promotion-banner/template.western.js",
                  null
               )
            ),
            new Pair(
               "guide_search",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-guide-search/global-guide-search/template.western.js",
                  null
               )
            ),
            new Pair(
               "address_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-address-card/global-address-card/template.western.js",
                  null
               )
            ),
            new Pair(
               "search_product_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-product-card/global-product-card/template.western.js",
                  null
               )
            ),
            new Pair(
               "related_search",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-recommend-search-word/recommend-search/template.western.js",
                  null
               )
            ),
            new Pair(
               "user_rights_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-user-rights-banner/western-user-rights-banner/template.western.js",
                  null
               )
            ),
            new Pair(
               "coupon_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-coupon-banner/western-coupon-banner/template.western.js",
                  null
               )
            ),
            new Pair(
               "dynamic_coupon_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-dynamic-coupon/western-dynamic-coupon/template.western.js",
                  null
               )
            ),
            new Pair(
               "global_theme_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-theme-card/global-theme-card/template.western.js",
                  null
               )
            ),
            new Pair(
               "global_order_reward",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-order-reward/global-order-reward/template.western.js",
                  null
               )
            ),
            new Pair(
               "task_progress_pendant",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-task-progress-pendant/western-task-progress-pendant/template.western.js",
                  null
               )
            ),
            new Pair(
               "feelgood_card",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-feelgood-card/global-feelgood-card/template.western.js",
                  null
               )
            ),
            new Pair(
               "category_coupon",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-category-coupon/western-category-coupon/template.western.js",
                  null
               )
            ),
            new Pair(
               "filter_bar",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-filter-bar/western-filter-bar/template.western.js",
                  null
               )
            ),
            new Pair(
               "filter_banner",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-filter-banner/western-filter-banner/template.western.js",
                  null
               )
            ),
            new Pair(
               "filter_guide_search",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-filter-guide-search/western-filter-guide-search/template.western.js",
                  null
               )
            ),
            new Pair(
               "quick_filter_bar",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-quick-filter-bar/western-quick-filter-bar/template.western.js",
                  null
               )
            ),
            new Pair(
               "result_description",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-simple-card/global-simple-card/template.western.js&simple_card_module_type=result_description",
                  null
               )
            ),
            new Pair(
               "marketing_pendant",
               new SingleLynxCardConfig(
                  "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/western-marketing-pendant/western-marketing-pendant/template.western.js",
                  null
               )
            )
         }
      ),
      new SingleLynxCardConfig(
         "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-runtime/global-runtime/template.western.js",
         null
      ),
      new SingleLynxCardConfig(
         "aweme://lynx_runtime?script_url=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-runtime/global-runtime/template.western.js",
         null
      ),
      sortTypes
   );

   /**
    * Builds one page's parameter string from the resolved config's common parameters and the
    * abParams of that page's card. For example, common "a,b" and page "c" give "a,b,c". Empty or
    * null common params with page "c" give "c". When both are null the result is an empty string,
    * so the method never returns null.
    */
   public static String getPageAbParams(String pageName) {
      // Resolved once and reused, so the page lookup and the common parameters come from the same
      // config even if the remote setting changes between reads.
      ECSearchMixSortConfig config = resolveConfig();
      SingleLynxCardConfig lynxCardConfig = null;
      Map<String, SingleLynxCardConfig> pageConfig = config.pageConfig;
      // The page map is null-checked. Without a map no page entry is looked up, and only the
      // common parameters can contribute.
      if (pageConfig != null) {
         lynxCardConfig = pageConfig.get(pageName);
      }

      String finalABParams = "";
      // A missing page entry and an entry whose abParams is null both leave this null.
      String pageSpecificParams = lynxCardConfig != null ? lynxCardConfig.abParams : null;
      String commonParams = config.commonABParams;
      // Common parameters go first when they are non-empty. The page's parameters are appended
      // after a single comma, so the two read as one comma-separated list.
      if (commonParams != null && commonParams.length() != 0) {
         if (StringParser.isNotEmpty(pageSpecificParams)) {
            finalABParams = StringBuilderUtils.builderToString(StringBuilderUtils.newBuilder().append(config.commonABParams).append(',').append(pageSpecificParams));
         } else {
            // The page params failed StringParser.isNotEmpty, so the common string is returned
            // unchanged, with no trailing comma.
            finalABParams = config.commonABParams;
         }
      } else if (pageSpecificParams != null) {
         finalABParams = pageSpecificParams;
      }

      return finalABParams;
   }

   /**
    * Lists the schemas to load: the runtime schema first, then the schema of each page card, in
    * the order the page map yields its values. The result is a new ArrayList built on each call.
    * When there is no page map, it holds only the runtime entry.
    */
   public static List getRuntimeSchemas() {
      ArrayList<String> schemas = new ArrayList();
      // resolveConfig is called here and again below, so the runtime entry and the page entries
      // each come from whichever config is resolved at that moment.
      SingleLynxCardConfig runtimeConfig = resolveConfig().runtimeConfig;
      String runtimeSchema = runtimeConfig != null ? runtimeConfig.schema : null;
      String scriptUrl;
      // When the resolved config has no runtime card, or that card's schema is null, a fixed
      // .sea.js runtime schema is used instead. The first element is therefore never null.
      if (runtimeSchema != null) {
         scriptUrl = runtimeSchema;
      } else {
         scriptUrl = "aweme://lynxview/?dynamic=3&surl=https://lf16-source.cdn.example/obj/source-sg/app/fe/live/ecom_vertical_search_hybrid/global-runtime/global-runtime/template.sea.js";
      }

      // Added before any page schema, so index 0 always holds the runtime entry.
      schemas.add(scriptUrl);
      Map<String, SingleLynxCardConfig> pageConfig = resolveConfig().pageConfig;
      // Each of the following null checks ends the page part early and leaves the list holding
      // only the runtime entry.
      if (pageConfig != null) {
         Collection<SingleLynxCardConfig> pageValues = pageConfig.values();
         if (pageValues != null) {
            // The values are converted with ListUtils17.toList before iterating. A null result
            // from that conversion also ends the page part.
            List pageList = ListUtils17.toList(pageValues);
            if (pageList != null) {
               Collection<SingleLynxCardConfig> lynxConfigs = (Collection)pageList;
               // Sized through CollectionUtils2.collectionSizeOrDefault, with 10 as its second
               // argument. This only affects the starting capacity, not the content.
               Collection<String> schemaStrings = (Collection)(new ArrayList(CollectionUtils2.collectionSizeOrDefault(lynxConfigs, 10)));
               Iterator<SingleLynxCardConfig> iterator = lynxConfigs.iterator();

               while(iterator.hasNext()) {
                  SingleLynxCardConfig item = iterator.next();
                  // Each card's schema is copied without a null filter, so a page card whose
                  // schema is null adds a null element after the runtime entry.
                  schemaStrings.add(item.schema);
               }

               // All page schemas are appended in one step, after the runtime entry.
               schemas.addAll(schemaStrings);
            }
         }
      }

      return schemas;
   }

   /**
    * Returns the schema of the named page card from the resolved config. It returns "" when the
    * page map, the entry or the entry's schema is null. For example, when the built-in new layout
    * is resolved, "sort_bar" gives its .sea.js sort bar template, while a name absent from the map
    * gives "".
    */
   public static String getPageSchema(String pageName) {
      Map<String, SingleLynxCardConfig> pageConfig = resolveConfig().pageConfig;
      if (pageConfig != null) {
         SingleLynxCardConfig lynxCardConfig = pageConfig.get(pageName);
         if (lynxCardConfig != null) {
            String schema = lynxCardConfig.schema;
            if (schema != null) {
               return schema;
            }
         }
      }

      // All three misses fall through to here, so callers get a non-null string on every path.
      return "";
   }

   // Reads the remote setting and falls back to the built-in config for the region when it is missing or fails.
   public static ECSearchMixSortConfig resolveConfig() {
      // Holds either the remote config or null. It is typed Object because the catch branch first
      // stores the failure wrapper in it.
      Object config;
      try {
         // Reads the value stored under ec_search_mix_page_config from the primary settings
         // provider, passing activeConfig as the default and true as the final flag. The value is
         // wrapped with Result2 so that success and failure can be told apart on the next line.
         Object result = Result2.constructor_impl(
            (ECSearchMixSortConfig)SettingsManager2.getPrimaryProvider()
               .getValue(ECSearchMixSortConfig.class, activeConfig, "ec_search_mix_page_config", true)
         );
         // A successful wrapper is the value itself, so the cast yields the config, while a
         // failure becomes null.
         config = (ECSearchMixSortConfig)(Result2.isFailure_impl(result) ? null : result);
      } catch (Throwable error) {
         // Any Throwable from getting the provider, reading the value or casting it is captured as
         // a failure and turned into null on the next line. The settings read therefore never
         // throws out of this method.
         config = Result2.constructor_impl(new ResultFailure(error));
         config = (ECSearchMixSortConfig)(Result2.isFailure_impl(config) ? null : config);
      }

      ECSearchMixSortConfig resolved = (ECSearchMixSortConfig)config;
      // A null here means the read failed, or the provider returned null, for example by handing
      // back the default it was given.
      if (resolved == null) {
         // The region is read again at call time instead of reusing activeConfig. Both built-in
         // configs are assigned once class initialization finishes, so this fallback is non-null
         // and the method returns a config on every path.
         if (!RegionProvider7.isSeaRegion()) {
            resolved = oldLayoutConfig;
         } else {
            resolved = newLayoutConfig;
         }
      }

      return resolved;
   }
}
