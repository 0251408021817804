/*
 * Builds a SchedulerController through MyWebEntryPoint.CreateDocument, as the host would, and
 * checks its configuration, resources, event list, detail form, error reporting, factories and
 * metadata. JUnit makes a new instance of this class for each test method, so every test starts
 * with its own application and controller and an empty event list. The static helpers build keys,
 * values and event maps, and texts reads the event list back as one string. Failures show up in
 * app.ErrObj.Last, which keeps only the latest error, and in the application's debug trace.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.is.WebForm;
import org.junit.jupiter.api.Test;

// The scheduler's jobs, on a controller that the application makes and initialises as the host asks for it
class SchedulerControllerTest {
  /**
   * Remade for each test method; the cast holds because CreateDocument returns the controller for
   * this name.
   */
  final MyWebEntryPoint app = new MyWebEntryPoint();
  final SchedulerController scheduler = (SchedulerController)app.CreateDocument("SchedulerController");

  /**
   * n stores a double, but stringValue prints whole values without decimals, so n(7) reads as 7 in
   * the expected strings.
   */
  static IDVariant v(String s) { return new IDVariant(s); }
  static IDVariant n(long l) { return new IDVariant(l); }
  /**
   * A non-map element throws ClassCastException; an index past the end throws
   * IndexOutOfBoundsException.
   */
  static IDMap at(IDArray a, long i) { return (IDMap)a.get_Object(n(i)); }

  /**
   * IDMap keeps keys in the order they are set; only ID and text vary between calls.
   */
  static IDMap event(long id, String text) {
    IDMap e = new IDMap();
    e.set_Value(v("text"), v(text));
    e.set_Value(v("employeeID"), n(1));
    e.set_Value(v("startDate"), v("2026-12-14 09:00"));
    e.set_Value(v("endDate"), v("2026-12-14 10:00"));
    e.set_Value(v("type"), v("visit"));
    e.set_Value(v("ID"), n(id));
    e.set_Value(v("color"), v("#ff0000"));
    return e;
  }

  /**
   * Each text is followed by ';', so "One" and "Three" give "One;Three;" and an empty list gives
   * "".
   */
  String texts() {
    StringBuilder s = new StringBuilder();
    IDArray all = scheduler.getAllSchedulerEvents();
    for (int i = 0; i < all.Size(); i++) s.append(at(all, i).get_Value(v("text"))).append(';');
    return s.toString();
  }

  @Test
  void startMakesTheControllerByNameWiredAndInitialised() {
    // The wiring check shows SetMainFrm ran; OPENAS 1 and 11 configuration entries show Init ran.
    assertSame(app, scheduler.GetMainFrm());
    assertEquals(1, scheduler.getOPENAS().intValue());
    assertEquals(11, scheduler.CONFIGURATIO.Size());
    // An unknown name gives null, which CreateDocument returns without wiring or initialising
    // anything.
    assertNull(app.CreateDocument("NoSuchDocument"));
  }

  @Test
  void configurationHasTheDefaultsAndIsBuiltWhenStillEmpty() {
    String[] names = {"timezone", "currentView", "currentDate", "firstDayOfWeek", "startDayHour", "endDayHour",
        "showAllDayPanel", "views", "cellDuration", "height", "width"};
    // Made by the factory without Init, so OPENAS is still empty and getConfiguration must build
    // the 11 defaults itself.
    SchedulerController notInitialised = SchedulerController.CreateSchedulerController(app, new IMDBObj());
    assertEquals("", notInitialised.getOPENAS().stringValue());
    IDArray conf = notInitialised.getConfiguration();
    assertEquals(11, conf.Size());
    // The order is fixed, because later tests read entries by position (8 is cellDuration).
    for (int i = 0; i < names.length; i++) assertEquals(names[i], at(conf, i).get_Value(v("name")).stringValue());
    assertEquals("Europe/Rome", at(conf, 0).get_Value(v("value")).stringValue());
    assertEquals("week", at(conf, 1).get_Value(v("value")).stringValue());
    // currentDate depends on the current time, so only its presence is checked.
    assertNotEquals("", at(conf, 2).get_Value(v("value")).stringValue());
    // views holds an array object, not a value, hence get_Object.
    assertEquals("[day, week, workWeek, month, agenda]", at(conf, 7).get_Object(v("value")).toString());
    assertEquals(18, at(conf, 5).get_Value(v("value")).intValue());
    assertEquals(400, at(conf, 10).get_Value(v("value")).intValue());
  }

  @Test
  void setupPutsEachKnownOptionInItsPlaceAndIgnoresViewsAndUnknownKeys() {
    // cellDuration replaces entry 8, editing is appended, views and noSuchOption are ignored, and
    // editEventForm goes to EVENDETAFORM: 11 + 1 = 12 entries.
    WebForm form = new WebForm("EventDetail");
    IDMap editing = new IDMap();
    IDMap options = new IDMap();
    options.set_Value(v("cellDuration"), n(30));
    options.set_Object(v("editing"), editing);
    options.set_Value(v("views"), v("day"));
    options.set_Value(v("noSuchOption"), v("x"));
    options.set_Object(v("editEventForm"), form);
    assertEquals(0, scheduler.SetupConfiguration(options));
    IDArray conf = scheduler.getConfiguration();
    assertEquals(12, conf.Size());
    assertEquals(30, at(conf, 8).get_Value(v("value")).intValue());
    assertSame(editing, at(conf, 11).get_Object(v("value")));
    assertEquals("[day, week, workWeek, month, agenda]", at(conf, 7).get_Object(v("value")).toString());
    assertSame(form, scheduler.EVENDETAFORM);
  }

  @Test
  void resourcesListEmployeesAndLeaveEmptyFieldsOut() {
    // Marco has an empty avatarPath and no type, so his resource must carry neither avatar nor
    // discipline.
    IDMap anna = new IDMap(), marco = new IDMap(), employees = new IDMap();
    anna.set_Value(v("name"), v("Anna"));
    anna.set_Value(v("avatarPath"), v("anna.png"));
    anna.set_Value(v("type"), v("Physio"));
    marco.set_Value(v("name"), v("Marco"));
    marco.set_Value(v("avatarPath"), v(""));
    employees.set_Object(n(0), anna);
    employees.set_Object(n(1), marco);
    assertEquals(0, scheduler.BuildResources(employees));
    // Keys 0 and 1 come out as ids 1 and 2; type appears as discipline.
    assertEquals("[{name: resources, value: [{fieldExpr: employeeID, allowMultiple: -1, dataSource: ["
        + "{text: Anna, id: 1, avatar: anna.png, discipline: Physio}, {text: Marco, id: 2}], label: Employee}]}]",
        scheduler.getResources().toString());
  }

  @Test
  void addedEventComesBackAsAMapAndJoinsOnceForItsID() {
    IDMap allDayEvent = event(7, "Check-up");
    // allDay is not set by event, so this checks that an extra field is carried through.
    allDayEvent.set_Value(v("allDay"), n(-1));
    IDMap added = scheduler.computeNewEventFromIdMap(allDayEvent);
    // description, image and editable are empty and come before color, so the controller builds
    // its own map instead of returning its input.
    assertEquals("{text: Check-up, employeeID: 1, startDate: 2026-12-14 09:00, endDate: 2026-12-14 10:00, type: visit,"
        + " ID: 7, description: , image: , editable: , color: #ff0000, allDay: -1}", added.toString());
    // A second add with ID 7 neither duplicates nor overwrites the first.
    scheduler.computeNewEventFromIdMap(event(7, "Again"));
    assertEquals("Check-up;", texts());
  }

  @Test
  void updateChangesTheEventWithThatID() {
    scheduler.computeNewEventFromIdMap(event(1, "One"));
    scheduler.computeNewEventFromIdMap(event(2, "Two"));
    // Matched by ID, not position: the event stays second and event 1 is untouched.
    IDMap change = event(2, "Moved");
    change.set_Value(v("startDate"), v("2026-12-15 14:00"));
    assertEquals(0, scheduler.updateEvent(change));
    IDMap moved = at(scheduler.getAllSchedulerEvents(), 1);
    assertEquals("Moved", moved.get_Value(v("text")).stringValue());
    assertEquals("2026-12-15 14:00", moved.get_Value(v("startDate")).stringValue());
    assertEquals("One;Moved;", texts());
  }

  @Test
  void deleteRemovesOnlyTheEventWithThatID() {
    scheduler.computeNewEventFromIdMap(event(1, "One"));
    scheduler.computeNewEventFromIdMap(event(2, "Two"));
    scheduler.computeNewEventFromIdMap(event(3, "Three"));
    assertEquals(0, scheduler.deleteEvent(n(2)));
    assertEquals("One;Three;", texts());
  }

  @Test
  void listGivesEachEventInTheOrderAdded() {
    // IDs 5 then 4 show the list follows insertion, not ID order.
    assertEquals(0, scheduler.getAllSchedulerEvents().Size());
    scheduler.computeNewEventFromIdMap(event(5, "First"));
    scheduler.computeNewEventFromIdMap(event(4, "Second"));
    assertEquals("First;Second;", texts());
  }

  @Test
  void openingAnEventShowsTheDetailFormAndSendsItTheEvent() {
    // The form must be handed over through SetupConfiguration; without it opening fails, as the
    // error test shows.
    WebForm form = new WebForm("EventDetail");
    IDMap options = new IDMap();
    options.set_Object(v("editEventForm"), form);
    scheduler.SetupConfiguration(options);
    IDMap clicked = event(1, "One");
    assertEquals(0, scheduler.openEventDetailForm(clicked));
    // ShowMultipleForm records the form with its open mode and owner; SendMessage keeps the
    // message and a data document whose "data" tag holds the clicked map itself.
    assertEquals(1, app.ShownForms.size());
    assertEquals(1, form.OpenAs);
    assertSame(scheduler, form.Owner);
    assertEquals("eventOpened", form.Message.stringValue());
    assertSame(clicked, form.Data.GetObjTag(v("data")));
  }

  @Test
  void errorsGoToProcErrorAndTheJobReturnsMinusOneOrNull() {
    // No form was set up, so opening returns -1, records the error under class and method name and
    // shows nothing.
    assertEquals(-1, scheduler.openEventDetailForm(event(1, "One")));
    assertTrue(app.ErrObj.Last.startsWith("SchedulerController.openEventDetailForm"));
    assertTrue(app.ShownForms.isEmpty());
    IDMap wrongForm = new IDMap();
    // A string where a WebForm is expected makes SetupConfiguration fail.
    wrongForm.set_Value(v("editEventForm"), v("EventDetail"));
    assertEquals(-1, scheduler.SetupConfiguration(wrongForm));
    // Methods that return a map signal failure with null rather than -1.
    assertNull(scheduler.computeNewEventFromIdMap(null));
    assertTrue(app.ErrObj.Last.startsWith("SchedulerController.computeNewEventFromIdMap"));
  }

  @Test
  void factoriesMakeDocumentsByClassNameAndTraceAMissingComponent() {
    assertSame(app, SchedulerController.CreateSchedulerController(app, null).GetMainFrm());
    try {
      // Class names are static and shared by every test in the run, so the finally block resets
      // them.
      SchedulerController.SetClassName("SchedulerController");
      assertEquals(1, SchedulerController.CreateSchedulerController(app, null).getOPENAS().intValue());
      SchedulerEvent.SetClassName("SchedulerEvent");
      assertNotNull(SchedulerEvent.CreateSchedulerEvent(app, null));
      // A dotted name points to a component; GetCompFromNameSpace finds none, so the factory
      // returns null and traces the name.
      SchedulerController.SetClassName("Comp.SchedulerController");
      assertNull(SchedulerController.CreateSchedulerController(null, null, app));
      assertTrue(app.getDTTObj().Text.toString().contains("Can't find component Comp"));
      assertTrue(app.getDTTObj().Text.toString().contains("ClassName = Comp.SchedulerController"));
    } finally {
      SchedulerController.SetClassName(null);
      SchedulerEvent.SetClassName(null);
    }
    // After the reset, true gives the package-qualified name and false the bare one.
    assertEquals("Norriro.SchedulerController", SchedulerController.GetClassName(true));
    assertEquals("SchedulerEvent", SchedulerEvent.GetClassName(false));
    assertTrue(SchedulerController.IsMyInstance(scheduler));
    assertFalse(SchedulerEvent.IsMyInstance(scheduler));
    assertNull(scheduler.Show(1));
  }

  @Test
  void metadataDescribesTheControllerAndItsBase() {
    // Properties and collections are indexed from 1; CONFIGURATIO sits in BaseMD, the base class's
    // metadata.
    DOMDObj md = scheduler.GetMD();
    assertEquals("OPENAS", md.GetProp(1).ObjTag);
    assertTrue(md.GetProp(1).Domain.contains("\"Modal\",\"1\""));
    assertEquals("SCHEDULEVENT", md.GetOtherProp(1).ObjTag);
    assertEquals("RESOURCES", md.GetOtherProp(2).ObjTag);
    assertEquals("EVENDETAFORM", md.GetOtherProp(3).ObjTag);
    assertEquals(1, md.GetNumColl());
    assertEquals("SchedulerEvent", md.GetColl(1).Name);
    assertEquals("CONFIGURATIO", md.BaseMD.GetOtherProp(1).ObjTag);
    assertEquals("SchedulerEvent", scheduler.GetMD("SchedulerEvent").ObjTag);
    // The static setter changes md fetched earlier, so the metadata is one object shared by the
    // class.
    SchedulerController.SetPropertyConcept(n(1), v("OpenMode"));
    assertEquals("OpenMode", md.GetProp(1).Concept);
  }
}
