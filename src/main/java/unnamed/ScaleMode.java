package unnamed;

/** Coil's scale of a request (coil.size.Scale). */
public interface ScaleMode {
}
