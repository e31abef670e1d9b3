/*
 * Gives its subclasses four level methods that all end in one java.util.logging call. The logger
 * is looked up once per instance under the runtime class name, so a subclass such as the cash
 * changer service logs under its own name. Raising the root logger level, as the example does,
 * therefore silences their INFO output.
 */
package com.dralelia.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for components that log through java.util.logging under the name of their own class.
 * debug maps to FINE, info to INFO, warn to WARNING and error to SEVERE.
 */
public abstract class AbstractLogComponent {
	/**
	 * getClass() is virtual, so the logger takes the concrete subclass's name, not
	 * AbstractLogComponent.
	 */
	private final Logger _logger = Logger.getLogger(getClass().getName());

	/**
	 * Logs a message at FINE level.
	 * @param message the text to log
	 */
	protected void debug(String message) {
		log(Level.FINE, message);
	}

	/**
	 * Logs a message at INFO level.
	 * @param message the text to log
	 */
	protected void info(String message) {
		log(Level.INFO, message);
	}

	/**
	 * Logs a message at WARNING level.
	 * @param message the text to log
	 */
	protected void warn(String message) {
		log(Level.WARNING, message);
	}

	/**
	 * Logs a message at SEVERE level.
	 * @param message the text to log
	 */
	protected void error(String message) {
		log(Level.SEVERE, message);
	}

	/**
	 * The source method is passed as null, so records name only the class.
	 */
	private void log(Level level, String message) {
		// names the subclass as the source, where the logger would name this class
		_logger.logp(level, getClass().getName(), null, message);
	}
}
