package com.dralelia.integration.services.cashchanger;

import com.dralelia.integration.services.cashchanger.events.ICGCashSessionListener;
import com.dralelia.integration.services.cashchanger.events.ICGErrorListener;
import com.dralelia.integration.services.cashchanger.events.ICGInformationListener;
import com.dralelia.integration.services.cashchanger.events.ICGLevelWarningListener;
import com.dralelia.integration.services.cashchanger.events.ICGStatusListener;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerBusyException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerClosedException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerFailedToComplyException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerInputParamErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerNotSupportedException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerPayClearErrorException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerPayoutLimitException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerSendFailedException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerTimeoutException;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerWarningException;

/** 
 * This interface contains a set of methods controlling <b>ICGCashChangerService</b> 
 */
public interface ICGCashChangerService {

// initialisation, finalisation and provision of standard Listener interfaces
  public abstract CGCashChangerServiceSynchronizationLock getSynchObj();

  /**
   * Set the port setting parameter value.
   * 
   * @param portSettings
   *            The description of the port setting parameter in XML.
   */
  void setPortSettings(String portSettings);

  /**
   * Set the initialization setting parameter value.
   * 
   * @param initSettings
   *            The description of the initialization setting parameter in XML.
   * 
   */
  void setInitSettings(String initSettings);

  /**
   * Initialize external service. This method must be called before executing
   * any other method.
   * 
   * @throws CashChangerInputParamErrorException
   *             port setting or initialization setting parameter is NULL or
   *             invalid format.
   * @throws CashChangerWarningException
   *             an error that can be recovered.
   * @throws CashChangerErrorException
   *             an error that cannot be recovered.
   */
  void init() throws CashChangerErrorException, CashChangerWarningException, CashChangerInputParamErrorException;

  /**
   * Initialize external service. This method must be called before executing
   * any other method. This method is same as the init method with setPortSetting
   * and setInitSetting. Parameters with null character will be ignored.
   * 
   * @param portSettings
   *            The description of the port setting parameter in XML. If NULL is
   *            set, the port setting parameter set by the
   *            ICGCashChangerService::setPortSettings method is used.
   * @param initSettings
   *            The description of the init setting parameter in XML. If NULL
   *            set, the init setting parameter set by the
   *            ICGCashChangerService::setInitSettings method is used.
   * @throws CashChangerInputParamErrorException
   *             port setting or initialization setting parameter is invalid
   *             format.
   * @throws CashChangerWarningException
   *             an error that can be recovered.
   * @throws CashChangerErrorException
   *             an error that cannot be recovered.
   */
  void init(String portSettings, String initSettings) throws CashChangerErrorException, CashChangerWarningException,
      CashChangerInputParamErrorException;

  /**
   * Change the initialization setting parameter value.
   * 
   * <p>
   * <b>Note:</b> The following initialization setting parameters cannot be set
   * with this function.:
   * <ul>
   * <li>com.dralelia.integration.services.cashchanger.CGCommonConst.examinePayoutAmount<i>(Point function)</i>
   * <li>com.dralelia.integration.services.cashchanger.CGCommonConst.returnLimitAmount<i>(Point function)</i>
   * <li>com.dralelia.integration.services.cashchanger.CGCommonConst.allCashTypeUsed<i>(Point function)</i>
   * <li>com.dralelia.integration.services.cashchanger.CGCommonConst.filterTypeUsed<i>(Point function)</i>
   * <li>com.dralelia.integration.services.cashchanger.CGCommonConst.rejectTypeUsed<i>(Point function)</i>
   * <li>com.dralelia.integration.services.cashchanger.CGCommonConst.lockUnitType<i>(Point function)</i>
   * </ul>
   * </p>
   * 
   * @param settingType
   *            Type of the initialization setting parameter value that is set
   * @param value
   *            Value that notifies or releases occurrence of cash error
   * @throws CashChangerInputParamErrorException
   *             The value of the initialization setting parameter is not in the
   *             valid range.
   * @throws CashChangerErrorException
   *             The initialization setting parameter is a value that cannot be
   *             set with this function.
   */

  void changeSettings(String settingType, int value) throws CashChangerErrorException,
      CashChangerInputParamErrorException;

  /**
   * Terminate external service. Note that ICGCashChangerService::init or later
   * to complete. There is no possibility to call back as callback.
   * 
   * @throws CashChangerErrorException
   *             an error that cannot be recovered.
   */
  void exit() throws CashChangerErrorException;

