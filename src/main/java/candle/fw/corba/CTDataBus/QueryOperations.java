/*
 * Declares the calls a Query object supports: pulling one element or a range of elements as Anys,
 * with or without a timeout, counting elements, setting and reading a serial number, and removal.
 * Each pull also returns results through the IntHolder remainder and BooleanHolder moreData, which
 * the caller supplies and reads after the call.
 */
package candle.fw.corba.CTDataBus;

import candle.fw.corba.CTProperty.PropertyBasedException;
import candle.fw.corba.CTPublisherTypes.Request;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;

public interface QueryOperations {
    void removeInternal();
    void remove();
    /**
     * Two different ProcessingError types appear in these clauses, this package's and
     * CTProperty's, so catch blocks must name the one they mean.
     */
    int pullElementCount() throws ProcessingError, NotImplemented, 
    			PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError;
    Any[] pullSequenceWithTimeout(int positionStart, int positionEnd, int timeout, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, 
		PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError;
    Any[] pullSequence(int positionStart, int positionEnd, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, 
		PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError;
    Any pullElementWithTimeout(int position, int timeout, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, 
		PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError;
    Any pullElement(int position, IntHolder remainder, BooleanHolder moreData) throws ProcessingError, NoDataReady, NoMoreData, 
		PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError;
    void setSerialNumber(int newSerialNumber, int remainder, int skip);
    int getSerialNumber();
    String clientIOR();
    Request getRequest();
}
