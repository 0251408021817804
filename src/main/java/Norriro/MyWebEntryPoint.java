package Norriro;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

// The Norriro application: the host starts it and asks it for the documents its pages use
public class MyWebEntryPoint extends WebEntryPoint {

  // The application's document of that name, wired to the application and initialised; null for none of its names
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument v_DOC = null;
      v_DOC = MyMDOInit.CreateDocument(ClassName);
      if (v_DOC!=null) {
        v_DOC.SetMainFrm(this, null);
        v_DOC.Init();
      }
      return v_DOC;
    } catch (Exception e) {
      ErrObj.ProcError("MyWebEntryPoint", "CreateDocument", e);
      return null;
    }
  }
}
