package candle.fw.corba;

import candle.fw.corba.CTUtility.JavaSerializedObjectHelper;
import candle.fw.model.CodecSerializable;
import candle.fw.model.PBased;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TCKind;

/**
 * Takes Java objects out of CORBA Anys: strings, wide strings, and a
 * JavaSerializedObject, read back by Java serialization of the framework's
 * objects and the plain Java values in them only.
 */
public final class Decoder {

	static Unit 	unit	 = null;

	static {  // initialize unit variable(s)...

		unit = new Unit("Decoder","candle.fw.corba","1.5");
	}

	/**
	 * java.lang.* matches that package alone, while candle.** also matches its subpackages. The
	 * final !* rejects every class not matched before it.
	 */
	private static final ObjectInputFilter PLAIN_CLASSES = ObjectInputFilter.Config.createFilter(
		"java.lang.*;java.util.*;java.math.*;candle.**;com.ibm.TEPS.**;com.objectspace.jgl.*;!*");

	/** The classes a JavaSerializedObject may hold: any framework object, else the plain classes above. */
	private static final ObjectInputFilter SERIALIZED_CLASSES = info -> {
		// A check without a class, such as a depth or size check, falls through to the pattern
		// filter.
		Class<?> c = info.serialClass();
		return c != null && (PBased.class.isAssignableFrom(c) || CodecSerializable.class.isAssignableFrom(c))
			? ObjectInputFilter.Status.ALLOWED : PLAIN_CLASSES.checkInput(info);
	};

	public static Object anyToObject(Any any)
		throws BAD_TYPECODE
	{
		Function	funct	= null;
		Object		value	= null;

		funct	= unit.entry(entryOf.NoTrace,"anyToObject(Any)");

		// Strings come out directly. Any other kind must equal the JavaSerializedObject type code,
		// or BAD_TYPECODE is thrown.
		switch (any.type().kind().value()) {
			case TCKind._tk_string:
				value	= any.extract_string();
				break;
			case TCKind._tk_wstring:
				value	= any.extract_wstring();
				break;
			default:
				if (!any.type().equal(JavaSerializedObjectHelper.type())) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("Error: Unrecognized CORBA type kind: "+any.type().kind().value());
					}

					throw new BAD_TYPECODE("Unable to convert CORBA.Any type to Java Object. Unrecognized type.");
				}

				try {
					ObjectInputStream in = new ObjectInputStream(
						new ByteArrayInputStream(JavaSerializedObjectHelper.extract(any)));
					// Set before readObject, as the filter must be in place before the first
					// object is read.
					in.setObjectInputFilter(SERIALIZED_CLASSES);

					value	= in.readObject();
					in.close();
				} catch (Exception exc) {
					if (funct.isTracing(classOf.Error)) {
						funct.print("Decoding Java serialized object failed: "+exc);
						funct.print(exc,true);
					}

					// Every failure, including a class the filter rejects, reaches the caller as
					// MARSHAL.
					throw new MARSHAL("Decoding Java serialized object failed: "+exc);
				}

				break;
		}

		return funct.exitFunction(value);
	}//end anyToObject
}//end Decoder
