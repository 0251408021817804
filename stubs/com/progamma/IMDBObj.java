// Stands in for the Instant Developer runtime: the in-memory database, here one with no tables.
package com.progamma;

public class IMDBObj {
  public int DBSize() { return 0; }
}
