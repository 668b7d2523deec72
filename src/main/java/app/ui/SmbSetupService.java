package app.ui;

import webcast.api.sub.SMBSetupInfoResponse;
import webcast.api.sub.UpdateSMBSetupInfoResponse;

/**
 * SMB setup requests.
 */
public interface SmbSetupService extends Operator2 {

    /**
     * Fetches the SMB setup info.
     */
    Observable4<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> fetchSmbSetupInfo(boolean isPreview);

    /**
     * Updates the SMB setup info.
     */
    Observable4<ExtraBaseResponse<UpdateSMBSetupInfoResponse.ResponseData>> updateSmbSetupInfo(int dmEnabled, int seenState);
}
