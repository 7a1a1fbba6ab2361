package support.mobile.common.util;

public class ClassUtils {

    /**
     * Whether the class is absent from the running app, as when a third-party SDK is not bundled.
     */
    public static boolean isClassMissing(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
