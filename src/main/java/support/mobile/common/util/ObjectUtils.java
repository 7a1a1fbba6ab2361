/*
 * A null check that can be passed as a method reference.
 */
package support.mobile.common.util;

public class ObjectUtils {

    public static boolean isNotNull(Object o) {
        return o != null;
    }
}