  /**
   * Register a callback interface to receive information of service status
   * 
   * @param listener
   *            Callback interface to be registered
   */
  void addStatusListener(ICGStatusListener listener);

  /**
   * Register a listener to receive information of information service.
   * 
   * @param listener
   *            Callback interface to be registered
   */
  void addInformationListener(ICGInformationListener listener);

  /**
   * Check if information listener is existed.
   * 
   * @return Whether information listener is existed or not
   */
  boolean informationListenerExists();

  /**
   * Remove all information listeners.
   */
  void removeAllInformationListeners();

  /**
   * Delete the listener to receive information of information service.
   * 
   * @param listener
   *            Callback interface to be deleted
   */
  void removeInformationListener(ICGInformationListener listener);

  /**
   * Delete the listener to receive information of service status.
   * 
   * @param listener
   *            Callback interface to be removed
   */
  void removeStatusListener(ICGStatusListener listener);

  /**
   * Remove all status listeners.
   */
  void removeAllStatusListeners();

  /**
   * Check if any status listeners exist.
   * 
   * @return Whether status listener is existed or not
   */
  boolean statusListenerExists();

  /**
   * Register a listener to receive information of external service error.
   * 
   * @param listener
   *            Callback interface to be registered
   */
  void addErrorListener(ICGErrorListener listener);

  /**
   * Delete the listener to receive information of external service error.
   * 
   * @param listener
   *            Callback interface to be removed
   */
  void removeErrorListener(ICGErrorListener listener);

  /**
   * Remove all error listeners.
   */
  void removeAllErrorListeners();

  /**
   * Check if error listeners is registered
   * 
   * @return Whether error listener is existed or not
   */
  boolean errorListenerExists();

  /**
   * Register a listener to receive cash level warnings event information from
   * external service.
   * 
   * @param listener
   *            Callback interface to be registered
   */
  void addLevelWarningListener(ICGLevelWarningListener listener);

  /**
   * Delete the listener to receive cash level warnings event information from
   * external service.
   * 
   * @param listener
   *            Callback interface to be removed
   */
  void removeLevelWarningListener(ICGLevelWarningListener listener);

  /**
   * Remove all level warning listeners
   */
  void removeAllLevelWarningListeners();

  /**
   * Check if level warning listener is existed
   * 
   * @return Whether level warning listener is existed
   */
  boolean levelWarningListenerExists();

  /**
   * Register the operation mode and status notification information by registering the operation mode notification 
   * information acquisition class registered for the corresponding service.
   * 
   * @param listener
   *            Callback interface to be registered
   */
  void addCashSessionListener(ICGCashSessionListener listener);

  /**
   * Delete the listener to receive operation mode and status notification
   * information.
   * 
   * @param listener
   *            Callback interface to be removed
   */
  void removeCashSessionListener(ICGCashSessionListener listener);

  /**
   * Remove all session listeners
   */
  void removeAllCashSessionListeners();

  /**
   * Check if session listener is existed
   * 
   * @return Whether session listener is existed
   */
  boolean cashSessionListenerExists();

// signIn, signOut service methods controlling a status

  /**
   * Issue a login request to the service.
   * 
   * @param cashCounterNo
   *            Cash register number
   * @param attendantNo
   *            Login ID
   * @throws CashChangerClosedException
   *             Connect to the device failed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Transmitting the data to the external service failed
   * @throws CashChangerFailedToComplyException
   *             Login by another login ID
   * @throws CashChangerInputParamErrorException
   *             Check the invalid characters in the parameter
   */
  void login(String cashCounterNo, String attendantNo) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException,
      CashChangerFailedToComplyException, CashChangerInputParamErrorException;

  /**
   * Issue a logout request to the service.
   * 
   * @throws CashChangerClosedException
   *             Connect to the device failed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Transmitting the data to the external service failed
   */
  void logout() throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
      CashChangerTimeoutException, CashChangerSendFailedException;

  /**
   * Verify if communication with the service is open.
   * 
   * @return Verification result of the generated listener
   */
  boolean isOpen() throws CashChangerErrorException;

// DispenseService methods

