package com.elvatix.adunion.core.constant;

/**
 * The ad types of the config's "adInfo": "1" banner, "2" splash, "3" interstitial, "4" native,
 * "5" reward video, "6" full screen video.
 */
public class AdPosIds {

    public static String[] getAll() {
        return new String[]{"1", "2", "3", "4", "5", "6"};
    }
}
