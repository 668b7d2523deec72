/*
 * Translates a strategy center call result into the integer code that state reports carry.
 */
package app.ui;

public final class StateCodeMapper {
    /**
     * Success maps to 0 and failures to negative codes from -1 to -24, with -2 and -15 never
     * produced. For example, a registration callback receiving TTMSceneDownloading reports -8.
     */
    public static final int toErrorCode(CallResult callResult) {
        switch (callResult) {
            case TTMStateCodeSuccess:
                return 0;
            case TTMSceneInBlackList:
                return -1;
            case TTMSceneGetFromDBError:
                return -3;
            case TTMSceneGetDBInitError:
                return -4;
            case TTMSceneNotExistLocal:
                return -5;
            case TTMSceneException:
                return -6;
            case TTMSceneNotFoundFromCloud:
                return -7;
            case TTMSceneDownloading:
                return -8;
            case TTMSceneStrategyInfoIsNullOrEmpty:
                return -9;
            case TTMSceneStrategyKeyIsNullOrEmpty:
                return -10;
            case TTMSceneStrategyPackageTypeUnKnow:
                return -11;
            case TTMSceneStrategyPackageInfoIsNull:
                return -12;
            case TTMScenePackageKeyIsNullOrEmpty:
                return -13;
            case TTMScenePackageContentIsNullOrEmpty:
                return -14;
            case TTMScenePackageContentTypeUnKnown:
                return -16;
            case TTMScenePackageContentNativeSaveError:
                return -17;
            case TTMSceneBindEventStreamIsNull:
                return -18;
            case TTMStrategyCenterInitError:
                return -19;
            case TTMScenePackageBindingPackageError:
                return -20;
            case TTMScenePackageTypeNotMatch:
                return -21;
            case SceneUnknownStreamOptionType:
                return -22;
            case TTMSceneGetDBError:
                return -23;
            case TTMCenterInitError:
                return -24;
            // Codes 11 to 14 cover init success, run callback error, run error and run success, so
            // a positive code does not by itself mean success.
            case TTMCenterInitSuccess:
                return 11;
            case TTMRunSceneCallBackError:
                return 12;
            case TTMRunSceneError:
                return 13;
            case TTMRunSceneSuccess:
                return 14;
            // Any constant without a case throws NoWhenBranchException rather than returning a
            // default code.
            default:
                throw new NoWhenBranchException();
        }
    }
}
