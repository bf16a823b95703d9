/*
 * Converts values between this package's Any model and CORBA Any values, in both directions, so
 * data and exceptions can cross between the two representations. json2corba dispatches on the
 * numeric type code held by the package Any. corba2json dispatches on the CORBA TypeCode kind,
 * then on the type name for sequences and aliases, and on the repository id for other complex
 * kinds. Overloads for arrays, two-level arrays, properties, events, graph definitions and
 * exception types call back into the scalar Any converters, so nested structures are converted by
 * mutual recursion. All members are static and share one ORB, fetched once at class load, and one
 * trace unit that most conversions pass through on entry and exit.
 */
package com.ibm.TEPS.JSON;

import candle.fw.corba.CTDataBus.InvalidRequestHelper;
import candle.fw.corba.CTDataBus.NoDataReadyHelper;
import candle.fw.corba.CTDataBus.NoMoreDataHelper;
import candle.fw.corba.CTDataBus.NotImplementedHelper;
import candle.fw.corba.CTDataBus.ProcessingErrorHelper;
import candle.fw.corba.CTDataBus.PublisherNotFoundHelper;
import candle.fw.corba.CTDataBus.ServerUnavailableHelper;
import candle.fw.corba.CTEvent.EventHelper;
import candle.fw.corba.CTProperty.Property;
import candle.fw.corba.CTProperty.PropertyBasedExceptionHelper;
import candle.fw.corba.CTProperty.PropertyHelper;
import candle.fw.corba.CTProperty.PropertySequenceHelper;
import candle.fw.corba.CTProperty.PropertySequenceListHelper;
import candle.fw.corba.CTPublisherTypes.GraphDefHelper;
import candle.fw.corba.CTPublisherTypes.GraphEdgeDefHelper;
import candle.fw.corba.CTPublisherTypes.GraphNodeDefHelper;
import candle.fw.corba.CTUtility.AnySequenceHelper;
import candle.fw.corba.CTUtility.AnySequenceListHelper;
import candle.fw.corba.CTUtility.IntegerSequenceHelper;
import candle.fw.corba.CTUtility.JavaSerializedObjectHelper;
import candle.fw.corba.CTUtility.OctetSequenceHelper;
import candle.fw.corba.CTUtility.StringSequenceHelper;
import candle.fw.corba.Encoder;
import candle.fw.corba.SharedORB;
import candle.fw.model.CodecSerializable;
import candle.fw.model.SerializablePBased;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.ibm.TEPS.JSON.CTDataBus.InvalidRequest;
import com.ibm.TEPS.JSON.CTDataBus.NoDataReady;
import com.ibm.TEPS.JSON.CTDataBus.NoMoreData;
import com.ibm.TEPS.JSON.CTDataBus.NotImplemented;
import com.ibm.TEPS.JSON.CTDataBus.ProcessingError;
import com.ibm.TEPS.JSON.CTDataBus.PublisherNotFound;
import com.ibm.TEPS.JSON.CTDataBus.ServerUnavailable;
import com.ibm.TEPS.JSON.CTEvent.Event;
import com.ibm.TEPS.JSON.CTProperty.PropertyBasedException;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDef;
import com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDef;
import com.ibm.TEPS.REST.Client.Decoder;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class CORBAHelper{

    /**
     * Shared by every json2corba branch as the factory for new CORBA Any values; it is set once by
     * the static block and never reassigned in this class.
     */
    static ORB orb = null;
    /**
     * Trace unit from which each traced method obtains its Function via unit.entry; the exception
     * converters do not use it.
     */
    static Unit unit = null;
    static {
    	// Runs once at class load, before any conversion method can run, so both statics are ready
    	// on first use; an exception here would surface as an ExceptionInInitializerError when the
    	// class is first touched.
    	unit = new Unit("CORBAHelper","com.ibm.TEPS.JSON","1.5");
    	orb = SharedORB.getORB();
    }

    /**
     * Builds a CORBA Any by switching on the package Any's type code and casting getData() to the
     * Java type that code expects. If the data class does not match the code, a ClassCastException
     * is thrown, and null data for a primitive code throws NullPointerException on unboxing.
     * Composite codes recurse through the other json2corba overloads before the result is inserted
     * with the matching CORBA helper.
     */
    public static org.omg.CORBA.Any json2corba(Any any) {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Any)");
        
        // A null input yields null rather than an empty Any, and it returns before exitFunction;
        // because of this, the array overloads carry null elements through unchanged.
        if ( any == null ) {
            return null;
        }

        Object data = any.getData();
        org.omg.CORBA.Any corbaAny;
        
        switch( any.getType() ) {

        case    1: // Short
            corbaAny = orb.create_any();
            // The data must be exactly a Short; an Integer holding a small value still fails the
            // cast.
            corbaAny.insert_short(((Short)data).shortValue());
            break;

        case    2: // Int
            corbaAny = orb.create_any();
            // Unlike the Short case, any Number is accepted here. intValue keeps only the low 32
            // bits, so a Long of 4294967297 is sent as 1. The _tk_long branch of corba2json reads
            // this back as an Integer.
            corbaAny.insert_long(((Number)data).intValue());
            break;

        case    3: // Boolean
            corbaAny = orb.create_any();
            corbaAny.insert_boolean(((Boolean)data).booleanValue() );
            break;

        case    4: // String
            corbaAny = orb.create_any();
            corbaAny.insert_string((String)data);
            break;
            
        case	6: // Float
            corbaAny = orb.create_any();
            corbaAny.insert_float(((Float)data).floatValue());
            break;
            
        case	7: // Double
            corbaAny = orb.create_any();
            corbaAny.insert_double(((Double)data).doubleValue());
            break;

        case	8: // Byte
            corbaAny = orb.create_any();
            corbaAny.insert_octet(((Byte)data).byteValue());
            break;

        case	9: // Char
            corbaAny = orb.create_any();
            corbaAny.insert_char(((Character)data).charValue());
            break;

        case	10: // Null
            // Nothing is inserted. Under the CORBA Java mapping, a fresh Any from create_any has
            // the null TypeCode, which corba2json maps back to a Null value.
            corbaAny = orb.create_any();
            break;
         
        case	11: // InvalidRequest
            corbaAny = orb.create_any();
            // Codes 11 to 19 carry exception objects. Each is first turned into its CORBA
            // counterpart by a private overload below, which copies the message and, where the
            // type has them, the error code or nested fields.
            InvalidRequestHelper.insert(corbaAny, json2corba((InvalidRequest)data));
            break;

        case	12: // NoDataReady
            corbaAny = orb.create_any();
            NoDataReadyHelper.insert(corbaAny, json2corba((NoDataReady)data));
            break;

        case	13: // NotImplemented
            corbaAny = orb.create_any();
            NotImplementedHelper.insert(corbaAny, json2corba((NotImplemented)data));
            break;

        case	14: // NoMoreData
            corbaAny = orb.create_any();
            NoMoreDataHelper.insert(corbaAny, json2corba((NoMoreData)data));
            break;

        case	15: // ProcessingError
            corbaAny = orb.create_any();
            ProcessingErrorHelper.insert(corbaAny, json2corba((ProcessingError)data));
            break;

        case	16: // PublisherNotFound
            corbaAny = orb.create_any();
            PublisherNotFoundHelper.insert(corbaAny, json2corba((PublisherNotFound)data));
            break;

        case	17: // ServerUnavailable
            corbaAny = orb.create_any();
            ServerUnavailableHelper.insert(corbaAny, json2corba((ServerUnavailable)data));
            break;
            
        case	18: // CTProperty ProcessingError
            corbaAny = orb.create_any();
            // This ProcessingError comes from the CTProperty module, not the data-bus one used by
            // code 15. It is converted by the overload that carries the stack field and is
            // inserted with that module's helper.
            candle.fw.corba.CTProperty.ProcessingErrorHelper.insert(corbaAny, json2corba((com.ibm.TEPS.JSON.CTProperty.ProcessingError)data));
            break;
            
        case	19: // PropertyBasedException
            corbaAny = orb.create_any();
            PropertyBasedExceptionHelper.insert(corbaAny, json2corba((PropertyBasedException)data));
            break;
            
        case	20: // nested Any
            // The inner Any is converted first, recursively, so nesting of any depth is handled
            // one level per call; the _tk_any branch of corba2json reverses this.
            org.omg.CORBA.Any tmp = json2corba((Any)data);
            corbaAny = orb.create_any();
            corbaAny.insert_any(tmp);
            break;
            
        case	21: // Object
            // The REST client Decoder rebuilds a Java object from the whole Any, not just from
            // getData(), and the class of that object then picks the encoding.
            Object obj = Decoder.anyToObject(any);
            if(obj instanceof SerializablePBased)
            {
                corbaAny = orb.create_any();
                // Objects of this type are written into a fresh Any by the shared framework
                // Encoder.
                Encoder.insert_SerializablePBased((SerializablePBased)obj, corbaAny);
            }
            else 
            {
			 // Any other object becomes a blob Any. An object that is not CodecSerializable is
			 // also printed, with its class name, through the trace Function before it is blobbed.
			 if(!(obj instanceof CodecSerializable)) {
				func.print(new Exception("Let me know if you see this:" + obj.getClass().getName()), true);
			 }
                corbaAny = Encoder.createBlobAny(obj);
            }
            break;
            
        case	25: // Property
            // Code 25 converts the single Property, including its nested value Any, before
            // inserting it.
            Property property = json2corba((com.ibm.TEPS.JSON.CTProperty.Property)data);
            corbaAny = orb.create_any();
            candle.fw.corba.CTProperty.PropertyHelper.insert(corbaAny, property);
            break;
            
        case	26: // Event
            Event ev = (Event)data;
            corbaAny = orb.create_any();
            candle.fw.corba.CTEvent.EventHelper.insert(corbaAny, json2corba(ev));
            break;
            
        case	27: // StringSequence
            corbaAny = orb.create_any();
            // Codes 27 to 29 insert the array data directly, with no per-element conversion, so
            // the data must already be String[], int[] or byte[] respectively.
            StringSequenceHelper.insert(corbaAny, (String[])data);
            break;
            
        case	28: // IntegerSequence
            corbaAny = orb.create_any();
            IntegerSequenceHelper.insert(corbaAny, (int[])data);
            break;
            
        case	29: // OctetSequence
            corbaAny = orb.create_any();
            OctetSequenceHelper.insert(corbaAny, (byte[])data);
            break;
            
        case	33: // PropertySequence
            // Codes 33 and 34 go through the Property array overloads, which convert the nested
            // value Any of every property.
            Property[] properties = json2corba((com.ibm.TEPS.JSON.CTProperty.Property[])data);
            corbaAny = orb.create_any();
            candle.fw.corba.CTProperty.PropertySequenceHelper.insert(corbaAny, properties);
            break;
            
        case	34: // PropertySequenceList
            Property[][] pslist = json2corba((com.ibm.TEPS.JSON.CTProperty.Property[][])data);
            corbaAny = orb.create_any();
            candle.fw.corba.CTProperty.PropertySequenceListHelper.insert(corbaAny, pslist);
            break;
            
        case	35: // EventSequence
            Event[] events = (Event[])data;
            corbaAny = orb.create_any();
            // The events are converted one by one by the Event[] overload before insertion.
            candle.fw.corba.CTEvent.EventSequenceHelper.insert(corbaAny, json2corba(events));
            break;
            
        case	37: // AnySequence
            // Codes 37 and 38 convert each element Any recursively; a null element stays null in
            // the resulting sequence.
            org.omg.CORBA.Any[] as = json2corba((Any[])data);
            corbaAny = orb.create_any();
            candle.fw.corba.CTUtility.AnySequenceHelper.insert(corbaAny, as);
            break;
            
        case	38: // AnySequenceList
            org.omg.CORBA.Any[][] asl = json2corba((Any[][])data);
            corbaAny = orb.create_any();
            candle.fw.corba.CTUtility.AnySequenceListHelper.insert(corbaAny, asl);
            break;

        // Any code without a case here, for example 22, is logged when error tracing is on and is
        // then always rejected with BAD_TYPECODE naming the code.
        default:
            if(func.isTracing(classOf.Error)) {
                func.print("Error: json2corba received unknow type code: "+any.getType());
            }
            throw new BAD_TYPECODE("Error: json2corba received unknow type code: "+any.getType());
        }
            
        // Only the cases that did not throw reach this line; the built CORBA Any is returned
        // through the trace exit.
        return func.exitFunction(corbaAny);

    }

    /**
     * Converts element by element into an array of the same length, keeping index order. A null
     * array throws NullPointerException on length, and an empty array returns an empty array.
     */
    public static org.omg.CORBA.Any[] json2corba(Any[] any) {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Any[])");
        org.omg.CORBA.Any retAny[];
        int i;
       
        retAny = new org.omg.CORBA.Any[any.length];

        for(i=0; i<any.length; i++)
        {
            retAny[i] = json2corba(any[i]);
        }

        return func.exitFunction(retAny);
    }
    
    public static org.omg.CORBA.Any[][] json2corba(Any[][] anyList) {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Any[][])");
        org.omg.CORBA.Any retAny[][];
        int i;
       
        // Only the outer dimension is allocated here. Each row is sized from its own source row
        // below, so ragged input keeps its shape: source rows of 2 and 0 elements come out as rows
        // of 2 and 0.
        retAny = new org.omg.CORBA.Any[anyList.length][];

        for(i=0; i<anyList.length; i++)
        {
            retAny[i] = new org.omg.CORBA.Any[anyList[i].length];            
            for(int j = 0; j < anyList[i].length; j++) {
                retAny[i][j] = json2corba(anyList[i][j]);
            }
        }

        return func.exitFunction(retAny);
    }

    /**
     * Keeps the key as is and converts only the value Any. A null value becomes a null CORBA
     * value, because the Any overload returns null for null input.
     */
    public static Property json2corba(com.ibm.TEPS.JSON.CTProperty.Property p)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Property)");
        return func.exitFunction(new Property(p.key, json2corba(p.value)));
    }
    
    /**
     * The result has the same length and order as the input; each element goes through the
     * single-Property overload.
     */
    public static Property[] json2corba(com.ibm.TEPS.JSON.CTProperty.Property[] ps)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Property[])");
        Property[] rps = new Property[ps.length];
        for(int i = 0; i < ps.length; i++)
        {
            rps[i] = json2corba(ps[i]);
        }
        return func.exitFunction(rps);        
    }
    
    /**
     * Each row is handed to the Property[] overload, which allocates it at that row's own length.
     */
    public static Property[][] json2corba(com.ibm.TEPS.JSON.CTProperty.Property[][] pss)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Property[][])");
        Property[][] rpss = new Property[pss.length][];
        for(int i = 0; i < pss.length; i++)
        {
            rpss[i] = json2corba(pss[i]);
        }
        return func.exitFunction(rpss);        
    }    
    
    /**
     * Passes the scalar event fields across unchanged and converts only extra, extraMap and data,
     * each through the json2corba overload that matches its declared type. The arguments must stay
     * in the parameter order of the CORBA Event constructor.
     */
    public static candle.fw.corba.CTEvent.Event json2corba(Event e)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Event)");
        return func.exitFunction(new candle.fw.corba.CTEvent.Event(e.id, e.timeStamp, e.type,
                e.supplierId, e.sourceId, e.text, e.stateName, e.severity, e.extraType, 
                json2corba(e.extra), json2corba(e.extraMap), json2corba(e.data)));
    }
    
    /**
     * Converts each event in index order; a null element fails inside the single-Event overload as
     * soon as its fields are read.
     */
    public static candle.fw.corba.CTEvent.Event[] json2corba(Event[] elist)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"json2corba(Event[])");
        candle.fw.corba.CTEvent.Event[] events = new candle.fw.corba.CTEvent.Event[elist.length];
        for(int i = 0; i < elist.length; i++)
            events[i] = json2corba(elist[i]);
        return func.exitFunction(events);
    }    
    
    /**
     * The exception converters from here down build the CORBA exception from getMessage() and copy
     * errorCode where the type has one. They bypass the trace unit entirely. Only this one and the
     * CTProperty ProcessingError overload are public.
     */
    public static candle.fw.corba.CTDataBus.PublisherNotFound json2corba(PublisherNotFound e)
    {
        return new candle.fw.corba.CTDataBus.PublisherNotFound(e.getMessage());
    }
    
    private static candle.fw.corba.CTDataBus.InvalidRequest json2corba(InvalidRequest e) {
        return new candle.fw.corba.CTDataBus.InvalidRequest(e.getMessage(), e.errorCode);
    }
    
    private static candle.fw.corba.CTDataBus.ProcessingError json2corba(ProcessingError e) {
        return new candle.fw.corba.CTDataBus.ProcessingError(e.getMessage(), e.errorCode);
    }
    
    private static candle.fw.corba.CTDataBus.NotImplemented json2corba(NotImplemented e) {
        return new candle.fw.corba.CTDataBus.NotImplemented(e.getMessage());
    }
    
    private static candle.fw.corba.CTDataBus.NoDataReady json2corba(NoDataReady e) {
        return new candle.fw.corba.CTDataBus.NoDataReady(e.getMessage());
    }
    
    private static candle.fw.corba.CTDataBus.NoMoreData json2corba(NoMoreData e) {
        return new candle.fw.corba.CTDataBus.NoMoreData(e.getMessage());
    }
    
    private static candle.fw.corba.CTDataBus.ServerUnavailable json2corba(ServerUnavailable e) {
        return new candle.fw.corba.CTDataBus.ServerUnavailable(e.getMessage());
    }
    
    /**
     * The nested error properties go through the Property[] overload, so their value Any objects
     * are converted as well.
     */
    private static candle.fw.corba.CTProperty.PropertyBasedException json2corba(PropertyBasedException e) {
        return new candle.fw.corba.CTProperty.PropertyBasedException(e.getMessage(), json2corba(e.errorProperties));
    }
    
    /**
     * The stack field is converted by whichever json2corba overload matches its declared type.
     */
    public static candle.fw.corba.CTProperty.ProcessingError json2corba(com.ibm.TEPS.JSON.CTProperty.ProcessingError e)
    {
        return new candle.fw.corba.CTProperty.ProcessingError(e.getMessage(), json2corba(e.stack));
    }
    
    /**
     * Builds a package Any from a CORBA Any by switching on the TypeCode kind. Unsigned primitives
     * are widened where Java has no unsigned type. Sequences and aliases are chosen by TypeCode
     * name, and other complex kinds by repository id. Any kind that cannot be mapped ends in
     * BAD_TYPECODE.
     */
    public static Any corba2json(org.omg.CORBA.Any corbaAny) {
        Function func = null;
        Any any = null;
       
        func = unit.entry(entryOf.Public,"corba2json(Any)");
        
        // Null in gives null out, returned before exitFunction, mirroring json2corba.
        if ( corbaAny == null ) {
            return null;
        }


        // kind().value() yields the integer constant, so the switch can use TCKind's _tk_ int
        // constants as case labels.
        switch( corbaAny.type().kind().value() ) {

        case    TCKind._tk_null:
            any = new Any();
            any.insert_Null(new Null());
            break;

        case    TCKind._tk_short:            
            any = new Any();
            any.insert_Short(new Short(corbaAny.extract_short()));
            break;

        case    TCKind._tk_long:            
            any = new Any();
            any.insert_Int(new Integer(corbaAny.extract_long()));
            break;

        case    TCKind._tk_ushort:            
            any = new Any();
            // CORBA unsigned short arrives as a signed Java short. Masking with 0xFFFF recovers
            // the unsigned value, so -1 becomes 65535, which is why an Integer is needed to hold
            // it.
            any.insert_Int(new Integer(corbaAny.extract_ushort() & 0xFFFF));
            break;

        case    TCKind._tk_ulong:            
            any = new Any();
            // toHexString prints the 32 bits of the int as unsigned hex, and parsing that in base
            // 16 as a long gives the unsigned value: -1 becomes ffffffff and then 4294967295.
            any.insert_Long(Long.valueOf(Integer.toHexString(corbaAny.extract_ulong()), 16));
            break;

        case    TCKind._tk_float:            
            any = new Any();
            any.insert_Float(new Float(corbaAny.extract_float() ));
            break;
            
        case    TCKind._tk_double:            
            any = new Any();
            any.insert_Double(new Double(corbaAny.extract_double()));
            break;

        case    TCKind._tk_boolean:            
            any = new Any();
            any.insert_Boolean(new Boolean(corbaAny.extract_boolean()));
            break;

        case    TCKind._tk_char:            
            any = new Any();
            any.insert_Char(new Character(corbaAny.extract_char()));
            break;

        case    TCKind._tk_octet:            
            any = new Any();
            byte b = corbaAny.extract_octet();
            any.insert_Byte(new Byte(b));
            break;

        case    TCKind._tk_any:            
            // The inner Any is converted recursively and wrapped again, so the nesting depth is
            // kept; this is the reverse of json code 20.
            org.omg.CORBA.Any tmp = corbaAny.extract_any();
            Any inner = corba2json(tmp);
            any = new Any();
            AnyHelper.insert(any, inner);
            break;

        case    TCKind._tk_string:
            any = new Any();
            // The string is read through the framework Decoder's anyToObject and cast to String.
            any.insert_String((String)candle.fw.corba.Decoder.anyToObject(corbaAny));
            break;

        case    TCKind._tk_sequence:
        case    TCKind._tk_alias:
            /* complex type */
            String name="";
            try {
                name = corbaAny.type().name();
            } catch(BadKind e) {
                if(func.isTracing(classOf.Error)) {
                    func.print("Error extracting type name: "+e);                    
                }
            }
            // Each name branch extracts the value with the CORBA helper and converts nested Any or
            // Property values through the array overloads where needed. It then inserts the result
            // with the package helper of the same name. The integer, string and octet sequences
            // are copied with no per-element work.
            if(name.equals("PropertySequence") ) {
                com.ibm.TEPS.JSON.CTProperty.Property[] properties = corba2json(PropertySequenceHelper.extract(corbaAny));
                any = new Any();
                com.ibm.TEPS.JSON.CTProperty.PropertySequenceHelper.insert(any, properties);
            }
            else if(name.equals("PropertySequenceList")) 
            {
                com.ibm.TEPS.JSON.CTProperty.Property[][] tmplist = corba2json(PropertySequenceListHelper.extract(corbaAny));
                any = new Any();
                com.ibm.TEPS.JSON.CTProperty.PropertySequenceListHelper.insert(any, tmplist);
            }
            else if(name.equals("AnySequence")) {
                Any[] anys = corba2json(AnySequenceHelper.extract(corbaAny));
                any = new Any();
                com.ibm.TEPS.JSON.CTUtility.AnySequenceHelper.insert(any, anys);
            }
            else if(name.equals("AnySequenceList")) 
            {
                Any[][] tmplist = corba2json(AnySequenceListHelper.extract(corbaAny));
                any = new Any();
                com.ibm.TEPS.JSON.CTUtility.AnySequenceListHelper.insert(any, tmplist);
            }
            else if(name.equals("IntegerSequence")) 
            {
                int[] integers = IntegerSequenceHelper.extract(corbaAny);
                any = new Any();
                com.ibm.TEPS.JSON.CTUtility.IntegerSequenceHelper.insert(any, integers);
            }
            else if(name.equals("StringSequence")) 
            {
                String[] strings = StringSequenceHelper.extract(corbaAny);
                any = new Any();
                com.ibm.TEPS.JSON.CTUtility.StringSequenceHelper.insert(any, strings);
            }
            else if(name.equals("OctetSequence")) 
            {
                byte[] octets = OctetSequenceHelper.extract(corbaAny);
                any = new Any();
                com.ibm.TEPS.JSON.CTUtility.OctetSequenceHelper.insert(any, octets);
            }
            else if(name.equals("EventSequence")) 
            {
                // Events and the graph sequences below go through their corba2json array
                // overloads, so every element is converted individually.
                candle.fw.corba.CTEvent.Event[] cevents = candle.fw.corba.CTEvent.EventSequenceHelper.extract(corbaAny);
                Event[] events = corba2json(cevents);
                any = new Any();
                com.ibm.TEPS.JSON.CTEvent.EventSequenceHelper.insert(any, events);                
            }
            else if(name.equals("GraphDefSequence")) 
            {
                candle.fw.corba.CTPublisherTypes.GraphDef[] cdefs = candle.fw.corba.CTPublisherTypes.GraphDefSequenceHelper.extract(corbaAny);
                GraphDef[] defs = corba2json(cdefs);
                any = new Any();
                com.ibm.TEPS.JSON.CTPublisherTypes.GraphDefSequenceHelper.insert(any, defs);                
            }
            else if(name.equals("GraphEdgeSequence")) 
            {
                candle.fw.corba.CTPublisherTypes.GraphEdgeDef[] cdefs = candle.fw.corba.CTPublisherTypes.GraphEdgeSequenceHelper.extract(corbaAny);
                GraphEdgeDef[] defs = corba2json(cdefs);
                any = new Any();
                com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeSequenceHelper.insert(any, defs);                
            }
            else if(name.equals("GraphNodeSequence")) 
            {
                candle.fw.corba.CTPublisherTypes.GraphNodeDef[] cdefs = candle.fw.corba.CTPublisherTypes.GraphNodeSequenceHelper.extract(corbaAny);
                GraphNodeDef[] defs = corba2json(cdefs);
                any = new Any();
                com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeSequenceHelper.insert(any, defs);                
            }
            else if(corbaAny.type().equal(JavaSerializedObjectHelper.type()))
            {
                any = com.ibm.TEPS.REST.Client.Encoder.createBlobAny(candle.fw.corba.Decoder.anyToObject(corbaAny));
            }
            else
            {
                // The id lookup can itself throw, so it is guarded separately. The exception below
                // is thrown whether or not tracing is on.
                if(func.isTracing(classOf.Error)) {
                    try {
                        func.print("Error: corba2json received unknown sequence type code: "+corbaAny.type().id());
                    } catch(Throwable t) {
                        func.print("Error: corba2json can not print unknown sequence type id");
                    }
                }
                throw new BAD_TYPECODE("Error: corba2json received unknown sequence type code: "+corbaAny.type());
            }
            break;
            
        case	TCKind._tk_longlong:
            any = new Any();
            any.insert_Long(new Long(corbaAny.extract_longlong()));
            break;

        case	TCKind._tk_ulonglong:
            any = new Any();
            // Unlike the ulong case, the 64 bits are stored unchanged in a signed Long, so 2 to
            // the 63rd reads back as Long.MIN_VALUE.
            any.insert_Long(new Long(corbaAny.extract_ulonglong()));
            break;

        case	TCKind._tk_wchar:
            any = new Any();
            // Wide char and wide string map to the same package types as char and string, so the
            // distinction between narrow and wide is not kept.
            any.insert_Char(new Character(corbaAny.extract_wchar()));
            break;

        case	TCKind._tk_wstring:
            any = new Any();
            any.insert_String((String)candle.fw.corba.Decoder.anyToObject(corbaAny));
            break;

        default:
            /* complex type */
            try {
                // Structs and exceptions are matched by comparing the repository id with each
                // helper's id(). id() throws BadKind for kinds that carry no id, and the catch-all
                // below turns that into BAD_TYPECODE.
                String id = corbaAny.type().id();

                // Property and Event are converted together with their nested Any values; the
                // graph definitions recurse through the private graph overloads.
                if (id.equals(PropertyHelper.id())) {
                    com.ibm.TEPS.JSON.CTProperty.Property property = corba2json(PropertyHelper.extract(corbaAny));
                    any = new Any();
                    com.ibm.TEPS.JSON.CTProperty.PropertyHelper.insert(any, property);
                }
                else if(id.equals(EventHelper.id())) 
                {
                    candle.fw.corba.CTEvent.Event event = candle.fw.corba.CTEvent.EventHelper.extract(corbaAny);
                    Event ev = corba2json(event);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTEvent.EventHelper.insert(any, ev);
                }
                else if(id.equals(GraphDefHelper.id())) 
                {
                    candle.fw.corba.CTPublisherTypes.GraphDef cdef = candle.fw.corba.CTPublisherTypes.GraphDefHelper.extract(corbaAny);
                    GraphDef def = corba2json(cdef);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTPublisherTypes.GraphDefHelper.insert(any, def);
                }
                else if(id.equals(GraphEdgeDefHelper.id())) 
                {
                    candle.fw.corba.CTPublisherTypes.GraphEdgeDef cdef = candle.fw.corba.CTPublisherTypes.GraphEdgeDefHelper.extract(corbaAny);
                    GraphEdgeDef def = corba2json(cdef);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTPublisherTypes.GraphEdgeDefHelper.insert(any, def);
                }
                else if(id.equals(GraphNodeDefHelper.id())) 
                {
                    candle.fw.corba.CTPublisherTypes.GraphNodeDef cdef = candle.fw.corba.CTPublisherTypes.GraphNodeDefHelper.extract(corbaAny);
                    GraphNodeDef def = corba2json(cdef);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTPublisherTypes.GraphNodeDefHelper.insert(any, def);
                }
                else if(id.equals(PublisherNotFoundHelper.id()))
                {
                    // The data-bus exceptions are rebuilt from the message and, for InvalidRequest
                    // and ProcessingError, the errorCode.
                    candle.fw.corba.CTDataBus.PublisherNotFound ex = candle.fw.corba.CTDataBus.PublisherNotFoundHelper.extract(corbaAny);
                    PublisherNotFound e = corba2json(ex);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.PublisherNotFoundHelper.insert(any, e);
                }
                else if(id.equals(InvalidRequestHelper.id())) {
                    candle.fw.corba.CTDataBus.InvalidRequest re = candle.fw.corba.CTDataBus.InvalidRequestHelper.extract(corbaAny);
                    InvalidRequest e = corba2json(re);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.InvalidRequestHelper.insert(any, e);
                }
                else if(id.equals(ProcessingErrorHelper.id())) {
                    candle.fw.corba.CTDataBus.ProcessingError pe = candle.fw.corba.CTDataBus.ProcessingErrorHelper.extract(corbaAny);
                    ProcessingError e = corba2json(pe);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.ProcessingErrorHelper.insert(any, e);
                }
                else if(id.equals(NotImplementedHelper.id())) {
                    candle.fw.corba.CTDataBus.NotImplemented ni = candle.fw.corba.CTDataBus.NotImplementedHelper.extract(corbaAny);
                    NotImplemented e = corba2json(ni);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.NotImplementedHelper.insert(any, e);                            
                }
                else if(id.equals(NoDataReadyHelper.id())) {
                    candle.fw.corba.CTDataBus.NoDataReady ndr = candle.fw.corba.CTDataBus.NoDataReadyHelper.extract(corbaAny);
                    NoDataReady e = corba2json(ndr);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.NoDataReadyHelper.insert(any, e);
                }
                else if(id.equals(NoMoreDataHelper.id())) {
                    candle.fw.corba.CTDataBus.NoMoreData nmd = candle.fw.corba.CTDataBus.NoMoreDataHelper.extract(corbaAny);
                    NoMoreData e = corba2json(nmd);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.NoMoreDataHelper.insert(any, e);
                }
                else if(id.equals(ServerUnavailableHelper.id())) {
                    candle.fw.corba.CTDataBus.ServerUnavailable scu = candle.fw.corba.CTDataBus.ServerUnavailableHelper.extract(corbaAny);
                    ServerUnavailable e = corba2json(scu);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTDataBus.ServerUnavailableHelper.insert(any, e);                            
                }
                else if(id.equals(PropertyBasedExceptionHelper.id())) {
                    candle.fw.corba.CTProperty.PropertyBasedException pbe = candle.fw.corba.CTProperty.PropertyBasedExceptionHelper.extract(corbaAny);
                    PropertyBasedException e = corba2json(pbe);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTProperty.PropertyBasedExceptionHelper.insert(any, e);                            
                }
                else if(id.equals(candle.fw.corba.CTProperty.ProcessingErrorHelper.id()))
                {
                    candle.fw.corba.CTProperty.ProcessingError cpe = candle.fw.corba.CTProperty.ProcessingErrorHelper.extract(corbaAny);
                    com.ibm.TEPS.JSON.CTProperty.ProcessingError e = corba2json(cpe);
                    any = new Any();
                    com.ibm.TEPS.JSON.CTProperty.ProcessingErrorHelper.insert(any, e);                                                        
                }
                else {

                    if(func.isTracing(classOf.Error)) {
                        func.print("Error: corba2json received unknown type code: "
                                        +corbaAny.type().id()+" Kind:"+corbaAny.type().kind().value());
                    }

                    // Thrown from inside the try, so the BAD_TYPECODE catch below rethrows it
                    // unchanged.
                    throw new BAD_TYPECODE("Error: corba2json received unknown type code: "+corbaAny.type());
                }
            }
            catch(BAD_TYPECODE e ) {
                throw e;
            }
            catch(Throwable e) {
                // Any other failure, such as BadKind from id() or an extraction error, is printed
                // without checking the trace level. It is then rewrapped as BAD_TYPECODE carrying
                // the kind value and the text of the original error. name() can also throw
                // BadKind, hence the inner fallback that prints only the kind value.
                try {
                    func.print("Error: corba2json can not print unknown type id Kind:"+corbaAny.type().kind()+" class:"+corbaAny.type().name());
                } catch(Throwable t) {
                    func.print("Error: corba2json can not print unknown type Kind:"+corbaAny.type().kind().value());
                }
                throw new BAD_TYPECODE("Error: corba2json failed to extract type Kind:"+corbaAny.type().kind().value()+": "+e);
            }
            break;
        }

        // Every case that does not throw has set any, so a non-null Any is returned here.
        return func.exitFunction(any);
    }

    /**
     * Graph conversions exist only in this direction and are private; they are reached from the
     * GraphDef branches of corba2json(Any). The array keeps the length and order of the input.
     */
    private static GraphDef[] corba2json(candle.fw.corba.CTPublisherTypes.GraphDef[] cdefs) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(GraphDef[])");
        GraphDef[] defs = new GraphDef[cdefs.length];
        for(int i = 0; i < cdefs.length; i++)
            defs[i] = corba2json(cdefs[i]);
        return func.exitFunction(defs);
    }
    
    private static GraphDef corba2json(candle.fw.corba.CTPublisherTypes.GraphDef cdef) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(GraphDef)");
        // id, nodes, edges, data and properties each go through the corba2json overload that
        // matches their declared type, in the GraphDef constructor's parameter order.
        return func.exitFunction(new GraphDef(corba2json(cdef.id),
                                         corba2json(cdef.nodes), corba2json(cdef.edges), corba2json(cdef.data),
                                         corba2json(cdef.properties)));
    }
    
    private static GraphNodeDef[] corba2json(candle.fw.corba.CTPublisherTypes.GraphNodeDef[] cdefs) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(GraphNodeDef[])");
        GraphNodeDef[] defs = new GraphNodeDef[cdefs.length];
        for(int i = 0; i < cdefs.length; i++)
            defs[i] = corba2json(cdefs[i]);
        return func.exitFunction(defs);
    }
    
    private static GraphNodeDef corba2json(candle.fw.corba.CTPublisherTypes.GraphNodeDef cdef) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(GraphNodeDef)");
        // type is copied as is; id and data are converted through the overloads matching their
        // declared types.
        return func.exitFunction(new GraphNodeDef(corba2json(cdef.id), cdef.type, corba2json(cdef.data)));
    }
    
    private static GraphEdgeDef[] corba2json(candle.fw.corba.CTPublisherTypes.GraphEdgeDef[] cdefs) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(GraphEdgeDef[])");
        GraphEdgeDef[] defs = new GraphEdgeDef[cdefs.length];
        for(int i = 0; i < cdefs.length; i++)
            defs[i] = corba2json(cdefs[i]);
        return func.exitFunction(defs);
    }
    
    private static GraphEdgeDef corba2json(candle.fw.corba.CTPublisherTypes.GraphEdgeDef cdef) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(GraphEdgeDef)");
        // fromNode, toNode and type are copied unchanged; only id and data are converted.
        return func.exitFunction(new GraphEdgeDef(cdef.fromNode, cdef.toNode, 
                        corba2json(cdef.id), cdef.type, corba2json(cdef.data)));
    }

    /**
     * Converts element-wise, keeping length and order; null elements stay null because the
     * single-Any overload returns null for them. The first element that cannot be mapped aborts
     * the whole array with BAD_TYPECODE.
     */
    public static Any[] corba2json(org.omg.CORBA.Any[] corbaAny) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Any[])");
        Any any[];
        int i;
       
        any = new Any[corbaAny.length];

        for(i=0; i<corbaAny.length; i++)
        {
            any[i] = corba2json(corbaAny[i]);
        }

        return func.exitFunction(any);
    }

    public static Any[][] corba2json(org.omg.CORBA.Any[][] corbaAny) {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Any[][])");
        Any any[][];
        int i;
       
        // Only the outer dimension is allocated here. Each row is delegated to the one-dimensional
        // overload, which sizes it from that row, so ragged input keeps its shape.
        any = new Any[corbaAny.length][];

        for(i=0; i<corbaAny.length; i++)
        {
            any[i] = corba2json(corbaAny[i]);
        }

        return func.exitFunction(any);
    }
    
    public static Event corba2json(candle.fw.corba.CTEvent.Event e)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Event)");
        // Mirrors json2corba(Event): the scalar fields pass through, and extra, extraMap and data
        // are converted, all in constructor parameter order.
        return func.exitFunction(new Event(e.id,
                        e.timeStamp,
                        e.type,
                        e.supplierId,
                        e.sourceId,
                        e.text,
                        e.stateName,
                        e.severity,
                        e.extraType,
                        corba2json(e.extra),
                        corba2json(e.extraMap),
                        corba2json(e.data)));
    }
    
    public static Event[] corba2json(candle.fw.corba.CTEvent.Event[] elist)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Event[])");
        // Index order is kept; a null array throws NullPointerException on length.
        Event[] jevents = new Event[elist.length];
        for(int i = 0; i < elist.length; i++)
            jevents[i] = corba2json(elist[i]);
        return func.exitFunction(jevents);
    }
    
    public static com.ibm.TEPS.JSON.CTProperty.Property corba2json(Property p)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Property)");
        // The key is copied and the value converted; a null value Any gives a null converted
        // value.
        return func.exitFunction(new com.ibm.TEPS.JSON.CTProperty.Property(p.key, corba2json(p.value)));
    }
    
    public static com.ibm.TEPS.JSON.CTProperty.Property[] corba2json(Property[] ps)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Property[])");
        com.ibm.TEPS.JSON.CTProperty.Property[] rps = new com.ibm.TEPS.JSON.CTProperty.Property[ps.length];
        for(int i = 0; i < ps.length; i++)
        {
            rps[i] = corba2json(ps[i]);
        }
        return func.exitFunction(rps);        
    }
    
    public static com.ibm.TEPS.JSON.CTProperty.Property[][] corba2json(Property[][] pss)
    {
        Function func = null;
        func = unit.entry(entryOf.Public,"corba2json(Property[][])");
        // Rows go one by one through the Property[] overload, so each row keeps its own length.
        com.ibm.TEPS.JSON.CTProperty.Property[][] rpss = new com.ibm.TEPS.JSON.CTProperty.Property[pss.length][];
        for(int i = 0; i < pss.length; i++)
        {
            rpss[i] = corba2json(pss[i]);
        }
        return func.exitFunction(rpss);        
    }    
        
    public static PublisherNotFound corba2json(candle.fw.corba.CTDataBus.PublisherNotFound e)
    {
        // The reverse exception converters copy the message, plus errorCode where the type has
        // one, and take no trace entry.
        return new PublisherNotFound(e.getMessage());
    }
    
    public static InvalidRequest corba2json(candle.fw.corba.CTDataBus.InvalidRequest e) {
        return new InvalidRequest(e.getMessage(), e.errorCode);
    }
    
    public static ProcessingError corba2json(candle.fw.corba.CTDataBus.ProcessingError e) {
        return new ProcessingError(e.getMessage(), e.errorCode);
    }
    
    public static NotImplemented corba2json(candle.fw.corba.CTDataBus.NotImplemented e) {
        return new NotImplemented(e.getMessage());
    }
    
    public static NoDataReady corba2json(candle.fw.corba.CTDataBus.NoDataReady e) {
        return new NoDataReady(e.getMessage());
    }
    
    public static NoMoreData corba2json(candle.fw.corba.CTDataBus.NoMoreData e) {
        return new NoMoreData(e.getMessage());
    }
    
    public static ServerUnavailable corba2json(candle.fw.corba.CTDataBus.ServerUnavailable e) {
        return new ServerUnavailable(e.getMessage());
    }
    
    public static PropertyBasedException corba2json(candle.fw.corba.CTProperty.PropertyBasedException e) {
        // The error properties, and through them their value Any objects, are converted before the
        // exception is built.
        return new PropertyBasedException(e.getMessage(), corba2json(e.errorProperties));
    }

    public static com.ibm.TEPS.JSON.CTProperty.ProcessingError corba2json(candle.fw.corba.CTProperty.ProcessingError e)
    {
        // stack is converted by whichever corba2json overload matches its declared type.
        return new com.ibm.TEPS.JSON.CTProperty.ProcessingError(e.getMessage(), corba2json(e.stack));
    }
}
