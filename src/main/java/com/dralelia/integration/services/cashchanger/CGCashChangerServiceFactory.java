/*
 * Creates the single service lazily under the class lock, so concurrent first callers still
 * receive the same instance.
 */
package com.dralelia.integration.services.cashchanger;

/**
 * Gives the one CGCashChangerService of the process.
 */
public class CGCashChangerServiceFactory {
	private static ICGCashChangerService _instance = null;

	/**
	 * Creates the service on the first call, which loads the native library.
	 * @return the cash changer service
	 */
	public static synchronized ICGCashChangerService getInstance() {
		if (_instance == null) {
			_instance = new CGCashChangerService();
		}
		return _instance;
	}
}
