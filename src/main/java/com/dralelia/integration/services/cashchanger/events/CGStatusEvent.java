/*
 * Carries a cash changer status as an amount, a status code and a mode, all zero unless set by the
 * four-argument constructor or the setters. The listener controller compares these three values to
 * choose the log level.
 */
package com.dralelia.integration.services.cashchanger.events;

public class CGStatusEvent extends CGEvent {
	
	private long _amount = 0;
	private int _status = 0;
	private int _mode = 0;

	public CGStatusEvent(Object source) {
		super(source);
	}

	public CGStatusEvent(Object source, long amount, int status, int mode) {
		super(source);
		init(amount, status, mode);
	}

	public long getAmount() {
		return _amount;
	}

	public void setAmount(long amount) {
		_amount = amount;
	}

	public int getMode() {
		return _mode;
	}

	public void setMode(int mode) {
		_mode = mode;
	}

	public int getStatus() {
		return _status;
	}

	public void setStatus(int status) {
		_status = status;
	}

	/**
	 * The result ends with a trailing space; for example, amount 500, status 1 and mode 0 give
	 * amount:500 status:1 mode:0 after the base text.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append("CGStatusEvent:");
		
		buf.append(super.toString());
		
		buf.append("amount:").append(String.valueOf(_amount)).append(" ");
		buf.append("status:").append(String.valueOf(_status)).append(" ");
		buf.append("mode:").append(String.valueOf(_mode)).append(" ");

		return buf.toString();    
	}

	/**
	 * Initializes this object.
	 */
	private void init(long amt, int status, int mode) {
		_amount = amt;
		_status = status;
		_mode = mode;
	}


}
