/*
 * A CORBA user exception with no fields. Its message is the repository id from
 * PublisherNotFoundHelper, followed by a space and the reason when one is given.
 */
package candle.fw.corba.CTDataBus;

import org.omg.CORBA.UserException;

public final class PublisherNotFound extends UserException {

    public PublisherNotFound() {
        super(PublisherNotFoundHelper.id());
    }

    public PublisherNotFound(String _reason) {
        super(PublisherNotFoundHelper.id() + " " + _reason);
    }

    public String toString() {
        StringBuffer str = new StringBuffer("exception candle.fw.corba.CTDataBus.PublisherNotFound {");
        str.append("}");
        return str.toString();
    }
}
