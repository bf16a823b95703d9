/*
 * Models a closed set of twenty operation codes as shared instances, each paired with an int
 * constant that runs from 0x0 to 0x13. Each int is the value sent on the wire. from_int maps an
 * int back to its shared instance, and toString maps an instance to its name. Both throw BAD_PARAM
 * for anything outside 0 through 19. equals compares the int codes, not identity.
 */
package candle.fw.corba.CTPublisherTypes;

public final class OperationType implements org.omg.CORBA.portable.IDLEntity { 
  /**
   * The codes run from 0x0 to 0x13 with no gaps. The name at each position in
   * OperationTypeHelper.type must be the constant whose code equals that position.
   */
  public static final int _Restore = 0x0;
  public static final OperationType Restore = new OperationType(_Restore);
  public static final int _Save = 0x1;
  public static final OperationType Save = new OperationType(_Save);
  public static final int _Remove = 0x2;
  public static final OperationType Remove = new OperationType(_Remove);
  public static final int _Command = 0x3;
  public static final OperationType Command = new OperationType(_Command);
  public static final int _Refresh = 0x4;
  public static final OperationType Refresh = new OperationType(_Refresh);
  public static final int _Open = 0x5;
  public static final OperationType Open = new OperationType(_Open);
  public static final int _Close = 0x6;
  public static final OperationType Close = new OperationType(_Close);
  public static final int _Start = 0x7;
  public static final OperationType Start = new OperationType(_Start);
  public static final int _Stop = 0x8;
  public static final OperationType Stop = new OperationType(_Stop);
  /**
   * Reserved entries keep their places in both the numbering and the helper's list of names.
   * Dropping one from that list would shift every later name onto the wrong code.
   */
  public static final int _Reserved_1 = 0x9;
  public static final OperationType Reserved_1 = new OperationType(_Reserved_1);
  public static final int _Create = 0xA;
  public static final OperationType Create = new OperationType(_Create);
  public static final int _Register = 0xB;
  public static final OperationType Register = new OperationType(_Register);
  public static final int _Deregister = 0xC;
  public static final OperationType Deregister = new OperationType(_Deregister);
  public static final int _Reserved_5 = 0xD;
  public static final OperationType Reserved_5 = new OperationType(_Reserved_5);
  public static final int _Reserved_6 = 0xE;
  public static final OperationType Reserved_6 = new OperationType(_Reserved_6);
  public static final int _Reserved_7 = 0xF;
  public static final OperationType Reserved_7 = new OperationType(_Reserved_7);
  public static final int _Reserved_8 = 0x10;
  public static final OperationType Reserved_8 = new OperationType(_Reserved_8);
  public static final int _Reserved_9 = 0x11;
  public static final OperationType Reserved_9 = new OperationType(_Reserved_9);
  /**
   * Debug is 0x12, which is 18, so it sits at index 18 of the helper's member names.
   */
  public static final int _Debug = 0x12;
  public static final OperationType Debug = new OperationType(_Debug);
  public static final int _Unknown = 0x13;
  public static final OperationType Unknown = new OperationType(_Unknown);

  /**
   * Returns the int code, for example 1 for Save and 0xA (10) for Create.
   */
  public int
  value() {
    return this.__value;
  }

  /**
   * Returns the shared instance for a code, for example from_int(0xB) returns Register.
   * OperationTypeHelper.read and extract both go through here.
   */
  public static OperationType
  from_int(int aValue) {
    switch (aValue) {
      case _Restore:
        return Restore;

      case _Save:
        return Save;

      case _Remove:
        return Remove;

      case _Command:
        return Command;

      case _Refresh:
        return Refresh;

      case _Open:
        return Open;

      case _Close:
        return Close;

      case _Start:
        return Start;

      case _Stop:
        return Stop;

      case _Reserved_1:
        return Reserved_1;

      case _Create:
        return Create;

      case _Register:
        return Register;

      case _Deregister:
        return Deregister;

      case _Reserved_5:
        return Reserved_5;

      case _Reserved_6:
        return Reserved_6;

      case _Reserved_7:
        return Reserved_7;

      case _Reserved_8:
        return Reserved_8;

      case _Reserved_9:
        return Reserved_9;

      case _Debug:
        return Debug;

      case _Unknown:
        return Unknown;

    default:
        // Any code below 0 or above 0x13 lands here.
        throw new org.omg.CORBA.BAD_PARAM();
      }
  }

  /**
   * Returns the constant's name, for example "Stop" for code 8. The same codes as from_int are
   * accepted, and anything else throws BAD_PARAM.
   */
  public String                                        // inherited user readable form
  toString() {
    switch (__value) {
      case _Restore:
        return "Restore";

      case _Save:
        return "Save";

      case _Remove:
        return "Remove";

      case _Command:
        return "Command";

      case _Refresh:
        return "Refresh";

      case _Open:
        return "Open";

      case _Close:
        return "Close";

      case _Start:
        return "Start";

      case _Stop:
        return "Stop";

      case _Reserved_1:
        return "Reserved_1";

      case _Create:
        return "Create";

      case _Register:
        return "Register";

      case _Deregister:
        return "Deregister";

      case _Reserved_5:
        return "Reserved_5";

      case _Reserved_6:
        return "Reserved_6";

      case _Reserved_7:
        return "Reserved_7";

      case _Reserved_8:
        return "Reserved_8";

      case _Reserved_9:
        return "Reserved_9";

      case _Debug:
        return "Debug";

      case _Unknown:
        return "Unknown";

      default:
        throw new org.omg.CORBA.BAD_PARAM();
      }
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null)
      return false;

    // Two different OperationType objects with the same code compare equal.
    if (obj instanceof OperationType)
      return (__value == ((OperationType)obj).__value);
    else
      return false;
  }

  /**
   * The constructor stores the code without checking its range; from_int is the path that checks
   * it.
   */
  protected OperationType(int aValue) {
    this.__value = aValue;
  }

  /**
   * The int code returned by value() and used by every switch in this class.
   */
  private int __value;
}
