/*
 * Routes adaptive strategy commands by name to typed command objects and hands them to a listener.
 * Each recognised name first logs the raw command data, then builds a command from commandData and
 * ruleData through that type's static factory, stamps the scene on most of them, and may record it
 * in ruleCommands under its rule name. The listener, cast to CommandExecutor, receives most
 * commands through a per-type handler, while updateEffectResource and updateEncParams are applied
 * inline through the executor's controller. With no listener set, commands are still logged,
 * parsed and recorded but not applied. Any exception thrown during dispatch or logging is
 * swallowed, so callers get no error signal.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.SubscribeSimulcastCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHEffectModelCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHEffectResourceCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHEffectSuperResolutionCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHShowToastCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHSimulcastCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateDenoiseParamsCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateFpsResolutionCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateLinkMicPerformanceParamsCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateLinkMicVideoParamsCommand;
import com.bytedance.android.livesdk.media.ttlhadaptive.command.bean.TTLHUpdateStreamHDParamsCommand;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Instances keep state across calls: ruleCommands gains an entry for each rule-named command of
 * the recording types, and this class never removes entries, so a later command with the same rule
 * name replaces the earlier one.
 */
public final class StrategyConfig3 {
    public final Map<String, BaseCommand> commands;
    // Commands that carry a rule name, keyed by that name
    public final Map<String, BaseCommand> ruleCommands = new HashMap();

    /**
     * Read into a local at each dispatch and then cast to CommandExecutor; a listener of any other
     * type makes the cast throw, which the dispatch's catch absorbs after whatever earlier steps
     * of that case have already run.
     */
    public CommandListener listener;

