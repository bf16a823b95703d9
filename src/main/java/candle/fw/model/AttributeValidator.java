package candle.fw.model;

/**
 * The AttributeValidator interface is used to isolate and apply
 * attribute validation to different use cases. The implementor
 * of this interface is responsible for checking attributes
 * sent to a product for validity. The intent is that a 
 * particular use case would be able to supply its own validation
 * rules.
 *
 */

public interface AttributeValidator {
    /**
     * Called to validate a particular attribute. If true is returned, then
     * the attribute is considered valid and included in the product query.
     * @param attribute The attribute to check for validity.
     * @return true if the attribute is considered valid and should be sent 
     * to the product for handling.
     */
    public boolean isValidAttribute(Attribute attribute);
}
