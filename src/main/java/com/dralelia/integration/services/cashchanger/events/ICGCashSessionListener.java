package com.dralelia.integration.services.cashchanger.events;

import java.util.EventListener;

/**
 * One callback per cash session event; its events carry an amount, an info type and the caller's
 * extra text.
 */
public interface ICGCashSessionListener extends EventListener {
	
	/**
	 * Called for each CGCashSessionEvent the cash changer raises.
	 */
	void cashSessionOccurred(CGCashSessionEvent e);
	
}
