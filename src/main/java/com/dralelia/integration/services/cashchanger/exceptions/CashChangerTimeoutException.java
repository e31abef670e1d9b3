/*
 * Pins CG_STATUS_TIMEOUT for every constructor, letting callers handle a timeout by exception type
 * instead of by code.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_TIMEOUT.
 */
public class CashChangerTimeoutException extends CashChangerException {

	public CashChangerTimeoutException(String message) {
		super(CG_STATUS_TIMEOUT, message);
	}

	public CashChangerTimeoutException(Throwable cause) {
		super(CG_STATUS_TIMEOUT, cause);
	}

	public CashChangerTimeoutException(String message, Throwable cause) {
		super(CG_STATUS_TIMEOUT, message, cause);
	}
}
