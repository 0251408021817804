// Stands in for the Instant Developer runtime: a collection of documents, whose deleted ones are purged on request.
package com.progamma.doc;

import java.util.ArrayList;
import java.util.LinkedList;

public class IDCollection {
  private final ArrayList<IDDocument> Docs = new ArrayList<>();
  // The documents it holds are wired by the code that makes them: it loads none itself
  public void set_MainFrm(Object mainfrm) {}
  public void set_imdb(Object imdb) {}
  public void Add(IDDocument d) { Docs.add(d); }
  public LinkedList<IDDocument> GetLoopCollection() { return new LinkedList<>(Docs); }  // a copy, safe to loop while deleting
  public void PurgeDeleted() { Docs.removeIf(d -> d.Deleted); }
}
