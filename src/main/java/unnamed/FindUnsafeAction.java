package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** The privileged action that finds sun.misc.Unsafe by reflection. */
public final class FindUnsafeAction implements PrivilegedExceptionAction<Unsafe> {
    public final int kind;

    public FindUnsafeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Unsafe) {
                return (Unsafe) value;
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
