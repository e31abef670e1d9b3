/*
 * Pins CG_STATUS_SENDFAILED for every constructor, so a send failure can be caught apart from the
 * other cash changer errors.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_SENDFAILED.
 */
public class CashChangerSendFailedException extends CashChangerException {

	public CashChangerSendFailedException(String message) {
		super(CG_STATUS_SENDFAILED, message);
	}

	public CashChangerSendFailedException(Throwable cause) {
		super(CG_STATUS_SENDFAILED, cause);
	}

	public CashChangerSendFailedException(String message, Throwable cause) {
		super(CG_STATUS_SENDFAILED, message, cause);
	}
}
