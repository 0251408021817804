// Stands in for the Instant Developer runtime: a map whose keys are values, matched by value, kept in the order set.
package com.progamma;

import java.util.LinkedHashMap;
import java.util.Map;

public class IDMap {
  private final LinkedHashMap<IDVariant, Object> Items = new LinkedHashMap<>();

  public void set_Value(IDVariant key, IDVariant v) { Items.put(key, v); }
  public void set_Object(IDVariant key, Object o) { Items.put(key, o); }
  public Object get_Object(IDVariant key) { return Items.get(key); }
  public IDVariant get_Value(IDVariant key) {
    Object o = Items.get(key);
    return o instanceof IDVariant ? (IDVariant)o : new IDVariant();
  }
  public int Size() { return Items.size(); }

  public IDArray GetKeys() {
    IDArray keys = new IDArray();
    for (IDVariant k : Items.keySet()) keys.set_Value(new IDVariant(keys.Size()), k);
    return keys;
  }

  public String toString() {
    StringBuilder s = new StringBuilder("{");
    for (Map.Entry<IDVariant, Object> e : Items.entrySet())
      s.append(s.length()>1 ? ", " : "").append(e.getKey()).append(": ").append(e.getValue());
    return s.append("}").toString();
  }
}
