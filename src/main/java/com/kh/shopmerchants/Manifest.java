/*
 * Groups permission name strings as constants in a nested class, so other code can refer to these
 * permissions without repeating the literals.
 */
package com.kh.shopmerchants;

public final class Manifest {
  public static final class permission {
    /**
     * <p>Permission required to receive push messages</p>
     */
    public static final String JPUSH_MESSAGE = "com.kh.shopmerchants.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.kh.shopmerchants.permission.MIPUSH_RECEIVE";
  }
}
