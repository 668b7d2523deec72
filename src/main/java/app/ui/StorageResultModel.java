/*
 * Bridge result model for cloud storage calls. It holds an optional errorCode and errorMsg plus
 * one nested response slot for each operation: get friend storage, get user storage, remove user
 * storage and set user storage. Each key has an annotated getter and setter pair, all marked not
 * required, and each nested slot names its model class through nestedClassType.
 * StorageCompletionBlock casts bridge results to this type before turning them into JSON for its
 * callbacks.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface StorageResultModel extends XBaseResultModel {
  @BridgeField(isGetter = true, keyPath = "errorCode", required = false)
  Number getErrorCode();

  @BridgeField(isGetter = true, keyPath = "errorMsg", required = false)
  String getErrorMsg();

  /**
   * The doubled get prefix comes from the key getFriendCloudStorageResponse itself, which keyPath
   * names exactly.
   */
  @BridgeField(
      isGetter = true,
      keyPath = "getFriendCloudStorageResponse",
      nestedClassType = FriendStorageResponseModel.class,
      required = false)
  FriendStorageResponseModel getGetFriendCloudStorageResponse();

  @BridgeField(
      isGetter = true,
      keyPath = "getUserCloudStorageResponse",
      nestedClassType = GetUserCloudStorageResponse.class,
      required = false)
  GetUserCloudStorageResponse getGetUserCloudStorageResponse();

  @BridgeField(
      isGetter = true,
      keyPath = "removeUserCloudStorageResponse",
      nestedClassType = RemoveUserCloudStorageResponse.class,
      required = false)
  RemoveUserCloudStorageResponse getRemoveUserCloudStorageResponse();

  @BridgeField(
      isGetter = true,
      keyPath = "setUserCloudStorageResponse",
      nestedClassType = SetUserCloudStorageResponse.class,
      required = false)
  SetUserCloudStorageResponse getSetUserCloudStorageResponse();

  /**
   * Setters repeat the keyPath of the matching getters, so a value written under errorCode is the
   * one getErrorCode reads back.
   */
  @BridgeField(isGetter = false, keyPath = "errorCode", required = false)
  void setErrorCode(Number errorCode);

  @BridgeField(isGetter = false, keyPath = "errorMsg", required = false)
  void setErrorMsg(String errorMsg);

  /**
   * Getter and setter for each nested slot must share keyPath and nestedClassType. If they differ,
   * the model writes one key and reads another, or builds the wrong nested type.
   */
  @BridgeField(
      isGetter = false,
      keyPath = "getFriendCloudStorageResponse",
      nestedClassType = FriendStorageResponseModel.class,
      required = false)
  void setGetFriendCloudStorageResponse(FriendStorageResponseModel response);

  @BridgeField(
      isGetter = false,
      keyPath = "getUserCloudStorageResponse",
      nestedClassType = GetUserCloudStorageResponse.class,
      required = false)
  void setGetUserCloudStorageResponse(GetUserCloudStorageResponse response);

  @BridgeField(
      isGetter = false,
      keyPath = "removeUserCloudStorageResponse",
      nestedClassType = RemoveUserCloudStorageResponse.class,
      required = false)
  void setRemoveUserCloudStorageResponse(RemoveUserCloudStorageResponse response);

  /**
   * The set operation's slot follows the same pairing, keyed setUserCloudStorageResponse and built
   * as SetUserCloudStorageResponse.
   */
  @BridgeField(
      isGetter = false,
      keyPath = "setUserCloudStorageResponse",
      nestedClassType = SetUserCloudStorageResponse.class,
      required = false)
  void setSetUserCloudStorageResponse(SetUserCloudStorageResponse response);
}
