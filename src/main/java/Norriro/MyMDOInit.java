/*
 * Maps the application's three document class names to their metadata and to new instances, and
 * empties a document's variables. Any other name gives null from both lookups; MyWebEntryPoint
 * wires and initialises what CreateDocument returns.
 */
package Norriro;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MyMDOInit {

  // A new document's variables start empty
  public static void Initialize(IDDocument doc) {
    // Replaces each slot of aVars with its own new IDVariant.
    for (int i=0; i<doc.aVars.length; i++)
      doc.aVars[i] = new IDVariant();
  }

  /**
   * Returns each class's shared, lazily built metadata object.
   */
  public static DOMDObj GetMetaData(String ClassName) {
    switch (ClassName) {
      case "SchedulerController":   return SchedulerController.GetDOMD_SchedulerController();
      case "SchedulerEvent":        return SchedulerEvent.GetDOMD_SchedulerEvent();
      case "NorriroFormController": return NorriroFormController.GetDOMD_NorriroFormController();
      default:                      return null;
    }
  }

  // A new document of the application's class of that name, not yet wired nor initialised
  public static IDDocument CreateDocument(String ClassName) {
    switch (ClassName) {
      case "SchedulerController":   return new SchedulerController();
      case "SchedulerEvent":        return new SchedulerEvent();
      case "NorriroFormController": return new NorriroFormController();
      default:                      return null;
    }
  }
}
