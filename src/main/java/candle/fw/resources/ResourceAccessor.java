/*
 * Resolves a resource for a model object. It reads the bundleId, method and resourceId properties
 * from the object, fetches that bundle, and calls the named Bundle method reflectively with the
 * resource id as its only argument. A single shared instance is built at class load and handed out
 * by make.
 */
package candle.fw.resources;

import candle.fw.Accessor;
import candle.fw.AccessorAdapter;
import candle.fw.model.PBased;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Interpreter;
import candle.kjr.util.SingletonManager;

public class ResourceAccessor extends AccessorAdapter
{
    static Unit unit = null;
    static
    {
        unit = new Unit("ResourceAccessor",
                           "candle.fw.resources",
                           "1.1");
    }
    
    private ResourceAccessor()
    {
        super();
        Function func = unit.entry(entryOf.Private, "ResourceAccessor()");
        SingletonManager.add(this);
        func.exit();
    }
    
    /**
     * Must stay below the static block, because static initialisers run in source order. The
     * constructor calls unit.entry, which would fail on a null unit if this ran first.
     */
    private static ResourceAccessor self = new ResourceAccessor();
    
    public static Accessor make()
    {
        return unit.entry(entryOf.Public, "make()")
                             .exitFunction(self);
    }
    
    public Object getValue(PBased obj, String propName, Object h)
    {
        //obtain the resource
        Function func = unit.entry(entryOf.Public, "getValue(PBased,String,Object)");
        
        // Each property is cast to String, so a non-String value throws ClassCastException.
        String bundleId = (String)obj.getProperty("bundleId");
        
        String method = (String)obj.getProperty("method");
        
        String resourceId = (String)obj.getProperty("resourceId");
        
        Bundle bundle = BundleManager.getBundle(bundleId);
        
        Object value = Interpreter.invokeMethod("candle.kjr.resource.Bundle",
                                                     method,
                                                     new Object[]
                                                     { resourceId },
                                                     bundle);
        
        return func.exitFunction(value);
    }
}//end ResourceAccessor
