package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor passes error code CG_STATUS_FAILED_TO_COMPLY, matching CashChangerFailedToComply,
 * so only the type tells the two apart.
 */
public class CashChangerFailedToComplyException extends CashChangerException {

	public CashChangerFailedToComplyException(String message) {
		super(CG_STATUS_FAILED_TO_COMPLY, message);		
	}
	
	public CashChangerFailedToComplyException(Throwable cause) {
		super(CG_STATUS_FAILED_TO_COMPLY, cause);		
	}

	public CashChangerFailedToComplyException(String message, Throwable cause) {
		super(CG_STATUS_FAILED_TO_COMPLY, message, cause);		
	}
}
