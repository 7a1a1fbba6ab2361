/*
 * Builds instances of a named class through its no-argument constructor and caches them per id
 * behind weak references, so an instance is reused until the garbage collector reclaims it.
 */
package com.elvatix.adunion.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Create an instance by reflecting. The instance will cache it too.
 *
 * @param <T>  Instance type.
 */
public abstract class ReflectiveCache<T> {

    private ConcurrentHashMap<String, WeakReference<T>> instances = new ConcurrentHashMap<>();

    protected T createInstance(String className, Class<T> type)
                        throws ClassNotFoundException, IllegalAccessException, InstantiationException ,
                                NoSuchMethodException,InvocationTargetException {
            // asSubclass throws ClassCastException when the class is not a subtype of type,
            // getDeclaredConstructor needs a no-argument constructor, and setAccessible lets a
            // non-public one be called.
            Class<? extends T> clazz =  Class.forName(className).asSubclass(type);
            Constructor<? extends  T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
    }

    protected T getOrCreate(String id,String className,Class<T> type)
                                throws ClassNotFoundException, IllegalAccessException, InstantiationException,
                                NoSuchMethodException, InvocationTargetException {
        T result;
        WeakReference<T> instance = this.instances.get(id);
        result = instance != null ? instance.get() : null;
        // A missing entry and a cleared reference both lead to a new instance, which replaces the
        // old entry under id.
        if (result == null) {
            result = createInstance(className, type);
            this.instances.put(id, new WeakReference<>(result));
        }

        return result;
    }

}
