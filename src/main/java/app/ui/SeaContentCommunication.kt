/*
 * Routes named events and actions between UI components. Listeners collect a shared event flow
 * filtered by name, and actions are handler factories stored by name and run on demand in their
 * own coroutine. Each listener job and action name is also recorded under the owner object that
 * registered it, so removeListener, showToast and clearAll can find and cancel that owner's work.
 * publishEvent stamps a start time, reports it through the BridgeCallContext and emits on the
 * flow, reaching only collectors already subscribed. triggerAction runs the stored factory's
 * handler and passes the result to the caller's callback, while reportStatus completes callbacks
 * stored by event name.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Implementation of [BridgeActionHost] with support for:
 * - Multi-component registration at the same event
 * - Flexible dispatcher configuration
 * - Deterministic cleanup via owner tracking
 * - Structured concurrency
 */
class SeaContentCommunication constructor(
    private val logger: BridgeCallContext,
) : BridgeActionHost {

    /**
     * SupervisorJob keeps one failing listener or publish coroutine from cancelling the rest;
     * clearAll cancels the whole scope, and because it is a val, coroutines launched on it
     * afterwards are cancelled straight away.
     */
    private val scope =
        CoroutineScope(
            SupervisorJob() + IoDispatcher.instance.dispatcher()
        )

    /**
     * Holds one registration per action name across all owners, so a later registerHandler for the
     * same name replaces the earlier entry.
     */
    private val actionRegistrations = ConcurrentHashMap<String, ActionRegistration>()
    /**
     * Tracks running triggerAction jobs per action name; those jobs live outside scope, so
     * cancelling scope alone does not stop them.
     */
    private val jobsByEvent = ConcurrentHashMap<String, MutableSet<Job>>()
    /**
     * Callbacks that reportStatus completes once, keyed by event name.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, PendingActionCallback>()
    private val handlersByOwner = mutableMapOf<Any, ListenerRegistry>()
    /**
     * Replay 0 means a collector never sees events emitted before it subscribed; up to 64 events
     * are buffered for slow collectors before emit suspends.
     */
    private val eventChannel = MutableSharedFlow<SeaContentEvent>(0, 64)
    private val eventFlow = eventChannel.asSharedFlow()

    /**
     * Register a handler for the provided [name]. All registrations are tied to the [owner]
     * so [removeListener] and [clearAll] can cancel every related job deterministically.
     */
    override fun sendEvent(
        name: String,
        handler: suspend (SeaContentEvent) -> Unit,
        owner: Any,
    ) {
        // Each call starts its own collector, so two listeners on one name each receive every
        // matching event until their job is cancelled.
        val coroutineStart =
            scope.launch {
                eventFlow.collect { event ->
                    if (event.name == name) {
                        handler(event)
                    }
                }
            }
        val listenerRegistry = handlersByOwner.getOrPut(owner) { ListenerRegistry() }
        val registrations =
            listenerRegistry.mutableListenersByKey.getOrPut(name) { Collections.newSetFromMap(ConcurrentHashMap()) }
        // The registration includes its job, so registering the same handler twice yields two
        // entries and two collectors.
        registrations.add(HandlerRegistration(handler = handler, job = coroutineStart))
    }

    override fun removeListener(owner: Any, name: String) {
        val listenerRegistry = handlersByOwner[owner] ?: return
        val registrations = listenerRegistry.listenersByKey[name] ?: return
        // Iterates a snapshot so registrations added concurrently do not disturb the loop.
        for (r in registrations.toList()) {
            r.job.cancel(null)
        }
        (listenerRegistry.listenersByKey as? ConcurrentHashMap<String, MutableSet<HandlerRegistration>>)
            ?.get(name)
            ?.clear()
        // The owner entry is dropped only when it holds neither listeners nor action names.
        if (listenerRegistry.listenersByKey.isEmpty() && listenerRegistry.actionRegistrations.isEmpty()) {
            handlersByOwner.remove(owner)
        }
    }

    override fun showToast(component: LynxComponent, name: String) {
        val registry = handlersByOwner[component] ?: return
        // Does nothing unless this component itself registered the action name.
        if (name in registry.actionRegistrations) {
            // Cancel all jobs of this action
            val jobs = jobsByEvent[name]
            // Cancels every running trigger of the name, whichever caller started it.
            jobs?.forEach { job: Job -> job.cancel(null) }
            jobsByEvent.remove(name)
            actionRegistrations.remove(name)
            (registry.actionRegistrations as? MutableSet<String>)?.remove(name)
            if (registry.listenersByKey.isEmpty() && registry.actionRegistrations.isEmpty()) {
                handlersByOwner.remove(component)
            }
        }
    }

    override fun clearAll() {
        // Cancels every listener collector and pending publish launched on scope.
        scope.cancel(null)
        // Copying the keys first lets the loop remove entries without hitting a
        // ConcurrentModificationException from the live key view.
        val items = handlersByOwner.keys.toMutableList()
        items.forEach { component ->
            handlersByOwner[component]?.let { registry ->
                registry.listenersByKey.values.forEach { registrations ->
                    registrations.forEach { it.job.cancel(null) }
                }
                // Action jobs run in their own scopes, so they are cancelled here by name.
                registry.actionRegistrations.forEach { eventName ->
                    actionRegistrations.remove(eventName)
                    jobsByEvent[eventName]?.forEach { it.cancel(null) }
                    jobsByEvent.remove(eventName)
                }
            }
            handlersByOwner.remove(component)
        }
        // The final clears also drop registrations and callbacks that are not tied to any owner.
        actionRegistrations.clear()
        jobsByEvent.clear()
        handlersByOwner.clear()
        pendingCallbacks.clear()
    }

    /**
     * Publish an event to all listeners.
     */
    override fun publishEvent(
        owner: Any,
        event: PublishedContentEvent,
    ) {
        val aPIService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceLocator.instance.ensureInitialized()
            val startLoadTime = SystemClock.elapsedRealtime()
            aPIService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val optimizeHit = aPIService != null
            MonitorReporter4.reportServiceLoad(
                startLoadTime,
                1,
                IApplicationDependencyService::class.java.name,
                aPIService?.javaClass?.name,
                optimizeHit
            )
        } else {
            ServiceLocator.instance.ensureInitialized()
            aPIService = ServiceLocator.serviceManager.getService(IApplicationDependencyService::class.java)
        }

        if ((aPIService as IApplicationDependencyService?)?.isDebug() == true) {
            PaymentLogger2.debug(
                "publishEvent: " +
                    "component=${event.name} " +
                    "params=${event.toJsonParams()}"
            )
        }
        // A numeric paap_start_time is used as is, so 1234.0 becomes 1234L; a missing or
        // non-numeric value, such as the string "1234", falls back to the current time.
        event.startTime = (event.extras?.get(
            /**
             * Start time in ms (Epoch)
             */
            "paap_start_time"
        ) as? Number)?.toLong() ?: System.currentTimeMillis()
        logger.report(
            event.name,
            EventType3.EVENT,
            EventRole.START,
            EventPhase.PUBLISH,
            owner,
            null,
            null,
            0L
        )
        // emit can suspend when the 64-slot buffer is full, so it runs in a coroutine instead of
        // on the caller's thread.
        scope.launchSafely {
            TraceSection.begin("SeaContentCommunication@2638.publishEvent\$2")
            eventChannel.emit(event)
            TraceSection.end("SeaContentCommunication@2638.publishEvent\$2")
        }
    }

    override fun registerHandler(
        component: Any,
        name: String,
        handler: () -> ActionHandler,
    ) {
        val actionHandler =
            ActionRegistration(
                component = component,
                actionHandler = handler,
                dispatcher = IoDispatcher.instance.dispatcher()
            )
        // The entry is stored before the duplicate check, so a repeat registration is reported but
        // still replaces the old factory; the timeout keeps its Long.MAX_VALUE default.
        actionRegistrations[name] = actionHandler
        val listenerRegistry = handlersByOwner.getOrPut(component) { ListenerRegistry() }
        // Only a repeat by the same component is reported; another component registering the name
        // silently takes over the global entry.
        if (listenerRegistry.actionRegistrations.contains(name)) {
            logger.report(
                name,
                EventType3.ACTION,
                EventRole.ERROR,
                EventPhase.REGISTER,
                component,
                ErrorCode2.REPEAT_REGISTER_SAME_ACTION.message,
                ErrorCode2.UNKNOWN_ERROR,
                0L
            )
        }
        listenerRegistry.mutableActionRegistrations.add(name)
    }

    override fun triggerAction(
        name: String,
        params: Map<String, Any?>?,
        extras: Map<String, Any?>?,
        handler: ContentActionCallback,
    ) {
        val registration = actionRegistrations[name]
        if (registration == null) {
            // Unknown names fail at once on the caller's thread with code -1.
            handler.onError(
                ActionError(
                    code = -1,
                    message = "Action '$name' not found",
                    data = null
                )
            )
            return
        }
        // Launched in a fresh scope on the registration's dispatcher, so it is not a child of
        // scope and clearAll reaches it only through jobsByEvent.
        val actionScope =
            CoroutineScope(registration.dispatcher).launch {
                // With the default Long.MAX_VALUE this never times out; if a timeout does fire,
                // the job is cancelled and neither callback runs.
                val result =
                    withTimeout(registration.timeoutMs) {
                        val systemTraceName = "SeaContentCommunication@2638.triggerAction\$job\$1\$result\$1"
                        TraceSection.begin(systemTraceName)
                        // The factory runs on every trigger, so each call gets a fresh handler.
                        val value =
                            registration.actionHandler()
                                .handle(params)
                        TraceSection.end(systemTraceName)
                        value
                    }
                // Any other SeaActionResult subtype reaches neither callback.
                if (result is ActionSuccess) {
                    handler.onSuccess(result)
                } else if (result is ActionError) {
                    handler.onError(result)
                }
            }
        val actionsOfEvent =
            jobsByEvent.getOrPut(name) { Collections.newSetFromMap(ConcurrentHashMap()) }
        actionsOfEvent.add(actionScope)
        // The job is added to the set before the hook is attached, and invokeOnCompletion runs at
        // once on a job that has already finished, so a fast job is still removed.
        actionScope.invokeOnCompletion {
            // Remove the job from the registry
            jobsByEvent[name]?.remove(actionScope)
        }
    }

    override fun registerLynxAction(component: LynxComponent, action: String) {
        registerHandler(component, action) {
            // Builds a new LynxActionHandler for each trigger, bound to this component and action
            // name.
            LynxActionHandler(component, action)
        }
    }

    override fun reportStatus(
        statusCode: Int,
        eventName: String,
        message: String?,
        result: Map<String, Any?>?,
    ) {
        // Unknown event names are ignored.
        val callback = pendingCallbacks[eventName] ?: return
        if (statusCode == 0) {
            callback.onSuccess(ActionSuccess(data = result))
        } else {
            callback.onError(ActionError(statusCode, message ?: "Lynx action failed", result))
        }
        // Removed after the callback runs, so a later report for the same name finds nothing.
        pendingCallbacks.remove(eventName)
    }
}
