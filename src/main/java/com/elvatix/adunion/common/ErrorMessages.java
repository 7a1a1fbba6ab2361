/*
 * Builds the failure strings that the adapters pass to app listeners. For example,
 * format("Native", "no ad filling") gives "Native ad error: no ad filling", and formatWithCode
 * puts "code=N, " before the message.
 */
package com.elvatix.adunion.common;

/**
 * The failure messages that the ad formats hand to the app.
 */
public class ErrorMessages {

    public static String unsupportedPlatform(String platformId) {
        return "Unsupported ad platform: " + platformId;
    }

    public static String format(String adType, String message) {
        return adType + " ad error: " + message;
    }

    public static String formatWithCode(String adType, int code, String message) {
        return adType + " ad error: code=" + code + ", " + message;
    }

    public static String missingClass(String className) {
        return "Class not found: " + className + ", please add its SDK";
    }
}
