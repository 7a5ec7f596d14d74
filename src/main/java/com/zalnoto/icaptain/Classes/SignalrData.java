package com.zalnoto.icaptain.Classes;

/**
 * One live-feed message; data is itself JSON text.
 */
public class SignalrData {
    public String action;
    /**
     * This holds JSON as a string, so it needs a second parse after the outer message.
     */
    public String data;
}
