/*
 * Rebuilds a SkuPanelState from a Parcel by reading its fields strictly in the order they were
 * written and passing them to the constructor by position. Optional values are encoded in one of
 * three ways: an int presence flag where 0 means null, followed by the value; a reader that
 * handles null itself (readString, createStringArray, readParcelable); or readSerializable.
 * Collections carry a presence flag, a count, then that many entries. Any change to the writer
 * must be mirrored here field for field, or every later read shifts and yields wrong values or an
 * exception.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.goda.v2.model.dto.GodaV2Facade;
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemExtra;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecipientInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuVoucher;
import com.ss.android.ugc.aweme.ecommerce.pdp.repository.dto.CartEntry;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SkuPanelStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SkuVoucher skuVoucher;
        String name = parcel.readString();
        String supplierId = parcel.readString();
        String supplierName = parcel.readString();
        // Flag 0 means no voucher follows; any other value means a SkuVoucher record follows, read
        // through its CREATOR with no class name in the stream.
        if (parcel.readInt() == 0) {
            skuVoucher = null;
        } else {
            skuVoucher = (SkuVoucher) SkuVoucher.CREATOR.createFromParcel(parcel);
        }
        String[] selectedSkuIds = parcel.createStringArray();
        // Nullable Integer as a presence int then the value: the ints 1, 5 give 5, while a lone 0
        // gives null and consumes nothing more.
        Integer minQuantity = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer maxQuantity = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String skuLabel = parcel.readString();
        // Plain boolean with no presence flag: any nonzero int is true.
        boolean canSelect = parcel.readInt() != 0;
        int selectedQuantity = parcel.readInt();
        // readParcelable resolves the concrete class named in the stream through SkuPanelState's
        // class loader, and can return null.
        CartEntry cartEntry = (CartEntry) parcel.readParcelable(SkuPanelState.class.getClassLoader());
        ExceptionUX exceptionUx = (ExceptionUX) parcel.readParcelable(SkuPanelState.class.getClassLoader());
        Boolean dealGiftEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String dealGiftText = parcel.readString();
        Boolean dealInfoVisible = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        String buyButtonLabel = parcel.readString();
        String addToCartLabel = parcel.readString();
        HashMap priceOptions = null;
        // Entries pair an int key, boxed to Integer, with a Parcelable value; LinkedHashMap keeps
        // the written order. A count of 0 gives an empty map, while flag 0 gives null.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            HashMap destination = new LinkedHashMap(size);
            int index = 0;
            while (index != size) {
                Object key = parcel.readInt();
                Object value = parcel.readParcelable(SkuPanelState.class.getClassLoader());
                destination.put(key, value);
                index++;
            }
            priceOptions = destination;
        }
        ImageSelectData selectedImage = parcel.readInt() == 0 ? null : (ImageSelectData) ImageSelectData.CREATOR.createFromParcel(parcel);
        Image selectedSkuImage = (Image) parcel.readParcelable(SkuPanelState.class.getClassLoader());
        String panelSubtitle = parcel.readString();
        ArrayList immutableSkuStocks = null;
        // Each stock is a bare int boxed to Integer, with no per-element flag, so elements are
        // never null.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            ArrayList destination = new ArrayList(size);
            int index = 0;
            while (index != size) {
                Integer stock = parcel.readInt();
                destination.add(stock);
                index++;
            }
            immutableSkuStocks = destination;
        }
        Integer immutableTotalStock = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // The presence flag is an int even though the value that follows is a long.
        Long preSaleShipTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        InstallmentPlan selectedBnplPlan = parcel.readInt() == 0 ? null : (InstallmentPlan) InstallmentPlan.CREATOR.createFromParcel(parcel);
        Integer dealStockPreview = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String imageSkuId = parcel.readString();
        AddItemExtra addToCartExtra = parcel.readInt() == 0 ? null : (AddItemExtra) AddItemExtra.CREATOR.createFromParcel(parcel);
        String insuranceUniqueId = parcel.readString();
        HashMap paymentMethods = null;
        // Modules are keyed by string and read straight through PdpPaymentModule.CREATOR, with no
        // per-entry presence flag and no class name.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            HashMap destination = new LinkedHashMap(size);
            int index = 0;
            while (index != size) {
                String key = parcel.readString();
                Object value = PdpPaymentModule.CREATOR.createFromParcel(parcel);
                destination.put(key, value);
                index++;
            }
            paymentMethods = destination;
        }
        Integer freeShipping = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String freeShippingThreshold = parcel.readString();
        String[] selectedIds = parcel.createStringArray();
        Boolean useInsurance = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        // Serializable fields encode their own null, so no presence int precedes them; the cast
        // throws ClassCastException if the stream holds another type.
        InsuranceInfo insuranceInfo = (InsuranceInfo) parcel.readSerializable();
        GodaV2Facade godaV2Facade = (GodaV2Facade) parcel.readSerializable();
        RecipientInfo selectedRecipientInfo = parcel.readInt() == 0 ? null : (RecipientInfo) RecipientInfo.CREATOR.createFromParcel(parcel);
        // Argument order must match the constructor's parameter order, from the name and supplier
        // fields first through selectedRecipientInfo last.
        return new SkuPanelState(name, supplierId, supplierName, skuVoucher, selectedSkuIds, minQuantity, maxQuantity, skuLabel, canSelect, selectedQuantity, cartEntry, exceptionUx, dealGiftEnabled, dealGiftText, dealInfoVisible, buyButtonLabel, addToCartLabel, priceOptions, selectedImage, selectedSkuImage, panelSubtitle, immutableSkuStocks, immutableTotalStock, preSaleShipTime, selectedBnplPlan, dealStockPreview, imageSkuId, addToCartExtra, insuranceUniqueId, paymentMethods, freeShipping, freeShippingThreshold, selectedIds, useInsurance, insuranceInfo, godaV2Facade, selectedRecipientInfo);
    }

    /**
     * Called by the framework to allocate arrays of parcelled states; elements start out null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new SkuPanelState[size];
    }
}
