// Stands in for the Instant Developer runtime: the metadata of one collection of a document.
package com.progamma.doc;

public class DOMDColl {
  public int Index;
  public String Name, ChildrenName;
  public boolean Transient, Visible;
}
