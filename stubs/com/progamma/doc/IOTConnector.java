// Stands in for the Instant Developer runtime: the IoT connector, which this application does not use.
package com.progamma.doc;

public class IOTConnector {
  public static void InitMetadata(Object mainfrm, DOMDObj md) {}
}
