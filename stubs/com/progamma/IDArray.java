// Stands in for the Instant Developer runtime: an array indexed from 0 that grows when set at or past its end.
package com.progamma;

import java.util.ArrayList;

public class IDArray {
  private final ArrayList<Object> Items = new ArrayList<>();

  public void set_Object(IDVariant idx, Object o) {
    while (Items.size()<=idx.intValue()) Items.add(null);
    Items.set(idx.intValue(), o);
  }
  public void set_Value(IDVariant idx, IDVariant v) { set_Object(idx, v); }
  public Object get_Object(IDVariant idx) { return Items.get(idx.intValue()); }
  public IDVariant get_Value(IDVariant idx) { return (IDVariant)Items.get(idx.intValue()); }
  public int Size() { return Items.size(); }
  public String toString() { return Items.toString(); }
}
