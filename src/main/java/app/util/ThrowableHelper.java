/*
 * Adds a suppressed exception to a Throwable through reflection, and does nothing when Throwable
 * has no public addSuppressed(Throwable). The lookup runs once, in the static initializer of the
 * nested holder class, which the JVM runs on the first read of its field.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ThrowableHelper {
    public void addSuppressed(Throwable cause, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method = SuppressedMethodHolder.addSuppressedMethod;
        // With no method found the call is skipped silently. Otherwise errors from
        // Throwable.addSuppressed, such as passing cause as its own suppressed exception or
        // passing a null exception, arrive wrapped in InvocationTargetException.
        if (method != null) {
            method.invoke(cause, exception);
        }
    }

    public static final class SuppressedMethodHolder {
        // Throwable.addSuppressed(Throwable) found by reflection, or null when it is missing
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Method foundMethod = null;

            for (Method it : throwableMethods) {
                if (it.getName().equals("addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    // Only the one-parameter Throwable overload is accepted, and getMethods lists
                    // public methods only.
                    if (parameterTypes.length == 1 && Throwable.class.equals(parameterTypes[0])) {
                        foundMethod = it;
                        break;
                    }
                }
            }

            addSuppressedMethod = foundMethod;
        }
    }

}
