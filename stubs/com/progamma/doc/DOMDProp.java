// Stands in for the Instant Developer runtime: the metadata of one property of a document.
package com.progamma.doc;

public class DOMDProp {
  public int Index, DataType, MaxLength, vScale;
  public String ObjTag, Name, UIName, Description, GUID, DataTypeName, ChildrenName, Domain, Group, Concept;
  public boolean Transient, Visible, Private;
}
