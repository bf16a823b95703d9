package candle.fw.util;

import candle.fw.model.CodecSerializable;
import candle.fw.model.MutablePBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PropertySet;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.ArrayIterator;

import java.io.Serializable;

public class ExpressionList extends Array implements Serializable, StateAsPBasedHandler, CodecSerializable
{
  static Unit unit = null;
  /** unit initialization */
  static 
  { 
    unit = new Unit("ExpressionList", "candle.fw.util", "1.10");
  }

  /**
   * Fixed so that serialized instances keep deserializing after compatible changes to the class.
   */
  private static final long serialVersionUID = 262144L;


  /**
   * ExpressionList identifier. 
   * The identifier will be unique within a constant.
   */
  private int _id;

  /** optional instance identifier */
  private int _subid;

  /** join condition used between expressionList when it is part of an array of expressionList.  
   *  Supported value : "AND", "OR", "&&", "||" or ""
   */
  private String _connector = "";

  /** description about the ExpressionList */
  private String _desc;


  /**
   * Defaults to false, and no constructor sets it. ExpressionListComparator uses it to order lists
   * that share an id.
   */
  private boolean _quick;

  private boolean _iconBased;

  /** initial value used to create ExpressionList id automatically */
  static private long _lastMillis = 0;

  /**
   * Constructs an empty ExpressionList with specified id.
   * Automatic subid assignment
   *
   * @param the_id numeric identifier associated with the ExpressionList.
   * @see #ExpressionList(int, int)
   * @see #ExpressionList()
   */
  public ExpressionList(int the_id) 
  {
    this._id = the_id;
    // The subid comes from the same time-based counter as generated ids, so it is unique only as
    // far as that counter is.
    this._subid = calculateDefaultId();
    this._desc = "";
    this._iconBased = false;
  }

  /**
   * Constructs an empty ExpressionList with specified id, and given description.
   * Automatic subid assignment
   *
   * @param the_id numeric identifier associated with the ExpressionList.
   * @param descr  description of the ExpressionList
   * @see #ExpressionList(int, int, String)
   * @see #ExpressionList()
   */
  public ExpressionList(int the_id, String descr) 
  {
    this._id = the_id;
    this._subid = calculateDefaultId();
    // A null descr throws NullPointerException here.
    this._desc = new String(descr);
    this._iconBased = false;
  }



  /**
   * Constructs an empty ExpressionList with specified id and specified subid
   * @param the_id    numeric identifier associated with the ExpressionList.
   * @param the_subid optional instance identifier of ExpressionList.
   * @see #ExpressionList()
   */
  public ExpressionList(int the_id, int the_subid) 
  {
    this._id = the_id;
    this._subid = the_subid;
    this._desc = "";
    this._iconBased = false;
  }

  /**
   * Constructs an empty ExpressionList with specified id, specified subid and description.
   * @param the_id    numeric identifier associated with the ExpressionList.
   * @param the_subid optional instance identifier of ExpressionList.
   * @see #ExpressionList()
   */
  public ExpressionList(int the_id, int the_subid, String descr) 
  {
    this._id = the_id;
    this._subid = the_subid;
    this._desc = new String(descr);
    this._iconBased = false;
  }



  /** 
   * Constructs a ExpressionList with automatically generated default identifiers
   * @see #ExpressionList(int, int)
   */
  public ExpressionList()
  {
    // A generated id pairs with subid 0.
    this._id = calculateDefaultId();
    this._subid = 0;
    this._desc = "";
    this._iconBased = false;
  }

  /**
   * default ExpressionList id generator
   * @return generated id
   */
  private int calculateDefaultId()
  {
    int generatedId = 0;
    long millis = System.currentTimeMillis();
    // A clock that has not moved, or has gone back, still yields a fresh value. For example, two
    // calls in millisecond 1000 give 1000, then 1001.
    if (millis <= _lastMillis) 
    {
      _lastMillis++;
      // Epoch milliseconds exceed the int range, so the cast keeps only the low 32 bits and the id
      // can be negative.
      generatedId = (int)_lastMillis;
    } 
    else 
    {
      _lastMillis = millis;
      generatedId = (int)millis;
    }
    return generatedId;
  }