    /**
     * Builds one JSON event with fixed api and method_name values and the raw command map, then
     * passes it to CommandLogger; it is static, so it needs no instance state, and any failure
     * while building or logging is dropped.
     */
    public static void reportCommand(HashMap<String, Object> commandData) {
        try {
            JSONObject object = new JSONObject();
            object.put("api", "ttlh_adaptive_command_success");
            object.put("method_name", "executeCommand");
            object.put("command", commandData);
            CommandLogger.log(object);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each new instance starts with empty maps and no listener, and it logs a single init event
     * whose failure is ignored so construction itself cannot fail on logging.
     */
    public StrategyConfig3() {
        this.commands = new HashMap<>();
        try {
            JSONObject object = new JSONObject();
            object.put("api", "TTLHCommandCenterInit");
            CommandLogger.log(object);
        } catch (Exception ignored) {
        }
    }

    public final void dispatchCommand(CommandRequest request,
                                      HashMap<String, Object> commandData,
                                      HashMap<String, Object> ruleData,
                                      String scene) {
        // The whole dispatch sits in one try, so a null request, a null command name, a factory
        // that throws or a handler that throws all end the call quietly, with no further steps of
        // that case run.
        try {
            String commandName = request.getCommandName();
            // Dispatch switches on the String hash of the name first; each case constant must
            // equal the hashCode of the name its equals check tests, or that name can never be
            // reached, and a name matching no case does nothing at all.
            switch (commandName.hashCode()) {
                case -2111248075: {
                    // The equals check is needed because different strings can share a hash code;
                    // a colliding unknown name lands in this case but fails here and only breaks.
                    if (commandName.equals("updateDualDeviceFPSAndResolution")) {
                        // Logging comes before parsing, so the raw data is reported even when the
                        // factory later returns null or throws.
                        reportCommand(commandData);

                        TTLHUpdateFpsResolutionCommand command = TTLHUpdateFpsResolutionCommand.fromHaspMap(commandData, ruleData);
                        // A null parse result skips scene, recording and the handler together for
                        // this name.
                        if (command != null) {
                            command.scene = scene;
                            // TextUtils.isEmpty treats both null and "" as empty, so only commands
                            // with a real rule name are recorded.
                            if (!TextUtils.isEmpty(command.ruleName)) {
                                ruleCommands.put(command.ruleName, command);
                            }

                            // This name, updateGameFPSAndResolution and updateFPSAndResolution all
                            // share one parser and differ only in which handler receives the
                            // command.
                            CommandListener listener = this.listener;
                            if (listener != null) {
                                ((CommandExecutor) listener).handleFpsResolutionScene(command);
                            }
                        }
                    }
                    break;
                }

                case -1913642710: {
                    if (commandName.equals("showToast")) {
                        reportCommand(commandData);

                        // Toast commands get a scene but are never recorded in ruleCommands.
                        TTLHShowToastCommand command = TTLHShowToastCommand.fromHashMap(commandData, ruleData);
                        command.scene = scene;

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleShowToast(command);
                        }
                    }
                    break;
                }

                case -1630990755: {
                    if (commandName.equals("updateGameStreamHDParams")) {
                        reportCommand(commandData);

                        // This name shares its parser with updateStreamHDParams but is routed to
                        // handleStreamHDParams rather than the Alt handler.
                        TTLHUpdateStreamHDParamsCommand command = TTLHUpdateStreamHDParamsCommand.fromHaspMap(commandData, ruleData);
                        command.scene = scene;

                        if (!TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleStreamHDParams(command);
                        }
                    }
                    break;
                }

                case -1512638000: {
                    if (commandName.equals("subscribeRemoteStream")) {
                        reportCommand(commandData);

                        SubscribeSimulcastCommand command = SubscribeSimulcastCommand.fromHaspMap(commandData, ruleData);

                        // Unlike most cases, the handler runs before the rule entry is stored, so
                        // a handler that throws leaves no entry, and no scene is set on this
                        // command.
                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleSubscribeSimulcast(command);
                        }

                        if (command != null && !TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }
                    }
                    break;
                }

                case -1470754483: {
                    if (commandName.equals("updateEffectStrategy")) {
                        reportCommand(commandData);

                        EffectStrategyCommand command = EffectStrategyCommand.fromHashMap(commandData, ruleData);
                        command.scene = scene;

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            // A new StrategyCallback holding this instance and the command is
                            // passed alongside it; nothing is stored in ruleCommands on this path,
                            // and without a listener no callback is made.
                            StrategyCallback callback = new StrategyCallback(this, command);
                            ((CommandExecutor) listener).handleEffectStrategy(command, callback);
                        }
                    }
                    break;
                }

                case -775774428: {
                    if (commandName.equals("updateSimulcast")) {
                        reportCommand(commandData);

                        // No scene is set here, and the rule entry is stored before the handler
                        // runs.
                        TTLHSimulcastCommand command = TTLHSimulcastCommand.fromHashMap(commandData, ruleData);
                        if (!TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleSimulcast(command);
                        }
                    }
                    break;
                }

                case -718792878: {
                    if (commandName.equals("updateLinkMicPerformanceParams")) {
                        reportCommand(commandData);

                        TTLHUpdateLinkMicPerformanceParamsCommand command = TTLHUpdateLinkMicPerformanceParamsCommand.fromHashMap(commandData, ruleData);
                        CommandListener listener = this.listener;
                        if (listener != null) {
                            // This break leaves the whole switch, so a null command skips both the
                            // handler and the recording below.
                            if (command == null) {
                                break;
                            }
                            ((CommandExecutor) listener).handleLinkMicPerformanceParams(command);
                        } else if (command == null) {
                            break;
                        }

                        // The command reaches this point only when it is non-null, and it is
                        // recorded after the handler has run, whether or not a listener exists.
                        if (!TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }
                    }
                    break;
                }

                case -677019061: {
                    if (commandName.equals("updateStreamHDParams")) {
                        reportCommand(commandData);

                        // Same parser and recording as updateGameStreamHDParams, but the executor
                        // receives the command through handleStreamHDParamsAlt.
                        TTLHUpdateStreamHDParamsCommand command = TTLHUpdateStreamHDParamsCommand.fromHaspMap(commandData, ruleData);
                        command.scene = scene;

                        if (!TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleStreamHDParamsAlt(command);
                        }
                    }
                    break;
                }

                case -199265803: {
                    if (commandName.equals("updateGameFPSAndResolution")) {
                        reportCommand(commandData);

                        // The game variant reaches handleGameFpsResolution, otherwise following
                        // the same null check, scene and recording steps as the other two names.
                        TTLHUpdateFpsResolutionCommand command = TTLHUpdateFpsResolutionCommand.fromHaspMap(commandData, ruleData);
                        if (command != null) {
                            command.scene = scene;
                            if (!TextUtils.isEmpty(command.ruleName)) {
                                ruleCommands.put(command.ruleName, command);
                            }

                            CommandListener listener = this.listener;
                            if (listener != null) {
                                ((CommandExecutor) listener).handleGameFpsResolution(command);
                            }
                        }
                    }
                    break;
                }

                case -27467818: {
                    if (commandName.equals("updateDenoiseParams")) {
                        reportCommand(commandData);

                        TTLHUpdateDenoiseParamsCommand command = TTLHUpdateDenoiseParamsCommand.fromHaspMap(commandData, ruleData);
                        command.scene = scene;

                        if (!TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleDenoise(command);
                        }
                    }
                    break;
                }

                case 504753039: {
                    if (commandName.equals("updateEffectModel")) {
                        reportCommand(commandData);

                        TTLHEffectModelCommand command = TTLHEffectModelCommand.fromHashMap(commandData, ruleData);
                        command.scene = scene;

                        if (!TextUtils.isEmpty(command.ruleName)) {
                            ruleCommands.put(command.ruleName, command);
                        }

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleEffectModel(command);
                        }
                    }
                    break;
                }

                case 657754796: {
                    if (commandName.equals("updateEffectGPUTurbo")) {
                        reportCommand(commandData);

                        // The GPU turbo name is parsed into a super-resolution command; it gets no
                        // scene and no rule entry.
                        TTLHEffectSuperResolutionCommand command = TTLHEffectSuperResolutionCommand.fromHaspMap(commandData, ruleData);

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            ((CommandExecutor) listener).handleEffectSuperResolution(command);
                        }
                    }
                    break;
                }

