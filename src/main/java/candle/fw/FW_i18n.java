package candle.fw;

/**
 * Internationalization settings of the framework.
 */
public class FW_i18n
{
    /**
     * The encoding of text sent as bytes.
     */
    public static final String DEFAULT_ENCODING = "UTF-8";
}
