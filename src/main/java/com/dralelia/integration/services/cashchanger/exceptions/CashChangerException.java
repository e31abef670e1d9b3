/*
 * Carries an ICGStatus code, together with a message or cause, into CGAbstractException. Each
 * subclass fixes its code, while this class accepts any code and is the type callers catch
 * generically.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

import com.dralelia.integration.services.exceptions.CGAbstractException;

/**
 * Base of the cash changer exceptions; the error code is one of the ICGStatus values.
 */
public class CashChangerException extends CGAbstractException {

	public CashChangerException(int errorCode, String message) {
		super(errorCode, message);
	}

	public CashChangerException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public CashChangerException(int errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}
}
