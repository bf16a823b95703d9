package candle.fw.model;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

/**
 * Keeps the state of the connection to the server, as the client sees it.
 */
public class SystemStateMgr
{
  static Unit unit = new Unit("SystemStateMgr", "candle.fw.model", "1.0");

  /**
   * Holds 0 until the first setServerState call.
   */
  private static int serverState = 0;


  /**
   * Sets the server's state and traces the change.
   * @param state the new state
   */
  public static synchronized void setServerState(int state)
  {
    Function function = unit.entry(entryOf.Public, "setServerState()");
    if (state != serverState && function.isTracing(classOf.Error))
      function.print("server state changed from " + serverState + " to " + state);
    serverState = state;
    function.exit();
  }
}
