package com.dralelia.integration.services.cashchanger.events;

import java.util.EventListener;

/**
 * One callback per error event; the error code of each event is one of the ICGStatus values.
 */
public interface ICGErrorListener extends EventListener {
	
	/**
	 * Called for each CGErrorEvent the cash changer raises.
	 */
	void errorOccurred(CGErrorEvent e);
	
}
