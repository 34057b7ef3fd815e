package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Ktor's StringValuesBuilder under its recovered short name: b() gives the entries, d() appends values. */
public interface b04 {
    Set<Map.Entry<String, List<String>>> b();

    void d(String key, Iterable values);
}
