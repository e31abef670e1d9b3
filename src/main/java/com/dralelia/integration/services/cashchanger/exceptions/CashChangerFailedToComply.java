package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code 13, the same code as CashChangerFailedToComplyException.
 */
public class CashChangerFailedToComply extends CashChangerException {

	public CashChangerFailedToComply(String message) {
		super(13, message);		
	}
	
	public CashChangerFailedToComply(Throwable cause) {
		super(13, cause);		
	}

	public CashChangerFailedToComply(String message, Throwable cause) {
		super(13, message, cause);		
	}
}
