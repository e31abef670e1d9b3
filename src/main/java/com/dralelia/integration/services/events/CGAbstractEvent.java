/*
 * Base event that stamps each instance, at construction, with a number from one counter shared by
 * every subclass and with its creation time in milliseconds; toString renders both.
 */
package com.dralelia.integration.services.events;

import com.dralelia.common.util.helpers.DateHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.EventObject;

public abstract class CGAbstractEvent
	extends EventObject
	implements Cloneable, Serializable
{
	protected long _sequenceNumber;
	private static long _globalSequenceNumber = 0;
	private long _when;

	public CGAbstractEvent(Object source)
	{
		super(source);

		updateSequenceNumber();
		_when = System.currentTimeMillis();
	}

	public final synchronized void updateSequenceNumber()
	{
		_sequenceNumber = incrSequenceNumber();
	}

	public static final synchronized long incrSequenceNumber()
	{
		// Pre-incrementing from 0 makes the first number 1, and the static synchronized lock stops
		// two concurrent constructors from getting the same number.
		return ++_globalSequenceNumber;
	}

	public final long getSequenceNumber()
	{
		return _sequenceNumber;
	}

	public long getWhen()
	{
		return _when;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("seq:").append(String.valueOf(_sequenceNumber)).append(" ");
		buf.append("time:").append(DateHelper.toDateTimeISOString(new Date(_when))).append(" ");
		return buf.toString();
	}
}
