/*
 * Checks how the service is opened, closed and observed. Init needs port settings and a registered
 * cash session listener. Events reach listeners until they are removed. Exit clears every listener
 * and leaves the service unusable. Login and logout toggle isOpen, with a second cashier or
 * malformed input refused.
 */
package com.dralelia.integration.services.cashchanger.junit;

import static org.junit.Assert.assertThrows;

import com.dralelia.integration.services.ICGStatus;
import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGErrorEvent;
import com.dralelia.integration.services.cashchanger.events.CGInformationEvent;
import com.dralelia.integration.services.cashchanger.events.CGLevelWarningEvent;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerFailedToComplyException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerInputParamErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerPayoutLimitException;

/**
 * Open and close the service, receive device events, sign a cashier in and out.
 */
public class TestCGCashChangerSession extends TestAbstractCGCashChangerJob {

	public void testInitChangeSettingsExit() throws Exception {
		// With no port settings, init is an input error both with the stored settings and with an
		// explicit null.
		_service.setPortSettings(null);
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.init());
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.init(null, INITSETTING));
		// the cash session listener is missing
		_service.addErrorListener(this);
		_service.addStatusListener(this);
		_service.addLevelWarningListener(this);
		assertThrows(CashChangerErrorException.class, () -> _service.init(PORTSETTINGS, INITSETTING));

		_service.addCashSessionListener(this);
		_service.addInformationListener(this);
		_service.setPortSettings(PORTSETTINGS);
		_service.setInitSettings(INITSETTING);
		// The no-argument init uses the values stored by the two setters. Its cash session event
		// reports the full 186660.
		_service.init();
		assertEquals(186660, last(CGCashSessionEvent.class).getAmount());

		// An unknown setting name is an error, while a known name with a negative value is an
		// input error.
		assertThrows(CashChangerErrorException.class, () -> _service.changeSettings("lockUnitType", 1));
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.changeSettings("Insert", -1));
		// Lowering the limit to 500 makes a 600 dispense exceed it.
		_service.changeSettings("AskPayOutAmountLimit", 500);
		_service.login("1", "2");
		assertThrows(CashChangerPayoutLimitException.class, () -> _service.dispense(600));

		_service.exit();
		assertFalse(_service.errorListenerExists() || _service.statusListenerExists()
				|| _service.levelWarningListenerExists() || _service.cashSessionListenerExists()
				|| _service.informationListenerExists());
		// After exit the service refuses even isOpen.
		assertThrows(CashChangerErrorException.class, () -> _service.isOpen());
	}

	public void testEventsReachListenersUntilRemoved() throws Exception {
		// The higher limit lets the 190000 dispense through without a payout limit exception.
		startSession("AskPayOutAmountLimit:200000", true);
		assertEquals(0, last(CGCashSessionEvent.class).getInfoType());
		// Events name the service itself as their source.
		assertSame(_service, last(CGStatusEvent.class).getSource());
		_service.registerEvents4();
		assertEquals(1, count(CGInformationEvent.class));

		// more than the recycler holds: every denomination runs out, 3340 stay unpaid
		assertEquals(3340, _service.dispense(190000));
		// The ten level warnings are one per denomination as each runs out; the last is the 10000
		// note with none left.
		assertEquals(ICGStatus.CG_STATUS_PAYOUT_REST, last(CGErrorEvent.class).getErrorCode());
		assertEquals(10, count(CGLevelWarningEvent.class));
		assertEquals(10000, last(CGLevelWarningEvent.class).getDenomination());
		assertEquals(0, last(CGLevelWarningEvent.class).getNumberOf());
		// change ends the session, and its information event reads "Clear ended".
		_service.change();
		assertEquals("Clear ended", last(CGInformationEvent.class).getInformationMessage());

		_service.removeErrorListener(this);
		_service.removeStatusListener(this);
		_service.removeLevelWarningListener(this);
		_service.removeCashSessionListener(this);
		_service.removeInformationListener(this);
		assertFalse(_service.errorListenerExists() || _service.statusListenerExists()
				|| _service.levelWarningListenerExists() || _service.cashSessionListenerExists()
				|| _service.informationListenerExists());
		int received = _events.size();
		// The recycler is empty, so all 100 stay unpaid. None of these three calls adds an event.
		assertEquals(100, _service.dispense(100));
		_service.change();
		_service.regret(0);
		assertEquals(received, _events.size());
	}

	public void testLoginLogout() throws Exception {
		startSession(INITSETTING, false);
		// init alone does not sign a cashier in.
		assertFalse(_service.isOpen());
		_service.login("1", "2");
		assertTrue(_service.isOpen());
		// A different cashier cannot log in while one is signed in.
		assertThrows(CashChangerFailedToComplyException.class, () -> _service.login("1", "3"));
		_service.logout();
		assertFalse(_service.isOpen());
		// A malformed cashier id is rejected and leaves the service closed.
		assertThrows(CashChangerInputParamErrorException.class, () -> _service.login("1", "2a"));
		assertFalse(_service.isOpen());
	}
}
