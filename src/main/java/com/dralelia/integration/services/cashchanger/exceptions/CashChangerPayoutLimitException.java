/*
 * Pins CG_STATUS_PAYOUT_LIMIT. It is raised when an amount passes AskPayOutAmountLimit, for
 * example dispense(600) after the limit is changed to 500.
 */
package com.dralelia.integration.services.cashchanger.exceptions;

/**
 * Every constructor reports error code CG_STATUS_PAYOUT_LIMIT.
 */
public class CashChangerPayoutLimitException extends CashChangerException {

	public CashChangerPayoutLimitException(String message) {
		super(CG_STATUS_PAYOUT_LIMIT, message);
	}

	public CashChangerPayoutLimitException(Throwable cause) {
		super(CG_STATUS_PAYOUT_LIMIT, cause);
	}

	public CashChangerPayoutLimitException(String message, Throwable cause) {
		super(CG_STATUS_PAYOUT_LIMIT, message, cause);
	}
}
