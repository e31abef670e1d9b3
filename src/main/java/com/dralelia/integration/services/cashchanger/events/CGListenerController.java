/*
 * Passes cash changer events of five kinds (error, status, level warning, cash session,
 * information) to the listeners registered for each kind, and logs each event on the way through.
 * Every registration, query and dispatch method synchronizes on the lock object inside the
 * reference given to setSynchronizationObjectReference. That setter must therefore be called
 * first: until then cgCashChangerSynchObj is null and each of those methods throws
 * NullPointerException. Dispatch methods also hold this object's monitor, and they call listeners
 * in registration order while the shared lock is held. A per-kind flag marks when that kind's list
 * is in use, and only the cash-session removal methods read it before taking the lock.
 */
package com.dralelia.integration.services.cashchanger.events;

import com.dralelia.common.log.AbstractLogComponent;
import com.dralelia.integration.services.cashchanger.CGCashChangerServiceSynchronizationLock;

import java.util.Iterator;
import java.util.Vector;

/**
 * The debug, info, warn and error calls used throughout are not declared here and come from the
 * inherited logging base.
 */
public class CGListenerController extends AbstractLogComponent {
	/**
	 * Each flag is set true just after the shared lock is acquired and reset before the block
	 * ends, so it reads true while a thread is inside a block for that kind; only the cash-session
	 * removal methods read it from outside the lock.
	 */
	private boolean _isLockedError = false;
	private boolean _isLockedStatus = false;
	private boolean _isLockedLevelWarning = false;
	private boolean _isLockedCashSession = false;
	private boolean _isLockedInformation = false;
	/**
	 * Listeners are kept in registration order and duplicates are allowed, so a listener added
	 * twice is notified twice, and one remove call drops only its first occurrence.
	 */
	private Vector _errorListenerList = null;
	private Vector _statusListenerList = null;
	private Vector _levelWarningListenerList = null;
	private Vector _cashSessionListenerList = null;
	private Vector _informationListenerList = null;
	/**
	 * Holder of the shared lock; it stays null until setSynchronizationObjectReference runs.
	 */
	private CGCashChangerServiceSynchronizationLock cgCashChangerSynchObj = null;
	// last status values logged at info level; repeats are logged at debug level
	private long _loggedCGStatusAmount = -1;
	private int _loggedCGStatusStatus = -1;
	private int _loggedCGStatusMode = -1;
	
	/**
	 * Creates five empty lists but no lock reference, so setSynchronizationObjectReference must
	 * follow before any other method is used.
	 */
	public CGListenerController() {
		_errorListenerList = new Vector();
		_statusListenerList = new Vector();
		_levelWarningListenerList = new Vector();
		_cashSessionListenerList = new Vector();
		_informationListenerList = new Vector();
		_isLockedError = false;
		_isLockedStatus = false;
		_isLockedLevelWarning = false;
		_isLockedInformation = false;
		_isLockedCashSession = false;
	}
	
	
	
	/**
	 * Sets the synchronization object whose lock guards all listener lists.
	 * @param cgCashChangerSynch
	 */
	public void setSynchronizationObjectReference(CGCashChangerServiceSynchronizationLock cgCashChangerSynch)
	{
		// Stored as given; every other method dereferences it, so passing null here makes them
		// throw NullPointerException.
		cgCashChangerSynchObj= cgCashChangerSynch;
	}
	
	
	
