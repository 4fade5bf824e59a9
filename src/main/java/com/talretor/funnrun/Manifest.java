/*
 * Exposes one permission name string as a compile-time constant.
 */
package com.talretor.funnrun;

public final class Manifest {
    public static final class permission {
        /**
         * Callers compiling against this constant inline its value.
         */
        public static final java.lang.String C2D_MESSAGE = "com.talretor.funnrun.permission.C2D_MESSAGE";
    }
}
