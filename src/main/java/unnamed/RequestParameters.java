/*
 * Wraps a parameter map, keeping the reference it is given in one public field.
 */
package unnamed;

import java.util.Map;

/** Coil's request parameters (coil.request.Parameters). */
public final class RequestParameters {
    public final Map entryMap;

    public RequestParameters(Map entryMap) {
        this.entryMap = entryMap;
    }
}
