/*
 * Passes the event source up to CGAbstractEvent for every cash changer event type.
 */
package com.dralelia.integration.services.cashchanger.events;

import com.dralelia.integration.services.events.CGAbstractEvent;

/**
 * Base of the five cash changer events.
 */
public abstract class CGEvent extends CGAbstractEvent {

	/**
	 * @param source the object the event came from
	 */
	public CGEvent(Object source) {
		super(source);
	}
}
