/*
 * Pins CG_STATUS_NOT_SUPPORTED for every message and cause combination, so the operation that is
 * not supported can be caught by type.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_NOT_SUPPORTED.
 */
public class CashChangerNotSupportedException extends CashChangerException {

	public CashChangerNotSupportedException(String message) {
		super(CG_STATUS_NOT_SUPPORTED, message);
	}

	public CashChangerNotSupportedException(Throwable cause) {
		super(CG_STATUS_NOT_SUPPORTED, cause);
	}

	public CashChangerNotSupportedException(String message, Throwable cause) {
		super(CG_STATUS_NOT_SUPPORTED, message, cause);
	}
}
