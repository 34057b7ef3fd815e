/*
 * Declares operations that clear, read as a List or set a field found by a long offset in a target
 * object, and shares one static instance of each of two subclasses.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {
    
    public static final UnsafeMemoryAccessor unsafeAccessor = new UnsafeMemoryAccessor();
    public static final ReflectiveMemoryAccessor reflectiveAccessor = new ReflectiveMemoryAccessor();
    
    public abstract void clearFieldAt(long offset, Object target);
    
    public abstract List getListAt(long offset, Object target);
    
    public abstract void setFieldAt(long offset, Object target, Object value);
}
