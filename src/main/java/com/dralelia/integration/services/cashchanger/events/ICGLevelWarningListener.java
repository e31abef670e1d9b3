package com.dralelia.integration.services.cashchanger.events;

import java.util.EventListener;

/**
 * One callback per level warning event; each reports a denomination and how many pieces remain.
 */
public interface ICGLevelWarningListener extends EventListener {
	
	/**
	 * Called for each CGLevelWarningEvent the cash changer raises.
	 */
	void levelWarningOccurred(CGLevelWarningEvent e);
	
}
