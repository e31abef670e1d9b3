/*
 * Callback that receives each information event the listener controller dispatches.
 */
package com.dralelia.integration.services.cashchanger.events;

import java.util.EventListener;

public interface ICGInformationListener extends EventListener {
	
	void informationOccured(CGInformationEvent e);
	
}
