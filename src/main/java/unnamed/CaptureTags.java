package unnamed;

/** CameraX's TagBundle: the tags of a capture. */
public interface CaptureTags {
}
