package candle.fw.model;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.lang.reflect.Constructor;

/**
 * Makes objects of a class named at run time.
 */
public class ObjectFactory
{
    static Unit unit = new Unit("ObjectFactory", "candle.fw.model", "1.0");

    /**
     * Makes an object of the named class by its public constructor of one
     * parameter that takes arg.
     * @throws Exception when the class or such a constructor is not found, or the constructor fails
     */
    public static Object make(String className, Object arg)
            throws Exception
    {
        Function function = unit.entry(entryOf.Public, "make(String,Object)");

        // The first public constructor whose single parameter accepts arg wins. getConstructors
        // has no fixed order, so with several matches the choice isn't fixed.
        for (Constructor<?> constructor : Class.forName(className).getConstructors())
        {
            Class<?>[] types = constructor.getParameterTypes();

            // A null arg matches no constructor, because isInstance(null) is false.
            if (types.length == 1 && types[0].isInstance(arg))
            {
                // A constructor that throws comes out wrapped in InvocationTargetException.
                return function.exitFunction(constructor.newInstance(arg));
            }
        }

        if (function.isTracing(classOf.Error))
        {
            function.print("No constructor of " + className + " takes " + arg);
        }
        throw new NoSuchMethodException(className + "(" + arg + ")");
    }
}
