package com.dralelia.integration.services.cashchanger.events;

/**
 * Class for Error event
 * 
 */
public class CGErrorEvent extends CGEvent {

  /**
   * Error code value.
   */
  private int _errCode = 0;
  /**
   * Error message
   */
  private String _errorMsg = "";
  /**
   * Additional information character string 
   * <li>This data shall appear when the CashChanger device resides on power ON. It 
   * <li>contains information relating to the Manufacturer and services. The 
   * <li>Manufacture’s name, Service version and application name shall be stated.
   * <li>The information from the device does not include any return status information. 
   * <li>Therefore, return status information"0" shall be added in the head.
   * <li>If the power-on information is not supplied by the device, the services shall 
   * <li>use dummy data for this response
   * <li>Maker name (any type of information: max 64 characters)+ service name 
   * <li>(any type of information ASCII character string: max 64 characters) + 1byte 
   * <li>of any space character + service version (X.X.X.X (0 to 65535): a total up to 
   * <li>11 and 3 separators (".")) + 1 byte of any space character + any ASCII 
   * <li>character string of up to 64 byte 
   */
  private String _extInfo = "";

  /**
   * Constructor for the CGErrorEvent class
   * 
   * @param source
   *            Source object for this event
   */
  public CGErrorEvent(Object source) {
    // Unlike the other events, message and extInfo default to empty strings, not null; the code
    // stays 0.
    super(source);
  }

  /**
   * Constructor for the CGErrorEvent class
   * 
   * @param source
   *            Source object for this event
   * @param errCode
   *            Error code value
   * @param errorMsg
   *            Error message
   * @param extInfo
   *            Additional information character string
   */
  public CGErrorEvent(Object source, long errCode, String errorMsg, String extInfo) {
    super(source);
    // The code is taken as a long but stored as int; see init.
    init(errCode, errorMsg, extInfo);
  }

  /**
   * Gets the Error code value.
   * 
   * @return Error code value.
   */
  public int getErrorCode() {
    return _errCode;
  }

  /**
   * Sets the Error code value.
   * 
   * @param errCode
   *            Error code value.
   */
  public void setErrorCode(int errCode) {
    // The setter takes int directly, so it avoids the narrowing done in init.
    _errCode = errCode;
  }

  /**
   * Gets the Error message.
   * 
   * @return Error message
   */
  public String getErrorMessage() {
    return _errorMsg;
  }

  /**
   * Sets the Error message.
   * 
   * @param errorMessage
   *            Error message
   */
  public void setErrorMessage(String errorMessage) {
    _errorMsg = errorMessage;
  }

  /**
   * Gets the Additional information character string.
   * 
   * @return Additional information character string
   */
  public String getExtInfo() {
    return _extInfo;
  }

  /**
   * Sets the Additional information character string.
   * 
   * @param extInfo
   *            Additional information character string
   */
  public void setExtInfo(String extInfo) {
    // No check is made; null is accepted here and handled in toString.
    _extInfo = extInfo;
  }
  
  // Object methods

  /**
   * Returns a string representation of this event
   * 
   * @return String representation of this event
   */
  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("CGErrorEvent:");
    buf.append(super.toString());
    buf.append("errCode:").append(String.valueOf(_errCode)).append(" ");
    // String.valueOf on a null message yields the text null rather than throwing.
    buf.append("errMsg:").append(String.valueOf(_errorMsg)).append(" ");
    // extInfo is left out of the text when null, which only the constructor or setter can cause.
    if (_extInfo != null) {
      buf.append("extInfo:").append(_extInfo).append(" ");
    }
    return buf.toString();
  }

  /**
   * Initialise this service event.
   * 
   * @param errCode
   *            Error code value.
   * @param errorMsg
   *            Error message
   * @param extInfo
   *            Additional information character string
   */
  private void init(long errCode, String errorMsg, String extInfo) {
    // The cast keeps only the low 32 bits: 2147483648L becomes -2147483648 and 4294967297L becomes
    // 1, so large device codes lose their value.
    this._errCode = (int) errCode;
    this._errorMsg = errorMsg;
    this._extInfo = extInfo;
  }

}
