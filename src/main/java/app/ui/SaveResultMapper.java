/*
 * Maps a BatchSaveItem to SaveStatus2. Handled and not-handled outcomes give CMD_HANDLED for
 * commands, and otherwise SAVED or INVALID_MSG depending on savedMessage. Any other outcome gives
 * CMD_HANDLED for a missing-entity command, UNSUPPORTED for other commands, and FAILED_TO_SAVE
 * otherwise.
 */
package app.ui;

/**
 * SaveResultMapper: maps batch save outcomes to SaveStatus.
 */
public final class SaveResultMapper {
    public static SaveStatus2 mapSaveResult(BatchSaveItem result) {
        if (result.outcome instanceof HandledOutcome || result.outcome instanceof NotHandledOutcome) {
            if (result.handledAsCommand) return SaveStatus2.CMD_HANDLED;
            return result.savedMessage != null ? SaveStatus2.SAVED : SaveStatus2.INVALID_MSG;
        }
        if (result.handledAsCommand) {
            return result.processResult.code == SaveResultCode.PROCESS_MSG_MISSING_ENTITY
                ? SaveStatus2.CMD_HANDLED : SaveStatus2.UNSUPPORTED;
        }
        return SaveStatus2.FAILED_TO_SAVE;
    }
}
