/*
 * Pins CG_STATUS_PAYCLEAR_ERROR for every constructor. Catching this type is equivalent to
 * checking that code on a CashChangerException.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_PAYCLEAR_ERROR.
 */
public class CashChangerPayClearErrorException extends CashChangerException {

	public CashChangerPayClearErrorException(String message) {
		super(CG_STATUS_PAYCLEAR_ERROR, message);
	}

	public CashChangerPayClearErrorException(Throwable cause) {
		super(CG_STATUS_PAYCLEAR_ERROR, cause);
	}

	public CashChangerPayClearErrorException(String message, Throwable cause) {
		super(CG_STATUS_PAYCLEAR_ERROR, message, cause);
	}
}
