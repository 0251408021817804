/*
 * Backs a scheduler view in a web form: it keeps the events in the SchedulerEvent collection, a
 * list of name/value option maps in the inherited CONFIGURATIO array, and one resources option in
 * RESOURCES, and hands each to callers as IDArray/IDMap structures. SetMainFrm must run before the
 * event methods, which report errors through MainFrm and build events with MainFrm and IMDB.
 * OnInit fills the default options and the open mode, and SetupConfiguration then overwrites
 * single option slots by key. Events are matched by their "ID" tag. A shared metadata object,
 * built once, fixes the property and collection indexes that the index-based accessors switch on.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

public class SchedulerController extends NorriroFormController{
	
	/**
	 * Main frame of the session. SetMainFrm assigns it once and never replaces it, and every catch
	 * block reports through its ErrObj.
	 */
	private MyWebEntryPoint MainFrm;
    /**
     * Set by SetMainFrm and passed on to each collection and to each event created here.
     */
    private IMDBObj IMDB;					// IMDB to be used
    /**
     * Class factory override read by CreateSchedulerController. When it is null, the factory
     * builds this class directly.
     */
    private static String ClassName = null;
    /**
     * Collection index of the event collection, the same value that GetCollByIndex checks as
     * 1+BASE_COLLS.
     */
    public static int SCHEDUCONTRO_SCHEDULEVENT = 1;
    /**
     * Property index of OPENAS in the metadata and in SetPropByIndex.
     */
    public static int SCHEDUCONTRO_OPENAS = 1;
    /**
     * Size of the aVars slot array allocated in SetMainFrm, together with BASE_VARS.
     */
    public static int MAX_VARS = 1;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    /**
     * Event rows, reached by index 2 as an other-property and by index 1 as a collection.
     */
    private IDCollection SCHEDULEVENT = new IDCollection();
    /**
     * Holds at slot 0 the "resources" option built by BuildResources.
     */
    private IDArray RESOURCES = new IDArray();
    /**
     * Form opened by openEventDetailForm. It is assigned through SetupConfiguration's
     * "editEventForm" key or through other-property index 4.
     */
    public WebForm EVENDETAFORM = null;

    public IDVariant getOPENAS(){
        return GetPropDirect(SCHEDUCONTRO_OPENAS);
    }

    public void setOPENAS(IDVariant NewValue){
        ChangePropDirect(SCHEDUCONTRO_OPENAS, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB){
    }

    public SchedulerController(){	
    }

    public SchedulerController(MyWebEntryPoint w, IMDBObj imdb){
        if(w!=null) {
            SetMainFrm(w, imdb);
        }
    }

    /**
     * Reinitialises only on the first call, or when a non-null imdb arrives that is larger (by
     * DBSize) than the current one. Later calls with a smaller or null imdb do nothing.
     */
    public void SetMainFrm(Object mainfrm, Object imdb){
        boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
        if(MainFrm==null || IMDBChanged){
            // The main frame is kept from the first call, so an IMDB change never swaps it.
            if(MainFrm==null) {
                MainFrm = (MyWebEntryPoint)mainfrm;
            }
            this.IMDB = (IMDBObj)imdb;

            // Allocate local variable storage before it is used for local values
            if(aVars==null){
                // The slot array is allocated once and initialised right away, so a second
                // qualifying call does not reset the stored values.
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                Norriro.MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();
            // Collections are 1-based up to GetNumColl, so each one, here only SchedulerEvent,
            // gets the same frame and imdb as this object.
            for(int i=1;i<=MD.GetNumColl();i++){
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            
            // The base class is updated last, after local state and collections are already set.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm(){
        return MainFrm;
    }

    public IDDocHelper GetDocHelper(){
        if(MainFrm!=null) {
            return MainFrm.DocHelper;
        } else {
            return null;
        }
    }

    public Object GetIMDB(){
        return IMDB;
    }

    public void RefreshUI(){
        if(MainFrm!=null) {
            MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList(){
        if(MainFrm!=null){
            return MainFrm.DOModifiedList;
        } else {
            return null;
        }
    }

    public HashMap GetSchemaCache(){
        if(MainFrm!=null) {
            return MainFrm.SchemaCache;
        } else {
            return null;
        }
    }

    public IDConnection GetDBObj(boolean Open){
        return super.GetDBObj(Open);
    }

    private static DOMDObj MDOSchedulerController = null;
    /**
     * Builds the metadata lazily on first use and returns the same instance afterwards. Being
     * synchronized, concurrent first calls still produce one shared object, so changes to it
     * affect every instance.
     */
    public synchronized static DOMDObj GetDOMD_SchedulerController(){
        if(MDOSchedulerController!=null) {
            return MDOSchedulerController;
        }
        MDOSchedulerController = new DOMDObj();
        MDOSchedulerController.ObjTag="SchedulerController";
        MDOSchedulerController.ObjGUID="B5495213-E46D-497B-A411-D283EA62487E";
        MDOSchedulerController.UIName="Scheduler Controller";
        MDOSchedulerController.Services=0;
        MDOSchedulerController.BaseProps=0;
        MDOSchedulerController.BaseOtherProps=1;
        MDOSchedulerController.BaseColls=0;
        // When the base metadata lookup throws, BaseMD stays unset and construction carries on.
        try{
            MDOSchedulerController.BaseMD = MyMDOInit.GetMetaData("NorriroFormController");
        }catch(Exception ex){
            // base metadata is optional
        }
        MDOSchedulerController.SetNumProp(1);
        MDOSchedulerController.SetNumOtherProp(3);

        DOMDProp MDP;
        // Other-property slots 1..3 carry Index values 2..4, which are the cases
        // GetOtherPropByIndex and SetOtherPropByIndex switch on.
        MDP=new DOMDProp();
        MDOSchedulerController.SetOtherProp(1,MDP);
        MDP.Index=2;
        MDP.ObjTag="SCHEDULEVENT";
        MDP.Name="SchedulerEvent";
        MDP.UIName="Scheduler Event";
        MDP.GUID="57FC8121-A818-41C3-86FB-CE4C105F226A";
        MDP.Transient=true;
        MDP.Visible=true;
        MDP.DataType=13;
        MDP.DataTypeName="IDCollection";
        MDP.ChildrenName="SchedulerEvent";
        MDP.MaxLength=9;
        MDP.vScale=0;
        MDP.Private=true;
        MDP=new DOMDProp();
        MDOSchedulerController.SetOtherProp(2,MDP);
        MDP.Index=3;
        MDP.ObjTag="RESOURCES";
        MDP.Name="Resources";
        MDP.UIName="Resources";
        MDP.Description="Resources";
        MDP.GUID="C88D4A01-4803-4A47-A451-84A4B43E5077";
        MDP.DataType=13;
        MDP.DataTypeName="IDArray";
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.Private=true;
        MDP=new DOMDProp();
        MDOSchedulerController.SetOtherProp(3,MDP);
        MDP.Index=4;
        MDP.ObjTag="EVENDETAFORM";
        MDP.Name="EventDetailForm";
        MDP.UIName="Event Detail Form";
        MDP.GUID="00646DF0-CB6E-4DC0-A5CE-17F3C104722B";
        MDP.Visible=true;
        MDP.Group="Info On Form Detail";
        MDP.DataType=13;
        MDP.DataTypeName="WebForm";
        MDP.MaxLength=9;
        MDP.vScale=0;
        // Plain property slot 1 has Index 1, which matches SCHEDUCONTRO_OPENAS.
        MDP=new DOMDProp();
        MDOSchedulerController.SetProp(1,MDP);
        MDP.Index=1;
        MDP.ObjTag="OPENAS";
        MDP.Name="Openas";
        MDP.UIName="Openas";
        MDP.GUID="222A2BF3-E82F-49B3-AA7D-0787300B1579";
        MDP.Visible=true;
        // Allowed OPENAS values as label/value pairs. For example, the value 1 that OnInit sets is
        // listed as "Modal".
        MDP.Domain="\"MDI\",\"0\",\"Modal\",\"1\",\"Popup\",\"2\",\"Hide\",\"-2\",\"Sub Form\",\"-3\"";
        MDP.Group="Info On Form Detail";
        MDP.DataType=1;
        MDP.MaxLength=9;
        MDP.vScale=0;
        MDOSchedulerController.SetNumColl(1);

        DOMDColl MDC;
        // Single collection at index 1. Like its property, it is transient.
        MDC=new DOMDColl();
        MDOSchedulerController.SetColl(1,MDC);
        MDC.Index=1;
        MDC.Name="SchedulerEvent";
        MDC.ChildrenName="SchedulerEvent";
        MDC.Transient=true;
        MDC.Visible=true;
        return MDOSchedulerController;
    }

    /**
     * Calls IOTConnector.InitMetadata on the shared metadata on every call, not only on first
     * creation.
     */
    public DOMDObj GetMD(){
        DOMDObj md = GetDOMD_SchedulerController();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up another class's metadata. A lookup failure is printed to stderr and yields null.
     */
    public DOMDObj GetMD(String ClassName){
        try{
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[SchedulerController.GetMD] Exception while computing MetaData: "+e);
            return null;
        }
    }

    /**
     * Tries the local factory first and falls back to the main frame. The created document is then
     * bound to this object's MainFrm and IMDB. A failure is printed and yields null.
     */
    public IDDocument CreateDocument(String ClassName){
        try{
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if(d==null && MainFrm!=null) {
                d = MainFrm.CreateDocument(ClassName);// try in master
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch(Exception e) {
            System.err.println("[SchedulerController.CreateDocument] Exception while creating document: "+e);
            return null;
        }
    }

    public void InitDefaults(){
        super.InitDefaults();
    }

    /**
     * Defaults are set before MDOInit.Init runs.
     */
    public void Init( ) throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Index 1 goes to OPENAS. Every other index is left to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue){
        if(Idx==SCHEDUCONTRO_OPENAS) {
            setOPENAS(NewValue);
        } else {
            super.SetPropByIndex(Idx, NewValue);
        }
    }

    /**
     * Indexes 2..4 match the Index values given to the other-property metadata. Any other index is
     * answered by the base class.
     */
    public Object GetOtherPropByIndex(int Idx){
        switch(Idx){
            case 2:
                return SCHEDULEVENT;
            case 3:
                return RESOURCES;
            case 4:
                return EVENDETAFORM;
            default:
                return super.GetOtherPropByIndex(Idx);
        }
    }

    /**
     * Besides updating the local field for indexes 2..4, every index is also forwarded to the base
     * class.
     */
    public void SetOtherPropByIndex(int Idx, Object NewValue){
        switch(Idx){
            case 2:
                SCHEDULEVENT = (IDCollection)NewValue;
                break;
            case 3:
                RESOURCES = (IDArray)NewValue;
                break;
            case 4:
                EVENDETAFORM = (WebForm)NewValue;
                break;
        }
        // Runs for all indexes, including the ones already handled by the switch above.
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    /**
     * With BASE_COLLS at 0, index 1 returns the event collection.
     */
    public IDCollection GetCollByIndex(int Idx){
        if (Idx == 1+BASE_COLLS) {
            return SCHEDULEVENT;
        } else {
            return super.GetCollByIndex(Idx);
        }
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc){
        String[] SqlText = new String[6];
        if(SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        } else {
            StringBuffer SQL = new StringBuffer();
            for(int i=0;i<6;i++){
                if(SqlText[i] != null){
                    SQL.append(SqlText[i]);
                    if(i==2){
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                        if(AddWC.stringValue().length()>0){
                            if(SqlText[i].length() == 0) {
                                SQL.append(" where ");
                            } else {
                                SQL.append(" and ");
                            }
                            SQL.append(AddWC);
                        }
                    }
                }
            }
            SQLStmt.set(new IDVariant(SQL.toString()));
        }
    }

    /**
     * Validation is delegated to MDOInit, which receives this object, the reason code and the
     * error flag holder.
     */
    public void InternalValidate(int Reason, IDVariant bError){
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx){
        return super.GetDBExpr(PropIdx);
    }

    public static SchedulerController CreateSchedulerController(){
        return CreateSchedulerController(null, null);
    }

    public static SchedulerController CreateSchedulerController(Object mainfrm, Object imdb){
        return CreateSchedulerController(mainfrm, imdb, null);
    }

    /**
     * When ClassName is unset, the object is constructed directly, and the frame and imdb go to
     * the constructor. Otherwise ClassName is resolved through the application of mainfrm, falling
     * back to mainfrmCF. When both are null, the result is null.
     */
    public static SchedulerController CreateSchedulerController(Object mainfrm, Object imdb, Object mainfrmCF){
        SchedulerController newobj = null;
        if(ClassName == null) {	// Use myself
            newobj = new SchedulerController((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        } else {
            if(mainfrm==null) {
                mainfrm = mainfrmCF;
            }
            if(mainfrm!=null){
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name with no dot is created by the application itself. For "Pkg.MyCtl", the
                // namespace is "Pkg" and "MyCtl" is created by that component.
                if(ClassName.lastIndexOf('.') == -1) {
                    newobj = (SchedulerController)app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (SchedulerController)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    } else {
                        // When the component is missing, the error and the class name are logged
                        // and the method returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateSchedulerController", "Can't find component "+CompNameSpace+" while handling SchedulerController class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Synchronized so the class factory name is set under the class lock.
     */
    public static synchronized void  SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * Writes the Concept on the shared metadata property, so the change is seen by every instance.
     * PropIdx is a plain property index such as 1 for OPENAS.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
        DOMDObj MD = GetDOMD_SchedulerController();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow may change the form name taken from the metadata. An empty name means no form is
     * opened and the method returns null.
     */
    public WebForm Show(int OpenAs){
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if(ClassName.stringValue().length() > 0){
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        } else {
            return null;
        }
    }

    public static boolean IsMyInstance(Object obj){
        return obj instanceof SchedulerController ;
    }

    /**
     * The short form removes the package prefix only when the class has one. For example,
     * "Norriro.SchedulerController" becomes "SchedulerController".
     */
    public static String GetClassName(boolean FullName){
        return FullName?
                SchedulerController.class.getName():
                (Glb.ClassWithPackage(SchedulerController.class)? SchedulerController.class.getName().substring(SchedulerController.class.getPackage().getName().length()+1): SchedulerController.class.getName());
    }

	/**
	 * Applies the map to every event whose "ID" tag equals the map's "ID" value, so duplicate IDs
	 * are all updated. Returns 0, or -1 after reporting an exception.
	 */
	public int updateEvent(IDMap newEventProperties){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		IDVariant v_IDEVENT = null;
		v_IDEVENT=newEventProperties.get_Value(new IDVariant("ID"));
		for(ListIterator L2 = SCHEDULEVENT.GetLoopCollection().listIterator();L2.hasNext();){
			SchedulerEvent C2_SCHEDULEVENT=(SchedulerEvent)L2.next();
			// The second argument to equals is the same flag used in every ID comparison in this
			// class.
			if(C2_SCHEDULEVENT.GetTag(new IDVariant("ID")).equals(v_IDEVENT,true)){
				C2_SCHEDULEVENT.updateByIDMap(newEventProperties);
			} /*endIf*/
		} /*endFor*/
		return 0;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","updateEvent",_e);
			return(-1);
		}
	}} /*endFunc*/

	/**
	 * Lazily fills the defaults the first time the inherited array is empty, then returns that
	 * same array, not a copy.
	 */
	public IDArray getConfiguration(){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		if(new IDVariant(super.CONFIGURATIO.Size()).equals(new IDVariant(0L),true)){  /*if*/
			SetupConfiguration(null);
		} 
		return super.CONFIGURATIO;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","getConfiguration",_e);
			return(null);
		}
	}} /*endFunc*/

	/**
	 * A null argument rebuilds the whole default list. Otherwise each known key overwrites only
	 * its own fixed slot in CONFIGURATIO, and slots not named in the map keep their current
	 * values.
	 */
	public int SetupConfiguration(IDMap configuration){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		if(configuration==null){  /*if*/
			buildBasicConfiguration();
			return 0;
		} /*endIf*/
		WebForm v_EDITEVENFORM = null;
		v_EDITEVENFORM=(WebForm)configuration.get_Object(new IDVariant("editEventForm"));
		// The editing form is replaced only when the map supplies a non-null one.
		if(v_EDITEVENFORM!=null){  /*if*/
			EVENDETAFORM=v_EDITEVENFORM;
		} /*endIf*/
		IDArray v_IDA = null;
		v_IDA=configuration.GetKeys();
		// Walks the map's keys in the order GetKeys returns them, from index 0 up to Size-1.
		for(IDVariant I = new IDVariant(0,1);I.compareTo(new IDVariant(v_IDA.Size()),true)<0;I=IDL.Add(I,new IDVariant(1L))){
			IDVariant v_KEY = null;
			v_KEY=v_IDA.get_Value(I);
			switch(1){
				default:
					// Slot numbers match buildBasicConfiguration. Timezone is slot 0, currentView
					// 1, currentDate 2, and so on, so the client sees a stable order.
					if(v_KEY.equals(new IDVariant("timezone"))){  /*if*/
						IDMap v_CURRENOPTION = null;
						v_CURRENOPTION=new IDMap();
						v_CURRENOPTION.set_Value(new IDVariant("name"),new IDVariant("timezone"));
						v_CURRENOPTION.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("timezone")));
						CONFIGURATIO.set_Object(new IDVariant(0L),v_CURRENOPTION);
					}else if(v_KEY.equals(new IDVariant("currentView"))){  /*if*/
						IDMap v_CURRENTVIEW = null;
						v_CURRENTVIEW=new IDMap();
						v_CURRENTVIEW.set_Value(new IDVariant("name"),new IDVariant("currentView"));
						v_CURRENTVIEW.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("currentView")));
						CONFIGURATIO.set_Object(new IDVariant(1L),v_CURRENTVIEW);
					}else if(v_KEY.equals(new IDVariant("currentDate"))){  /*if*/
						IDMap v_CURRENTDATE = null;
						v_CURRENTDATE=new IDMap();
						v_CURRENTDATE.set_Value(new IDVariant("name"),new IDVariant("currentDate"));
						v_CURRENTDATE.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("currentDate")));
						CONFIGURATIO.set_Object(new IDVariant(2L),v_CURRENTDATE);
					}else if(v_KEY.equals(new IDVariant("firstDayOfWeek"))){  /*if*/
						IDMap v_FIRSDAYOFWEE = null;
						v_FIRSDAYOFWEE=new IDMap();
						v_FIRSDAYOFWEE.set_Value(new IDVariant("name"),new IDVariant("firstDayOfWeek"));
						v_FIRSDAYOFWEE.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("firstDayOfWeek")));
						CONFIGURATIO.set_Object(new IDVariant(3L),v_FIRSDAYOFWEE);
					}else if(v_KEY.equals(new IDVariant("startDayHour"))){  /*if*/
						IDMap v_STARTDAYHOUR = null;
						v_STARTDAYHOUR=new IDMap();
						v_STARTDAYHOUR.set_Value(new IDVariant("name"),new IDVariant("startDayHour"));
						v_STARTDAYHOUR.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("startDayHour")));
						CONFIGURATIO.set_Object(new IDVariant(4L),v_STARTDAYHOUR);
					}else if(v_KEY.equals(new IDVariant("endDayHour"))){  /*if*/
						IDMap v_ENDDAYHOUR = null;
						v_ENDDAYHOUR=new IDMap();
						v_ENDDAYHOUR.set_Value(new IDVariant("name"),new IDVariant("endDayHour"));
						v_ENDDAYHOUR.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("endDayHour")));
						CONFIGURATIO.set_Object(new IDVariant(5L),v_ENDDAYHOUR);
					}else if(v_KEY.equals(new IDVariant("showAllDayPanel"))){  /*if*/
						IDMap v_SHOWALLDAYPA = null;
						v_SHOWALLDAYPA=new IDMap();
						v_SHOWALLDAYPA.set_Value(new IDVariant("name"),new IDVariant("showAllDayPanel"));
						v_SHOWALLDAYPA.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("showAllDayPanel")));
						CONFIGURATIO.set_Object(new IDVariant(6L),v_SHOWALLDAYPA);
					}else if(v_KEY.equals(new IDVariant("views"))){  /*if*/
					}else if(v_KEY.equals(new IDVariant("cellDuration"))){  /*if*/
						IDMap v_CELLDURATION = null;
						v_CELLDURATION=new IDMap();
						v_CELLDURATION.set_Value(new IDVariant("name"),new IDVariant("cellDuration"));
						v_CELLDURATION.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("cellDuration")));
						CONFIGURATIO.set_Object(new IDVariant(8L),v_CELLDURATION);
					}else if(v_KEY.equals(new IDVariant("height"))){  /*if*/
						IDMap v_HEIGHTOPTION = null;
						v_HEIGHTOPTION=new IDMap();
						v_HEIGHTOPTION.set_Value(new IDVariant("name"),new IDVariant("height"));
						v_HEIGHTOPTION.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("height")));
						CONFIGURATIO.set_Object(new IDVariant(9L),v_HEIGHTOPTION);
					}else if(v_KEY.equals(new IDVariant("width"))){  /*if*/
						IDMap v_WIDTHOPTION = null;
						v_WIDTHOPTION=new IDMap();
						v_WIDTHOPTION.set_Value(new IDVariant("name"),new IDVariant("width"));
						v_WIDTHOPTION.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("width")));
						CONFIGURATIO.set_Object(new IDVariant(10L),v_WIDTHOPTION);
					}else if(v_KEY.equals(new IDVariant("editing"))){  /*if*/
						IDMap v_EDITIOOPTION = null;
						v_EDITIOOPTION=new IDMap();
						v_EDITIOOPTION.set_Value(new IDVariant("name"),new IDVariant("editing"));
						// The editing value is copied with get_Object/set_Object, so it is carried
						// as an object rather than a scalar value.
						v_EDITIOOPTION.set_Object(new IDVariant("value"),configuration.get_Object(new IDVariant("editing")));
						CONFIGURATIO.set_Object(new IDVariant(11L),v_EDITIOOPTION);
					} /*endIf*/
			}/*eS*/
		} /*endFor*/
		return 0;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","SetupConfiguration",_e);
			return(-1);
		}
	}} /*endFunc*/

	/**
	 * Builds a new 0-based array of event maps in collection order. For example, three events land
	 * at indexes 0, 1 and 2. An empty collection gives an empty array.
	 */
	public IDArray getAllSchedulerEvents(){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		IDArray v_ARRIDMSCHEVE = null;
		v_ARRIDMSCHEVE=new IDArray();
		IDVariant v_COUNTER = null;
		v_COUNTER=new IDVariant(0,1);
		for(ListIterator L2 = SCHEDULEVENT.GetLoopCollection().listIterator();L2.hasNext();){
			SchedulerEvent C2_SCHEDULEVENT=(SchedulerEvent)L2.next();
			IDMap v_EVENTIDM = null;
			v_EVENTIDM=C2_SCHEDULEVENT.buildIDMap();
			v_ARRIDMSCHEVE.set_Object(v_COUNTER,v_EVENTIDM);
			v_COUNTER=IDL.Add(v_COUNTER,new IDVariant(1L));
		} /*endFor*/
		return v_ARRIDMSCHEVE;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","getAllSchedulerEvents",_e);
			return(null);
		}
	}} /*endFunc*/

	/**
	 * Marks every event with a matching "ID" tag as deleted, then purges the collection. Returns 0
	 * even when nothing matched.
	 */
	public int deleteEvent(IDVariant id){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		for(ListIterator L2 = SCHEDULEVENT.GetLoopCollection().listIterator();L2.hasNext();){
			SchedulerEvent C2_SCHEDULEVENT=(SchedulerEvent)L2.next();
			if(C2_SCHEDULEVENT.GetTag(new IDVariant("ID")).equals(id,true)){  /*if*/
				// -1 is the value the code uses as a true flag. The same convention appears in
				// computeNewEventFromIdMap.
				C2_SCHEDULEVENT.set_Deleted(new IDVariant(-1L).booleanValue());
			} /*endIf*/
		} /*endFor*/
		// The purge runs after the loop, so the list being iterated is not changed during
		// iteration.
		SCHEDULEVENT.PurgeDeleted();
		return 0;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","deleteEvent",_e);
			return(-1);
		}
	}} /*endFunc*/

	/**
	 * Always builds a new event from the map's fields and returns its map. The event is added to
	 * the collection only when no existing event has the same "ID", so a duplicate still returns a
	 * map but changes nothing.
	 */
	public IDMap computeNewEventFromIdMap(IDMap eventAsIDMap){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		SchedulerEvent v_SE = null;
		v_SE=SchedulerEvent.create(eventAsIDMap.get_Value(new IDVariant("text")), eventAsIDMap.get_Value(new IDVariant("employeeID")), eventAsIDMap.get_Value(new IDVariant("startDate")), eventAsIDMap.get_Value(new IDVariant("endDate")), eventAsIDMap.get_Value(new IDVariant("type")), eventAsIDMap.get_Value(new IDVariant("ID")), eventAsIDMap.get_Value(new IDVariant("description")), eventAsIDMap.get_Value(new IDVariant("image")), eventAsIDMap.get_Value(new IDVariant("editable")), eventAsIDMap.get_Value(new IDVariant("color")), eventAsIDMap.get_Value(new IDVariant("allDay")), MainFrm, IMDB);
		IDMap v_SEASIDMAP = null;
		v_SEASIDMAP=v_SE.buildIDMap();
		IDVariant v_EVENALREINSE = null;
		// Starts as 0, meaning not found, and becomes -1 when any event's ID matches. Later events
		// do not reset it.
		v_EVENALREINSE=new IDVariant(0,1);
		for(ListIterator L2 = SCHEDULEVENT.GetLoopCollection().listIterator();L2.hasNext();){
			SchedulerEvent C2_SCHEDULEVENT=(SchedulerEvent)L2.next();
			if(C2_SCHEDULEVENT.GetTag(new IDVariant("ID")).equals(eventAsIDMap.get_Value(new IDVariant("ID")),true)){  /*if*/
				v_EVENALREINSE=new IDVariant(-1L);
			} /*endIf*/
		} /*endFor*/
		if(!v_EVENALREINSE.booleanValue()){  /*if*/
			SCHEDULEVENT.Add(v_SE);
		} /*endIf*/
		return v_SEASIDMAP;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","computeNewEventFromIdMap",_e);
			return(null);
		}
	}} /*endFunc*/

	/**
	 * Reads resources as a map keyed 0..Size-1 and turns each entry into a data-source row. It
	 * then replaces slot 0 of RESOURCES with one "resources" option that holds a single resource
	 * group.
	 */
	public int BuildResources(IDMap resources){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		IDVariant v_NUMBEOFRESOU = null;
		v_NUMBEOFRESOU=new IDVariant(resources.Size());
		IDArray v_DATARESOARRA = null;
		v_DATARESOARRA=new IDArray();
		IDVariant I = null;
		
		for(I=new IDVariant(0,1);I.compareTo(v_NUMBEOFRESOU,true)<0;I=IDL.Add(I,new IDVariant(1L))){
			IDMap v_SCHDATSOFORE = null;
			v_SCHDATSOFORE=new IDMap();
			IDMap v_CURRENRESOUR = null;
			v_CURRENRESOUR=(IDMap)resources.get_Object(I);
			IDVariant v_NAME = null;
			v_NAME=v_CURRENRESOUR.get_Value(new IDVariant("name"));
			// Empty names, avatar paths and types are left out of the row rather than sent as
			// empty strings.
			if(v_NAME.compareTo(new IDVariant(""),true)!=0){  /*if*/
				v_SCHDATSOFORE.set_Value(new IDVariant("text"),v_NAME);
			} /*endIf*/
			IDVariant v_IDFORTHERESO = null;
			// Row ids are 1-based. For example, two resources get ids 1 and 2.
			v_IDFORTHERESO=IDL.Add(I,new IDVariant(1L));
			v_SCHDATSOFORE.set_Value(new IDVariant("id"),v_IDFORTHERESO);
			IDVariant v_AVATARPATH = null;
			v_AVATARPATH=v_CURRENRESOUR.get_Value(new IDVariant("avatarPath"));
			if(v_AVATARPATH.compareTo(new IDVariant(""),true)!=0){  /*if*/
				v_SCHDATSOFORE.set_Value(new IDVariant("avatar"),v_AVATARPATH);
			} /*endIf*/
			IDVariant v_TYPE = null;
			v_TYPE=v_CURRENRESOUR.get_Value(new IDVariant("type"));
			if(v_TYPE.compareTo(new IDVariant(""),true)!=0){  /*if*/
				v_SCHDATSOFORE.set_Value(new IDVariant("discipline"),v_TYPE);
			} /*endIf*/
			v_DATARESOARRA.set_Object(I,v_SCHDATSOFORE);
		} /*endFor*/
		IDMap v_RESOSINGINST = null;
		v_RESOSINGINST=new IDMap();
		// The group links events through their "employeeID" field, with allowMultiple set to -1.
		v_RESOSINGINST.set_Value(new IDVariant("fieldExpr"),new IDVariant("employeeID"));
		v_RESOSINGINST.set_Value(new IDVariant("allowMultiple"),new IDVariant(-1L));
		v_RESOSINGINST.set_Object(new IDVariant("dataSource"),v_DATARESOARRA);
		v_RESOSINGINST.set_Value(new IDVariant("label"),new IDVariant("Employee"));
		IDArray v_SINELERESARR = null;
		v_SINELERESARR=new IDArray();
		v_SINELERESARR.set_Object(new IDVariant(0L),v_RESOSINGINST);
		IDMap v_RESOSCHEOPTI = null;
		v_RESOSCHEOPTI=new IDMap();
		v_RESOSCHEOPTI.set_Value(new IDVariant("name"),new IDVariant("resources"));
		v_RESOSCHEOPTI.set_Object(new IDVariant("value"),v_SINELERESARR);
		// Only slot 0 is written, so a later call replaces the previous resources option.
		RESOURCES.set_Object(new IDVariant(0L),v_RESOSCHEOPTI);
		return 0;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","BuildResources",_e);
			return(-1);
		}
	}} /*endFunc*/

	/**
	 * Returns the stored array itself. It is empty until BuildResources has run.
	 */
	public IDArray getResources(){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		return RESOURCES;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","getResources",_e);
			return(null);
		}
	}} /*endFunc*/

	/**
	 * The clicked event's map is wrapped in a message under the tag "data". The detail form is
	 * opened in the mode held by OPENAS and then receives an "eventOpened" message with this
	 * controller as sender.
	 */
	public int openEventDetailForm(IDMap clickedEventInfo){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		MessageData M = null;
		M=new MessageData(MainFrm, IMDB);
		M.SetObjTag(new IDVariant("data"),clickedEventInfo);
		// The form is shown before the message is sent, so it is already open when it handles
		// "eventOpened".
		MainFrm.ShowMultipleForm(EVENDETAFORM,getOPENAS().intValue(),this);
		EVENDETAFORM.SendMessage(new IDVariant("eventOpened"),this, M);
		return 0;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","openEventDetailForm",_e);
			return(-1);
		}
	}} /*endFunc*/

	/**
	 * Replaces CONFIGURATIO with a new array of defaults in slots 0..10: week view, today's date,
	 * hours 8 to 18, a 15-unit cell, 400 for both height and width, and five view names in slot 7.
	 */
	public int buildBasicConfiguration(){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		CONFIGURATIO=new IDArray();
		IDMap v_CURRENOPTION = null;
		v_CURRENOPTION=new IDMap();
		v_CURRENOPTION.set_Value(new IDVariant("name"),new IDVariant("timezone"));
		v_CURRENOPTION.set_Value(new IDVariant("value"),new IDVariant("Europe/Rome"));
		CONFIGURATIO.set_Object(new IDVariant(0L),v_CURRENOPTION);
		IDMap v_CURRENTVIEW = null;
		v_CURRENTVIEW=new IDMap();
		v_CURRENTVIEW.set_Value(new IDVariant("name"),new IDVariant("currentView"));
		v_CURRENTVIEW.set_Value(new IDVariant("value"),new IDVariant("week"));
		CONFIGURATIO.set_Object(new IDVariant(1L),v_CURRENTVIEW);
		IDMap v_CURRENTDATE = null;
		v_CURRENTDATE=new IDMap();
		v_CURRENTDATE.set_Value(new IDVariant("name"),new IDVariant("currentDate"));
		// The current date is taken at build time, so each rebuild moves it to the moment of the
		// call.
		v_CURRENTDATE.set_Value(new IDVariant("value"),IDL.Now());
		CONFIGURATIO.set_Object(new IDVariant(2L),v_CURRENTDATE);
		IDMap v_FIRSDAYOFWEE = null;
		v_FIRSDAYOFWEE=new IDMap();
		v_FIRSDAYOFWEE.set_Value(new IDVariant("name"),new IDVariant("firstDayOfWeek"));
		v_FIRSDAYOFWEE.set_Value(new IDVariant("value"),new IDVariant(1L));
		CONFIGURATIO.set_Object(new IDVariant(3L),v_FIRSDAYOFWEE);
		IDMap v_STARTDAYHOUR = null;
		v_STARTDAYHOUR=new IDMap();
		v_STARTDAYHOUR.set_Value(new IDVariant("name"),new IDVariant("startDayHour"));
		v_STARTDAYHOUR.set_Value(new IDVariant("value"),new IDVariant(8L));
		CONFIGURATIO.set_Object(new IDVariant(4L),v_STARTDAYHOUR);
		IDMap v_ENDDAYHOUR = null;
		v_ENDDAYHOUR=new IDMap();
		v_ENDDAYHOUR.set_Value(new IDVariant("name"),new IDVariant("endDayHour"));
		v_ENDDAYHOUR.set_Value(new IDVariant("value"),new IDVariant(18L));
		CONFIGURATIO.set_Object(new IDVariant(5L),v_ENDDAYHOUR);
		IDMap v_SHOWALLDAYPA = null;
		v_SHOWALLDAYPA=new IDMap();
		v_SHOWALLDAYPA.set_Value(new IDVariant("name"),new IDVariant("showAllDayPanel"));
		v_SHOWALLDAYPA.set_Value(new IDVariant("value"),new IDVariant(0L));
		CONFIGURATIO.set_Object(new IDVariant(6L),v_SHOWALLDAYPA);
		IDMap v_VIEWSOPTION = null;
		v_VIEWSOPTION=new IDMap();
		IDArray v_VIEWS = null;
		v_VIEWS=new IDArray();
		v_VIEWS.set_Value(new IDVariant(0L),new IDVariant("day"));
		v_VIEWS.set_Value(new IDVariant(1L),new IDVariant("week"));
		v_VIEWS.set_Value(new IDVariant(2L),new IDVariant("workWeek"));
		v_VIEWS.set_Value(new IDVariant(3L),new IDVariant("month"));
		v_VIEWS.set_Value(new IDVariant(4L),new IDVariant("agenda"));
		v_VIEWSOPTION.set_Value(new IDVariant("name"),new IDVariant("views"));
		v_VIEWSOPTION.set_Object(new IDVariant("value"),v_VIEWS);
		CONFIGURATIO.set_Object(new IDVariant(7L),v_VIEWSOPTION);
		IDMap v_CELLDURATION = null;
		v_CELLDURATION=new IDMap();
		v_CELLDURATION.set_Value(new IDVariant("name"),new IDVariant("cellDuration"));
		v_CELLDURATION.set_Value(new IDVariant("value"),new IDVariant(15L));
		CONFIGURATIO.set_Object(new IDVariant(8L),v_CELLDURATION);
		IDMap v_HEIGHTOPTION = null;
		v_HEIGHTOPTION=new IDMap();
		v_HEIGHTOPTION.set_Value(new IDVariant("name"),new IDVariant("height"));
		v_HEIGHTOPTION.set_Value(new IDVariant("value"),new IDVariant(400L));
		CONFIGURATIO.set_Object(new IDVariant(9L),v_HEIGHTOPTION);
		IDMap v_WIDTHOPTION = null;
		v_WIDTHOPTION=new IDMap();
		v_WIDTHOPTION.set_Value(new IDVariant("name"),new IDVariant("width"));
		v_WIDTHOPTION.set_Value(new IDVariant("value"),new IDVariant(400L));
		CONFIGURATIO.set_Object(new IDVariant(10L),v_WIDTHOPTION);
		return 0;}catch(Exception _e){
		{
			MainFrm.ErrObj.ProcError("SchedulerController","buildBasicConfiguration",_e);
			return(-1);
		}
	}} /*endFunc*/

	/**
	 * Sets up the default configuration, then opens detail forms in mode 1 by default. Errors are
	 * reported and not rethrown.
	 */
	public void OnInit(){
	StringBuffer FQN=new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount=0;/*PRE*/
		SetupConfiguration(null);
		setOPENAS(new IDVariant(1L));
	}catch(Exception _e){MainFrm.ErrObj.ProcError("SchedulerController","OnInit",_e);}} /*endFunc*/

}
