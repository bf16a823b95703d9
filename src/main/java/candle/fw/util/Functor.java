package candle.fw.util;

import candle.kjr.model.Identifiable;

import com.objectspace.jgl.UnaryFunction;

/**
 * <code>Functor</code> is an interface implemented by any Java object
 * which can represent a function call.
 */
public interface Functor extends Identifiable
{
  /**
   * Evaluator extends the JGL UnaryFunction, so evaluation runs through execute(Object) and
   * returns an Object.
   */
  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  public static interface Evaluator extends UnaryFunction
  {
  }


  /**
   * This is the framework's own Comparator, not java.util.Comparator, so it cannot be passed
   * directly to java.util sorting methods. Its compare follows the same sign rule, and
   * getComparator is expected to give a strict weak ordering.
   */
  public static interface Comparator
  {
    /**
    * Compares its two arguments for order.
    * Returns a negative integer,
    * zero, or a positive integer as the first argument is less than, equal
    * to, or greater than the second.
    *
    * @param obj1 the first object to be compared.
    * @param obj2 the second object to be compared.
    * @return a negative integer, zero, or a positive integer as the
    * first argument is less than, equal to, or greater than the second.
    */
    int compare(Object obj1, Object obj2);
  }


  /** 
   * Indicates if the specified object is one of the special objects returned
   * by 'getSupportedTypes'.
   * @param obj the specified object
   * @return true if the Object is a special object, otherwise, false
   * @see #getSupportedTypes
   */
  boolean isTypeSupported(Class obj);

  /** Indicates if the functor is an aggregate - based on a group of values 
   * and supported in an aggregation context like summarization and grouping.
   * @param context the context object being verified.The packageId
   * of the context can be used to verify if the functor supports 
   * aggregation and in what context.
   * @return true if it is an aggregate function 
   * and supported in the specified context.
   */
  boolean isSupportedInContext(Object context);

  /**
   * Get functor supported types.
   * The returned array contains non-primitive <code>Class</code> objects
   * for supported types, or special <code>Class</code> objects.
   * The supported special <code>Class</code> objects are:
   * 1) <code>number</code>, means numbers.
   * @return an array of <code>Class</code> objects and/or special
   * <code>Class</code> objects
   * @see #isTypeSupported
   */
  Class[] getSupportedTypes();


  /**
   * Gets return type of functor.
   * Returns the return type as a <code>Class</code> object.
   * @return the return type
   */
  Class getReturnType();

  /**
   * Gets parameter types of functor
   * @return array of parameter types.
   */
  Class[] getParameterTypes();

  /**
   * Returns true if the functor implementation is row based.
   * @return true if the functor implementation is row based.
   */
  boolean isRowFunction();

  /**
   * Returns true if the functor implementation if column based.
   * A column based functor implementation represents a function where
   * the returned type is a group of values, e.g.
   *  - For a user defined function: if the size of return array is 0 
   *  - a column based function can never be used in an arithmetic
   *    expression, a condition and in the sort command.
   * @return true if the functor implementation is column based.
   */
  boolean isColumnFunction();

  /**
   * Gets Evaluator of functor
   */
  Evaluator getEvaluator();

  /**
   * Defines a strict weak ordering to be applied to the returned values
   * by the functor, for example to be used in a sort command.
   */
  Comparator getComparator();
}