  /**
   * After cash dispensing change or unexpected amount has been done, compare
   * the datarecognized by the dispense method with the data recognized by the
   * machine to perform cash dispensing. This method is used when unexpected
   * cash drawer opening occurs due to a power failure, and so on. Request user
   * to input a returned amount (equivalent to unexpected) to return the
   * processing with the machine after cash dispensing. When the unexpected
   * amount is returned, this method compares the entered amount with the
   * balance amount of cash dispensed and collected unit count, and so on by the
   * dispense method and determines which data is matched with the device data.
   * This method investigates the total amount based on the account and displays
   * it in TotalAmount. It also states that how many bills are stocked in which
   * unit are with what amount in UnitInfo.
   * 
   * @param amount
   *            Change balance to be recovered
   * @param amountDeposit
   * @return The total of notes may be returned at the next dispense method.
   * @throws CashChangerInputParamErrorException
   *             If the amount is out of range negative value is passed
   *             the amount value is exceeded the total amount data by
   *             the machine the amount value is not matched for the
   *             machine data
   * @throws CashChangerErrorException
   *             Request to the cash changer failed
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   * @throws CashChangerPayClearErrorException
   *             The device needs to send to the manufacturer company
   */
  int payout2(int amount, int amountDeposit) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException,
      CashChangerSendFailedException, CashChangerPayClearErrorException, CashChangerPayoutLimitException,
      CashChangerNotSupportedException;

  /**
   * After cash dispensing change or unexpected amount has been done, compare
   * the datarecognized by the dispense method with the data recognized by the
   * machine to perform cash dispensing. This method is used when unexpected
   * cash drawer opening occurs due to a power failure, and so on. Request user
   * to input a returned amount (equivalent to unexpected) to return the
   * processing with the machine after cash dispensing. When the unexpected
   * amount is returned, this method compares the entered amount with the
   * balance amount of cash dispensed and collected unit count, and so on by the
   * dispense method and determines which data is matched with the device data.
   * This method investigates the total amount based on the account and displays
   * it in TotalAmount. It also states that how many bills are stocked in which
   * unit are with what amount in UnitInfo.
   * 
   * @param amount
   *            Change balance to be recovered
   * @param amountDeposit
   * @param transId
   * @return The total of notes may be returned at the next dispense method.
   * @throws CashChangerInputParamErrorException
   *             If the amount is out of range negative value is passed
   *             the amount value is exceeded the total amount data by
   *             the machine the amount value is not matched for the
   *             machine data
   * @throws CashChangerErrorException
   *             Request to the cash changer failed
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   * @throws CashChangerPayClearErrorException
   *             The device needs to send to the manufacturer company
   */
  int payout2(int amount, int amountDeposit, String transId) throws CashChangerBusyException,
      CashChangerErrorException, CashChangerInputParamErrorException, CashChangerClosedException,
      CashChangerTimeoutException, CashChangerSendFailedException, CashChangerPayClearErrorException,
      CashChangerPayoutLimitException, CashChangerNotSupportedException;

  /**
   * The method for checkout processing (Refund processing). When a total amount
   * is refunded, it informs the machine of the total amount and the machine
   * runs change processing. After dispensing and reducing change, it will
   * return how much dispense is unfulfilled. If the amount is smaller than or equal to the
   * denomination of cash inserted, this method tries to return the amount to
   * the customer. If the amount is bigger than the denomination of cash inserted,
   * this method tries to inserted to collection box. If the amount is smaller than or equal to the
   * denomination of cash inserted, Some CashChanger may allow to dispense the
   * amount if it accept clear command.
   * 
   * @param amount
   *            The change amount
   * @return Amount cannot be returned
   * @throws CashChangerErrorException
   *             Request to the cash changer failed
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerInputParamErrorException
   *             Amount is 0 or less than 0 Amount is over than or equal to 100,000,000
   *             when currency type is fixed point.
   *             Amount is over than or equal to 1,000,000,000 when
   *             currency is integer point.
   * @throws CashChangerPayClearErrorException
   *             The device needs to send to the manufacturer company
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   */
  int amountDue(int amount) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException,
      CashChangerSendFailedException, CashChangerPayClearErrorException, CashChangerPayoutLimitException,
      CashChangerNotSupportedException;

