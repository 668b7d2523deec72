/*
 * Maps a ProductPackStruct's seller info into a ProductInfoHolder. Each field is copied from
 * sellerInfo when it exists; name, rating and link fall back to empty strings, and the official
 * label is read through storeLabel. A LoggingHelper built from the current shop entry id is
 * attached to every result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreOfficialLabel;

import java.util.List;

public final class ShopInfoMapper {
   /**
    * struct must be non-null. A null sellerInfo still yields a holder, with "" for name, rating
    * and link and null for every other seller-derived value.
    */
   public static final ProductInfoHolder fromPackStruct(ProductPackStruct struct, boolean taggedBySeller) {
      SellerInfo sellerInfo = struct.sellerInfo;
      String sellerId = null;
      Image avatar = null;
      String name = null;
      Long productCount = null;
      String rating = null;
      String link = null;
      String shopLink = null;
      StoreOfficialLabel label = null;
      List<SellerDetailInfo> details = null;
      Integer percentile = null;
      Integer style = null;
      Boolean isNA = null;
      String sloganText = null;
      SellerSellingPoint point = null;
      SellerDetailInfo stat = null;
      // Each optional field is copied only when sellerInfo is non-null; otherwise it keeps its
      // null starting value.
      if (sellerInfo != null) {
         sellerId = sellerInfo.sellerId;
      }

      if (sellerInfo != null) {
         avatar = sellerInfo.avatar;
      }

      // name, rating and link never end up null: a missing sellerInfo and a null field both give
      // "".
      if (sellerInfo != null) {
         if (sellerInfo.name != null) {
            name = sellerInfo.name;
         } else {
            name = "";
         }
      } else {
         name = "";
      }

      if (sellerInfo != null) {
         productCount = sellerInfo.productCount;
      }

      if (sellerInfo != null) {
         if (sellerInfo.rating != null) {
            rating = sellerInfo.rating;
         } else {
            rating = "";
         }
      } else {
         rating = "";
      }

      if (sellerInfo != null) {
         if (sellerInfo.link != null) {
            link = sellerInfo.link;
         } else {
            link = "";
         }
      } else {
         link = "";
      }

      if (sellerInfo != null) {
         shopLink = sellerInfo.shopLink;
      }

      // label stays null when either sellerInfo or its storeLabel is missing.
      if (sellerInfo != null) {
         StoreLabel storeLabel = sellerInfo.storeLabel;
         if (storeLabel != null) {
            label = storeLabel.officialLabel;
         }
      }

      if (sellerInfo != null) {
         details = sellerInfo.sellerDetailInfos;
      }

      if (sellerInfo != null) {
         percentile = sellerInfo.ratingPercentile;
      }

      if (sellerInfo != null) {
         style = sellerInfo.ratingStyle;
      }

      if (sellerInfo != null) {
         isNA = sellerInfo.ratingShowNA;
      }

      if (sellerInfo != null) {
         sloganText = sellerInfo.sloganText;
      }

      if (sellerInfo != null) {
         point = sellerInfo.sellerSellingPoint;
      }

      if (sellerInfo != null) {
         stat = sellerInfo.salesInfo;
      }

      // A new LoggingHelper is made on every call, using the entry id that ShopEntryProvider
      // returns at mapping time.
      LoggingHelper bindPayload = new LoggingHelper(ShopEntryProvider.getEntryId());
      SellerInfo currentSellerInfo = struct.sellerInfo;
      ShopBenefitInfo benefitInfo = null;
      // benefitInfo follows the same rule as the other fields and stays null without seller info.
      if (currentSellerInfo != null) {
         benefitInfo = currentSellerInfo.benefitInfo;
      }

      // taggedBySeller passes straight through as the ninth argument, between the label and the
      // detail list.
      return new ProductInfoHolder(
         sellerId, avatar, name, productCount, rating, link, shopLink, label, taggedBySeller, details, percentile, style, isNA, sloganText, point, stat, bindPayload, benefitInfo
      );
   }
}
