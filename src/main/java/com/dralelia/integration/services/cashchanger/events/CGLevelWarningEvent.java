package com.dralelia.integration.services.cashchanger.events;

/**
 * Class for Warning level event
 * 
 */
public class CGLevelWarningEvent extends CGEvent {

  /**
   * Digit used indicating cause content. 0: Something uncertain in the count result of cash settlement processing 1: Limit
   * exceeded event 2: Notes adding notification event
   * 
   * See com.dralelia.integration.services.cashchanger.CGCommonConst for the
   * possible values.
   */
  private int _warningType = 0;
  /**
   * Digit used indicating denomination. (Amount example: In the case of the 10.000 yen bill, it indicates 10000.) When the warning
   * type is 1: dispense amount (residual amount of dispensation enabled)
   */
  private long _denomination = 0;
  /**
   * No. of items(pieces)
   * <li>Warning type 0 to 2 of in the number of out cash (disease)
   * notes/recycling box, support end -1: warning-type attachment 1: disease or
   * the notes box: either 2: warning event possible process high cash (unit
   * currency speaking is according to the number of the indicated Cash Type
   */
  private int _numberOf = 0;
  /**
   * Character string 
   * <li>Detail information of the warning type 0: Bills in Frame (2 Sheet) 
   * <li>1: not used 
   * <li>2: dispense count 
   * <li>3: Bills/Coins in cassette 
   * <li>4: out bills 
   * <li>5: narrowing rollers 
   * <li>6: cassette open 
   * <li>7: bill jam 
   * <li>8: reject bins opened 
   * <li>9: purge bin opened 
   * <li>10: purge bin full 
   * <li>11: side cassette full 
   * <li>12: device removed 
   * <li>13: side cassette removed 
   * <li>100: maximum currency amount reached 
   * <li>101: media count reached maximum 
   * <li>102: high available cash 
   * (*unit currency speaking is according to the number of the indicated Cash Type)
   * <li> 200-299: currency specific warnings
   */
  private String _typeString = null;
  /**
   * Character string denominations in base units of currency. 
   * <li>Ex. Part 1: denomination value INT_MAX Part 2: appropriate unit of currency Part 3: "All bills" or "All Coins", for Warning type event 0 to 2 of in the number of out cash notes or recycling box. (" " : any denomination)
   */
  private String _denominationString = null;
  /**
   * Message in string format, to be a part of information that is to be displayed at the POS.
   */
  private String _warningMessage = null;
  /**
   * Additional information character string 
   * <li>character string "maker name service".version (Consists of any type of information ASCII character string: up to 64 characters.
   * <li>Empty space service version: X.X.X.X (total of up to 11 characters including separator ("."))        
   */
  private String _extInfo = null;

  /**
   * Constructor for the CGLevelWarningEvent class
   * 
   * @param source
   *            Source object for this event
   */
  public CGLevelWarningEvent(Object source) {
    // All numbers start at 0 and all strings at null. Because warning type 0 is itself a defined
    // cause, an event built this way reads as that cause until setWarningType is called.
    super(source);
  }

  /**
   * Constructor for the CGLevelWarningEvent class
   * 
   * @param source
   *            Source object for this event
   * @param warningType
   *            Digit used indicating warning type.
   * @param denomination
   *            Digit used indicating denomination
   * @param numberOf
   *            No. of items(pieces)
   * @param typeString
   *            Detail information of the warning type
   * @param denominationString
   *            Character string denominations in base units of currency. (" " :
   *            any denomination)
   * @param warningMessage
   *            Message in string format
   * @param extInfo
   *            Additional information character string
   */
  public CGLevelWarningEvent(Object source, int warningType, long denomination, int numberOf, String typeString,
      String denominationString, String warningMessage, String extInfo) {
    super(source);
    // Four String parameters sit in a row (typeString, denominationString, warningMessage,
    // extInfo); swapping any two still compiles, so keep the order in step with init.
    init(warningType, denomination, numberOf, typeString, denominationString, warningMessage, extInfo);
  }

  // CGLevelWarningEvent methods

  /**
   * Gets the Digit used indicating warning type.
   * 
   * @return Digit used indicating warning type.
   */
  public int getWarningType() {
    return _warningType;
  }

  /**
   * Sets the Digit used indicating warning type.
   * 
   * @param warningType
   *            Digit used indicating warning type.
   */
  public void setWarningType(int warningType) {
    // No range check; callers decide which warning types are valid.
    _warningType = warningType;
  }

  /**
   * Gets the denomination.
   * 
   * @return denomination.
   */
  public long getDenomination() {
    // Returned as long; narrowing it to int would wrap values above 2147483647.
    return _denomination;
  }

  /**
   * Sets the denomination.
   * 
   * @param denomination
   *            Digit used indicating denomination.
   */
  public void setDenomination(long denomination) {
    // Denomination is in whole currency units, e.g. 10000 for a 10,000 yen bill; for warning type
    // 1 it holds the dispensable amount instead.
    _denomination = denomination;
  }

