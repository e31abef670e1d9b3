package com.dralelia.integration.services.cashchanger;

/**
 * Holds the lock object that guards the listener lists of the listener controller.
 */
public class CGCashChangerServiceSynchronizationLock {
	/**
	 * The object to synchronize on.
	 */
	public final Object _cgCashChangerServiceLock = new Object();
}
