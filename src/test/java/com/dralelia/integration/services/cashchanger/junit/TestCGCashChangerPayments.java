/*
 * Checks change, payout, ask-payout and dispense arithmetic against the starting float of 186660.
 * Under INITSETTING the payout limit makes any amount above 100000 fail. Every return value is the
 * unpaid remainder, and each case is traced from the recycler's running total.
 */
package com.dralelia.integration.services.cashchanger.junit;

import static org.junit.Assert.assertThrows;

import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerInputParamErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerPayoutLimitException;

/**
 * Pay change for a sale, pay out and ask first, dispense an amount. The recycler starts with 10
 * pieces of each denomination (186660 in all).
 */
public class TestCGCashChangerPayments extends TestAbstractCGCashChangerJob {

	public void testAmountDue() throws Exception {
		startSession(INITSETTING, true);
		// 0 means fully paid, and the session event reports the 1234 handed out.
		assertEquals(0, _service.amountDue(1234));
		assertEquals(1234, last(CGCashSessionEvent.class).getAmount());
		// the recycler holds 185426 now: all of it is paid, the rest returned
		assertEquals(200000 - 185426, _service.amountDue(200000, "T2"));
		assertEquals(185426, last(CGCashSessionEvent.class).getAmount());
		assertEquals("T2", last(CGCashSessionEvent.class).getExtInfo());
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.amountDue(0));
		// Amounts that are zero or far too large are rejected before anything is paid.
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.amountDue(100000000, "T3"));
	}

	public void testPayoutAndAskPayout() throws Exception {
		startSession(INITSETTING, true);
		// The answer is capped at 100000, the payout limit, even though the recycler holds more.
		assertEquals(100000, _service.askPayout2(250000));
		assertEquals(0, _service.payout2(50000, 0));
		// five 10000 notes are left, so 10000 of this comes in 5000 notes
		assertEquals(0, _service.payout2(60000, 0, "B"));
		// 76660 remains after 50000 and 60000 were paid.
		assertEquals(186660 - 110000, _service.askPayout2(100000));
		// the 5000 deposited goes into the recycler, the 1000 paid comes out of it
		assertEquals(0, _service.payout2(1000, 5000, "C"));
		// 80660 = 76660 + 5000 - 1000.
		assertEquals(80660, _service.askPayout2(100000));
		// Only 80660 can be paid, so 9340 stays unpaid, and afterwards nothing is left to offer.
		assertEquals(90000 - 80660, _service.payout2(90000, 0, "D"));
		assertEquals(0, _service.askPayout2(100));

		// 100001 is one above the limit. A zero payout or a negative deposit is an input error.
		assertThrows(CashChangerPayoutLimitException.class, () -> _service.payout2(100001, 0));
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.payout2(0, 0, "E"));
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.payout2(100, -1));
	}

	public void testDispense() throws Exception {
		startSession(INITSETTING, true);
		assertEquals(0, _service.dispense(99999));
		// After the first 99999 the recycler holds 86661, so 99999 - 86661 = 13338 stays unpaid.
		assertEquals(99999 - (186660 - 99999), _service.dispense(99999, "R"));
		assertThrows(CashChangerPayoutLimitException.class, () -> _service.dispense(100001));
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.dispense(0, "R"));
	}
}
