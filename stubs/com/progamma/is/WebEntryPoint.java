// Stands in for the Instant Developer runtime: the host's application object, which the application class extends.
package com.progamma.is;

import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

public class WebEntryPoint implements IWebEntryPoint {
  public ErrorObj ErrObj = new ErrorObj();
  public IDDocHelper DocHelper = new IDDocHelper();
  public LinkedList DOModifiedList = new LinkedList();
  public HashMap SchemaCache = new HashMap();
  public boolean RefreshUI;
  public LinkedList<WebForm> ShownForms = new LinkedList<>();
  private final DTTObj DTT = new DTTObj();

  public void set_RefreshUI(boolean Value) { RefreshUI = Value; }

  public void ShowMultipleForm(WebForm form, int OpenAs, Object Owner) {
    form.OpenAs = OpenAs;
    form.Owner = Owner;
    ShownForms.add(form);
  }

  public IWebEntryPoint GetApplication() { return this; }
  public IDDocument CreateDocument(String ClassName) { return null; }  // the application class makes its documents
  public WebEntryPoint GetCompFromNameSpace(String NameSpace) { return null; }  // no components are loaded here
  public DTTObj getDTTObj() { return DTT; }
}
