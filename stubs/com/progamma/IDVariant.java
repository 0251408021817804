// Stands in for the Instant Developer runtime: a value that holds a number, a string, a date or nothing.
package com.progamma;

public class IDVariant {
  Object Value;  // null (empty), String, Double or java.time.LocalDateTime

  public IDVariant() {}
  public IDVariant(String s) { Value = s; }
  public IDVariant(long n) { Value = (double)n; }
  public IDVariant(int n, int type) { Value = (double)n; }  // type 1: integer
  IDVariant(Object v) { Value = v; }

  double doubleValue() {
    if (Value instanceof Double) return (Double)Value;
    try { return Double.parseDouble(stringValue()); } catch (NumberFormatException e) { return 0; }
  }
  public int intValue() { return (int)doubleValue(); }
  public boolean booleanValue() { return doubleValue()!=0; }

  public String stringValue() {
    if (Value==null) return "";
    if (Value instanceof Double && (Double)Value==Math.rint((Double)Value)) return Long.toString(((Double)Value).longValue());
    return Value.toString();
  }

  public void set(IDVariant v) { Value = v.Value; }

  // Numbers compare as numbers and dates as dates; anything else by its text, where nothing is ""
  @SuppressWarnings("unchecked")
  public int compareTo(IDVariant v, boolean CaseSensitive) {
    if (!(Value instanceof String) && v.Value!=null && Value!=null && Value.getClass()==v.Value.getClass())
      return ((Comparable<Object>)Value).compareTo(v.Value);
    return CaseSensitive ? stringValue().compareTo(v.stringValue()) : stringValue().compareToIgnoreCase(v.stringValue());
  }
  public boolean equals(IDVariant v, boolean CaseSensitive) { return compareTo(v, CaseSensitive)==0; }
  public boolean equals(Object o) { return o instanceof IDVariant && equals((IDVariant)o, true); }
  public int hashCode() { return stringValue().hashCode(); }
  public String toString() { return stringValue(); }
}