  /**
   * Gets the No. of items(pieces)
   * 
   * @return No. of items(pieces)
   */
  public int getNumberOf() {
    return _numberOf;
  }

  /**
   * Sets the No. of items(pieces)
   * 
   * @param numberOf
   *            No. of items(pieces)
   */
  public void setNumberOf(int numberOf) {
    // Stored without check, so a negative count passes through to listeners.
    _numberOf = numberOf;
  }

  /**
   * Gets the TypeString.
   * 
   * @return Digit used indicating warning detail,currency type and additional
   *         cash type parts of the warning.
   */
  public String getTypeString() {
    return _typeString;
  }

  /**
   * Sets the Digit used indicating warning detail,currency type and additional cash type parts of the warning.
   * 
   * @param typeString
   *            Character string
   */
  public void setTypeString(String typeString) {
    // The string is kept raw; the numbered detail codes are not parsed here.
    _typeString = typeString;
  }

  /**
   * <li>Gets the Character string denominations in base units of currency. 
   * <li>Ex. na“500“nb“JPY”ncna“base unit of currency [ISO_4217]”n])(I)(na
   * <li>“denomination/serial/format (Free character string that uses a
   * delimiter character "|" to separate areas: The following output order shall apply in the corresponding area:
   * <li>01 : Denomination : Denomination value 1: denomination
   * string Applicable denomination shall be "All bills," "All Coins," "single cassette", etc (0 to 13 digits)
   * <li>02 : Serial number : Machine number 1: serial Machine number string (0 to 13 digits)
   * <li>03 : Max storage units 2: maxStorage denomination of currency, honey unit, maximum value at original machine (0 to 13 digits)
   * <li>04 : Default threshold 3: default threshold value Reference value from which warning occurred by default (0 to 13 digits)
   * <li>05 : Current threshold 4: current threshold value Current reference value from which warning error occurs (0 to 13 digits)
   * <li>ncna”Denomination/Serial/Max Storage/Default threshold/Current threshold [ISO_4217]”n])
   * 
   * @return Denomination string
   */
  public String getDenominationString() {
    return _denominationString;
  }

  /**
   * Sets the Character string denominations in base units of currency.
   * 
   * @param denominationString
   *            Denomination string
   */
  public void setDenominationString(String denominationString) {
    // The delimited parts are not split or validated; listeners must parse them.
    _denominationString = denominationString;
  }

  /**
   * Gets the warning message in string format.
   * 
   * @return Message in string format
   */
  public String getWarningMessage() {
    return _warningMessage;
  }

  /**
   * setter
   * 
   * @param warningMessage
   *            Message in string format
   */
  public void setWarningMessage(String warningMessage) {
    _warningMessage = warningMessage;
  }

  /**
   * Gets the Additional information character string.
   * <p>
   * <li>Contains character string "maker name service version".
   * 
   * @return Additional information character string
   */
  public String getExtInfo() {
    return _extInfo;
  }

  /**
   * setter
   * 
   * @param extInfo
   *            Additional information character string
   */
  public void setExtInfo(String extInfo) {
    // Accepts null, which toString then leaves out.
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
    // Output order is type, denom, noOf, typeStr, denomStr, warnMsg, then extInfo, each as
    // name:value plus a space.
    StringBuffer buf = new StringBuffer();
    buf.append("CGLevelWarningEvent:");
    buf.append(super.toString());
    buf.append("type:").append(String.valueOf(_warningType)).append(" ");
    buf.append("denom:").append(String.valueOf(_denomination)).append(" ");
    buf.append("noOf:").append(String.valueOf(_numberOf)).append(" ");
    // Null strings among these four are written as the text null.
    buf.append("typeStr:").append(_typeString).append(" ");
    buf.append("denomStr:").append(_denominationString).append(" ");
    buf.append("warnMsg:").append(_warningMessage).append(" ");
    // extInfo alone is dropped when null rather than printed as null.
    if (_extInfo != null) {
      buf.append("extInfo:").append(_extInfo).append(" ");
    }
    return buf.toString();
  }

// private methods

  /**
   * Initialise this service event.
   * 
   * @param warningType
   *            Digit used indicating warning type.
   * @param denomination
   *            Digit used indicating denomination
   * @param numberOf
   *            No. of items(pieces)
   * @param typeString
   *            Detail information of the warning type
   * @param denominationString
   *            Character string denominations in base units of currency. (" " :
   *            any denomination)
   * @param warningMessage
   *            Message in string format
   * @param extInfo
   *            Additional information character string
   */
  private void init(int warningType, long denomination, int numberOf, String typeString, String denominationString,
      String warningMessage, String extInfo) {
    // Values are copied as given: warningType is not checked against the CGCommonConst values, and
    // negative counts or null strings are accepted.
    this._warningType = warningType;
    this._denomination = denomination;
    this._numberOf = numberOf;
    this._typeString = typeString;
    this._denominationString = denominationString;
    this._warningMessage = warningMessage;
    this._extInfo = extInfo;
  }

}
