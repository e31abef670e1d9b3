package com.dralelia.integration.services.cashchanger.events;

/**
 * Class for InformationEvent of ICGInformationListener
 * 
 */
public class CGInformationEvent extends CGEvent {

  /**
   * Message in string format, to be a part of information that is to be displayed at the POS.
   * Information is notified via any of the following messages:
   * <li>Paper out when the POS ticket has run out at the cash reset.
   * <li>Clear ended when a request for clearing of money has been sent out.
   */
  private String _informationMessage = null;
  /**
   * Additional information character string 
   * <li>character string "maker name service version" (Consists of any type of information ASCII character string: up to 32 characters.
   * <li>Empty space service version: X.X.X.X (total of up to 11 characters including separator ("."))
   */
  private String _extInfo = null;

  /**
   * Constructor for the CGInformationEvent class
   * 
   * @param source
   *            Source object for this event
   */
  public CGInformationEvent(Object source) {
    // The message stays null until set; toString then shows the text null.
    super(source);
  }

  /**
   * Constructor for the CGInformationEvent class
   * 
   * @param source
   *            Source object for this event
   * @param informationMessage
   *            Message in string format
   */
  public CGInformationEvent(Object source, String informationMessage) {
    super(source);
    // init stores only the message, with no check on null or length.
    init(informationMessage);
  }

  /**
   * Gets the message in string format.
   * 
   * @return Message in string format
   */
  public String getInformationMessage() {
    return _informationMessage;
  }

  /**
   * setter
   * 
   * @param text
   *            Message in string format
   */
  public void setInformationMessage(String text) {
    // Any string, including null or one longer than the documented limits, is stored as is.
    _informationMessage = text;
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
    buf.append("CGInformationEvent:");
    buf.append(super.toString());
    // Unlike the other events, no trailing space is appended after the message, so text joined
    // after it runs on directly.
    buf.append("informationMessage:").append(_informationMessage);
    return buf.toString();
  }

// private methods

  /**
   * Initialise this service event.
   * 
   * @param informationMessage
   *            Message in string format
   */
  private void init(String informationMessage) {
    this._informationMessage = informationMessage;
  }

}
