// The host's part, played by hand: start the Norriro application, ask it for the scheduler's document and make the
// calls that the scheduler widget on a page makes, printing each reply. Run it as the README says.
import Norriro.MyWebEntryPoint;
import Norriro.SchedulerController;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.is.WebForm;

/**
 * Each helper wraps its text in a new IDVariant, so one string can serve as a key or a value in
 * the IDMaps below.
 */
public class SchedulerExample {
  static IDVariant v(String s) { return new IDVariant(s); }

  /**
   * Builds the map for one event under six keys; every event gets the same type "visit", and only
   * the ID, text, employee number and the two date strings change between calls.
   */
  static IDMap event(long id, String text, long employee, String start, String end) {
    IDMap e = new IDMap();
    e.set_Value(v("text"), v(text));
    e.set_Value(v("employeeID"), new IDVariant(employee));
    e.set_Value(v("startDate"), v(start));
    e.set_Value(v("endDate"), v(end));
    e.set_Value(v("type"), v("visit"));
    e.set_Value(v("ID"), new IDVariant(id));
    return e;
  }

  static IDMap employee(String name, String avatar, String type) {
    IDMap e = new IDMap();
    e.set_Value(v("name"), v(name));
    e.set_Value(v("avatarPath"), v(avatar));
    e.set_Value(v("type"), v(type));
    return e;
  }

  public static void main(String[] args) {
    MyWebEntryPoint app = new MyWebEntryPoint();
    // The cast works only if CreateDocument returns the scheduler document; it returns null for an
    // unknown name or a failure, and then getOPENAS throws a NullPointerException.
    SchedulerController scheduler = (SchedulerController)app.CreateDocument("SchedulerController");
    System.out.println("OPENAS: " + scheduler.getOPENAS());

    WebForm detail = new WebForm("EventDetail");
    IDMap options = new IDMap();
    options.set_Value(v("currentView"), v("month"));
    options.set_Value(v("startDayHour"), new IDVariant(7L));
    // The same detail instance is read back at the end, so what is printed there is this form as
    // it stands after openEventDetailForm.
    options.set_Object(v("editEventForm"), detail);
    System.out.println("SetupConfiguration: " + scheduler.SetupConfiguration(options));
    System.out.println("getConfiguration: " + scheduler.getConfiguration());

    IDMap employees = new IDMap();
    // The employee map is keyed by the numbers 0 and 1; the second employee has an empty avatar
    // path.
    employees.set_Object(new IDVariant(0L), employee("Anna Bianchi", "img/anna.png", "Physiotherapy"));
    employees.set_Object(new IDVariant(1L), employee("Marco Rossi", "", "Cardiology"));
    System.out.println("BuildResources: " + scheduler.BuildResources(employees));
    System.out.println("getResources: " + scheduler.getResources());

    System.out.println("computeNewEventFromIdMap: " + scheduler.computeNewEventFromIdMap(event(1, "Check-up", 1, "2026-12-14 09:00", "2026-12-14 10:00")));
    System.out.println("computeNewEventFromIdMap: " + scheduler.computeNewEventFromIdMap(event(2, "Follow-up", 2, "2026-12-15 11:00", "2026-12-15 11:30")));
    // The update reuses ID 1 and the delete passes ID 2, the IDs of the two events created just
    // above.
    System.out.println("updateEvent: " + scheduler.updateEvent(event(1, "Check-up (moved)", 1, "2026-12-14 14:00", "2026-12-14 15:00")));
    System.out.println("deleteEvent: " + scheduler.deleteEvent(new IDVariant(2L)));
    System.out.println("getAllSchedulerEvents: " + scheduler.getAllSchedulerEvents());

    // Built with the same values as the updated event 1.
    IDMap clicked = event(1, "Check-up (moved)", 1, "2026-12-14 14:00", "2026-12-14 15:00");
    System.out.println("openEventDetailForm: " + scheduler.openEventDetailForm(clicked));
    // The data is read from the form's Data under the tag "data".
    System.out.println("the detail form, shown as " + detail.OpenAs + ", was sent " + detail.Message + " with data "
        + detail.Data.GetObjTag(v("data")));
  }
}
