/*
 * Pins CG_STATUS_ERROR. It is expected for init without a cash session listener, for unknown
 * setting names and for missing ini or inventory files.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_ERROR.
 */
public class CashChangerErrorException extends CashChangerException {

	public CashChangerErrorException(String message) {
		super(CG_STATUS_ERROR, message);
	}

	public CashChangerErrorException(Throwable cause) {
		super(CG_STATUS_ERROR, cause);
	}

	public CashChangerErrorException(String message, Throwable cause) {
		super(CG_STATUS_ERROR, message, cause);
	}
}
