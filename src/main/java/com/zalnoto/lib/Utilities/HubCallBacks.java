package com.zalnoto.lib.Utilities;

/**
 * Receives the result of a server call, or null when it failed.
 */
public abstract class HubCallBacks {

    /**
     * A failed call passes null, so implementations must check before using data.
     */
    public abstract void Handler(Object data);
}
