package com.dralelia.integration.services.cashchanger.events;

/**
 * Class for CASHSESSION event
 * 
 */
public class CGCashSessionEvent extends CGEvent {

	/**
	 * Notification type
	 */
	private int _infoType = 0;
	/**
	 * Influence amount
	 */
	private long _amount = 0;
	/**
	 * Detailed-information notification character string "maker name service
	 * empty space service version empty space '#' empty space supported or not
	 * supported information" Supported or not supported information :1 (Support
	 * DepositDispense, DispenseSpecified, InformTotalAmount commands) :0 or
	 * notification(non-support
	 */
	private String _extInfo = null;

	/**
	 * Constructor for the CGCashSessionEvent class
	 * 
	 * @param source
	 *            Source object for this event
	 */
	public CGCashSessionEvent(Object source) {
		// Leaves infoType and amount at 0 and extInfo null until the setters are called; an
		// infoType of 0 cannot be told apart from one set explicitly.
		super(source);
	}

	/**
	 * Constructor for the CGCashSessionEvent class
	 * 
	 * @param source
	 *            Source object for this event
	 * @param infoType
	 *            Digit used indicating information contents.
	 * @param amount
	 *            Influence amount
	 * @param extInfo
	 *            Detailed-information notification character string "maker
	 *            name service empty space service version empty space '#' empty
	 *            space supported or not supported information" Supported or not
	 *            supported information :1 (Support DepositDispense,
	 *            DispenseSpecified, InformTotalAmount commands) :0 or
	 *            notification(*non-support )
	 */
	public CGCashSessionEvent(Object source, int infoType, long amount, String extInfo) {
		super(source);
		// All three values go through init, so this constructor and the setters store exactly what
		// is passed, with no range or format check.
		init(infoType, amount, extInfo);

	}

	/**
	 * Gets the digit used indicating information contents.
	 * 
	 * @return Digit used indicating information contents.
	 */
	public int getInfoType() {
		return _infoType;
	}

	/**
	 * Sets the digit used indicating information contents.
	 * 
	 * @param infoType
	 *            Digit used indicating information contents.
	 */
	public void setInfoType(int infoType) {
		_infoType = infoType;
	}

	/**
	 * Gets Influence amount.
	 * 
	 * @return Influence amount
	 */
	public long getAmount() {
		return _amount;
	}

	/**
	 * Sets Influence amount.
	 * 
	 * @param amount
	 *            Influence amount.
	 */
	public void setAmount(long amount) {
		// Amount is a long here, while the service methods take int amounts, so values past the
		// int range can still be carried.
		_amount = amount;
	}

	/**
	 * Gets the detailed-information notification character string "maker name
	 * service empty space service version empty space '#' empty space supported
	 * or not supported information" Supported or not supported information :1
	 * (Support DepositDispense, DispenseSpecified, InformTotalAmount commands)
	 * :0 or notification(non-support)
	 * 
	 * @return Detailed-information notification character string "maker name
	 *         service service version '#' empty space supported or not
	 *         supported information" Supported or not supported information :1
	 *         (Support DepositDispense, DispenseSpecified, InformTotalAmount
	 *         commands) :0 or notification(*non-support)
	 * 
	 */
	public String getExtInfo() {
		return _extInfo;
	}

	/**
	 * Sets the detailed-information notification character string "maker name
	 * service empty space service version empty space '#' empty space supported
	 * or not supported information" Supported or not supported information :1
	 * (Support DepositDispense, DispenseSpecified, InformTotalAmount commands)
	 * :0 or notification(non-support)
	 * 
	 * @param extInfo
	 *            Detailed-information notification character string
	 * 
	 */
	public void setExtInfo(String extInfo) {
		// No parsing is done; callers that need the supported flag after the '#' must split the
		// string themselves.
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
		buf.append("CGCashSessionEvent:");
		buf.append(super.toString());
		// Fields are written as name:value pairs, each followed by a space, after the base class
		// text.
		buf.append("infoType:").append(String.valueOf(_infoType)).append(" ");
		buf.append("amount:").append(String.valueOf(_amount)).append(" ");
		// A null extInfo is appended as the text null, not skipped as in the error and warning
		// events.
		buf.append("extInfo:").append(_extInfo).append(" ");
		return buf.toString();
	}

	/**
	 * Initialise this service event.
	 * 
	 * @param infoType
	 *            Digit used indicating information contents.
	 * @param amount
	 *            Influence amount
	 * @param extInfo
	 *            Detailed-information notification character string "maker name
	 *            service service version '#' supported or not supported
	 *            information" Supported or not supported information :1 (Support
	 *            DepositDispense, DispenseSpecified, InformTotalAmount
	 *            commands) :0 or notification(*non-support )
	 * 
	 */
	private void init(int infoType, long amount, String extInfo) {
		this._infoType = infoType;
		this._amount = amount;
		this._extInfo = extInfo;
	}
}
