package com.dralelia.integration.services;

// Interface for status information

/** 
 * This interface contains a status of <b>ICGCashChangerService</b> 
 */
public interface ICGStatus {

  /**
   * The service method call or activity ends successfully.
   */
  public final static int CG_STATUS_OK = 0;

  /**
   * The service is busy and cannot accept the method call in the current
   * condition or state.
   */
  public final static int CG_STATUS_BUSY = 1;
 
  /**
   * The device cannot operate. Accordingly, it terminates the processing
   */
  public final static int CG_STATUS_ERROR = 2;
  /**
   * The device has problem to operate, but it can continue the
   * processing.
   */
  public final static int CG_STATUS_WARNING = 3;
  /**
   * The service detects a problem with the parameters passed by the application.
   */
  public final static int CG_STATUS_INPUT_PARAM_ERROR = 4;
  /**
   * The connection to the device is closed.
   */
  public final static int CG_STATUS_CLOSED = 5;
  /**
   * The service method could not respond within a reasonable timeframe.
   */
  public final static int CG_STATUS_TIMEOUT = 6;
  /**
   * The service is unable to send the data to the device.
   */
  public final static int CG_STATUS_SENDFAILED = 7;
  /**
   * There is a cash shortage during the cash-dispense method call. 
   * The number of bills dispensed is less than the requested number.
   */
  public final static int CG_STATUS_PAYOUT_REST = 8;
  /**
   * Failed to open a communication port. This error may occur due to one of the following reasons: 
   *  The port is already being used by another process or application. 
   *  The operating system did not release the port after its use by another application.
   *  Note: Data sent to an unopened port is ignored.
   */
  public final static int CG_STATUS_PORT_ERROR = 9;
  /**
   * A bill has been inserted into the Purge box. As such, the device must 
   * be returned to the manufacturer.
   */
  public final static int CG_STATUS_PAYCLEAR_ERROR = 10;
  /**
   * The dispense amount exceeds the limit set by the limit amount feature depending on the cash changer.
   */
  public final static int CG_STATUS_PAYOUT_LIMIT = 11;
  
  /**
   * The service cannot execute the requested operation.
   */
  public final static int CG_STATUS_NOT_SUPPORTED = 12;
  
  /**
   * The service failed to comply with the requested operation.
   */
  public final static int CG_STATUS_FAILED_TO_COMPLY = 13;

}
