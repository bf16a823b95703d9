/*
 * Base type for formulas: it stores an optional name and declares as abstract methods the text,
 * graph, logic-array, embedded-situation and UNTIL operations that subclasses supply. Its inner
 * predicate orders logic arrays by a string key built from their elements, so arrays can be sorted
 * by their formula text.
 */
package candle.fw.util;

import candle.fw.model.Attribute;
import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.PBasedGraph;
import candle.kjr.util.Affinity;
import candle.kjr.util.Threshold;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.BinaryPredicate;

import java.util.Enumeration;

public abstract class AbstractFormula
{
    public static final String copyright = "Licensed Materials-Property of Example Corp\n5724-C04\nCopyright Example Corp 1998,2011 All Rights Reserved\nUS Govt Users Restricted Rights-Use,duplication or\ndisclosure restricted by GSA ADP Schedule Contract w/Example Corp";
    /**
     * Public width limit exposed to other code; nothing in this class reads it.
     */
    public static final int MAX_PDT_WIDTH = 1020;

    protected String formulaName; //identifier for this formula (may be null)

    public AbstractFormula()
    {
        super();
    }

    public String getFormulaName()
    {
        return formulaName;
    }

    public void setFormulaName(String s)
    {
        formulaName = s;
    }

    public abstract Array getEmbeddedSitNames();

    public abstract void updateEmbeddedSitNames(Array arrayOfStrings);

    public abstract Array getPredicateGroupNames();

    public abstract Array getPredicateGroupNames(boolean forcedRescan);

    public abstract Affinity getAffinity();

    public abstract int uniquePredicateCount();

    public abstract boolean checkFormula();

    public abstract boolean hasUNTIL();

    public abstract boolean isCorrelated();

    public abstract boolean hasSituation();

    public abstract boolean hasMissing();

    public abstract Attribute getMissingAttribute();

    public abstract boolean hasPure();

    public abstract String untilSIT();

    public abstract String untilTTL();

    public abstract void setHasUNTIL(boolean newHasUNTIL);

    public abstract void setUntilSIT(String newUntilSIT);

    public abstract void setUntilTTL(String newUntilTTL);

    public abstract boolean compileFormula();

    public abstract Array gatherEmbeds(String formulaNameParam);

    public abstract String formula();

    public abstract String formula(boolean baseFormula);

    public abstract int getPctFull();

    public abstract PBasedGraph formulaGraph();

    public abstract void setFormula(String newFormula);

    public abstract void setFormula(PBasedGraph newGraph);

    public abstract void setEndNode(Threshold endNode);

    public abstract Array formLogicArray();

    public abstract PBasedGraph formGraphFromLogicArray(Array logicArray);

    public abstract void cleanup();

    public abstract String lastParserError();

    /**
     * Strict less-than for sorting logic arrays: each array is flattened into one string key and
     * the two keys are compared with String.compareTo. Equal keys give false in both directions,
     * so a sort treats them as equal. Because this is a non-static inner class, creating an
     * instance needs an enclosing AbstractFormula.
     */
    public class LogicArrayLess implements BinaryPredicate
    {
        public boolean execute(Object o1, Object o2)
        {
            StringBuffer b1 = new StringBuffer();
            StringBuffer b2 = new StringBuffer();

            //substitute spaces for blank elements
            String spaces = "     ";

            //sort on the formula/logic field
            Enumeration enum1 = ((Array) o1).elements();

            // Elements are appended with no separator, so the arrays ["AB","C"] and ["A","BC"]
            // both give the key "ABC" and compare as equal.
            while (enum1.hasMoreElements())
            {
                Object obj = enum1.nextElement();

                if (obj instanceof ExpressionGraphNode)
                {
                    ExpressionGraphNode node = (ExpressionGraphNode) obj;
                    //type 1 nodes are compared by their target
                    if (node.type() == 1)
                    {
                        b1.append(node.target().toString());
                    }
                    else
                    {
                        b1.append(node.toString());
                    }
                }
                else
                {
                    // Other elements are trimmed, and a null element would throw
                    // NullPointerException here. A blank element becomes five spaces, so ["A", "
                    // ", "B"] yields "A     B" and the blank keeps its slot in the key.
                    String str = obj.toString().trim();
                    if (str.length() > 0)
                    {
                        b1.append(str);
                    }
                    else
                    {
                        b1.append(spaces);
                    }
                }
            }

            //build second the same way
            Enumeration enum2 = ((Array) o2).elements();

            // The second key is built by the same rules as the first so that the two are
            // comparable, and a change to one loop must be mirrored in the other.
            while (enum2.hasMoreElements())
            {
                Object obj = enum2.nextElement();

                if (obj instanceof ExpressionGraphNode)
                {
                    if (obj instanceof ExpressionGraphNode)
                    {
                        ExpressionGraphNode aNode = (ExpressionGraphNode) obj;
                        if (aNode.type() == 1)
                        {
                            b2.append(aNode.target().toString());
                        }
                        else
                        {
                            b2.append(aNode.toString());
                        }
                    }
                }
                else
                {
                    String str = obj.toString().trim();
                    if (str.length() > 0)
                    {
                        b2.append(str);
                    }
                    else
                    {
                        b2.append(spaces);
                    }
                }
            }
            // Example: the keys "A     B" and "AB" first differ where a space (32) meets B (66),
            // so the first array sorts first and the result is true.
            return (b1.toString().compareTo(b2.toString()) < 0);
        }
    }//end LogicArrayLess
}//end AbstractFormula
