/*
 * Checks that ByteLengthDocument(5) keeps a text field within 5 UTF-8 bytes.
 */
package candle.fw.util;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

class ByteLengthDocumentTest
{
    @Test
    void limitsFieldToUtf8Bytes()
    {
        JTextField field = new JTextField();
        field.setDocument(new ByteLengthDocument(5));
        field.setText("abc");
        // abc is 3 bytes and each character here is 3, so even one would make 6 and none goes in;
        // later ab plus one makes exactly 5.
        field.replaceSelection("日本");
        assertEquals("abc", field.getText());
        field.setText("ab");
        field.setCaretPosition(2);
        field.replaceSelection("日");
        assertEquals("ab日", field.getText());
    }
}
