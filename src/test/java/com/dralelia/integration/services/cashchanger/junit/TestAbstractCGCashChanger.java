/*
 * Shared base for hardware JUnit tests of the cash changer service. setUp gets the service from
 * the factory. Each test then calls doRegisterListeners and doInitLogin, runs its own operations,
 * and ends with doLogoutExit. Those two helpers check isOpen at every step: it must throw before
 * init, return false after init and after logout, and return true only after login. The class is
 * itself the error, status, level-warning and cash-session listener, so every event the service
 * raises is printed next to the tests' own timing lines. tearDown repeats logout and exit so a
 * test that fails midway does not leave the service initiated.
 */
package com.dralelia.integration.services.cashchanger.junit;

import com.dralelia.integration.services.cashchanger.CGCashChangerServiceFactory;
import com.dralelia.integration.services.cashchanger.ICGCashChangerService;
import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGErrorEvent;
import com.dralelia.integration.services.cashchanger.events.CGLevelWarningEvent;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
import com.dralelia.integration.services.cashchanger.events.ICGCashSessionListener;
import com.dralelia.integration.services.cashchanger.events.ICGErrorListener;
import com.dralelia.integration.services.cashchanger.events.ICGLevelWarningListener;
import com.dralelia.integration.services.cashchanger.events.ICGStatusListener;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerException;

import junit.framework.TestCase;

/*
 * Base class to ICGCashChanger tests.
 * DebugListener is implemented and common init/exit methods are implemented 
 */

