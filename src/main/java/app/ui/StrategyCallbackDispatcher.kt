/*
 * Forwards strategy-center events to the listeners and holders stored in StrategyRegistry5. Run
 * failures and messages are routed by the key carried with each event. Scene results always use
 * the strategyKey given at construction. onReset goes straight to the wrapped delegate, and
 * onStart does nothing.
 */
package app.ui

class StrategyCallbackDispatcher(
    private val delegate: StrategyCenterListener,
    private val strategyKey: String
) : StrategyCenterListener {
    override fun onStart() {
    }

    override fun onReset() {
        delegate.onReset()
    }

    override fun onRunFailed(strategyKey: String, error: DecisionError) {
        EpiLogger.logInfo("strategy run failed = $strategyKey")
        val strategyPair = StrategyRegistry5.getStrategies()[strategyKey]
        if (strategyPair != null) {
            // Only the listener stored second in the registry entry is notified; unknown keys are
            // ignored.
            strategyPair.second?.onRunFailed(strategyKey, error)
        }
    }

    override fun onMessage(context: ProcessContext) {
        val triple = StrategyRegistry5.getStrategies()[context.key]
        val holder = triple?.third
        if (holder != null) {
            // Passes on a new context built from the same key and result, not the caller's
            // instance.
            val context = ProcessContext(context.key, context.result)
            val iterator = holder.tasks.iterator()
            // With no tasks, the holder's processors run on the calling thread before the listener
            // is posted to the holder's scheduler.
            if (!iterator.hasNext()) {
                holder.processors.forEach { it.process(context) }
                holder.scope.post {
                    holder.listener.onMessage(context)
                }
                return
            }
            // When tasks exist, only the first one is executed and the processors are not run.
            iterator.next().execute()
            holder.scope.post {
                holder.listener.onMessage(context)
            }
        }
    }

    override fun onSceneResult(scene: PSPScene, result: CallResult) {
        val strategyPair = StrategyRegistry5.getStrategies()[strategyKey]
        if (strategyPair != null) {
            strategyPair.second?.onSceneResult(scene, result)
        }
    }
}
