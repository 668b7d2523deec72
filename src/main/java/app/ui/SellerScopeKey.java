/*
 * Key with role fixed to SELLER; with scope NONE it equals DefaultScopeKey.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 角色固定为 SELLER 的作用域键。
 */
public final class SellerScopeKey extends PdpScopedKey {

  public SellerScopeKey(@NonNull ScopeType source) {
    super(source, RoleType.SELLER);
  }
}
