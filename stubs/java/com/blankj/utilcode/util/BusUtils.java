// Stand-in for utilcodex's BusUtils (com.blankj.utilcode.util): the served one only knows the buses that
// its Gradle plugin (bus-gradle-plugin) writes into it at build time, which a Maven build can't run. Here
// register finds the object's @Bus methods itself, and post calls those of the given tag, on the posting thread.
package com.blankj.utilcode.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class BusUtils {
    private static final List<Object> BUSES = new ArrayList<>();

    private BusUtils() {
    }

    public static synchronized void register(Object bus) {
        if (!BUSES.contains(bus)) {
            BUSES.add(bus);
        }
    }

    public static synchronized void unregister(Object bus) {
        BUSES.remove(bus);
    }

    public static void post(String tag, Object arg) {
        List<Object> buses;
        synchronized (BusUtils.class) {
            buses = new ArrayList<>(BUSES);
        }
        for (Object bus : buses) {
            for (Class<?> c = bus.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Bus annotation = method.getAnnotation(Bus.class);
                    if (annotation != null && annotation.tag().equals(tag) && method.getParameterTypes().length == 1
                            && (arg == null || method.getParameterTypes()[0].isInstance(arg))) {
                        try {
                            method.setAccessible(true);
                            method.invoke(bus, arg);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                        }
                    }
                }
            }
        }
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Bus {
        String tag();
    }
}
