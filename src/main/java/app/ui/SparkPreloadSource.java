package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem;

import java.util.List;

/**
 * SparkPreload 配置来源抽象
 */
public interface SparkPreloadSource {
    /**
     * 获取预加载配置项
     * @return 配置项列表，null 表示未开启
     */
    List<ECSparkPreloadConfigItem> getPreloadItems();
}
