/*
 * Callback contract the socket manager forwards to: text messages carrying codes 0, 6 or 50,
 * successful connects, connect errors and disconnects, each with the library WebSocket that raised
 * it.
 */
package com.im.immine;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;

public interface WsListenerMine {

    void onTextMessage(WebSocket websocket, String text);

    void onConnected(WebSocket websocket, Map<String, List<String>> headers);

    void onConnectError(WebSocket websocket, WebSocketException exception);

    void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer);
}
