/*
 * Pins the status code to CG_STATUS_BUSY, so callers can catch this case by type. The code still
 * reaches the CGAbstractException base.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_BUSY.
 */
public class CashChangerBusyException extends CashChangerException {

	public CashChangerBusyException(String message) {
		super(CG_STATUS_BUSY, message);
	}

	public CashChangerBusyException(Throwable cause) {
		super(CG_STATUS_BUSY, cause);
	}

	public CashChangerBusyException(String message, Throwable cause) {
		super(CG_STATUS_BUSY, message, cause);
	}
}
