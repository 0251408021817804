/*
 * Document holding one non-stored array property, CONFIGURATIO, described by static metadata at
 * other-property index 1. The metadata and the two accessors must agree on that index for the base
 * class to reach the field by index.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public class NorriroFormController extends IDDocument {

  public IDArray CONFIGURATIO = new IDArray();

  /***************************** BASIC IMPLEMENTATION OF ID DOCUMENT ***********************************/

        private static DOMDObj          MDONorriroFormController;

        public NorriroFormController()
        {
          super();
        }

        /**
         * Built on the first call and cached in a static field; synchronized so that concurrent
         * first calls cannot build two copies.
         */
        public static synchronized DOMDObj GetDOMD_NorriroFormController() {
         if (MDONorriroFormController!=null) return MDONorriroFormController;
          MDONorriroFormController = new DOMDObj();
          MDONorriroFormController.ObjTag = "NorriroFormController";
          MDONorriroFormController.UIName = "Norriro Form Controller";
          // Zero ordinary properties and a single other property, which is set at index 1 below.
          MDONorriroFormController.SetNumProp(0);
          MDONorriroFormController.SetNumOtherProp(1);

          DOMDProp MDP = new DOMDProp();
          // The property object is registered before its fields are filled; the remaining
          // assignments fill that registered object.
          MDONorriroFormController.SetOtherProp(1, MDP);
          MDP.Index = 1;
          MDP.ObjTag = "CONFIGURATIO";
          MDP.Name = "Configuration";
          MDP.UIName = "Configuration";
          MDP.DataType = 13;
          MDP.DataTypeName = "IDArray";

          MDONorriroFormController.SetNumColl(0);
          return MDONorriroFormController;
        }

        /**
         * Index 1 returns the field; every other index goes to the base class.
         */
        public Object GetOtherPropByIndex (int Idx) {
          if (Idx==1)
            return CONFIGURATIO;
          return super.GetOtherPropByIndex(Idx);
        }

        public void SetOtherPropByIndex (int Idx, Object NewValue) {
          // The cast throws ClassCastException for a value that is not an IDArray; the base setter
          // is still called for every index, including 1.
          if (Idx==1)
            CONFIGURATIO = (IDArray)NewValue;
          super.SetOtherPropByIndex(Idx, NewValue);
        }
}
