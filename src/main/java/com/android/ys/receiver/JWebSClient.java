package com.android.ys.receiver;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Socket of the home screen's live messages; the screens override onMessage(String).
 */
public class JWebSClient extends WebSocketClient {

    public JWebSClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.e("JWebSClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSClient", "onMessage()" + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSClient", "onClose()" + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSClient", "onError()" + ex);
    }
}
