package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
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
 * ArrayList or MutableIntObjectMap). Calling a method on an instance built for another kind throws
 * ClassCastException.
 */
public abstract class KeyedValueStore implements StringValuesBuilder {
  public final Object store;

  /** Picks the kind of backing object from kind; anything not listed gets a list. */
  public KeyedValueStore(int kind) {
    switch (kind) {
      case 2:
        {
          IntObjectMap empty = IntObjectMapKt.emptyIntObjectMap();
          store = new MutableIntObjectMap();
          return;
        }
      case 3:
        store = new SizedStore(11);
        return;
      case 4:
        store = new Object();
        return;
      case 5:
        store = new EmptyStore();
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
  public Set<Map.Entry<String, List<String>>> entries() {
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
  public void appendAll(String key, Iterable values) {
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
  public boolean findChild(int index, GroupSourceInformation group, Object target) {
    // On a match, record runs once per nesting level, innermost first, so a target two groups deep
    // adds two entries. Only the null-children case records the caller's index; the others record
    // 0.
    ArrayList children = group.groups;
    if (children == null) {
      record(index, group, null);
      return true;
    }
    int size = children.size();
    for (int i = 0; i < size; i++) {
      Object child = children.get(i);
      if (child instanceof SourceAnchor) {
        if (child == target) {
          record(0, group, child);
          return true;
        }
      } else {
        if (!(child instanceof GroupSourceInformation)) {
          // Any child that is neither a SourceAnchor nor a GroupSourceInformation ends the whole
          // search with false after Throwers.error, even if a later child would match.
          Throwers.error(child, "Unexpected child source info ");
          return false;
        }
        if (findChild(index, (GroupSourceInformation) child, target)) {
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
  public void record(int index, GroupSourceInformation group, Object child) {
    RecordedEntry entry = new RecordedEntry(index, null, null);
    ((ArrayList) store).add(entry);
  }

  /** Returns the list cached for index, building it from source and caching it when missing. */
  public List itemsFor(LazyLayoutMeasureScope source, int index, long value) {
    MutableIntObjectMap cache = (MutableIntObjectMap) store;
    // A hit ignores value: once an index is cached, later calls get the list built from the first
    // call's value.
    List cached = (List) cache.get(index);
    if (cached != null) {
      return cached;
    }
    LazyLayoutItemProvider provider = source.itemProvider;
    MutableIntObjectMap sourceCache = source.partsCache;
    // source.partsCache caches the parts per index without value, so a miss here still skips
    // rebuilding parts that source already holds.
    List parts = (List) sourceCache.get(index);
    if (parts == null) {
      Object key = provider.getKey(index);
      Object type = provider.getContentType(index);
      Function2 content = source.contentFactory.a(index, key, type);
      parts = source.subcomposer.r(content, key);
      sourceCache.set(index, parts);
    }
    int size = parts.size();
    ArrayList results = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      results.add(((ItemMeasurable) parts.get(i)).measure(value));
    }
    cache.set(index, results);
    return results;
  }

  public void recordIfMatching(int index, Object value, GroupSourceInformation group, Object child) {
    // Records only when value is Composer.Empty, and child is never used.
    if (!Intrinsics.areEqual(value, Composer.Companion.getEmpty())) {
      return;
    }
    record(index, group, null);
  }

  public abstract void validate(StoreValue value) throws InvalidAlgorithmParameterException;

  public abstract void attach(StoreEntry entry);

  public abstract void bind(StoreTarget target);

  public abstract void start();

  public abstract StoreValue derive(StoreValue value);

  public abstract void finish();

  public abstract KeyedStoreState currentState();

  public abstract Object getValue();

  public abstract Object getTarget();

  public abstract StoreValue parse(StoreValueData data) throws InvalidProtocolException;

  public abstract UnaryLambda resolve(StoreTarget target);

  public abstract void detach(StoreEntry entry);

  public abstract void accept(StoreItem item);

  public abstract void push(Object item);

  public abstract void update(StoreUpdate item);

  public abstract void reset();
}
