package candle.fw.model;

import com.objectspace.jgl.Pair;

/**
 * The model of an attribute. The decoder makes one from a model whose type
 * property ("-1021") is "Attribute".
 */
public class Attribute extends PBasedModel
{
    public Attribute()
    {
    }

    /**
     * Makes an attribute holding the properties of model.
     */
    public Attribute(PBased model)
    {
        // getProperties gives this model's live set, so the properties of model are added to this
        // attribute itself.
        getProperties().addProperties(model);
    }

    /**
     * A value of an enumerated attribute: first its external value, second
     * its translated text.
     */
    public static class EnumPair extends Pair
    {
        /**
         * Fixed so that serialized pairs stay readable across builds of this class.
         */
        private static final long serialVersionUID = 1L;

        public String getExternal()
        {
            // Throws ClassCastException when first does not hold a String.
            return (String) first;
        }

        public String getTranslated()
        {
            return (String) second;
        }
    }
}
