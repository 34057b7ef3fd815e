package unnamed;

/** Hands out an object of the container when asked, building it on first use where it is shared. */
public interface InstanceProvider {
    Object get();
}
