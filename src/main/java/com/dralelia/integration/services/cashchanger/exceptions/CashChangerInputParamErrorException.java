/*
 * Pins CG_STATUS_INPUT_PARAM_ERROR. It is raised for zero or negative amounts, out-of-range modes
 * and malformed input, such as amountDue(0), regret(5) or login("1", "2a").
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_INPUT_PARAM_ERROR.
 */
public class CashChangerInputParamErrorException extends CashChangerException {

	public CashChangerInputParamErrorException(String message) {
		super(CG_STATUS_INPUT_PARAM_ERROR, message);
	}

	public CashChangerInputParamErrorException(Throwable cause) {
		super(CG_STATUS_INPUT_PARAM_ERROR, cause);
	}

	public CashChangerInputParamErrorException(String message, Throwable cause) {
		super(CG_STATUS_INPUT_PARAM_ERROR, message, cause);
	}
}