  /**
   * The method for checkout processing (Refund processing). When a total amount
   * is refunded, it informs the machine of the total amount and the machine
   * runs change processing. After dispensing and reducing change, it will
   * return how much dispense is unfulfilled. If the amount is smaller than or equal to the
   * denomination of cash inserted, this method tries to return the amount to
   * the customer. If the amount is bigger than the denomination of cash inserted,
   * this method tries to inserted to collection box. If the amount is smaller than or equal to the
   * denomination of cash inserted, Some CashChanger may allow to dispense the
   * amount if it accept clear command.
   * 
   * @param amount
   *            The change amount
   * @param transId
   * @return Amount cannot be returned
   * @throws CashChangerErrorException
   *             Request to the cash changer failed
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerInputParamErrorException
   *             Amount is 0 or less than 0 Amount is over than or equal to 100,000,000
   *             when currency type is fixed point.
   *             Amount is over than or equal to 1,000,000,000 when
   *             currency is integer point.
   * @throws CashChangerPayClearErrorException
   *             The device needs to send to the manufacturer company
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   */
  int amountDue(int amount, String transId) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException,
      CashChangerSendFailedException, CashChangerPayClearErrorException, CashChangerPayoutLimitException,
      CashChangerNotSupportedException;

  /**
   * The method is to clear idle status for every device.
   * 
   * @throws CashChangerErrorException
   *             An error occurs and the cash changer cannot change to idle
   *             status
   * @throws CashChangerClosedException
   *             The communication with the cash changer does not establish
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   */
  void change() throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
      CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * The cash remain in escrow will be collected into Cash Compartment.
   * 
   * @throws CashChangerInputParamErrorException
   *             Out of the range
   *             Amount is 0 or less than 0
   *             Amount is over than or equal to 100,000,000 when currency is
   *             fixed point.
   *             Amount is over than or equal to 1,000,000,000 when currency is
   *             integer point.
   * @throws CashChangerErrorException
   *             The cash changer cannot receive the request
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   */
  void regret(int type) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException,
      CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * Reset the Cash Changer.
   * 
   * @throws CashChangerErrorException
   *             Rest function failed
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerTimeoutException
   *             No response from the external service
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   */
  void reset() throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
      CashChangerTimeoutException, CashChangerSendFailedException;

  /**
   * 
   * @param amount
   * @return
   * @throws CashChangerBusyException
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   */
  int askPayout2(int amount) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException,
      CashChangerNotSupportedException;

  /**
   * @param types
   *            Information types from cgCashChanger class
   * @param names
   *            Commonly used Information name
   * @param values
   *            Values from device
   * @param description
   *            Description
   * @throws CashChangerErrorException
   */
  void infoCG(int[] types, String[] names, String[] values,
      String[] description) throws CashChangerErrorException;
	
// Cash in / Cash out process

  /**
   * Open the collection door.
   * 
   * @throws CashChangerErrorException
   *             Failure occurs during the method execution of open the
   *             collection door
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   */
  void enablePayin() throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
      CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * Close the collection door.
   * 
   * @throws CashChangerErrorException
   *             Failure occurs during the method execution of close the
   *             collection door
   * @throws CashChangerClosedException
   *             The connection to the device is closed
   * @throws CashChangerSendFailedException
   *             Failed to send data to the external service
   * @throws CashChangerBusyException
   *             The cash changer has another request So cannot perform this
   *             request now
   * @throws CashChangerNotSupportedException
   *             The cash changer does not support this operation
   */
  void disablePayin() throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
      CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * The Cash Compartment Box will move to Deposit Position where money can be
   * stored.
   * 
   * @throws CashChangerErrorException
   *             (Failure to execute) Closed connection
   * @throws CashChangerClosedException
   * @throws CashChangerSendFailedException
   * @throws CashChangerBusyException
   * @throws CashChangerNotSupportedException
   */
  void deposit() throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
		  CashChangerSendFailedException, CashChangerNotSupportedException;

   /**
    * The Cash Compartment Box will move to Deposit Position where money can be
    * stored.
    * 
    * @param reference
    * @throws CashChangerErrorException
    *             (Failure to execute) Closed connection
    * @throws CashChangerClosedException
    * @throws CashChangerSendFailedException
    * @throws CashChangerBusyException
    * @throws CashChangerNotSupportedException
    */
   void deposit(String reference) throws CashChangerBusyException, CashChangerErrorException, CashChangerClosedException,
 		  CashChangerSendFailedException, CashChangerNotSupportedException;
 		  
