package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The constructor fixes the runtime type of store, and each method casts it to what it needs (Map,
 * ArrayList or ll2). Calling a method on an instance built for another kind throws
 * ClassCastException.
 */
public abstract class KeyedValueStore implements b04 {
  public final Object store;

  /** Picks the kind of backing object from kind; anything not listed gets a list. */
  public KeyedValueStore(int kind) {
    switch (kind) {
      case 2:
        {
          ll2 empty = jx1.a;
          store = new ll2();
          return;
        }
      case 3:
        store = new gc(11);
        return;
      case 4:
        store = new Object();
        return;
      case 5:
        store = new z20();
        return;
      case 6:
        store = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        return;
      default:
        store = new ArrayList<>();
        return;
    }
  }

  public KeyedValueStore(Class type) {
    this.store = type;
  }

  /**
   * @return read-only view of all entries
   */
  @Override
  public Set<Map.Entry<String, List<String>>> b() {
    Set<Map.Entry<String, List<String>>> entries = ((Map<String, List<String>>) store).entrySet();
    // The getClass() calls only force a NullPointerException on null. The returned set is a view,
    // so later changes to the map show through it.
    entries.getClass();
    Set<Map.Entry<String, List<String>>> unmodifiableSet = Collections.unmodifiableSet(entries);
    unmodifiableSet.getClass();
    return unmodifiableSet;
  }

  /** Called before a new key is added; rejects only null. */
  public void requireKey(String key) {
    key.getClass();
  }

  /** Called before a value is added; rejects only null. */
  public void requireValue(String value) {
    value.getClass();
  }

  /** Returns the value list for this key, or null if it is not represented in this store. */
  public List<String> getList(String key) {
    key.getClass();
    return ((Map<String, List<String>>) store).get(key);
  }

  /** Returns an empty map. */
  public Map<String, List<String>> emptyMap() {
    return Collections.EMPTY_MAP;
  }

  /** Returns the mutable list of values for key, creating and adding it if necessary. */
  public List<String> listFor(String key) {
    Map<String, List<String>> map = (Map<String, List<String>>) store;
    List<String> list = map.get(key);
    if (list == null) {
      list = new ArrayList<>();
      // requireKey runs only for a key not yet present, and before put, so a rejected key leaves
      // the map unchanged.
      requireKey(key);
      map.put(key, list);
    }
    return list;
  }

  /** Appends a value to the values of this key. */
  public void addValue(String key, String value) {
    key.getClass();
    value.getClass();
    // requireValue can be overridden. It runs before listFor, so a rejected value never creates an
    // empty list for a new key.
    requireValue(value);
    listFor(key).add(value);
  }

  /** Appends all values to the values of this key. */
  @Override
  public void d(String key, Iterable values) {
    key.getClass();
    values.getClass();
    // The list is created before any value is checked. An empty values still adds the key with an
    // empty list, and a value rejected partway leaves the earlier ones added.
    List<String> list = listFor(key);
    Iterator<String> it = values.iterator();
    while (it.hasNext()) {
      String value = it.next();
      requireValue(value);
      list.add(value);
    }
  }

  /** Returns the first value for this key, or null if it has no value. */
  public String firstValue(String key) {
    List<String> list = getList(key);
    if (list != null) {
      return (String) CollectionsKt.firstOrNull(list);
    }
    return null;
  }

  /**
   * Searches the children of group for target, descending into nested groups, and records each
   * step of the path when it is found. A group without children counts as found.
   */
  public boolean findChild(int index, gh1 group, Object target) {
    // On a match, record runs once per nesting level, innermost first, so a target two groups deep
    // adds two entries. Only the null-children case records the caller's index; the others record
    // 0.
    ArrayList children = group.a;
    if (children == null) {
      record(index, group, null);
      return true;
    }
    int size = children.size();
    for (int i = 0; i < size; i++) {
      Object child = children.get(i);
      if (child instanceof zg1) {
        if (child == target) {
          record(0, group, child);
          return true;
        }
      } else {
        if (!(child instanceof gh1)) {
          // Any child that is neither zg1 nor gh1 ends the whole search with false after hj0.q,
          // even if a later child would match.
          hj0.q(child, "Unexpected child source info ");
          return false;
        }
        if (findChild(index, (gh1) child, target)) {
          record(0, group, child);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Only index reaches the stored entry; group and child are not kept. store must be an ArrayList
   * here.
   */
  public void record(int index, gh1 group, Object child) {
    rb0 entry = new rb0(index, null, null);
    ((ArrayList) store).add(entry);
  }

  /** Returns the list cached for index, building it from source and caching it when missing. */
  public List itemsFor(b82 source, int index, long value) {
    ll2 cache = (ll2) store;
    // A hit ignores value: once an index is cached, later calls get the list built from the first
    // call's value.
    List cached = (List) cache.b(index);
    if (cached != null) {
      return cached;
    }
    y72 provider = source.L;
    ll2 sourceCache = source.M;
    // source.M caches the parts per index without value, so a miss here still skips rebuilding
    // parts that source already holds.
    List parts = (List) sourceCache.b(index);
    if (parts == null) {
      Object key = provider.b(index);
      Object type = provider.c(index);
      Function2 content = source.J.a(index, key, type);
      parts = source.K.r(content, key);
      sourceCache.h(index, parts);
    }
    int size = parts.size();
    ArrayList results = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      results.add(((hh2) parts.get(i)).e(value));
    }
    cache.h(index, results);
    return results;
  }

  public void recordIfMatching(int index, Object value, gh1 group, Object child) {
    // Records only when value is Composer.Empty, and child is never used.
    if (!Intrinsics.areEqual(value, Composer.Companion.getEmpty())) {
      return;
    }
    record(index, group, null);
  }

  public abstract void validate(y0 value) throws InvalidAlgorithmParameterException;

  public abstract void attach(za2 entry);

  public abstract void bind(cq3 target);

  public abstract void start();

  public abstract y0 derive(y0 value);

  public abstract void finish();

  public abstract sa2 currentState();

  public abstract Object getValue();

  public abstract Object getTarget();

  public abstract y0 parse(pv data) throws fz1;

  public abstract jf1 resolve(cq3 target);

  public abstract void detach(za2 entry);

  public abstract void accept(u30 item);

  public abstract void push(Object item);

  public abstract void update(hd4 item);

  public abstract void reset();
}
