/*
 * Hardware test that logs in, waits five seconds for events, and calls reset through doReset. It
 * then waits again and logs out, failing on any CashChangerException.
 */
package com.dralelia.integration.services.cashchanger.junit;

import com.dralelia.integration.services.cashchanger.exceptions.CashChangerException;

public class TestCGCashChangerReset extends TestAbstractCGCashChanger {

	public void testSimpleReset() {
		int cashRegId = 1;
		int cashierId = 2;

		assertNotNull(_service);
		doRegisterListeners();
		doInitLogin(cashRegId, cashierId, false);

		// ----------------------------------------------
		// reset
		// ----------------------------------------------
		// wait for incoming events
		try {
			Thread.sleep(5000);
		} catch (Exception e) {
		}

		doReset();

		// ----------------------------------------------
		// logout, exit
		// ----------------------------------------------

		// wait for incoming events
		try {
			Thread.sleep(5000);
		} catch (Exception e) {
		}
		doLogoutExit();
	}

	private void doReset() {
		int res = 0;
		long t1 = 0;
		long t2 = 0;

		// reset
		try {
			System.out.println("java TestCGCashChangerReset: reset()->");
			t1 = System.currentTimeMillis();
			// Only the reset call lies between t1 and t2, so the printed time leaves out the
			// surrounding five-second waits.
			_service.reset();
			t2 = System.currentTimeMillis();
			System.out.println("java TestCGCashChangerReset: reset()<- time: " + String.valueOf(t2 - t1) + " amtres:"
					+ String.valueOf(res));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("reset() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
	}

}
