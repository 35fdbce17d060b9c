/*
 * Connection states; reconnect skips scheduling while the status is CONNECTING.
 */
package com.im.immine;

public enum WsStatus {
    
    CONNECT_SUCCESS,
    CONNECT_FAIL,
    CONNECTING,
}