  /**
   * set a ExpressionList id.
   * @param id new id for a ExpressionList
   */
  public void setId(int id)
  {
    this._id = id;
  }


  /**
   * Set a quick expression filter flag.
   * @param quick is quick expression list flag
   */
  public void setQuick(boolean quick)
  {
    this._quick = quick;
  }


  /**
   * check if this ExpressionList is a quick expression filter list.
   * @return true if it is quick list, otherwise false
   */
  public boolean isQuick()
  {
    return _quick;
  }


  /**
   * get an identifier of this ExpressionList.
   * @return id
   */
  public int id() 
  { 
    return _id; 
  }


  /**
   * get an secondary identifier of this ExpressionList.
   * @return subid
   */
  public int subid() 
  { 
    return this._subid; 
  }


  /**
   * get the a description
   * @return desc
   */
  public String description() 
  { 
    return this._desc; 
  }


  /**
   * set the expression filter is derived from filter icon or not
   * @param iconBased flag
   */
  public void setIconBased(boolean iconBased)
  {
    this._iconBased = iconBased;
  }


  /**
   * check the expression filter is derived from filter icon or not
   * @return true if it is based from filter icon, otherwise false
   */
  public boolean isIconBased()
  {
    return this._iconBased;
  }


  /**
   * get predicate connector used between predicates of this ExpressionList
   * Possible connector values are "AND", "OR" and "".
   * @return predicate connector
   * @see #setConnector
   */
  public String connector()
  {
    // Maps the symbolic forms to words. "&&" and "||" can only arrive through
    // restoreStateFromPBased, because setConnector rejects them.
    if (_connector.equals("AND") || _connector.equals("&&"))
    {
      return "AND";
    }
    else if (_connector.equals("OR") || _connector.equals("||"))
    {
      return "OR";
    }
    return "";
  }


  /**
   * add an expression rule.
   * @param function function name
   * @param attribute name of attribute
   * @param value expression's value
   */
  public void addPredicate(String function, String attribute, String value) throws NullPointerException
  {
    // Only the attribute is checked. Function and value go to the predicate as given, null
    // included.
    if (attribute == null) throw new NullPointerException("Null Expression Predicate");

    ExpressionPredicate predicate = new ExpressionPredicate(function, attribute, value); 
    this.add(predicate);
  }

  /**
   * add an expression rule.
   * @param pred expression predicate.
   */
  public void addPredicate(ExpressionPredicate pred) throws NullPointerException
  {
    if (pred == null) throw new NullPointerException("Null ExpressionPredicate");
    this.add(pred);
  }


  /**
   * set an predicate connector used between predicates of this ExpressionList
   * Supported connector values are "AND", "OR", or null for no connector
   * @param mode a predicate connector
   * @see #connector
   */
  public void setConnector(String mode)
  {
    if (mode == null) 
    {
      this._connector = "";
    }
    else
    {                              
      // The match is exact and case-sensitive. "and", "&&" or "||" throw IllegalArgumentException
      // and leave the current connector unchanged.
      if (mode.equals("AND") || mode.equals("OR")) 
      {
        this._connector = new String(mode);
      }
      else 
      {
        throw new IllegalArgumentException();
      }
    }
  }


  /**
   * compare if two ExpressionList equals each other or not
   * @param expr another ExpressionList
   * @return true if two ExpressionList are matching
   */
  public boolean equals(Object expr)
  {
    // Identity is id plus subid only. Predicates, description, connector and flags do not affect
    // equality.
    return (expr instanceof ExpressionList && ((((ExpressionList)expr).id() == this.id()) && ((ExpressionList)expr).subid() == this.subid()));
  }

