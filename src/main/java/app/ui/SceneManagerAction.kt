/*
 * For a CelResult, or a CepResult whose value is true, finds the named action in the scene and
 * applies the command to it.
 */
package app.ui

class SceneManagerAction(val actionName: String, val command: Int) : StrategyAction2(
    CaiActionType.CAI_ACTION_TYPE_SCENE_MANAGER) {
    override fun execute(element: SceneResult, scene: PSPScene?) {
        if (element.code == ResultCode6.CelResult
            || (element.code == ResultCode6.CepResult && element.value == true)
        ) {
            // Nothing happens when the scene is null, the action name is not found, or the command
            // is anything other than 1, 2 or 3.
            scene?.let {
                val config = scene.findAction(actionName)
                config?.let {
                    // 1: start, 2: disable, 3: enable
                    when (command) {
                        2 -> {
                            it.beginningLayout = false
                        }

                        3 -> {
                            it.beginningLayout = true
                        }

                        1 -> {
                            it.start()
                        }
                    }
                }
            }
        }
    }
}
