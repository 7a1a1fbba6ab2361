package com.elvatix.adunion.core.constant;

/**
 * The platform ids of the config's "channels": "1" GDT, "3" Mintegral, "4" 4399, "5" ByteDance.
 */
public class PlatformRegistry {

    public static String[] getAll() {
        return new String[]{"1", "3", "4", "5"};
    }
}
