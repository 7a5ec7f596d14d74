// Stand-in for the SignalR client's long-polling transport. Each poll asks the URL for the messages
// after its cursor; the server holds the request until one arrives or its wait ends, and answers
// {"cursor": n, "messages": ["..."]}. The first poll, without a cursor, only connects.
package com.zsoft.signala.transport.longpolling;

import com.google.gson.Gson;
import com.zsoft.signala.Connection;
import com.zsoft.signala.transport.StateBase;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class LongPollingTransport {
    private volatile HttpURLConnection current;

    static class Poll {
        long cursor;
        List<String> messages;
    }

    public void run(String url, Connection connection) {
        Long cursor = null;
        while (connection.isStarted()) {
            try {
                // No negotiate step; SignalR's transport negotiates a connection token first.
                HttpURLConnection http = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?")
                        + (cursor == null ? "connect=1" : "cursor=" + cursor)).openConnection();
                current = http;
                http.setConnectTimeout(10000);
                http.setReadTimeout(60000);
                if (http.getResponseCode() != 200) throw new IOException("HTTP " + http.getResponseCode());
                Poll poll;
                try (Reader reader = new InputStreamReader(http.getInputStream(), "UTF-8")) {
                    poll = new Gson().fromJson(reader, Poll.class);
                }
                if (!connection.isStarted()) return;
                cursor = poll.cursor;
                connection.setState(StateBase.CONNECTED);
                if (poll.messages != null) {
                    for (String message : poll.messages) connection.message(message);
                }
            } catch (Exception e) {
                if (!connection.isStarted()) return;
                connection.error(e);
                connection.setState(StateBase.RECONNECTING);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    public void abort() {
        HttpURLConnection http = current;
        if (http != null) http.disconnect();
    }
}
