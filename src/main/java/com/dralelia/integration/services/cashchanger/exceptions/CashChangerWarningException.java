/*
 * Pins CG_STATUS_WARNING for every constructor, so warnings can be caught separately from
 * CashChangerErrorException.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_WARNING.
 */
public class CashChangerWarningException extends CashChangerException {

	public CashChangerWarningException(String message) {
		super(CG_STATUS_WARNING, message);
	}

	public CashChangerWarningException(Throwable cause) {
		super(CG_STATUS_WARNING, cause);
	}

	public CashChangerWarningException(String message, Throwable cause) {
		super(CG_STATUS_WARNING, message, cause);
	}
}
