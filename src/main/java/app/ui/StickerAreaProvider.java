package app.ui;

import java.util.List;

/**
 * 贴纸区域信息提供者。
 * 提供有效贴纸区域和被遮挡的交互区域。
 */
public interface StickerAreaProvider extends ParamsOperator {

    /**
     * 获取有效贴纸区域列表。
     */
    List<RelativeRect> getEffectiveStickerAreas();

    /**
     * 获取被遮挡的交互区域列表。
     */
    List<StickerArea> getObstructedInteractAreas();
}
