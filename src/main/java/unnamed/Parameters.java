/*
 * Wraps a map with string keys and hands equality, hash code and string form to that map.
 * Iteration copies each entry into a new list as a SyncState of the key and a null value. An entry
 * with a non-null value makes iteration call Checks.fail and return null instead of an iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class Parameters implements Iterable, KotlinCollectionMarker {

  /**
   * A shared instance backed by EmptyMap.INSTANCE.
   */
  public static final Parameters EMPTY = new Parameters(EmptyMap.INSTANCE);
  public final Map entries;

  public Parameters(Map entries) {
    this.entries = entries;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof Parameters) {
      Map ownEntries = this.entries;
      Map otherEntries = ((Parameters) other).entries;
      // Two instances are equal when their maps compare equal through KotlinIntrinsics.areEqual,
      // which matches hashCode using the map's hash.
      return KotlinIntrinsics.areEqual(ownEntries, otherEntries);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return this.entries.hashCode();
  }

  public Iterator iterator() {
    Map map = this.entries;
    // The list is sized to the map, so it does not grow while it is filled.
    Collection result = (Collection) (new ArrayList(map.size()));
    Iterator entryIterator = map.entrySet().iterator();

    while (true) {
      while (entryIterator.hasNext()) {
        Entry entry = (Entry) entryIterator.next();
        String key = (String) entry.getKey();
        if (entry.getValue() == null) {
          result.add(new SyncState(key, (Object) null));
        } else {
          Checks.fail();
          return null;
        }
      }

      return ((List) result).iterator();
    }
  }

  public String toString() {
    return "Parameters(entries=" + this.entries + ")";
  }
}
