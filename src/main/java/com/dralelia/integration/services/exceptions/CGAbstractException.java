/*
 * Base checked exception that carries a numeric error code and an optional extended code alongside
 * the usual message and cause. Each constructor passes the message and cause to Exception, then
 * stores the codes through one of the two init overloads, and toString renders both codes and the
 * message.
 */
package com.dralelia.integration.services.exceptions;

import com.dralelia.integration.services.ICGStatus;

public abstract class CGAbstractException extends Exception implements ICGStatus
{
	private int _errorCode                = 0;
	private int _errorCodeExtended        = 0;

	public CGAbstractException(int errorCode)
	{
		super();
		init(errorCode);
	}

	public CGAbstractException(int errorCode, int extendedErrorCode)
	{
		super();
		init(errorCode, extendedErrorCode);
	}

	/**
	 * Constructors that take no error code leave both codes at 0.
	 */
	public CGAbstractException(String message)
	{
		super(message);
	}

	public CGAbstractException(int errorCode, String message)
	{
		super(message);
		init(errorCode);
	}

	public CGAbstractException(int errorCode, int extendedErrorCode, String message)
	{
		super(message);
		init(errorCode, extendedErrorCode);
	}

	public CGAbstractException(int errorCode, Throwable cause)
	{
		super(cause);
		init(errorCode);
	}

	public CGAbstractException(int errorCode, int extendedErrorCode, Throwable cause)
	{
		super(cause);
		init(errorCode, extendedErrorCode);
	}

	public CGAbstractException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CGAbstractException(int errorCode, String message, Throwable cause)
	{
		super(message, cause);
		init(errorCode);
	}

	public CGAbstractException(int errorCode, int extendedErrorCode, String message, Throwable cause)
	{
		super(message, cause);
		init(errorCode, extendedErrorCode);
	}

	public int getErrorCode()
	{
		return _errorCode;
	}

	/**
	 * Only the main code can change after construction; the extended code has no setter and
	 * appears only in toString.
	 */
	public void setErrorCode(int code)
	{
		_errorCode = code;
	}

	public Throwable getOrigException()
	{
		return super.getCause();
	}

	private void init(int errorCode)
	{
		_errorCode = errorCode;
	}

	private void init(int errorCode, int extendedErrorCode)
	{
		_errorCode = errorCode;
		_errorCodeExtended = extendedErrorCode;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("errorCode:").append(String.valueOf(_errorCode)).append(", ");
		buf.append("errorCodeExtended:").append(String.valueOf(_errorCodeExtended)).append(", ");
		// getMessage may be null and then appends as the text null, so code 5 alone yields
		// "errorCode:5, errorCodeExtended:0, message:null ".
		buf.append("message:").append(getMessage()).append(" ");
		return buf.toString();
	}
}
