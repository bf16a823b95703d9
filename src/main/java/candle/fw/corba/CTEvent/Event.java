/*
 * Plain data record for an event, carrying text fields, a severity and three arrays of Any values,
 * with field-by-field toString and equals. Both methods keep a per-instance table keyed by the
 * current thread so they can notice when they are re-entered on the same instance and cut the
 * recursion short.
 */
package candle.fw.corba.CTEvent;

@SuppressWarnings( { "WeakerAccess", "nls" })
final public class Event implements org.omg.CORBA.portable.IDLEntity {

	// Strings start empty, while severity stays zero and extra, extraMap and data stay null, so
	// toString prints each of those arrays as {null}.
	public Event() {
		id = "";
		timeStamp = "";
		type = "";
		supplierId = "";
		sourceId = "";
		text = "";
		stateName = "";
		extraType = "";
	} // ctor


	// Stores the given arrays by reference without copying, so later changes made by the caller
	// show in this event.
	public Event(String id, String timeStamp, String type, String supplierId, String sourceId, String text, String stateName, int severity, String extraType, org.omg.CORBA.Any[] extra, org.omg.CORBA.Any[] extraMap, org.omg.CORBA.Any[][] data) {
		this.id = id;
		this.timeStamp = timeStamp;
		this.type = type;
		this.supplierId = supplierId;
		this.sourceId = sourceId;
		this.text = text;
		this.stateName = stateName;
		this.severity = severity;
		this.extraType = extraType;
		this.extra = extra;
		this.extraMap = extraMap;
		this.data = data;
	} // ctor


	public String id;
	public String timeStamp;
	public String type;
	public String supplierId;
	public String sourceId;
	public String text;
	public String stateName;
	public int severity;
	public String extraType;
	public org.omg.CORBA.Any[] extra;
	public org.omg.CORBA.Any[] extraMap;
	// Outer array of rows; each row may itself be null or of any length.
	public org.omg.CORBA.Any[][] data;


	// Created lazily on the first toString of this instance. It maps a thread to this event while
	// that thread is printing it, and transient keeps it out of serialised form.
	private transient java.util.Hashtable _printMap = null;
	public java.lang.String toString() {
		StringBuffer buffer = new StringBuffer("struct candle.fw.corba.CTEvent.Event {");
		Thread thread = Thread.currentThread();
		// Only the call that creates the map counts as top level and skips the re-entry check.
		boolean toplevel = false;
		if (_printMap == null)
			synchronized (this) {
				if (_printMap == null) {
					toplevel = true;
					_printMap = new java.util.Hashtable();
				} // if
			} // synchronized
		// A nested call on the same thread finds its entry and returns "struct
		// candle.fw.corba.CTEvent.Event {...}" instead of recursing.
		if (toplevel == false && _printMap.get(thread) != null) {
			buffer.append("...}");
			return buffer.toString();
		} // if
		_printMap.put(thread, this);
		buffer.append("\n");
		buffer.append("java.lang.String id=");
		// Strings are quoted, and a null string prints as the bare word null.
		buffer.append((id != null ? "\"" + id + "\"" : null));
		buffer.append(",\n");
		buffer.append("java.lang.String timeStamp=");
		buffer.append((timeStamp != null ? "\"" + timeStamp + "\"" : null));
		buffer.append(",\n");
		buffer.append("java.lang.String type=");
		buffer.append((type != null ? "\"" + type + "\"" : null));
		buffer.append(",\n");
		buffer.append("java.lang.String supplierId=");
		buffer.append((supplierId != null ? "\"" + supplierId + "\"" : null));
		buffer.append(",\n");
		buffer.append("java.lang.String sourceId=");
		buffer.append((sourceId != null ? "\"" + sourceId + "\"" : null));
		buffer.append(",\n");
		buffer.append("java.lang.String text=");
		buffer.append((text != null ? "\"" + text + "\"" : null));
		buffer.append(",\n");
		buffer.append("java.lang.String stateName=");
		buffer.append((stateName != null ? "\"" + stateName + "\"" : null));
		buffer.append(",\n");
		buffer.append("int severity=");
		buffer.append(severity);
		buffer.append(",\n");
		buffer.append("java.lang.String extraType=");
		buffer.append((extraType != null ? "\"" + extraType + "\"" : null));
		buffer.append(",\n");
		buffer.append("org.omg.CORBA.Any[] extra=");
		buffer.append("{");
		// A null array prints as {null}; otherwise the elements are comma-separated, so two
		// elements a and b give {a,b}.
		if (extra == null)
			buffer.append(extra);
		else
			for (int i0 = 0; i0 < extra.length; i0++) {
				buffer.append(extra[i0]);
				if (i0 < extra.length - 1)
					buffer.append(",");
			}
		buffer.append("}");
		buffer.append(",\n");
		buffer.append("org.omg.CORBA.Any[] extraMap=");
		buffer.append("{");
		if (extraMap == null)
			buffer.append(extraMap);
		else
			for (int i0 = 0; i0 < extraMap.length; i0++) {
				buffer.append(extraMap[i0]);
				if (i0 < extraMap.length - 1)
					buffer.append(",");
			}
		buffer.append("}");
		buffer.append(",\n");
		buffer.append("org.omg.CORBA.Any[][] data=");
		buffer.append("{");
		if (data == null)
			buffer.append(data);
		else
			for (int i0 = 0; i0 < data.length; i0++) {
				buffer.append("{");
				if (data[i0] == null)
					buffer.append(data[i0]);
				else
					for (int i1 = 0; i1 < data[i0].length; i1++) {
						buffer.append(data[i0][i1]);
						if (i1 < data[i0].length - 1)
							buffer.append(",");
					}
				buffer.append("}");
				if (i0 < data.length - 1)
					buffer.append(",");
			}
		buffer.append("}");
		buffer.append("\n");
		// Removing the entry lets a later print of the same event on this thread come out in full
		// again.
		_printMap.remove(thread);
		buffer.append("}");
		return buffer.toString();
	} // toString