  /**
   * Near to dispense method, call the ICGCashChanger::limitAmount method to
   * ascertain the possible amount to be dispensed, and then conclude according
   * to this amount
   * 
   * @param amount
   * @return Remainder amount that can't be dispensed
   * @throws CashChangerInputParamErrorException
   *             Out of the range
   *             Amount is 0 or less than 0
   *             Amount is over than or equal to 100,000,000 when currency is
   *             fixed point.
   *             Amount is over than or equal to 1,000,000,000 when currency is
   *             integer point.
   * @throws CashChangerErrorException
   *             (Failure to execute) Closed connection
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerPayoutLimitException
   * @throws CashChangerBusyException
   * @throws CashChangerNotSupportedException
   */
  int dispense(int amount) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException,
      CashChangerSendFailedException, CashChangerPayoutLimitException, CashChangerNotSupportedException;

  /**
   * Near to dispense method, call the ICGCashChanger::limitAmount method to
   * ascertain the possible amount to be dispensed, and then conclude according
   * to this amount
   * 
   * @param amount
   * @param reference
   * @return Remainder amount that can't be dispensed
   * @throws CashChangerInputParamErrorException
   *             Out of the range
   *             Amount is 0 or less than 0
   *             Amount is over than or equal to 100,000,000 when currency is
   *             fixed point.
   *             Amount is over than or equal to 1,000,000,000 when currency is
   *             integer point.
   * @throws CashChangerErrorException
   *             (Failure to execute) Closed connection
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerPayoutLimitException
   * @throws CashChangerBusyException
   * @throws CashChangerNotSupportedException
   */
  int dispense(int amount, String reference) throws CashChangerBusyException, CashChangerErrorException,
      CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException,
      CashChangerSendFailedException, CashChangerPayoutLimitException, CashChangerNotSupportedException;
      
// Cash utility method

  /**
   * 
   * @return Cash inventory of the device
   * @throws CashChangerErrorException
   */
  String[] cashInventory() throws CashChangerErrorException;


  /**
   * When the service receives this command, the Cash Recycler device will
   * perform cash count to retrieve the complete inventory. After the cash
   * count, the Cash Recycler device will move to Deposit position and retain
   * all inserted notes at the deposit position, if there are any. During Bunch
   * Note Counting operation, the notes are not re-pocketized.
   * 
   * @param coinsArray
   * @param coinsCount
   * @param notesArray
   * @param notesCount
   * @return
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   */
  int cashCount(CashInfo[][] coinsArray, int[] coinsCount, CashInfo[][] notesArray, int[] notesCount) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * When the service receives this command, the Cash Recycler device will
   * perform cash count to retrieve the complete inventory. After the cash
   * count, the Cash Recycler device will return the batch of the retained notes
   * (from the previous Bunch Note Counting operation) from Deposit position to
   * recycling cassette. If there are any notes that are unable to return to the
   * Cash Compartment, they are sent to collection box
   * 
   * @param coinsArray
   * @param coinsCount
   * @param notesArray
   * @param notesCount
   * @return
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   * @throws CashChangerInputParamErrorException
   */
  int completeCashCount(CashInfo[][] coinsArray, int[] coinsCount, CashInfo[][] notesArray, int[] notesCount) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerInputParamErrorException;

  /**
   * The Service will perform the Administrative functions only when the Cash
   * Recycler Device is not in processing state, remaining in passive state. The
   * Cash recycler device is unable to accept any cash. Services processes only
   * the administrative command during Administrative Mode operation.
   * 
   * @param mode
   *          0: To start closing (finish replenish). (cash count in device and
   *          start closing device) 1: To initial mode. (Device shall make
   *          camera shutter down, and servo motor shall be stand-by position.)
   *          2: To prepare replenish(when Operator pick up cash device).
   *          (Device shall make camera shutter down, so that operator can fill
   *          cash devices.) 3: To stop closing (finish replenish), does not
   *          recount, recycle device is not changed
   */
  void adminMode(short mode) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerFailedToComplyException, CashChangerInputParamErrorException;	

  /**
   * This method is used to move recycling cash to Cash float depending on
   * current status of device.
   * 
   * @param mode  0:Recycling mode or Deposit mode 1:Dispense mode
   * @param cashInCashCompartment
   * @param deviceInventory – contains notes/coins inside cash cassette/device.
   * @param cashCount
   * @param depositCountInfo
   * @param deniedCount
   * @param exInfo
   * @return  0:OK 1:Could not collect to Cash float all of recycle cash 
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   * @throws CashChangerInputParamErrorException
   */
  int collectToCashFloat(short mode, CashInfo[][] cashInCashCompartment, int[] deviceInventory, CashInfo[][] cashCount, int[] depositCountInfo, int[] deniedCount, String exInfo) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerInputParamErrorException;