public abstract class TestAbstractCGCashChanger extends TestCase implements ICGErrorListener, ICGStatusListener,
		ICGLevelWarningListener, ICGCashSessionListener {
	// TODO set which hardware to use always adjust comport and type
	protected static String PORTSETTINGS = "Type:RS232;Name:COM8";
	/**
	 * Passed unchanged as the second argument to init. Like PORTSETTINGS it is a
	 * semicolon-separated list of key:value pairs, and because it is static and not final, every
	 * subclass shares it.
	 */
	protected static String INITSETTING = "AskPayOutAmountLimit:100000;PayOutOkCheck:0;";

	/**
	 * Set only in setUp. doInitLogin and doLogoutExit assert it is non-null before using it.
	 */
	protected ICGCashChangerService _service = null;

	public TestAbstractCGCashChanger() {
		super();
	}

	public TestAbstractCGCashChanger(String name) {
		super(name);
	}

	@Override
	public void setUp() throws Exception {
		try {
			// If getInstance throws, fail stops setUp, so the test method never runs.
			_service = CGCashChangerServiceFactory.getInstance();
		} catch (Exception e) {
			fail("Exception thrown when initiating service");
		}
	}

	/**
	 * Logs out and exits whatever a test left open, so a failed test does not leave the next one
	 * initiated. After doLogoutExit both calls throw and are ignored.
	 */
	@Override
	public void tearDown() {
		// Logout is tried before exit, the same order doLogoutExit uses.
		try {
			_service.logout();
		} catch (CashChangerException e) {
			// not initialised: nothing to log out
		}
		try {
			_service.exit();
		} catch (CashChangerException e) {
			// not initialised; exit has still removed the listeners
		}
	}

	/**
	 * Adds this object only where the service reports no listener of that kind. Calling it twice
	 * adds no duplicate. If a listener of some kind is already registered, this object is not
	 * added for that kind, and its printouts for those events do not appear.
	 */
	protected void doRegisterListeners() {
		if (!_service.errorListenerExists()) {
			_service.addErrorListener(this);
		}
		if (!_service.statusListenerExists()) {
			_service.addStatusListener(this);
		}
		if (!_service.levelWarningListenerExists()) {
			_service.addLevelWarningListener(this);
		}
		if (!_service.cashSessionListenerExists()) {
			_service.addCashSessionListener(this);
		}
	}

	/**
	 * Moves the service from uninitialised to logged in, checking isOpen before init, after init
	 * and after login. The loginAsString argument is overwritten, so the ids are always passed as
	 * decimal strings; for example, 11 and 12 become "11" and "12". Any CashChangerException fails
	 * the test with its error code and message.
	 */
	protected void doInitLogin(int cashRegId, int cashierId, boolean loginAsString) {
		boolean isOpen = false;
		// login is always done with string ids
		loginAsString = true;
		assertNotNull(_service);
		try {
			System.out.println("java TestAbstractCGCashChanger: isOpen()1->");
			// Before init, isOpen must throw CashChangerErrorException. If it returns normally,
			// fail is reached, and its assertion error is not caught by the handler below.
			isOpen = _service.isOpen();
			fail("isOpen() error");
		} catch (CashChangerErrorException ccee) {
			System.out.println("java TestAbstractCGCashChanger: isOpen()<-1 is not initiated");
		}

		// init
		try {
			System.out.println("java TestAbstractCGCashChanger: init()->");
			_service.init(PORTSETTINGS, INITSETTING);
			System.out.println("java TestAbstractCGCashChanger: init()<-");
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("init() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
		try {
			System.out.println("java TestAbstractCGCashChanger: isOpen()2->");
			// After init but before login the service must report not open, so isOpen follows the
			// login, not the init.
			isOpen = _service.isOpen();
			assertFalse("java isopen()<-2 isOpen", isOpen);
			System.out.println("java TestAbstractCGCashChanger: isOpen()<-2 isOpen:" + String.valueOf(isOpen));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("isopen() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
		// login
		if (loginAsString) {
			try {
				System.out.println("java TestAbstractCGCashChanger: login(String)->");
				_service.login(String.valueOf(cashRegId), String.valueOf(cashierId));
				System.out.println("java TestAbstractCGCashChanger: login(String)<-");
			} catch (CashChangerException cce) {
				cce.printStackTrace();
				fail("login() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
				throw new RuntimeException(cce);
			}
		}
		try {
			System.out.println("java TestAbstractCGCashChanger: isopen()3->");
			isOpen = _service.isOpen();
			// Only after login must isOpen report true.
			assertTrue("java isOpen()<-3 isOpen", isOpen);
			System.out.println("java TestAbstractCGCashChanger: isOpen()<-3 isOpen:" + String.valueOf(isOpen));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("isopen() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
	}

	/**
	 * Undoes doInitLogin in reverse order. isOpen is checked between logout and exit because
	 * before init it throws instead of returning false.
	 */
	protected void doLogoutExit() {
		boolean isOpen = false;
		assertNotNull(_service);
		try {
			System.out.println("java TestAbstractCGCashChanger: logout()->");
			_service.logout();
			System.out.println("java TestAbstractCGCashChanger: logout()<-");
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("logout() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
		try {
			System.out.println("java TestAbstractCGCashChanger: isopen()4->");
			isOpen = _service.isOpen();
			assertFalse("java isopen()<-4 isOpen", isOpen);
			System.out.println("java TestAbstractCGCashChanger: isOpen()<-4 isOpen:" + String.valueOf(isOpen));
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("isOpen() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
		try {
			System.out.println("java TestAbstractCGCashChanger: exit()->");
			_service.exit();
			System.out.println("java TestAbstractCGCashChanger: exit()<-");
		} catch (CashChangerException cce) {
			cce.printStackTrace();
			fail("exit() error:" + String.valueOf(cce.getErrorCode()) + " " + cce.getMessage());
			throw new RuntimeException(cce);
		}
	}

	// ==========================================
	// ICGErrorListener
	// ==========================================

	@Override
	public void errorOccurred(CGErrorEvent e) {
		// The four listener callbacks only print the event and this listener's identity. Nothing
		// asserts on them, so events are checked by reading the output, mostly during the sleeps
		// in the subclass tests.
		System.out.println("java TestAbstractCGCashChanger: errorOccurred() " + e.toString() + "listener:"
				+ this.toString());
	}

	// ==========================================
	// ICGStatusListener
	// ==========================================

	@Override
	public void statusOccurred(CGStatusEvent e) {
		System.out.println("java TestAbstractCGCashChanger: statusOccurred() " + e.toString() + "listener:"
				+ this.toString());
	}

	// ==========================================
	// ICGLevelWarningListener
	// ==========================================

	@Override
	public void levelWarningOccurred(CGLevelWarningEvent e) {
		System.out.println("java TestAbstractCGCashChanger: levelWarningOccurred() " + e.toString() + "listener:"
				+ this.toString());
	}

	// ==========================================
	// ICGCashSessionListener
	// ==========================================

	@Override
	public void cashSessionOccurred(CGCashSessionEvent e) {
		System.out.println("java TestAbstractCGCashChanger: cashSessionOccurred() " + e.toString() + "listener:"
				+ this.toString());
	}
}
