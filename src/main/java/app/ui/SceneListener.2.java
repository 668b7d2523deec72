package app.ui;

import java.util.List;

/**
 * 场景事件监听器
 */
public interface SceneListener {
    
    /**
     * 场景进入
     */
    void onSceneEnter(Scene scene);
    
    /**
     * 场景退出
     */
    void onSceneExit(Scene scene);
    
    /**
     * 准备执行动作前
     */
    void onActionEnter(Scene scene, 
            List<ActionDescriptor> actionMetas, 
            Operand operand);
    
    /**
     * 完成执行动作后
     */
    void onActionResult(Scene scene, 
            ActionDescriptor actionMeta, 
            Operand operand, 
            BlockResult result);
}
