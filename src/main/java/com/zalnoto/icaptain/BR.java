/*
 * Fixed integer ids for bindable property names, each equal to that name's index in
 * DataBinderMapperImpl's key table.
 */
package com.zalnoto.icaptain;

public class BR {
    public static final int _all = 0;
    public static final int Hl = 1;
    public static final int customer = 2;
    public static final int item = 3;
    public static final int member = 4;
    public static final int order = 5;
    public static final int position = 6;
    public static final int table = 7;
}
