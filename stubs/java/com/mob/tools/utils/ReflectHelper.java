// Stand-in for MobSDK's ReflectHelper, written from com/mob/tools/a/d.java's calls: plain
// java.lang.reflect lookups and calls. Errors are thrown to the caller.
package com.mob.tools.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectHelper {

    public static Class<?> importClass(String className) throws Throwable {
        return Class.forName(className);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeStaticMethod(Class<?> clazz, String methodName, Object... args) throws Throwable {
        return (T) find(clazz, methodName, args, true).invoke(null, args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(Object receiver, String methodName, Object... args) throws Throwable {
        return (T) find(receiver.getClass(), methodName, args, false).invoke(receiver, args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(Object receiver, String methodName, Object[] args, Class<?>[] types) throws Throwable {
        Method m = receiver.getClass().getMethod(methodName, types);
        m.setAccessible(true);
        return (T) m.invoke(receiver, args);
    }

    /** First public method (own or inherited) with the name and parameters that accept the args. */
    private static Method find(Class<?> clazz, String name, Object[] args, boolean isStatic) throws NoSuchMethodException {
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic
                    && accepts(m.getParameterTypes(), args)) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        int n = args == null ? 0 : args.length;
        if (types.length != n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            Class<?> t = types[i];
            if (args[i] == null) {
                if (t.isPrimitive()) return false;
            } else if (!box(t).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
