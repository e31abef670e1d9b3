/*
 * Pins CG_STATUS_CLOSED. Calls such as enablePayin throw it while no cashier is signed in, as the
 * transaction tests expect.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_CLOSED.
 */
public class CashChangerClosedException extends CashChangerException {

	public CashChangerClosedException(String message) {
		super(CG_STATUS_CLOSED, message);
	}

	public CashChangerClosedException(Throwable cause) {
		super(CG_STATUS_CLOSED, cause);
	}

	public CashChangerClosedException(String message, Throwable cause) {
		super(CG_STATUS_CLOSED, message, cause);
	}
}
