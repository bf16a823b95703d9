package candle.fw.util;

/** Supported for classes accessing functors. */
public interface FunctorAccessor
{
  /**
   * An interface constant, so every referencing class gets its own compiled-in copy.
   */
  public final static String copyright = "Licensed Materials-Property of IBM\n5724-C04\nCopyright IBM Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Returns the Functor implementation associated with the specified name
   * @param funcName name of the functor requested.
   */
  Functor getFunctor(String funcName);
}
