/*
 * Builds the controller eagerly when the class loads, so service instances and native callbacks
 * always share the same listener lists.
 */
package com.dralelia.integration.services.cashchanger.events;

/**
 * Holds the one CGListenerController that the service instances and the native callbacks share.
 */
public class CGListenerControllerFactory {
	private static final CGListenerController _instance = new CGListenerController();

	/**
	 * @return the shared listener controller
	 */
	public static CGListenerController getInstance() {
		return _instance;
	}
}
