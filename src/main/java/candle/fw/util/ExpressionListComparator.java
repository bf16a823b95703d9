package candle.fw.util;

import candle.fw.model.CodecSerializable;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.predicates.LessNumber;

/**
 * As a LessNumber predicate, execute returns true when obj1 should sort before obj2.
 */
class ExpressionListComparator extends LessNumber implements CodecSerializable
{
  private static final long serialVersionUID = 1732646240770322658L;

  /**
   * ExpressionList identifier. 
   * The identifier will be unique within a constant.
   */
  private int _id;

  public boolean execute(Object obj1, Object obj2)
  {
    int exprId1 = ((ExpressionList)obj1).id();
    int exprId2 = ((ExpressionList)obj2).id();

    // With equal ids, lists that are not quick come first, then lower subids. Different ids sort
    // descending, so id 7 precedes id 3.
    if (exprId1 == exprId2)
    {
      if (((ExpressionList)obj1).isQuick() != ((ExpressionList)obj2).isQuick())
      {
        return ((ExpressionList)obj2).isQuick();
      }
      return ((ExpressionList)obj1).subid() < ((ExpressionList)obj2).subid();
    }
    else
    {
      return exprId1 > exprId2;
    }
  }

  public void ExpressionListComparator()
  {
  }


  /**
  *  Prepare data into custom set of objects for serial serialization
  * @return a custom set of objects.
  */
  public PropertySet exportSerializedData() 
  {
    PropertySet ps = new PropertySet();
    ps.putProperty("id", new Integer(_id));
    return ps;
  }


  /** 
   * Recreate object state using custom set of objects submitted
   * for importing serially
   *
   * @param ps custom set of objects
   */
  public void importSerializedData(PropertySet ps) throws Exception 
  {
    // instanceof is false for null, so a null ps takes the exception branch.
    if (ps instanceof PropertySet)
    {
      this._id = ((Integer)ps.getProperty("id")).intValue();
    }
    else
    {
      throw new RuntimeException("PropertySet expected");
    }
  }


}
