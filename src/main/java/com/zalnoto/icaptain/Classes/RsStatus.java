package com.zalnoto.icaptain.Classes;

/**
 * The server's answer to a write: code 200 means done.
 */
public class RsStatus {
    /**
     * Any value but 200 means the write is not reported as done.
     */
    public int code;
    public String status;
}
