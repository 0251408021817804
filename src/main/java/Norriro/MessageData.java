/*
 * Document whose tags hold a message's data; it stores the application it belongs to in MainFrm as
 * well as passing it to the base document.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

// The document that carries a message's data, in its tags
public class MessageData extends IDDocument {

  private MyWebEntryPoint        MainFrm;

        /**
         * When w is null nothing is wired, MainFrm stays null and GetMainFrm returns null.
         */
        public MessageData(MyWebEntryPoint w, IMDBObj imdb)
        {
          super();
          if (w!=null)
            SetMainFrm(w, imdb);
        }

        public void SetMainFrm(Object mainfrm, Object imdb) {
          // The cast throws ClassCastException for any object that is not a MyWebEntryPoint.
          MainFrm = (MyWebEntryPoint)mainfrm;
          super.SetMainFrm(mainfrm, imdb);
        }

        public Object GetMainFrm() {
          return MainFrm;
        }
}
