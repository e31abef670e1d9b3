package com.dralelia.integration.services;

import com.dralelia.common.log.AbstractLogComponent;

/**
 * Base of the CG services; gives them the debug, info, warn and error logging methods.
 */
public abstract class CGAbstractService extends AbstractLogComponent {
}
