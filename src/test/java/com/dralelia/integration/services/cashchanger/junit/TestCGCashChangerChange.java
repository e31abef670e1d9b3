/*
 * Hardware tests of the service's change operation, run alone and after regret(0) or regret(1).
 * Each call is timed with System.currentTimeMillis and the time is printed. Every test follows the
 * base-class sequence: register listeners, init and login, run its operations, then logout and
 * exit. Each test uses its own register and cashier ids (11/12, 21/22, 31/32), so their runs can
 * be told apart in the output.
 */
package com.dralelia.integration.services.cashchanger.junit;

import com.dralelia.integration.services.cashchanger.exceptions.CashChangerException;

public class TestCGCashChangerChange extends TestAbstractCGCashChanger {

	// TODO verify counting, no bills in difch, call ascount
	public void testSimpleChange() {
		int cashRegId = 11;
		int cashierId = 12;
		long t1 = 0;
		long t2 = 0;

		assertNotNull(_service);
		doRegisterListeners();
		doInitLogin(cashRegId, cashierId, true);

		// ----------------------------------------------
		// change
		// ----------------------------------------------
		try {
			// The fifteen-second pause lets device events arrive and print before change is
			// called. An interrupt only cuts the wait short, because the exception is swallowed.
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		// change

		try {
			System.out.println("java TestCGCashChangerChange: change()->");
			t1 = System.currentTimeMillis();
			// The printed time is t2 minus t1, so it covers only the change call; for example,
			// t1=1000 and t2=3500 prints 2500.
			_service.change();
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerChange: change()<- time: " + String.valueOf(t2 - t1));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("change() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// logout, exit
		try {
			// The second pause lets events raised by change print before logout begins.
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		doLogoutExit();
	}

	// TODO verify counting, no bills in difch, call ascount
	public void testSimpleRegretAndChange() {
		int cashRegId = 21;
		int cashierId = 22;
		long t1 = 0;
		long t2 = 0;

		assertNotNull(_service);
		doRegisterListeners();
		// Passing false has no effect, because doInitLogin always logs in with string ids.
		doInitLogin(cashRegId, cashierId, false);

		// ----------------------------------------------
		// change
		// ----------------------------------------------
		// wait for incoming events
		try {
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		// regret
		try {
			System.out.println("java TestCGCashChangerChange: regret(0)->");
			t1 = System.currentTimeMillis();
			// regret(0) is followed by a five-second pause before change. In
			// testFullRegretAndChange, change comes straight after regret(1) with no pause.
			_service.regret(0);
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerChange: regret(0)<- time: " + String.valueOf(t2 - t1));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("regret(0) error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
		// wait for incoming events
		try {
			Thread.sleep(5000);
		} catch (Exception e) {
		}
		// change
		try {
			System.out.println("java TestCGCashChangerChange: change()->");
			t1 = System.currentTimeMillis();
			_service.change();
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerChange: change()<- time: " + String.valueOf(t2 - t1));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("change() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// logout, exit
		doLogoutExit();
	}

	// TODO verify counting, no bills in difch, call ascount
	public void testFullRegretAndChange() {
		int cashRegId = 31;
		int cashierId = 32;
		long t1 = 0;
		long t2 = 0;

		assertNotNull(_service);
		doRegisterListeners();
		doInitLogin(cashRegId, cashierId, true);

		// ----------------------------------------------
		// change
		// ----------------------------------------------
		// wait for incoming events
		try {
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		// regret
		try {
			System.out.println("java TestCGCashChangerChange: regret(1)->");
			t1 = System.currentTimeMillis();
			_service.regret(1);
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerChange: regret(1)<- time: " + String.valueOf(t2 - t1));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("regret(1) error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
		// change
		try {
			System.out.println("java TestCGCashChangerChange: change()->");
			t1 = System.currentTimeMillis();
			// Runs immediately after regret(1), so any events from the regret may still be
			// arriving during this call.
			_service.change();
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerChange: change()<- time: " + String.valueOf(t2 - t1));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("change() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// logout, exit
		doLogoutExit();
	}

}