  /**
   * This method is used to send the End Replenish command to device.
   * 
   * @param reference
   * @return int (if Next requested Amount which to be provided, otherwise 0)     0: Easy
   * @throws CashChangerErrorException
   * @throws CashChangerInputParamErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   */
  int endReplenish(String reference) throws CashChangerErrorException, CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * The dispenseSpecified method service will perform Cash dispense operation
   * with only the amount given. Based on the given amount the service will cal-
   * culate the amount of each denomination to be moved to cash vend. When the
   * Dispense Specified method service receives the denomination discrepancy
   * error, it is retried again for successful cash dispense.
   * 
   * @param mode
   *          0: Denial operation (cash that is not meets a check is moved to
   *          evacuation notes bin) 1: Collection operation (cash that is not
   *          meeting the check is moved to unrecognized notes bin
   * @param cashToMove
   *          - contains the amount (Array indices 0 to 8 [total of 9]
   *          corresponding to group 1 to 9) to be moved from cash compartment
   *          to one single bag (Array Indices 0 to 8 contains the amounts
   *          moved, and Array index 9 contains the total amount moved).
   * @param cashTotal
   * @param cashInCashCompartment
   * @param deviceInventory
   * @param depositCountInfo
   * @param exInfo
   * @return
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerFailedToComplyException
   * @throws CashChangerNotSupportedException
   */
  int dispenseSpecified(short mode, CashInfo[][] cashToMove, int[] cashTotal, CashInfo[][] cashInCashCompartment, int[] deviceInventory, int[] depositCountInfo, String exInfo) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerFailedToComplyException, CashChangerNotSupportedException;

  /**
   * This method is used to make the lock of component(s) in device 
   * 
   * @param lockInfoType 
   * @return
   * The changed status of lock from 1 to 0   
   * For Lock Cash Vend Value will be 0x80
   * For Lock Purge Value will be 0x40
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   */
  int unlock(int lockInfoType) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException;

  /**
   * This method is used to move the contents of Deposit Position to Recycling
   * cassette/Cash compartment.
   * 
   * @param mode
   *          0: Recycle / Deposit and recycle 1: Collect / Deposit and collect
   *          2: Count / Count cash in deposit position
   * @param parGroupInfoArray - contains array of group information stored in a
   *          particular group. (i.e., array index 0 contains group 0, etc.)
   * @param deviceInventory - contains number of notes/coins in device (index 0
   * is group 0 etc).
   * @param cashCompartment- contains recycling cassette balance info using
   * which the check is performed on the rules to move the cash to recycling cassette .
   * 
   * @param depositCountInfo - amount of note(s) moved from Deposit position (only if mode = 0 or 2) 
   * updated in this field.  index 0 = group 0, index 1 = group 1, index 2 = total). 
   * @param amountRest
   * @param exInfo
   * 
   * @return total amount count successfully moved to recycling cassette (only if deposit and recycle is selected)
   * 
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerInputParamErrorException
   * @throws CashChangerFailedToComplyException
   * @throws CashChangerNotSupportedException
   */
  int purge(int mode, CashInfo[][] parGroupInfoArray, int[] deviceInventory, CashInfo[][] cashCompartment, int[] depositCountInfo, int[] amountRest, String exInfo) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerInputParamErrorException, CashChangerFailedToComplyException, CashChangerNotSupportedException;

  /**
   * This method is used to move the contents of Deposit Position to cash com-
   * partment.
   * 
   * @param totalAmount
   * @return 0:Easy 1: Non-thru operation denied 2: Temperature device
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   * @throws CashChangerInputParamErrorException
   */
  int informTotalAmount(int totalAmount) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerInputParamErrorException;

  /**
   * This method is used to move the contents of Deposit Position to cash com-
   * partment.
   * 
   * @param billNumber
   * @return 0:Easy 1: Non-thru operation denied 2: Temperature device
   * @throws CashChangerErrorException
   * @throws CashChangerClosedException
   * @throws CashChangerTimeoutException
   * @throws CashChangerSendFailedException
   * @throws CashChangerNotSupportedException
   */
  int pickupDepositUnitContents(int billNumber) throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException;
  
	/**
	 * Register the Event Listener 4
	 * 
	 * @throws CashChangerErrorException
	 */
  void registerEvents4() throws CashChangerErrorException;
}
