/*
 * A CORBA user exception with no fields. Its message is the repository id from
 * ServerUnavailableHelper, plus a space and the reason when one is given.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

public final class ServerUnavailable extends UserException {

    public ServerUnavailable() {
        super(ServerUnavailableHelper.id());
    }

    public ServerUnavailable(String _reason) {
        super(ServerUnavailableHelper.id() + " " + _reason);
    }

    public String toString() {
        StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.ServerUnavailable {");
        str.append("}");
        return str.toString();
    }
}
