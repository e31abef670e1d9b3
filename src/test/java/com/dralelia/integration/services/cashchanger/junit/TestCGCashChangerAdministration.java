/*
 * Drives the administrative calls and checks both their return values and the out arrays they
 * fill. With Insert:1500, each enablePayin puts a 1000 note and a 500 coin into escrow. The
 * recycler starts with ten of each denomination: coins 1, 5, 10, 50, 100 and 500, notes 1000 to
 * 10000.
 */
package com.dralelia.integration.services.cashchanger.junit;

import static org.junit.Assert.assertThrows;

import com.dralelia.integration.services.cashchanger.CashInfo;
import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerFailedToComplyException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerInputParamErrorException;

/**
 * Replenish and administer. The stand-in's customer inserts a 1000 note and a 500 coin at each
 * enablePayin.
 */
public class TestCGCashChangerAdministration extends TestAbstractCGCashChangerJob {
	/**
	 * Shared out parameters: each call overwrites element 0 of these arrays.
	 */
	private CashInfo[][] _coins = new CashInfo[1][];
	private CashInfo[][] _notes = new CashInfo[1][];
	private int[] _coinsCount = new int[1];
	private int[] _notesCount = new int[1];
	/**
	 * Receives the amount left over or not handled by the call.
	 */
	private int[] _rest = new int[1];

	public void testAdminModeAndEndReplenish() throws Exception {
		startSession("Insert:1500", true);
		// Mode 4 is out of range. Mode 2 is refused while pay-in is enabled and accepted once it
		// is disabled.
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.adminMode((short) 4));
		_service.enablePayin();
		assertThrows(CashChangerFailedToComplyException.class, () -> _service.adminMode((short) 2));
		_service.disablePayin();
		_service.adminMode((short) 2);
		assertEquals(2, last(CGStatusEvent.class).getMode());
		// endReplenish returns 12345, the amount paid out after admin mode 2 was entered.
		_service.payout2(12345, 0);
		assertEquals(12345, _service.endReplenish("R1"));
	}

	public void testCollectToCashFloatAndPurge() throws Exception {
		startSession("Insert:1500", true);
		// Mode 1 returns 1 and empties the coins. The rest 6660 is ten of each coin, 10 ×
		// (1+5+10+50+100+500), while the ten 1000 notes stay.
		assertEquals(1, _service.collectToCashFloat((short) 1, _coins, _coinsCount, _notes, _notesCount, _rest, "C1"));
		assertEquals(6660, _rest[0]);
		assertEquals(10, _notes[0][0].Count);
		assertEquals(0, _coins[0][0].Count);
		assertEquals(0, _service.collectToCashFloat((short) 0, _coins, _coinsCount, _notes, _notesCount, _rest, "C2"));
		assertEquals(0, _rest[0]);
		// Index 5 is the 500 coin, because coins are listed in ascending denomination.
		assertEquals(10, _coins[0][5].Count);
		assertThrows(CashChangerInputParamErrorException.class,
				() -> _service.collectToCashFloat((short) 2, _coins, _coinsCount, _notes, _notesCount, _rest, "C3"));

		_service.enablePayin();
		// Mode 2 returns 0 and reports the 1500 in escrow as the rest, one 1000 note among it.
		assertEquals(0, _service.purge(2, _coins, _coinsCount, _notes, _notesCount, _rest, "P1"));
		assertEquals(1500, _rest[0]);
		assertEquals(1, _notes[0][0].Count);
		// Mode 0 returns the 1500, and mode 1 does the same after a fresh insert.
		assertEquals(1500, _service.purge(0, _coins, _coinsCount, _notes, _notesCount, _rest, "P2"));
		_service.enablePayin();
		assertEquals(1500, _service.purge(1, _coins, _coinsCount, _notes, _notesCount, _rest, "P3"));
		assertEquals(1500, _service.cashCount(_coins, _coinsCount, _notes, _notesCount));
		// Index 0 is the 1000 note, and the box count now reads 11.
		assertEquals(11, _notes[0][0].BoxCount);
		assertThrows(CashChangerInputParamErrorException.class,
				() -> _service.purge(3, _coins, _coinsCount, _notes, _notesCount, _rest, "P4"));
	}

	public void testDispenseSpecified() throws Exception {
		startSession(INITSETTING, true);
		// The trailing null coin entry is accepted. Three 500 coins and twelve 1000 notes are
		// requested.
		_coins[0] = new CashInfo[] {new CashInfo(500, 3, 0, 3), null};
		_notes[0] = new CashInfo[] {new CashInfo(1000, 12, 0, 12)};
		// 12 notes of 1000 are asked for, 10 are there
		assertEquals(1500 + 10000,
				_service.dispenseSpecified((short) 0, _coins, _coinsCount, _notes, _notesCount, _rest, "S1"));
		// The rest 2000 is the two 1000 notes that could not be paid: 12 asked minus 10 held,
		// times 1000.
		assertEquals(2000, _rest[0]);
		// The recycler holds no denomination of 3, so the request fails to comply.
		_notes[0][0] = new CashInfo(3, 1, 0, 1);
		assertThrows(CashChangerFailedToComplyException.class,
				() -> _service.dispenseSpecified((short) 0, _coins, _coinsCount, _notes, _notesCount, _rest, "S2"));
	}

	public void testUnlockPickupInformTotal() throws Exception {
		startSession("Insert:1500", true);
		// unlock returns only the bits it changed. 0x80 is unlocked first and then is already
		// unlocked, so 0xC0 reports just 0x40.
		assertEquals(0x80, _service.unlock(0x80));
		assertEquals(0, _service.unlock(0x80));
		assertEquals(0x40, _service.unlock(0xC0));

		_service.enablePayin();
		// The expected total 188160 is the recycler's 186660 plus the 1500 in escrow; a matching
		// total returns 0 and a mismatch returns 1.
		assertEquals(0, _service.informTotalAmount(186660 + 1500));
		assertEquals(1, _service.informTotalAmount(186660));
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.informTotalAmount(0));
		// the 1000 note moves into the recycler; the 500 coin stays in the escrow
		assertEquals(0, _service.pickupDepositUnitContents(1));
		// The second pickup returns 1, with no note left in escrow to move.
		assertEquals(1, _service.pickupDepositUnitContents(1));
		_service.regret(0);
		// Regret returns only the 500 coin, because the 1000 note already left the escrow.
		assertEquals(500, last(CGCashSessionEvent.class).getAmount());
	}
}
