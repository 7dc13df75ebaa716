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
        super(toServerSetting(serverUri));
    }

    // The setting ys.server (e.g. http://127.0.0.1:8080) sends the socket to that server as ws://, path and query kept.
    private static URI toServerSetting(URI uri) {
        String server = System.getProperty("ys.server");
        if (server == null) {
            return uri;
        }
        URI to = URI.create(server);
        return URI.create("ws://" + to.getHost() + (to.getPort() < 0 ? "" : ":" + to.getPort()) + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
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
