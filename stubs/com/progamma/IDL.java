// Stands in for the Instant Developer runtime: the library functions the application calls.
package com.progamma;

import java.time.LocalDateTime;

public class IDL {
  public static IDVariant Add(IDVariant a, IDVariant b) { return new IDVariant(a.doubleValue()+b.doubleValue()); }
  public static IDVariant Now() { return new IDVariant(LocalDateTime.now().withNano(0)); }
}
