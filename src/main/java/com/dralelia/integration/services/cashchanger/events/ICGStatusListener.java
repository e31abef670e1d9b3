package com.dralelia.integration.services.cashchanger.events;

import java.util.EventListener;

/**
 * One callback per status event, which carries the current mode and the amount held.
 */
public interface ICGStatusListener extends EventListener {
	
	/**
	 * Called for each CGStatusEvent the cash changer raises.
	 */
	void statusOccurred(CGStatusEvent e);
	
}
