package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Ktor's StringValuesBuilder: entries() gives the entries, appendAll appends values. */
public interface StringValuesBuilder {
    Set<Map.Entry<String, List<String>>> entries();

    void appendAll(String key, Iterable values);
}
