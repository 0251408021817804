/*
 * SchedulerEvent is a document type that stores one scheduler event as named tags such as text,
 * startDate, endDate, ID and type, and converts those tags to and from an IDMap. Its metadata is
 * built once into a shared static DOMDObj that declares no properties and no collections. An
 * instance becomes usable once SetMainFrm attaches a main frame and an in-memory database. On its
 * first pass, SetMainFrm allocates the variable array and runs MyMDOInit, then passes the frame to
 * each collection and to the base class. The static CreateSchedulerEvent factory either constructs
 * the object directly or delegates to an application or component, depending on the class name set
 * through SetClassName.
 */
package Norriro;

import com.progamma.IDConnection;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class SchedulerEvent extends IDDocument {

  /**
   * Set by the first SetMainFrm call that receives a frame and never replaced afterwards. It
   * supplies the doc helper, the modified list, the schema cache and the error object, and those
   * getters return null while it is unset.
   */
  private MyWebEntryPoint        MainFrm;
  /**
   * Replaced only when SetMainFrm receives a non-null database that reports a larger DBSize than
   * the one held.
   */
  private IMDBObj                IMDB;


  /**
   * Does nothing with the given in-memory database object.
   */
  public static void ImdbInit(IMDBObj IMDB) {
    
  }

  /***************************** BASIC IMPLEMENTATION OF ID DOCUMENT ***********************************/

        private static String ClassName = null;

        /**
         * MAX_VARS plus BASE_VARS gives the length of aVars; both are zero here, so the array is
         * empty.
         */
        public static int MAX_VARS     = 0;
        public static int BASE_VARS    = 0;
        public static int BASE_COLLS   = 0;

        /**
         * Metadata shared by every instance, filled lazily by GetDOMD_SchedulerEvent.
         */
        private static DOMDObj          MDOSchedulerEvent;

        public SchedulerEvent()
        {
          super();
        }

        /**
         * Passing a null frame leaves the object unattached, so SetMainFrm must be called before
         * any method that relies on the frame.
         */
        public SchedulerEvent(MyWebEntryPoint w, IMDBObj imdb)
        {
          super();
          if (w!=null)
            SetMainFrm(w, imdb);
        }

        public void SetMainFrm(Object mainfrm, Object imdb) {
          // True only for a non-null new database when none is held or when it is larger. Example:
          // a held DBSize of 3 and a new one of 5 gives true, but a new one of 3 gives false, and
          // the whole call is then ignored once a frame is already set.
          boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
          if (MainFrm==null || IMDBChanged) {
            // Only the first frame is kept; a later call can swap the database but not the frame.
            if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
            
            IMDB = (IMDBObj)imdb;
            
            // aVars is allocated only once, so MyMDOInit.Initialize runs only on the first
            // successful pass.
            if (aVars==null) {
              aVars = new IDVariant[MAX_VARS+BASE_VARS];
              MyMDOInit.Initialize(this);
            }
                        
            DOMDObj MD = GetMD();
            
            // Collections are numbered from 1 through GetNumColl inclusive; with zero collections
            // the loop body never runs.
            for (int i=1; i<=MD.GetNumColl(); i++) {
              IDCollection c = GetCollByIndex(i);
              c.set_MainFrm(MainFrm);
              c.set_imdb(imdb);
            }
                        
            // The base class is updated last, after the local frame, database and collections are
            // set.
            super.SetMainFrm(mainfrm, imdb);
            }
        }

        public Object GetMainFrm() {
          return MainFrm;
        }

        public IDDocHelper GetDocHelper() {
          if (MainFrm!=null)
            return MainFrm.DocHelper;
          else
            return null;
        }

        public Object GetIMDB() {
          return IMDB;
        }

        public void RefreshUI() {
          if (MainFrm!=null)
            MainFrm.set_RefreshUI(true); 
        }

        public LinkedList GetModifiedList() {
          if (MainFrm!=null)
            return MainFrm.DOModifiedList;
          else
            return null;
        }

        public HashMap GetSchemaCache() {
          if (MainFrm!=null)
            return MainFrm.SchemaCache;
          else
            return null;
        }

        public IDConnection GetDBObj(boolean Open) {
          return super.GetDBObj(Open);
        }

        /**
         * Synchronized so that two threads making the first call build only one metadata object;
         * every later call returns the cached one.
         */
        public static synchronized DOMDObj GetDOMD_SchedulerEvent() {
         if (MDOSchedulerEvent!=null) return MDOSchedulerEvent;
          MDOSchedulerEvent = new DOMDObj();
          MDOSchedulerEvent.ObjTag = "SchedulerEvent";
          MDOSchedulerEvent.ObjGUID = "A2988433-B680-402B-89FD-5829D4A47C3E";
          MDOSchedulerEvent.UIName = "Scheduler Event";
          MDOSchedulerEvent.Services =  0;
          MDOSchedulerEvent.BaseProps = 0;
          MDOSchedulerEvent.BaseOtherProps = 0;
          MDOSchedulerEvent.BaseColls = 0;
          
                  MDOSchedulerEvent.SetNumProp(0);
			MDOSchedulerEvent.SetNumOtherProp(0);
		
    

		MDOSchedulerEvent.SetNumColl(0);
          
    return MDOSchedulerEvent;
          }

        /**
         * Each call rebinds the shared metadata through IOTConnector.InitMetadata with this
         * instance's current frame, which may be null.
         */
        public DOMDObj GetMD() {
          DOMDObj md = GetDOMD_SchedulerEvent();
          IOTConnector.InitMetadata(GetMainFrm(), md);
          return md;
  }

        /**
         * Looks up metadata by class name through MyMDOInit; any exception is printed to standard
         * error and null is returned.
         */
        public DOMDObj GetMD(String ClassName) {
          try {
            return MyMDOInit.GetMetaData(ClassName);
          } catch (Exception e) {
            System.err.println("[SchedulerEvent.GetMD] Exception while computing MetaData: "+e);
          }
          return null;
  }

  /**
   * Tries the local MyMDOInit factory first and falls back to the main frame's factory, then gives
   * the new document this object's frame and database. Exceptions are printed and null is
   * returned.
   */
  public IDDocument CreateDocument(String ClassName) {
    try{
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm!=null) {
        d = MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch(Exception e) {
      System.err.println("[SchedulerEvent.CreateDocument] Exception while creating document: "+e);
    }
          return null;
  }

        public void InitDefaults() {
          super.InitDefaults();
        }

        public void Init() throws Exception {

            // Defaults are applied before MDOInit.Init runs on this document.
            InitDefaults();
            
            MDOInit.Init(this);
          }

        public void SetPropByIndex (int Idx, IDVariant NewValue) {
          super.SetPropByIndex(Idx, NewValue);
        }

        public Object GetOtherPropByIndex (int Idx) {
          return super.GetOtherPropByIndex(Idx);
        }

        public void SetOtherPropByIndex (int Idx, Object NewValue) {
          super.SetOtherPropByIndex(Idx, NewValue);
        }

        public IDCollection GetCollByIndex (int Idx) {
          return super.GetCollByIndex(Idx);
        }

        public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        }

        public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
          final int WHERE_CLAUSE = 2;
          
          String[] SqlText = new String[6];

          if (SqlText[0]==null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
          }

          StringBuffer SQL = new StringBuffer();
          for (int i=0; i<6; i++) {
            if (SqlText[i]!=null) {
              SQL.append(SqlText[i]);
              if (i==WHERE_CLAUSE) {
                IDVariant AddWC = new IDVariant();
                DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(WHERE_CLAUSE), AddWC);
                if (AddWC.stringValue().length()>0) {
                  if (SqlText[i].length()==0)
                    SQL.append(" where ");
                  else
                    SQL.append(" and ");
                  SQL.append(AddWC);
                }
              }
            }
          }

          SQLStmt.set(new IDVariant(SQL.toString()));
        }


        public void InternalValidate (int Reason, IDVariant bError) {
          MDOInit.InternalValidate(this, Reason, bError);
        }

        /**
         * Returns an empty expression for every property index.
         */
        public String GetDBExpr (int PropIdx) {
          return "";
        }

        public static SchedulerEvent CreateSchedulerEvent() {
          return CreateSchedulerEvent(null, null);
        }

        public static SchedulerEvent CreateSchedulerEvent(Object mainfrm, Object imdb) {
          return CreateSchedulerEvent(mainfrm, imdb, null);
        }

        /**
         * When ClassName is null, the object is constructed directly and mainfrmCF is ignored.
         * Otherwise the application creates it. Example: "Comp.MyEvent" splits into namespace
         * "Comp" and class "MyEvent"; if no component "Comp" exists, message 191 and the class
         * name are logged and null is returned. With no frame at all, the result is null.
         */
        public static SchedulerEvent CreateSchedulerEvent(
                                   Object mainfrm, Object imdb, Object mainfrmCF) {
          SchedulerEvent newobj = null;
          
          if (ClassName==null) {
            newobj = new SchedulerEvent((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
            
          } else {
            // The fallback frame is used only on the class-name path.
            if (mainfrm==null) mainfrm = mainfrmCF;
            if (mainfrm!=null) {
              IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
              
              // An unqualified name is created by the application itself.
              if (ClassName.lastIndexOf('.')==-1) {
                newobj = (SchedulerEvent)app.CreateDocument(ClassName);
              } else {
                //Qualified class name
                String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                if (cmp!=null)
                  newobj = (SchedulerEvent)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                else {
                  app.getDTTObj().AddMsg(1, "", 191, "CreateSchedulerEvent",
                                         "Can't find component " + CompNameSpace + " while handling " +
                                         "SchedulerEvent class factory");
                  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                }
              }
            }
          }

          return newobj;
        }

        /**
         * Synchronized because the name is static and affects every later factory call in the
         * process.
         */
        public static synchronized void SetClassName(String cn) {
          ClassName = cn;
        }

      /**
       * PropIdx indexes the shared metadata, so the new concept applies to every instance. Each
       * update locks only the affected property object.
       */
      public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_SchedulerEvent();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR) {
          MPR.Concept = Concept.stringValue();
        }
      }

      public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();

        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may replace the form name; an empty name produces no form and returns null.
        OnShow(ClassName);

        if (ClassName.stringValue().length()>0)
          return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
          return null;
    }

    public static boolean IsMyInstance(Object obj) { return (obj instanceof SchedulerEvent); }

    /**
     * With FullName true, the qualified name is returned. Otherwise, when Glb.ClassWithPackage is
     * true, the package and the dot are stripped. Example: "Norriro.SchedulerEvent" minus 7 + 1 =
     * 8 characters gives "SchedulerEvent".
     */
    public static String GetClassName(boolean FullName) {
      return (FullName?
                SchedulerEvent.class.getName() :
                Glb.ClassWithPackage(SchedulerEvent.class)?
                    SchedulerEvent.class.getName().substring(SchedulerEvent.class.getPackage().getName().length()+1) :
                    SchedulerEvent.class.getName());
    }

    
        /**
         * Copies the text, startDate, endDate, ID and type entries from the map into tags. Returns
         * 0 on success, or -1 after reporting the exception through the frame's error object.
         */
        public int updateByIDMap(IDMap newProperties) {
          StringBuffer SQL = new StringBuffer();
          int TransCount = 0;
          int ReturnStatus = 0;

          try {
            SetTag(new IDVariant("text"), newProperties.get_Value(new IDVariant("text")));
            SetTag(new IDVariant("startDate"), newProperties.get_Value(new IDVariant("startDate")));
            SetTag(new IDVariant("endDate"), newProperties.get_Value(new IDVariant("endDate")));
            SetTag(new IDVariant("ID"), newProperties.get_Value(new IDVariant("ID")));
            SetTag(new IDVariant("type"), newProperties.get_Value(new IDVariant("type")));
            return 0;
          } catch (Exception e) {
            MainFrm.ErrObj.ProcError("SchedulerEvent", "updateByIDMap", e);
            return -1;
          }
        }

        /**
         * Builds a new map with eleven keys read from the tags. On an exception it reports through
         * the frame's error object and returns null.
         */
        public IDMap buildIDMap() {
          StringBuffer SQL = new StringBuffer();
          int TransCount = 0;
          int ReturnStatus = 0;

          try {
            IDMap v_EVENTASIDMAP = null;
            v_EVENTASIDMAP = new IDMap();
            v_EVENTASIDMAP.set_Value(new IDVariant("text"), GetTag(new IDVariant("text")));
            v_EVENTASIDMAP.set_Value(new IDVariant("employeeID"), GetTag(new IDVariant("employeeID")));
            v_EVENTASIDMAP.set_Value(new IDVariant("startDate"), GetTag(new IDVariant("startDate")));
            v_EVENTASIDMAP.set_Value(new IDVariant("endDate"), GetTag(new IDVariant("endDate")));
            v_EVENTASIDMAP.set_Value(new IDVariant("type"), GetTag(new IDVariant("type")));
            v_EVENTASIDMAP.set_Value(new IDVariant("ID"), GetTag(new IDVariant("ID")));
            v_EVENTASIDMAP.set_Value(new IDVariant("description"), GetTag(new IDVariant("description")));
            v_EVENTASIDMAP.set_Value(new IDVariant("image"), GetTag(new IDVariant("image")));
            v_EVENTASIDMAP.set_Value(new IDVariant("editable"), GetTag(new IDVariant("editable")));
            v_EVENTASIDMAP.set_Value(new IDVariant("color"), GetTag(new IDVariant("color")));
            v_EVENTASIDMAP.set_Value(new IDVariant("allDay"), GetTag(new IDVariant("allDay")));
            return v_EVENTASIDMAP;
          } catch (Exception e) {
            MainFrm.ErrObj.ProcError("SchedulerEvent", "buildIDMap", e);
            return null;
          }
        }

        /**
         * The title is stored under the "text" tag and IDEmployee under "employeeID". Returns null
         * after reporting any exception through the given frame's error object.
         */
        public static SchedulerEvent create( IDVariant title,
            IDVariant IDEmployee, IDVariant startDate, IDVariant endDate, IDVariant type,IDVariant ID, IDVariant description,
            IDVariant image, IDVariant editable, IDVariant color, IDVariant allDay,
            MyWebEntryPoint MainFrm, IMDBObj IMDB){
          StringBuffer SQL = new StringBuffer();
          int TransCount = 0;
          int ReturnStatus = 0;

          try {
            SchedulerEvent v_SE = null;
            v_SE = new SchedulerEvent(MainFrm, IMDB);
            // Init runs before any tag is set, so initialization acts on the fresh object ahead of
            // the caller's values.
            v_SE.Init();
            v_SE.SetTag(new IDVariant("text"), title);
            v_SE.SetTag(new IDVariant("employeeID"), IDEmployee);
            v_SE.SetTag(new IDVariant("startDate"), startDate);
            v_SE.SetTag(new IDVariant("endDate"), endDate);
            v_SE.SetTag(new IDVariant("type"), type);
            v_SE.SetTag(new IDVariant("ID"), ID);
            v_SE.SetTag(new IDVariant("description"), description);
            v_SE.SetTag(new IDVariant("image"), image);
            v_SE.SetTag(new IDVariant("editable"), editable);
            v_SE.SetTag(new IDVariant("color"), color);
            v_SE.SetTag(new IDVariant("allDay"), allDay);
            return v_SE;
          } catch (Exception e) {
            MainFrm.ErrObj.ProcError("SchedulerEvent", "create", e);
            return null;
          }
        }
}
