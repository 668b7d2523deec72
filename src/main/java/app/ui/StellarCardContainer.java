/*
 * Declares a view state that exposes card lists for the body, header, footer and all cards, plus
 * an action and a style.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;
import com.bytedance.pipo.stellar.base.resourceloader.StellarStyle;

import java.util.List;

public interface StellarCardContainer extends ViewState {
    List<CardDO> getBody();

    List<CardDO> getCards();

    StellarActionDO getAction();

    StellarStyle getStyle();

    List<CardDO> getHeader();

    List<CardDO> getFooter();
}
