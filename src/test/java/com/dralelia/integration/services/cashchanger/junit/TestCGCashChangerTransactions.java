/*
 * Checks how cash taken in ends: kept by deposit, change or regret(1), or handed back by regret(0)
 * or reset. Insert:700 makes every enablePayin put 700 into escrow. Raising the limit to 200000
 * lets askPayout2(199999) report the whole recycler total, which shows whether the 700 was kept.
 */
package com.dralelia.integration.services.cashchanger.junit;

import static org.junit.Assert.assertThrows;

import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerClosedException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerInputParamErrorException;

/**
 * Take cash in; finish, cancel or reset a transaction. The stand-in's customer inserts 700 at each
 * enablePayin; askPayout2 under a limit of 200000 shows the recycler total.
 */
public class TestCGCashChangerTransactions extends TestAbstractCGCashChangerJob {
	private static final String INSERT_700 = "AskPayOutAmountLimit:200000;Insert:700";

	public void testTakeCashIn() throws Exception {
		startSession(INSERT_700, true);
		_service.enablePayin();
		// Mode 1 means pay-in is on, with 700 in escrow; disabling it returns to mode 0.
		assertEquals(700, last(CGStatusEvent.class).getAmount());
		assertEquals(1, last(CGStatusEvent.class).getMode());
		_service.disablePayin();
		assertEquals(0, last(CGStatusEvent.class).getMode());
		_service.deposit();
		// Deposit ends with info type 3 and the 700 taken.
		assertEquals(3, last(CGCashSessionEvent.class).getInfoType());
		assertEquals(700, last(CGCashSessionEvent.class).getAmount());
		_service.enablePayin();
		_service.deposit("D1");
		assertEquals("D1", last(CGCashSessionEvent.class).getExtInfo());
		// Two deposits of 700 each added 1400.
		assertEquals(186660 + 1400, _service.askPayout2(199999));
	}

	public void testRegretChangeReset() throws Exception {
		startSession(INSERT_700, false);
		assertThrows(CashChangerClosedException.class, () -> _service.enablePayin());
		_service.login("1", "2");

		_service.enablePayin();
		// regret(0) gives the 700 back with info type 2, leaving the recycler unchanged.
		_service.regret(0);
		assertEquals(2, last(CGCashSessionEvent.class).getInfoType());
		assertEquals(700, last(CGCashSessionEvent.class).getAmount());
		assertEquals(186660, _service.askPayout2(199999));

		_service.enablePayin();
		_service.change();
		assertEquals(0, last(CGStatusEvent.class).getMode());
		// After change, regret(1) returns nothing and the 700 stays in the recycler.
		_service.regret(1);
		assertEquals(0, last(CGCashSessionEvent.class).getAmount());
		assertEquals(186660 + 700, _service.askPayout2(199999));

		_service.enablePayin();
		// reset leaves 0 in escrow. The recycler total stays at 186660 + 700, so the 700 inserted
		// before reset was not added.
		_service.reset();
		assertEquals(0, last(CGStatusEvent.class).getAmount());
		assertEquals(186660 + 700, _service.askPayout2(199999));
		// Only regret modes 0 and 1 appear here; 5 is an input error.
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.regret(5));
	}
}
