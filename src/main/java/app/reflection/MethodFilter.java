package app.reflection;

import java.lang.reflect.Method;

/**
 * Decides whether a getter or setter found by FieldAccessor may be used.
 */
public interface MethodFilter {
    boolean accept(Method method);
}
