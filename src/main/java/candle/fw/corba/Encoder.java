/*
 * Turns Java objects into CORBA Anys. createBlobAny writes an object with Java serialization and
 * wraps the bytes in a JavaSerializedObject Any created by the shared ORB.
 * insert_SerializablePBased maps a model's properties through the JSON encoder to CORBA Property
 * structs. It then appends one more property whose value is such a blob, and stores the whole
 * array in the target Any as a PropertySequence.
 */
package candle.fw.corba;

import candle.fw.corba.CTProperty.Property;
import candle.fw.corba.CTProperty.PropertySequenceHelper;
import candle.fw.corba.CTUtility.JavaSerializedObjectHelper;
import candle.fw.model.PropertySet;
import candle.fw.model.SerializablePBased;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.CORBAHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;

/**
 * Puts Java objects into CORBA Anys. A serialized object travels as a
 * JavaSerializedObject, the bytes of Java serialization; the other values
 * take the JSON transport's mapping (the REST Encoder, then CORBAHelper).
 */
public final class Encoder
{
    static Unit unit = null;
    /**
     * The key of the property that carries the serialized blob.
     */
    private static final String SERIALIZED_OBJECT = "-2051";

    static
    {
        unit = new Unit("Encoder", "candle.fw.corba", "1.5");
    }

    public static Any createBlobAny(Object oToSerialize)
            throws BAD_PARAM
    {
        Any oRetVal = null;
        ByteArrayOutputStream oBytes = new ByteArrayOutputStream();

        Function oFunction = unit.entry(entryOf.NoTrace, "createBlobAny()");

        try
        {
            // The stream is closed before the bytes are taken, so the serialized data is complete
            // in oBytes.
            ObjectOutputStream oOut = new ObjectOutputStream(oBytes);

            oOut.writeObject(oToSerialize);
            oOut.close();
        } catch (IOException oExcept)
        {
            if (oFunction.isTracing(classOf.Error))
            {
                oFunction.print("EXCEPTION: Object serialization has failed: " + oExcept);
            }

            // An IOException from serialization becomes BAD_PARAM naming the class that failed.
            throw new BAD_PARAM("Unable to serialize " + oToSerialize.getClass().getName() + ": " + oExcept);
        }

        // The Any is created from the shared ORB only after serialization succeeds.
        oRetVal = SharedORB.getORB().create_any();
        JavaSerializedObjectHelper.insert(oRetVal, oBytes.toByteArray());

        return oFunction.exitFunction(oRetVal);
    }

    /**
     * Inserts the model's properties as a PropertySequence whose last property,
     * "-2051", holds the serialized copy: the value already there, else the model.
     */
    public static void insert_SerializablePBased(SerializablePBased oPBased, Any oAny)
            throws BAD_PARAM
    {
        Object oTmpVal = null;
        Function oFunction = unit.entry(entryOf.NoTrace, "insert_SerializablePBased(SerializablePBased,Any)");

        // A blob value already stored under the key is re-serialized in place of the model itself.
        if (oPBased.containsProperty(SERIALIZED_OBJECT))
        {
            oTmpVal = oPBased.getProperty(SERIALIZED_OBJECT);
        } else
        {
            oTmpVal = oPBased;
        }

        PropertySet oProperties = new PropertySet().addProperties(oPBased);
        // The key is removed from the set built here, so the blob does not also pass through the
        // JSON mapping.
        oProperties.removeProperty(SERIALIZED_OBJECT);

        com.ibm.TEPS.JSON.Any oJsonAny = new com.ibm.TEPS.JSON.Any();
        com.ibm.TEPS.REST.Client.Encoder.insert_PBased(oProperties, oJsonAny, false);

        // The JSON Any is converted to a CORBA Any and then read as a PropertySequence.
        Property[] aoProperties = PropertySequenceHelper.extract(CORBAHelper.json2corba(oJsonAny));
        // One slot larger than the mapped properties; with 3 mapped properties the array has 4,
        // and the blob goes at index 3.
        Property[] aoRetVal = new Property[aoProperties.length + 1];

        System.arraycopy(aoProperties, 0, aoRetVal, 0, aoProperties.length);
        aoRetVal[aoProperties.length] = new Property(SERIALIZED_OBJECT, createBlobAny(oTmpVal));
        PropertySequenceHelper.insert(oAny, aoRetVal);

        oFunction.exit();
    }
}
