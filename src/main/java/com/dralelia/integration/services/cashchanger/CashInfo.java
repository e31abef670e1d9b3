package com.dralelia.integration.services.cashchanger;

public class CashInfo {
	/**
	 * Denomination type
	 */
	public int Denom;
	/**
	 * Fed bill count
	 */
	public int Count;
	/**
	 * Stacked bill count
	 */
	public int BoxCount;
	/**
	 * Total bill count ( Fed count + Stacked count)
	 */
	public int TotalCount;
	
    /**
     * TotalCount is stored as passed; it is not checked against Count plus BoxCount.
     */
    public CashInfo(int denom, int count, int boxCount, int totalCount) {
    	Denom = denom;
    	Count = count;
    	BoxCount = boxCount;
    	TotalCount = totalCount;
    }
}
