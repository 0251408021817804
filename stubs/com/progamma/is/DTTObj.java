// Stands in for the Instant Developer runtime: the debug trace; it writes each entry and keeps them all.
package com.progamma.is;

public class DTTObj {
  public StringBuilder Text = new StringBuilder();

  public void AddMsg(int Level, String Topic, int Code, String Proc, String Msg) { Write(Proc + ": " + Msg); }
  public void AddParameter(String Topic, String Proc, String Name, Object Value) { Write("  " + Name + " = " + Value); }

  private void Write(String s) {
    System.err.println("[trace] " + s);
    Text.append(s).append('\n');
  }
}