	// Error Listeners
	public void addErrorListener(ICGErrorListener errorListener) {
		debug("addErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		// Appending under the shared lock means an add from another thread waits until any
		// dispatch loop over this list has finished.
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) 
		{
			_isLockedError=true;
			debug("addErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			_errorListenerList.addElement(errorListener);
			debug("addErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedError=false;
		}
		debug("addErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public void removeErrorListener(ICGErrorListener errorListener) {
		debug("removeErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedError=true;
			debug("removeErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// Vector.remove(Object) drops the first equal element and does nothing if the listener
			// was never added.
			_errorListenerList.remove(errorListener);
			debug("removeErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedError=false;
		}
		debug("removeErrorListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public void removeAllErrorListeners() {
		debug("removeAllErrorListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedError=true;
			debug("removeAllErrorListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			debug("removeAllErrorListeners() calling _errorListenerList.removeAllElements()");
			// After clearing, errorOccurred still logs each event but notifies no listener.
			_errorListenerList.removeAllElements();
			debug("removeAllErrorListeners() back from _errorListenerList.removeAllElements()");
			debug("removeAllErrorListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedError=false;
		}
		debug("removeAllErrorListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
		debug("removeAllErrorListeners() Done.");
	}

	public boolean errorListenerExists() {
		debug("errorListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedError=true;
			debug("errorListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			debug("errorListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving by returning");
			_isLockedError=false;
			// isEmpty is evaluated while the lock is still held, after the flag has already been
			// reset; the answer may change as soon as the lock is released.
			return !_errorListenerList.isEmpty();
		}
	}

	// Status Listeners
	public void addStatusListener(ICGStatusListener statusListener) {
		debug("addStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedStatus=true;
			debug("addStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			_statusListenerList.addElement(statusListener);
			debug("addStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedStatus=false;
		}
		debug("addStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public void removeStatusListener(ICGStatusListener statusListener) {
		debug("removeStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedStatus=true;
			debug("removeStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// Removes only the first matching registration.
			_statusListenerList.remove(statusListener);
			debug("removeStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedStatus=false;
		}
		debug("removeStatusListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public void removeAllStatusListeners() {
		debug("removeAllStatusListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedStatus=true;
			debug("removeAllStatusListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// Empties the list; statusOccurred keeps logging events but notifies no one.
			_statusListenerList.removeAllElements();
			debug("removeAllStatusListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedStatus=false;
		}
		debug("removeAllStatusListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public boolean statusListenerExists() {
		debug("statusListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			
			_isLockedStatus=true;
			debug("statusListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			debug("statusListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving by returning");
			_isLockedStatus=false;
			return !_statusListenerList.isEmpty();
		}
	}

	// Information Listeners
	public void addInformationListener(ICGInformationListener informationListener) {
		// The information methods log nothing at debug level, but they use the same shared lock as
		// the other kinds.
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedInformation=true;
			_informationListenerList.addElement(informationListener);
			_isLockedInformation=false;
		}
	}

	public void removeInformationListener(ICGInformationListener informationListener) {
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedInformation=true;
			_informationListenerList.remove(informationListener);
			_isLockedInformation=false;
		}
	}

	public void removeAllInformationListeners() {
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedInformation=true;
			_informationListenerList.removeAllElements();
			_isLockedInformation=false;
		}
	}

	public boolean informationListenerExists() {
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			// Unlike the other exists methods, this one leaves its flag untouched.
			return !_informationListenerList.isEmpty();
		}
	}

	// Level Warning Listeners
	public void addLevelWarningListener(ICGLevelWarningListener levelWarningListener) {
		debug("addLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedLevelWarning=true;
			debug("addLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// The listener is appended, so it is called after all earlier level warning listeners.
			_levelWarningListenerList.addElement(levelWarningListener);
			debug("addLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedLevelWarning=false;
		}
		debug("addLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public void removeLevelWarningListener(ICGLevelWarningListener levelWarningListener) {
		debug("removeLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {
			_isLockedLevelWarning=true;
			debug("removeLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			_levelWarningListenerList.remove(levelWarningListener);
			debug("removeLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedLevelWarning=false;
		}
		debug("removeLevelWarningListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public void removeAllLevelWarningListeners() {
		debug("removeAllLevelWarningListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedLevelWarning=true;
			debug("removeAllLevelWarningListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			_levelWarningListenerList.removeAllElements();
			debug("removeAllLevelWarningListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedLevelWarning=false;
		}
		debug("removeAllLevelWarningListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public boolean levelWarningListenerExists() {
		debug("levelWarningListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedLevelWarning=true;
			debug("levelWarningListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			debug("levelWarningListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving by returning");
			_isLockedLevelWarning=false;
			return !_levelWarningListenerList.isEmpty();
		}
	}

	// Cash Session Listeners
	public void addCashSessionListener(ICGCashSessionListener cashSessionListener) {
		debug("addCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedCashSession=true;
			debug("addCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// Adding does not wait on _isLockedCashSession; only the two cash-session removal
			// methods poll that flag.
			_cashSessionListenerList.addElement(cashSessionListener);
			debug("addCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedCashSession=false;
		}
		debug("addCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	/**
	 * Removes one cash-session listener. It first polls _isLockedCashSession without the lock for
	 * up to five rounds, each a yield plus a 151 ms sleep, so at most about 755 ms of sleep pass
	 * before it takes the lock anyway.
	 */
	public void removeCashSessionListener(ICGCashSessionListener cashSessionListener) {
		
		// before entering synced code, yield and sleep a bit
		// to see if something resets _isLockedCashSession
		if (_isLockedCashSession)     
		{
			// The loop ends when the flag reads false, after five rounds, or on interrupt; for
			// example, a flag that clears during the second sleep ends the wait after about 302
			// ms.
			for (int i = 0; (i<5) && (_isLockedCashSession)     ;i++)
			{   
				debug("removeCashSessionListener: _isLockedCashSession! yield and sleep, loop "+i);
				try 
				{
					Thread.yield(); // allow something else to make progress
					debug("removeCashSessionListener: _isLockedCashSession! yielded, now sleeping");
					Thread.sleep(151);  // sleep before one more test
					debug("removeCashSessionListener: _isLockedCashSession! slept");
				} catch (InterruptedException e) {
					// An interrupt ends the wait; the interrupt status is kept for the caller.
					debug("removeCashSessionListener: _isLockedCashSession! sleep threw exception e="+e);
					Thread.currentThread().interrupt();
					break;
				}
			   
			}   
			
		}   
			
		// still locked? only logged, then proceeds anyway
		if (_isLockedCashSession)     
		{
			debug("removeCashSessionListener: _isLockedCashSession! Throw SynchronizationException? No, not yet implemented.");
		}   
		
		debug("removeCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		// Taking the lock is what actually waits for a running cashSessionOccurred to finish,
		// because that dispatch holds this same lock.
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedCashSession=true;
			debug("removeCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// A dispatch loop on another thread cannot be disturbed here, because this line runs
			// only after that loop has released the lock.
			_cashSessionListenerList.remove(cashSessionListener);
			debug("removeCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedCashSession=false;
		}
		debug("removeCashSessionListener: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	/**
	 * Uses the same poll-then-lock sequence as removeCashSessionListener, but empties the whole
	 * list.
	 */
	public void removeAllCashSessionListeners() {
		
		
		// before entering synced code, yield and sleep a bit
		// to see if something resets _isLockedCashSession
		if (_isLockedCashSession)     
		{
			for (int i = 0; (i<5) && (_isLockedCashSession)     ;i++)
			{   
				debug("removeAllCashSessionListeners: _isLockedCashSession! yield and sleep, loop "+i);
				try 
				{
					Thread.yield(); // allow something else to make progress
					debug("removeAllCashSessionListeners: _isLockedCashSession! yielded, now sleeping");
					Thread.sleep(151);  // sleep before one more test
					debug("removeAllCashSessionListeners: _isLockedCashSession! slept");
				} catch (InterruptedException e) {
					debug("removeAllCashSessionListeners: _isLockedCashSession! sleep threw exception e="+e);
					// Restores the interrupt status that sleep cleared when it threw, then leaves
					// the wait loop early.
					Thread.currentThread().interrupt();
					break;
				}
			   
			}   
			
		}   
			
		// still locked? only logged, then proceeds anyway
		if (_isLockedCashSession)     
		{
			debug("removeAllCashSessionListeners: _isLockedCashSession! Throw SynchronizationException! No, not yet implemented.");
		}   
		
		
		debug("removeAllCashSessionListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			_isLockedCashSession=true;
			debug("removeAllCashSessionListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			_cashSessionListenerList.removeAllElements();
			debug("removeAllCashSessionListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedCashSession=false;
		}
		debug("removeAllCashSessionListeners: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public boolean cashSessionListenerExists() {
		debug("cashSessionListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) {

			// This query sets and resets the same flag that the removal methods poll, so a removal
			// polling at that moment may wait.
			_isLockedCashSession=true;
			debug("cashSessionListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			debug("cashSessionListenerExists: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving by returning");
			_isLockedCashSession=false;
			return !_cashSessionListenerList.isEmpty();
		}
	}

	// Error, Status, Information, LevelWarning and CashSession Occurred methods
	public synchronized void errorOccurred(CGErrorEvent e) {
		debug("errorOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) 
		{
			_isLockedError=true;
			debug("errorOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			// The event is logged at error level before any listener runs, so it is recorded even
			// when no listener is registered.
			error(e.toString());
			// Listeners run on the caller's thread with both locks held. A listener that adds to
			// or removes from this list during the loop makes the fail-fast Vector iterator throw
			// ConcurrentModificationException.
			for (Iterator it = _errorListenerList.iterator(); it.hasNext();) {
				ICGErrorListener li = (ICGErrorListener)it.next();
				// An exception from a listener leaves the loop, and the remaining listeners are
				// not called.
				li.errorOccurred(e);
			}
			debug("errorOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedError=false;
		}
		debug("errorOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
		}

	/**
	 * Yields once before locking, so other runnable threads, such as one dispatching an earlier
	 * status, may run first. Thread.yield is only a hint, so this guarantees no order.
	 */
	public synchronized void statusOccurred(CGStatusEvent e) {
		debug("statusOccurred: event received, yielding to allow earlier events to process...");
		Thread.yield();

		debug("statusOccurred: event received, continuing after yield.");
		
		debug("statusOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) 
		{
			_isLockedStatus=true;
			debug("statusOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			debug("statusOccurred: set _isLockedStatus = true");
			// unchanged status is logged at debug level only
			if ((e.getAmount() == _loggedCGStatusAmount) && (e.getStatus() == _loggedCGStatusStatus) && (e.getMode() == _loggedCGStatusMode)) {
				debug(e.toString());
			} else {
				info(e.toString());
				// Only values logged at info level are remembered. For example, the events
				// (500,1,0), (500,1,0), (600,1,0) log info, debug, info, because each event is
				// compared with the last distinct status rather than with the previous event.
				_loggedCGStatusAmount = e.getAmount(); 
				_loggedCGStatusStatus = e.getStatus(); 
				_loggedCGStatusMode = e.getMode();
			}
			
			// Every status event reaches the listeners, repeated or not; the level choice above
			// affects only logging.
			for (Iterator it = _statusListenerList.iterator(); it.hasNext();) {
				ICGStatusListener li = (ICGStatusListener)it.next();
				debug("statusOccurred: calling ICGStatusListener.statusOccurred() for status event: "+ e.toString());
				li.statusOccurred(e);
			}
			debug("statusOccurred: setting _isLockedStatus = false");
			_isLockedStatus=false;
			debug("statusOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
		}
		debug("statusOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	/**
	 * Logs the event at info level, then notifies information listeners in registration order
	 * while both locks are held.
	 */
	public synchronized void informationOccured(CGInformationEvent e) {
		debug("informationOccured: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) 
		{
			_isLockedInformation=true;
			debug("informationOccured: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			info(e.toString());
			for (Iterator it = _informationListenerList.iterator(); it.hasNext();) {
				ICGInformationListener li = (ICGInformationListener)it.next();
				li.informationOccured(e);
			}
			debug("informationOccured: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedInformation=false;
		}
		debug("informationOccured: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	/**
	 * Logs the event at warn level before notifying the level warning listeners.
	 */
	public synchronized void levelWarningOccurred(CGLevelWarningEvent e) {
		debug("levelWarningOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) 
		{
			_isLockedLevelWarning=true;
			debug("levelWarningOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			warn(e.toString());
			for (Iterator it = _levelWarningListenerList.iterator(); it.hasNext();) {
				ICGLevelWarningListener li = (ICGLevelWarningListener)it.next();
				li.levelWarningOccurred(e);
			}
			debug("levelWarningOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
			_isLockedLevelWarning=false;
		}
		debug("levelWarningOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}

	public synchronized void cashSessionOccurred(CGCashSessionEvent e) {
		debug("cashSessionOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entering");
		synchronized (cgCashChangerSynchObj._cgCashChangerServiceLock) 
		{
			_isLockedCashSession=true;
			debug("cashSessionOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Entered");
			info(e.toString());
			// A listener exception still reaches the caller after the finally block has run, and
			// the remaining listeners are skipped.
			try {
				for (Iterator it = _cashSessionListenerList.iterator(); it.hasNext();) {
					ICGCashSessionListener li = (ICGCashSessionListener)it.next();
					li.cashSessionOccurred(e);
				}
			} finally {
				// cleared even when a listener throws, or every later removal would wait for it
				debug("cashSessionOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Leaving");
				_isLockedCashSession=false;
			}
		}
		debug("cashSessionOccurred: synchronized(cgCashChangerSynchObj._cgCashChangerServiceLock) Left");
	}
}
