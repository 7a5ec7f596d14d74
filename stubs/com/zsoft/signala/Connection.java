// Stand-in for the SignalR client's connection: its transport long-polls the connection URL on a
// background thread, and messages, errors and state changes reach the subclass on the main thread.
package com.zsoft.signala;

import android.content.Context;
import android.os.Handler;

import com.zsoft.signala.transport.StateBase;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

public abstract class Connection {
    private final String url;
    private final LongPollingTransport transport;
    private final Handler handler;
    private volatile StateBase state = StateBase.DISCONNECTED;
    private volatile Thread thread;

    public Connection(String url, Context context, LongPollingTransport transport) {
        this.url = url;
        this.transport = transport;
        this.handler = new Handler(context.getMainLooper());
    }

    public abstract void OnError(Exception exception);

    public abstract void OnMessage(String message);

    public abstract void OnStateChanged(StateBase oldState, StateBase newState);

    public StateBase getCurrentState() {
        return state;
    }

    public synchronized void Start() {
        if (thread != null) return;
        setState(StateBase.CONNECTING);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                transport.run(url, Connection.this);
            }
        }, "signala " + url);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void Stop() {
        if (thread == null) return;
        thread = null;
        transport.abort();
        setState(StateBase.DISCONNECTED);
    }

    public boolean isStarted() {
        return thread != null;
    }

    public void setState(final StateBase newState) {
        final StateBase oldState = state;
        if (oldState == newState) return;
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnStateChanged(oldState, newState);
            }
        });
    }

    public void message(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMessage(message);
            }
        });
    }

    public void error(final Exception exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnError(exception);
            }
        });
    }
}
