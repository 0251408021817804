// Stands in for the Instant Developer runtime: the application's error handler; it writes each error and keeps the last.
package com.progamma.is;

public class ErrorObj {
  public String Last;

  public void ProcError(String ClassName, String Method, Exception e) {
    Last = ClassName + "." + Method + ": " + e;
    System.err.println("[error] " + Last);
  }
}
