// Stand-in for the SignalR client's connection states.
package com.zsoft.signala.transport;

public class StateBase {
    public static final StateBase DISCONNECTED = new StateBase("Disconnected", false);
    public static final StateBase CONNECTING = new StateBase("Connecting", false);
    public static final StateBase CONNECTED = new StateBase("Connected", true);
    public static final StateBase RECONNECTING = new StateBase("Reconnecting", false);

    private final String name;
    private final boolean running;

    private StateBase(String name, boolean running) {
        this.name = name;
        this.running = running;
    }

    public boolean getIsRunning() {
        return running;
    }

    @Override
    public String toString() {
        return name;
    }
}
