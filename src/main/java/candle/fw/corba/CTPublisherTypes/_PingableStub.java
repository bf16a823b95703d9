/*
 * Client-side proxy for a Pingable reference. It reports the Pingable repository id and otherwise
 * works through the delegate that narrow or the stream installs.
 */
package candle.fw.corba.CTPublisherTypes;

public class _PingableStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl implements Pingable {
    /**
     * Loaded when the class is initialized. If PingableOperations cannot be found, that
     * initialization fails with NoClassDefFoundError.
     */
    public static final Class _opsClass = _PingableStub.pingableOperationsClass == null?(_PingableStub.pingableOperationsClass = loadClass("candle.fw.corba.CTPublisherTypes.PingableOperations")):_PingableStub.pingableOperationsClass;
    static Class pingableOperationsClass;
    private static String[] __ids = new String[]{"IDL:candle.com/CTPublisherTypes/Pingable:1.0"};

    public _PingableStub() {
    }

    public String[] _ids() {
        return __ids;
    }

    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
    }

}