	// Uses the same thread-keyed guard as _printMap, but stores the object being compared so a
	// nested equals can tell whether it belongs to the same comparison.
	private transient java.util.Hashtable _cmpMap = null;
	public boolean equals(Object other) {
		if (this == other)
			return true;
		else if (other == null)
			return false;
		Thread thread = Thread.currentThread();
		boolean toplevel = false;
		if (_cmpMap == null)
			synchronized (this) {
			if (_cmpMap == null) {
				toplevel = true;
				_cmpMap = new java.util.Hashtable();
			}
		}
		// When this thread is already comparing this event, a nested call returns true only for
		// the very object already under comparison, which ends cycles.
		if (toplevel == false) {
			Object val = _cmpMap.get(thread);
			if (val != null)
				return other == val;
		} // if
		if (!(other instanceof Event))
			return false;
		_cmpMap.put(thread, other);
		Event that = (Event) other;
		boolean result = true;
		// Each string matches when both are the same reference, or both are non-null and equal. A
		// null against a non-null string fails, and every failure clears this thread's entry
		// before returning.
		result = (this.id == that.id || (this.id != null && that.id != null && this.id.equals(that.id)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.timeStamp == that.timeStamp || (this.timeStamp != null && that.timeStamp != null && this.timeStamp.equals(that.timeStamp)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.type == that.type || (this.type != null && that.type != null && this.type.equals(that.type)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.supplierId == that.supplierId || (this.supplierId != null && that.supplierId != null && this.supplierId.equals(that.supplierId)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.sourceId == that.sourceId || (this.sourceId != null && that.sourceId != null && this.sourceId.equals(that.sourceId)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.text == that.text || (this.text != null && that.text != null && this.text.equals(that.text)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.stateName == that.stateName || (this.stateName != null && that.stateName != null && this.stateName.equals(that.stateName)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.severity == that.severity);
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.extraType == that.extraType || (this.extraType != null && that.extraType != null && this.extraType.equals(that.extraType)));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		// Arrays must both be null or have equal length, and then each Any is compared with
		// equals. For example, lengths 2 and 3 fail at once, and a null element matches only a
		// null element.
		result = (this.extra == that.extra || (this.extra != null && that.extra != null && this.extra.length == that.extra.length));
		for (int i0 = 0; result == true && this.extra != null && i0 < this.extra.length; i0++)
			result = (this.extra[i0] == that.extra[i0] || (this.extra[i0] != null && that.extra[i0] != null && this.extra[i0].equals(that.extra[i0])));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.extraMap == that.extraMap || (this.extraMap != null && that.extraMap != null && this.extraMap.length == that.extraMap.length));
		for (int i0 = 0; result == true && this.extraMap != null && i0 < this.extraMap.length; i0++)
			result = (this.extraMap[i0] == that.extraMap[i0] || (this.extraMap[i0] != null && that.extraMap[i0] != null && this.extraMap[i0].equals(that.extraMap[i0])));
		if (result == false) {
			_cmpMap.remove(thread);
			return false;
		}
		result = (this.data == that.data || (this.data != null && that.data != null && this.data.length == that.data.length));
		// Rows are checked the same way one level deeper, and the loops stop at the first mismatch
		// because result is part of each loop condition.
		for (int i0 = 0; result == true && this.data != null && i0 < this.data.length; i0++) {
			result = (this.data[i0] == that.data[i0] || (this.data[i0] != null && that.data[i0] != null && this.data[i0].length == that.data[i0].length));
			for (int i1 = 0; result == true && this.data[i0] != null && i1 < this.data[i0].length; i1++)
				result = (this.data[i0][i1] == that.data[i0][i1] || (this.data[i0][i1] != null && that.data[i0][i1] != null && this.data[i0][i1].equals(that.data[i0][i1])));
		} // for
		// The entry is cleared on the final path too, whether result is true or false.
		_cmpMap.remove(thread);
		return result;
	} // equals

} // class Event
