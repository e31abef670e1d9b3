package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor passes error code 13, matching CashChangerFailedToComply, so only the type
 * tells the two apart.
 */
public class CashChangerFailedToComplyException extends CashChangerException {

	public CashChangerFailedToComplyException(String message) {
		super(13, message);		
	}
	
	public CashChangerFailedToComplyException(Throwable cause) {
		super(13, cause);		
	}

	public CashChangerFailedToComplyException(String message, Throwable cause) {
		super(13, message, cause);		
	}
}
