package com.gallador.progresiopandeglang;

/**
 * Holds a permission name constant inside a nested permission class.
 */
public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.gallador.proglubuklinggau.permission.C2D_MESSAGE";

    }
}
