/*
 * The five listener callbacks append every event to _events in arrival order, and count and last
 * query that log by type. startSession fixes the order of setup: listeners first, then init, then
 * the optional login. Tests read results from the log after each service call.
 */
package com.dralelia.integration.services.cashchanger.junit;

import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGErrorEvent;
import com.dralelia.integration.services.cashchanger.events.CGInformationEvent;
import com.dralelia.integration.services.cashchanger.events.CGLevelWarningEvent;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
import com.dralelia.integration.services.cashchanger.events.ICGInformationListener;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerException;

import java.util.ArrayList;
import java.util.List;

/*
 * Base of the tests that check results and events: records every event this object receives as
 * a listener and starts a session on request; the base tearDown ends it with logout and exit.
 */
public abstract class TestAbstractCGCashChangerJob extends TestAbstractCGCashChanger implements
		ICGInformationListener {

	/** The events received, in order. */
	protected List<Object> _events = new ArrayList<Object>();

	/**
	 * Registers this object for all five listener kinds, inits with the given init settings and,
	 * if asked, logs cashier 2 in at register 1.
	 */
	protected void startSession(String initSettings, boolean login) throws CashChangerException {
		// Listeners must be in place before init, because init throws CashChangerErrorException
		// when no cash session listener is registered and init already raises events.
		doRegisterListeners();
		_service.addInformationListener(this);
		_service.init(PORTSETTINGS, initSettings);
		if (login) {
			// The session tests show that a second login while one cashier is signed in fails to
			// comply.
			_service.login("1", "2");
		}
	}

	/** @return the number of events of the given kind received */
	protected int count(Class<?> kind) {
		int n = 0;
		for (Object e : _events) {
			// isInstance also counts subclasses of the given kind.
			n += kind.isInstance(e) ? 1 : 0;
		}
		return n;
	}

	/** @return the last event of the given kind received */
	protected <T> T last(Class<T> kind) {
		// Searches from the end, so the most recent event of that kind wins.
		for (int i = _events.size() - 1; i >= 0; i--) {
			if (kind.isInstance(_events.get(i))) {
				return kind.cast(_events.get(i));
			}
		}
		// Names the missing kind, for example "no CGStatusEvent received".
		fail("no " + kind.getSimpleName() + " received");
		return null;
	}

	/**
	 * All five callbacks only record the event, so assertions run later on the test thread's view
	 * of _events.
	 */
	@Override
	public void errorOccurred(CGErrorEvent e) {
		_events.add(e);
	}

	@Override
	public void statusOccurred(CGStatusEvent e) {
		_events.add(e);
	}

	@Override
	public void levelWarningOccurred(CGLevelWarningEvent e) {
		_events.add(e);
	}

	@Override
	public void cashSessionOccurred(CGCashSessionEvent e) {
		_events.add(e);
	}

	@Override
	public void informationOccured(CGInformationEvent e) {
		_events.add(e);
	}
}
