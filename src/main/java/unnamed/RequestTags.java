/*
 * Wraps a tag map, keeping the given reference in one field.
 */
package unnamed;

import java.util.Map;

/** Coil's request tags (coil.request.Tags). */
public final class RequestTags {
    public final Map tagMap;

    public RequestTags(Map tagMap) {
        this.tagMap = tagMap;
    }
}
