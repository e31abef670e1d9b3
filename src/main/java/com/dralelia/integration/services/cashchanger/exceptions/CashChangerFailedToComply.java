package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_FAILED_TO_COMPLY, the same code as
 * CashChangerFailedToComplyException.
 */
public class CashChangerFailedToComply extends CashChangerException {

	public CashChangerFailedToComply(String message) {
		super(CG_STATUS_FAILED_TO_COMPLY, message);		
	}
	
	public CashChangerFailedToComply(Throwable cause) {
		super(CG_STATUS_FAILED_TO_COMPLY, cause);		
	}

	public CashChangerFailedToComply(String message, Throwable cause) {
		super(CG_STATUS_FAILED_TO_COMPLY, message, cause);		
	}
}
