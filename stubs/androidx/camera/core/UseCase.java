package androidx.camera.core;

/**
 * Stand-in for CameraX (not served; this host has no camera): the base of the use cases a camera
 * is bound to.
 */
public abstract class UseCase {
}
