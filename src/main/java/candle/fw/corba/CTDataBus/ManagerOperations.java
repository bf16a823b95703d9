/*
 * Operations of the Manager interface: query bookkeeping, publisher release and removal checks,
 * and executing a Request into a Query. executeRequest declares two different ProcessingError
 * types, this package's and CTProperty's.
 */
package candle.fw.corba.CTDataBus;

import candle.fw.corba.CTProperty.PropertyBasedException;
import candle.fw.corba.CTPublisherTypes.Request;

/*
IDL:candle.com/CTDataBus/Manager:1.0
*/
public interface ManagerOperations 
{
	boolean isDuringRemoval(String publisherId);

	// Query operations
	int addQuery(Query query);
	void removeQuery(Query query, int hashCode);
	void release(String publisherId);

	// Request operations
	Query executeRequest(Request request) throws PublisherNotFound, InvalidRequest, ProcessingError, ServerUnavailable, NoDataReady, NoMoreData, PropertyBasedException, candle.fw.corba.CTProperty.ProcessingError;

} // interface ManagerOperations
