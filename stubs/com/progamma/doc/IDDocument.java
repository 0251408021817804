// Stands in for the Instant Developer runtime: the base of every document, with its variables, tags and hooks.
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDMap;
import com.progamma.IDVariant;

import java.util.LinkedList;

public class IDDocument {
  public IDVariant[] aVars;  // the document's variables; property Idx is aVars[Idx-1]
  boolean Deleted;
  private final IDMap Tags = new IDMap();

  public void SetMainFrm(Object mainfrm, Object imdb) {}
  public void InitDefaults() {}
  public void Init() throws Exception {
    InitDefaults();
    MDOInit.Init(this);
  }
  public void OnInit() {}

  public IDVariant GetPropDirect(int Idx) { return aVars[Idx-1]; }
  public void ChangePropDirect(int Idx, IDVariant NewValue, boolean NoEvent) { aVars[Idx-1] = NewValue; }
  public void SetPropByIndex(int Idx, IDVariant NewValue) {}
  public Object GetOtherPropByIndex(int Idx) { return null; }
  public void SetOtherPropByIndex(int Idx, Object NewValue) {}
  public IDCollection GetCollByIndex(int Idx) { return null; }

  public void SetTag(IDVariant Name, IDVariant Value) { Tags.set_Value(Name, Value); }
  public IDVariant GetTag(IDVariant Name) { return Tags.get_Value(Name); }
  public void SetObjTag(IDVariant Name, Object Value) { Tags.set_Object(Name, Value); }
  public Object GetObjTag(IDVariant Name) { return Tags.get_Object(Name); }
  public void set_Deleted(boolean Value) { Deleted = Value; }

  // Database and form hooks: this application's documents have no table and no form of their own
  public IDConnection GetDBObj(boolean Open) { return null; }
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {}
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {}
  public String GetDBExpr(int PropIdx) { return ""; }
  public void OnSQLQuery(IDVariant SQL, IDVariant Clause, IDVariant AddWhere) {}
  public void OnShow(IDVariant FormName) {}
}
