/*
 * State of a paged tab card. selectedIndex and bgColor come from the tab DTO, tabItems holds one
 * parsed page per successfully parsed tab, and the remaining indices start at -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallBgColorDTO;

import java.util.ArrayList;
import java.util.List;

public final class TabContentViewObject extends LynxItemVo {

    public int firstIndex = -1;
    public TabContentViewObject() {
    }


    public int selectedIndex;

    public int lastIndex = -1;


    public int pendingIndex = -1;


    public List<PageDetails> tabItems=new ArrayList<>();

    public ECMixMallBgColorDTO bgColor;

}