  public int hashCode()
  {
    // Consistent with equals because both use only id and subid. Unequal pairs may collide, e.g.
    // (2,5) and (5,2) both give 7.
    return _id + _subid;
  }


  /**
   * create ExpressionList by joining all predicates
   * Use optimal filter predicated.
   * @return expression required in concatenated string form.
   */  
  public String toString()
  {
    // Joins non-empty predicates. Each one is preceded by the connector of the previous non-empty
    // predicate, so the last predicate's connector never appears. For A(AND), B(OR), C the result
    // is "  A AND B OR C".
    StringBuffer exprBuffer = new StringBuffer(); 
    ExpressionPredicate predicate = null;
    String prevConnector = "";
    ArrayIterator iter = (ArrayIterator)begin();
    while (!iter.atEnd())
    {
      predicate = (ExpressionPredicate)iter.get();
      String pred = predicate.formPredicate(true, true, false, true).trim();
      if (pred.length() > 0)
      {
        // On the first pass prevConnector is "", so the result starts with two spaces.
        exprBuffer = exprBuffer.append(" ").append(prevConnector).append(" ").append(pred);
        prevConnector = predicate.connector();
      }
      iter.advance();
    }
    return exprBuffer.toString();
  }


  /**
   * create ExpressionList by joining all predicates
   * Use optimal filter predicated.
   * It is derivation of ExpressionList.toString().
   * @return expression required in concatenated string form.
   */  
  public String toStringX()
  {
    // Every return path must call exitFunction on this entry, as the end of the method does.
    Function method = unit.entry(entryOf.Public, "toStringX:");
    StringBuffer exprBuffer = new StringBuffer(); 
    ExpressionPredicate predicate = null;
    String prevConnector = "";
    ArrayIterator iter = (ArrayIterator)begin();
    while (!iter.atEnd())
    {
      predicate = (ExpressionPredicate)iter.get();
      // Same joining rule as toString, but built with the six-argument formPredicate overload.
      String pred = predicate.formPredicate(true, true, false, true, false, true).trim();
      if (pred.length() > 0)
      {
        exprBuffer = exprBuffer.append(" ").append(prevConnector).append(" ").append(pred);
        prevConnector = predicate.connector();
      }
      iter.advance();
    }
    method.exitFunction(exprBuffer.toString());
    return exprBuffer.toString();
  }

   /**
   * Prepare data into custom set of PBased objects
   * @return a custom set of objects.
   */
    public MutablePBased exportPersistedStateAsPBased() 
    {
        PBasedArray ra_ExpressionList = new PBasedArray();
        ra_ExpressionList.putProperty("description", _desc != null ? _desc : "");
        // Stored as held, not normalized through connector().
        ra_ExpressionList.putProperty("connector", _connector);
        ra_ExpressionList.putProperty("isIconBased", new Boolean(_iconBased));
        ra_ExpressionList.putProperty("id", new Integer(_id));
        ra_ExpressionList.putProperty("subid", new Integer(_subid));
        ra_ExpressionList.putProperty("quick", new Boolean(_quick));
        ra_ExpressionList.putProperty("lastMillis", new Long(_lastMillis));
        // Each predicate becomes one PropertySet element, in list order. restoreStateFromPBased
        // relies on the array holding nothing else.
        for (int i=0; i<size(); i++)
        {
            ExpressionPredicate _expPred = (ExpressionPredicate)this.at(i);

            PropertySet pSet = new PropertySet();
            pSet.putProperty("function", _expPred.function()); 
            pSet.putProperty("attribute", _expPred.attribute()); 
            pSet.putProperty("table_name", _expPred.tableName()); 
            pSet.putProperty("oper", _expPred.oper()); 
            pSet.putProperty("visual_operator", _expPred.visualOperator()); 
            pSet.putProperty("connector", _expPred.connector());
            pSet.putProperty("formatter", _expPred.formatter());
            pSet.putProperty("sql", _expPred.SQL());
            pSet.putProperty("converted_value", _expPred.convertedValue());
            pSet.putProperty("caption", _expPred.captionName());
            pSet.putProperty("value", _expPred.value());
            
            ra_ExpressionList.add(pSet);
        }

        return ra_ExpressionList;
    }

