// Stands in for the Instant Developer runtime: a form on a page; it keeps how it was shown and the last message sent.
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class WebForm {
  public String Name;
  public int OpenAs;
  public Object Owner;
  public IDVariant Message;
  public Object Sender;
  public IDDocument Data;

  public WebForm(String Name) { this.Name = Name; }

  public static WebForm NewInstance(WebEntryPoint app, IMDBObj imdb, String ClassName, int OpenAs, IDDocument Owner) {
    WebForm f = new WebForm(ClassName);
    f.OpenAs = OpenAs;
    f.Owner = Owner;
    return f;
  }

  public void SendMessage(IDVariant Message, Object Sender, IDDocument Data) {
    this.Message = Message;
    this.Sender = Sender;
    this.Data = Data;
  }
}
