/*
 * Checks the counting and reading calls against the known starting float of 186660. Each cash
 * count fills one-element out arrays with the coin and note lists and their lengths, in ascending
 * denomination. Inventory and infoCG results are compared after known payouts, and the inventory
 * error messages are checked by moving or deleting the files it reads.
 */
package com.dralelia.integration.services.cashchanger.junit;

import static org.junit.Assert.assertThrows;

import com.dralelia.integration.services.cashchanger.CashInfo;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerErrorException;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * Count the cash, read the saved inventory, read device information.
 */
public class TestCGCashChangerCounting extends TestAbstractCGCashChangerJob {
	private CashInfo[][] _coins = new CashInfo[1][];
	private CashInfo[][] _notes = new CashInfo[1][];
	private int[] _coinsCount = new int[1];
	private int[] _notesCount = new int[1];

	public void testCashCount() throws Exception {
		startSession("Insert:1500", true);
		// The total is ten each of 6 coin and 4 note denominations, 10 × 18666.
		assertEquals(186660, _service.cashCount(_coins, _coinsCount, _notes, _notesCount));
		assertEquals(6, _coinsCount[0]);
		assertEquals(4, _notesCount[0]);
		assertEquals(1, _coins[0][0].Denom);
		assertEquals(10, _coins[0][0].Count);
		assertEquals(10000, _notes[0][3].Denom);

		_service.payout2(10000, 0);
		_service.enablePayin();
		assertEquals(186660 - 10000, _service.cashCount(_coins, _coinsCount, _notes, _notesCount));
		// Index 3 is the 10000 note, one fewer after paying 10000.
		assertEquals(9, _notes[0][3].Count);
		// the escrow (a 1000 note and a 500 coin) is taken in first
		assertEquals(186660 - 10000 + 1500, _service.completeCashCount(_coins, _coinsCount, _notes, _notesCount));
		assertEquals(11, _notes[0][0].Count);
		assertEquals(11, _coins[0][5].Count);
	}

	public void testCashInventory() throws Exception {
		startSession(INITSETTING, true);
		// Paying 10050 takes one 10000 note and one 50 coin, which is why both show 9 in the
		// inventory string.
		_service.payout2(10050, 0);
		_service.cashCount(_coins, _coinsCount, _notes, _notesCount);
		String[] inventory = _service.cashInventory();
		assertEquals("1:10:0,5:10:0,10:10:0,50:9:0,100:10:0,500:10:0,1000:10:0,2000:10:0,5000:10:0,10000:9:0",
				inventory[0]);
		// inventory[1] is a yyyyMMddHHmmss timestamp, accepted if it lies within one minute of
		// now.
		long written = new SimpleDateFormat("yyyyMMddHHmmss").parse(inventory[1]).getTime();
		assertTrue(inventory[1], Math.abs(System.currentTimeMillis() - written) < 60000);

		File ini = new File("cgjavaapi.ini");
		File moved = new File("target/cgjavaapi.ini.moved");
		// The ini file is moved aside and restored in finally, so a failed assertion cannot leave
		// later tests without it.
		assertTrue(ini.renameTo(moved));
		try {
			assertEquals("cgjavaapi.ini IO Error",
					assertThrows(CashChangerErrorException.class, () -> _service.cashInventory()).getMessage());
		} finally {
			assertTrue(moved.renameTo(ini));
		}
		// The inventory file is deleted outright; the next successful save is left to write it
		// again.
		assertTrue(new File("target/cginventory.dat").delete());
		assertEquals("Inventory File IO Error",
				assertThrows(CashChangerErrorException.class, () -> _service.cashInventory()).getMessage());
	}

	public void testInfoCG() throws Exception {
		startSession(INITSETTING, true);
		// level is an in/out parameter; command, master and info are out parameters.
		int[] level = {0};
		String[] command = new String[1];
		String[] master = new String[1];
		String[] info = new String[1];
		_service.infoCG(level, command, master, info);
		assertEquals("version", command[0]);
		assertNotNull(master[0]);
		assertNotNull(info[0]);
		level[0] = 1;
		_service.dispense(60);
		_service.infoCG(level, command, master, info);
		assertEquals("total", command[0]);
		// 186600 is the starting 186660 less the 60 dispensed.
		assertEquals("186600", master[0]);
		level[0] = 2;
		assertThrows(CashChangerErrorException.class, () -> _service.infoCG(level, command, master, info));
	}
}
