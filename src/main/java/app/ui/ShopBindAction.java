/*
 * Defers an action that dispatches a tracking event from a view. Tag 0 dispatches a
 * BasicPopupEvent from a LinearLayout with an OspTrackingLambda built from a map, bill item and
 * label. Tags 1 to 4 dispatch from a view with a LogisticEvent built from a logistic item and
 * label. Tags 1 and 3 send a PriceDetailsEvent with LogisticEvent tag 12, and tags 2 and 4 send a
 * BasicPopupEvent with tag 13. Tags 1 and 2 expect a PhoneInputAssem owner, and tags 3 and 4 a
 * LogisticPanelPresenterB.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShopBindAction extends LambdaBase implements Function0 {
    public final int tag;
    public Object owner;
    /**
     * Holds a View for tags 1 to 4 but the Map for tag 0, matching the LinearLayout constructor.
     */
    public Object view;
    public Object item;
    public String label;

    public ShopBindAction(PhoneInputAssem owner, View view, LogisticDTO item, String label, int tag) {
        super(0);
        this.tag = tag;
        this.owner = owner;
        this.view = view;
        this.item = item;
        this.label = label;
    }

    public ShopBindAction(LogisticPanelPresenterB owner, View view, LogisticDTO item, String label, int tag) {
        super(0);
        this.tag = tag;
        this.owner = owner;
        this.view = view;
        this.item = item;
        this.label = label;
    }

    /**
     * Only tag 0 reads this layout, which puts the map into the view field.
     */
    public ShopBindAction(LinearLayout owner, Map map, BillItem item, String label, int tag) {
        super(0);
        this.tag = tag;
        this.owner = owner;
        this.view = map;
        this.item = item;
        this.label = label;
    }

    public static final Object run0(ShopBindAction self) {
        EventDispatcher3.dispatch((LinearLayout) self.owner, new BasicPopupEvent(), new OspTrackingLambda((Map) self.view, (BillItem) self.item, self.label, 5));
        return Unit.INSTANCE;
    }

    public static final Object run1(ShopBindAction self) {
        OspShopViewModel model = ((PhoneInputAssem) self.owner).shopViewModel;
        View view = (View) self.view;
        LogisticDTO item = (LogisticDTO) self.item;
        String label = self.label;
        // Calling getClass() on the view model throws NullPointerException when the owner's
        // shopViewModel is null, so nothing is dispatched in that case.
        model.getClass();
        EventDispatcher3.dispatch(view, new PriceDetailsEvent(), new LogisticEvent(item, label, 12));
        return Unit.INSTANCE;
    }

    public static final Object run2(ShopBindAction self) {
        OspShopViewModel model = ((PhoneInputAssem) self.owner).shopViewModel;
        View view = (View) self.view;
        LogisticDTO item = (LogisticDTO) self.item;
        String label = self.label;
        model.getClass();
        EventDispatcher3.dispatch(view, new BasicPopupEvent(), new LogisticEvent(item, label, 13));
        return Unit.INSTANCE;
    }

    public static final Object run3(ShopBindAction self) {
        // Works the same way as run1 but reads the view model from a LogisticPanelPresenterB
        // owner.
        OspShopViewModel model = ((LogisticPanelPresenterB) self.owner).shopViewModel;
        View view = (View) self.view;
        LogisticDTO item = (LogisticDTO) self.item;
        String label = self.label;
        model.getClass();
        EventDispatcher3.dispatch(view, new PriceDetailsEvent(), new LogisticEvent(item, label, 12));
        return Unit.INSTANCE;
    }

    public static final Object run4(ShopBindAction self) {
        OspShopViewModel model = ((LogisticPanelPresenterB) self.owner).shopViewModel;
        View view = (View) self.view;
        LogisticDTO item = (LogisticDTO) self.item;
        String label = self.label;
        model.getClass();
        EventDispatcher3.dispatch(view, new BasicPopupEvent(), new LogisticEvent(item, label, 13));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The tag must match the constructor used: a mismatched owner or view type fails with
        // ClassCastException in the runN casts.
        switch (tag) {
            case 0:
                return run0(this);
            case 1:
                return run1(this);
            case 2:
                return run2(this);
            case 3:
                return run3(this);
            case 4:
                return run4(this);
            default:
                return null;
        }
    }
}
