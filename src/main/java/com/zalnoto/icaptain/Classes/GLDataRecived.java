package com.zalnoto.icaptain.Classes;

/**
 * The data of a live-feed message: a table's new status, or an order line that is ready.
 */
public class GLDataRecived {
    /**
     * table and status describe a table change; MobileRef and itemName describe a ready line.
     */
    public int table;
    public int status;
    /**
     * The No of the order line that is ready.
     */
    public int MobileRef;
    public String itemName;
}