                case 695349736: {
                    if (commandName.equals("updateEffectResource")) {
                        reportCommand(commandData);

                        TTLHEffectResourceCommand command = TTLHEffectResourceCommand.fromHashMap(commandData, ruleData);
                        command.scene = scene;

                        CommandListener listener = this.listener;
                        if (listener != null) {
                            CommandExecutor executor = (CommandExecutor) listener;
                            // Applied inline instead of through a handler: the level is pushed
                            // only when dataMap is present and the controller's channelController
                            // exists, so either being null makes the command a no-op.
                            if (command.dataMap != null) {
                                int resourceLevel = command.getEffectResourceLevel();
                                ChannelController controller = executor.controller.channelController;
                                if (controller != null) {
                                    // The option id and trailing argument are passed as fixed
                                    // values; only the resource level comes from the command.
                                    controller.setOption(400, resourceLevel, 0);
                                }
                            }
                        }
                    }
                    break;
                }

                case 1393968221: {
                    if (commandName.equals("updateLinkMicVideoParams")) {
                        reportCommand(commandData);

                        TTLHUpdateLinkMicVideoParamsCommand command = TTLHUpdateLinkMicVideoParamsCommand.fromHashMap(commandData, ruleData);

                        CommandListener listener = this.listener;
                        // A null command or missing listener skips the handler; this name sets no
                        // scene and is never recorded.
                        if (listener != null && command != null) {
                            ((CommandExecutor) listener).handleLinkMicVideoParams(command);
                        }
                    }
                    break;
                }

                case 1739498083: {
                    if (commandName.equals("updateFPSAndResolution")) {
                        reportCommand(commandData);

                        // The plain variant reaches handleFpsResolution; it shares the parser and
                        // recording steps with the dual-device and game names.
                        TTLHUpdateFpsResolutionCommand command = TTLHUpdateFpsResolutionCommand.fromHaspMap(commandData, ruleData);
                        if (command != null) {
                            command.scene = scene;
                            if (!TextUtils.isEmpty(command.ruleName)) {
                                ruleCommands.put(command.ruleName, command);
                            }

                            CommandListener listener = this.listener;
                            if (listener != null) {
                                ((CommandExecutor) listener).handleFpsResolution(command);
                            }
                        }
                    }
                    break;
                }

                case 1823775799: {
                    if (commandName.equals("updateEncParams")) {
                        reportCommand(commandData);

                        EncParamsCommand command = EncParamsCommand.fromHaspMap(commandData, ruleData);
                        // The scene is stamped only on a parsed command; a null result still falls
                        // through, and the listener check below then skips it.
                        if (command != null) {
                            command.scene = scene;
                        }

                        CommandListener listener = this.listener;
                        if (listener != null && command != null) {
                            CommandExecutor executor = (CommandExecutor) listener;
                            ChannelUpdater channelUpdater = executor.controller.channelUpdater;
                            // Without a channelUpdater neither the channel update nor the report
                            // happens, so reporting depends on the update path being available.
                            if (channelUpdater != null) {
                                channelUpdater.updateChannels(command.channels);

                                if (command.needReport) {
                                    // The rule report is sent only when the command asks for it,
                                    // after the channels are updated, built from the command's
                                    // adaptive result map under a fixed event name.
                                    JSONObject report = new JSONObject(command.adaptiveResultMap);
                                    executor.controller.monitor.report("ttlh_adaptive_rule_execute", report);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
