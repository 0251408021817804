// Stands in for the Instant Developer runtime: the metadata of a document class (properties and collections from 1).
package com.progamma.doc;

public class DOMDObj {
  public String ObjTag, ObjGUID, UIName, FormName = "";
  public int Services, BaseProps, BaseOtherProps, BaseColls;
  public DOMDObj BaseMD;
  private DOMDProp[] Props = {}, OtherProps = {};
  private DOMDColl[] Colls = {};

  public void SetNumProp(int n) { Props = new DOMDProp[n]; }
  public void SetNumOtherProp(int n) { OtherProps = new DOMDProp[n]; }
  public void SetNumColl(int n) { Colls = new DOMDColl[n]; }
  public int GetNumColl() { return Colls.length; }
  public void SetProp(int i, DOMDProp p) { Props[i-1] = p; }
  public DOMDProp GetProp(int i) { return Props[i-1]; }
  public void SetOtherProp(int i, DOMDProp p) { OtherProps[i-1] = p; }
  public DOMDProp GetOtherProp(int i) { return OtherProps[i-1]; }
  public void SetColl(int i, DOMDColl c) { Colls[i-1] = c; }
  public DOMDColl GetColl(int i) { return Colls[i-1]; }
}
