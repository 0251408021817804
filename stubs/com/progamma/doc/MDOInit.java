// Stands in for the Instant Developer runtime: document initialisation, which raises the document's OnInit event.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit {
  public static void Init(IDDocument doc) { doc.OnInit(); }
  public static void InternalValidate(IDDocument doc, int Reason, IDVariant bError) {}
}