    /**
     *  Recreate object state using custom set of PBased objects submitted for importing
     */
    public void restoreStateFromPBased(MutablePBased pCollection) throws Exception
    {
        // The argument must be a PBasedArray, such as the one exportPersistedStateAsPBased builds.
        PBasedArray ra_ExpressionList = (PBasedArray)pCollection;
        String description = (String)ra_ExpressionList.getProperty("description");
        _desc = (description != null ? description : "");
        // Taken as stored, without the check setConnector applies.
        _connector = (String)ra_ExpressionList.getProperty("connector");
        _iconBased = (Boolean)ra_ExpressionList.getProperty("isIconBased");
        Boolean quick = (Boolean)ra_ExpressionList.getProperty("quick");
        // A missing "quick" entry reads as false.
        _quick = (quick != null && quick.booleanValue());
        _id = (Integer)ra_ExpressionList.getProperty("id");
        _subid = (Integer)ra_ExpressionList.getProperty("subid");
       
        int linesize = ra_ExpressionList.size();
        ExpressionPredicate _ep = null;
        PropertySet pSet = null;
        String tableNameAttribute = null;
        String visualOperator = null;
        String formatter = null;
        String sql = null;
        String convertedValue = null;
        String captionName = null;
        // Every element is cast to PropertySet.
        for (int i = 0; i < linesize; i++)
        {
            pSet = (PropertySet)ra_ExpressionList.at(i);
            _ep = new ExpressionPredicate((String)pSet.getProperty("function"), 
                                           (String)pSet.getProperty("attribute"), 
                                           (String)pSet.getProperty("oper"), 
                                           (String)pSet.getProperty("value"), 
                                           (String)pSet.getProperty("connector"));

            tableNameAttribute = (String)pSet.getProperty("table_name");
            // Missing or empty optional fields leave the predicate's constructor defaults in
            // place.
            if (tableNameAttribute != null && tableNameAttribute.length() > 0)
            {
                _ep.setTableName(tableNameAttribute);
            }
            visualOperator = (String)pSet.getProperty("visual_operator");
            if (visualOperator != null && visualOperator.length() > 0)
            {
                _ep.setVisualOperator(visualOperator);
            }
            formatter = (String)pSet.getProperty("formatter");
            if (formatter != null && formatter.length() > 0)
            {
                _ep.setFormatter(formatter);
            }
            sql = (String)pSet.getProperty("sql");
            if (sql != null && sql.length() > 0)
            {
                _ep.setSQL(sql);
            }
            convertedValue = (String)pSet.getProperty("converted_value");
            if (convertedValue != null && convertedValue.length() > 0)
            {
                _ep.setConvertedValue(convertedValue);
            }
            captionName = (String)pSet.getProperty("caption");
            if (captionName != null && captionName.length() > 0)
            {
                _ep.setCaptionName(captionName);
            }
            // Restored predicates are appended after any the list already holds; the list is not
            // cleared first.
            this.add(_ep);
        }
    }

    /**
    *  Prepare data into custom set of objects for serial serialization
    * @return a custom set of objects.
    */
    public PropertySet exportSerializedData() {
      PropertySet ps = new PropertySet();
      MutablePBased mutable = exportPersistedStateAsPBased();
      // The "$DATA$" key must match the one importSerializedData reads.
      ps.putProperty("$DATA$", mutable);
      return ps;
    }

      /**
       *  Recreate object state using custom set of PBased objects submitted for importing serially
       *
       * @param ps custom set of objects
       */
    public void importSerializedData(PropertySet ps) throws Exception {
        restoreStateFromPBased((MutablePBased)ps.getProperty("$DATA$"));
    }
}
