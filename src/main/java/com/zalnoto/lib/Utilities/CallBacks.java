package com.zalnoto.lib.Utilities;

/**
 * Callback with a plain form and a tagged form that carries data.
 */
public abstract class CallBacks {

    public abstract void Handler();

    /**
     * id tags the data, e.g. getMyLocation passes "Location" with a Location.
     */
    public abstract void Handler(String id, Object data);
}
