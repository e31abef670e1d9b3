/*
 * Hardware tests of payout2 and askPayout2. Each call's duration and the int it returns are
 * printed. Neither test asserts on the returned values. A test fails only if a call throws
 * CashChangerException or a state check in the base-class login or logout fails.
 */
package com.dralelia.integration.services.cashchanger.junit;

import com.dralelia.integration.services.cashchanger.exceptions.CashChangerException;

public class TestCGCashChangerPayout extends TestAbstractCGCashChanger {

	public void testPayout() {
		int cashRegId = 1;
		int cashierId = 2;
		int res = 0;
		long t1 = 0;
		long t2 = 0;

		assertNotNull(_service);
		doRegisterListeners();
		doInitLogin(cashRegId, cashierId, false);

		// ----------------------------------------------
		// payout
		// ----------------------------------------------
		// payout2
		try {
			System.out.println("java TestCGCashChangerPayout: payout2()->");
			t1 = System.currentTimeMillis();
			// The first payout2 pays 250 with the label "transactid A". The second pays 2050 with
			// "transactid B", and a fifteen-second pause between them lets events print.
			res = _service.payout2(250, 0, "transactid A");
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerPayout: payout2()<- time: " + String.valueOf(t2 - t1)
					+ " amtres:" + String.valueOf(res));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("payout2() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// wait for incoming events
		try {
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		// payout2
		try {
			System.out.println("java TestCGCashChangerPayout: payout2()->");
			t1 = System.currentTimeMillis();
			res = _service.payout2(2050, 0, "transactid B");
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerPayout: payout2()<- time: " + String.valueOf(t2 - t1)
					+ " amtres:" + String.valueOf(res));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("payout2() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// logout, exit
		doLogoutExit();
	}

	public void testAskPayout() {
		int cashRegId = 1;
		int cashierId = 2;
		int res = 0;
		long t1 = 0;
		long t2 = 0;
		int amount = 2500;

		assertNotNull(_service);
		doRegisterListeners();
		doInitLogin(cashRegId, cashierId, false);

		// ----------------------------------------------
		// payout
		// ----------------------------------------------
		// wait for incoming events
		try {
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		// askpayout2
		try {
			amount = 2500;
			System.out.println("java TestCGCashChangerPayout: askpayout2()->");
			t1 = System.currentTimeMillis();
			// The int returned by askPayout2 is only printed, never compared against the requested
			// 2500.
			res = _service.askPayout2(amount);
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerPayout: askpayout2()<- time: " + String.valueOf(t2 - t1)
					+ "amt:" + String.valueOf(amount) + " amtres:" + String.valueOf(res));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("askpayout2() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// wait for incoming events
		try {
			Thread.sleep(15000);
		} catch (Exception e) {
		}

		// askpayout2
		try {
			// 250000 is above the AskPayOutAmountLimit value of 100000 in INITSETTING. The test
			// still fails on any exception, so it expects this call to return normally as well.
			amount = 250000;
			System.out.println("java TestCGCashChangerPayout: askpayout2()->");
			t1 = System.currentTimeMillis();
			res = _service.askPayout2(amount);
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerPayout: askpayout2()<- time: " + String.valueOf(t2 - t1)
					+ "amt:" + String.valueOf(amount) + " amtres:" + String.valueOf(res));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("askpayout2() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}

		// logout, exit
		doLogoutExit();
	}

}
