package unnamed;

/** Coil's size of a request (coil.size.Size). */
public interface SizeSource {
}
