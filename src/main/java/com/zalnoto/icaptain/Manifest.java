/*
 * Holds the app's custom permission name as a string constant that code can refer to.
 */
package com.zalnoto.icaptain;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalnoto.icaptain.permission.C2D_MESSAGE";
    }
}
