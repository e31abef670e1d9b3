/*
 * Runs one checkout sale against the shared cash changer service and prints every result and
 * event. The class registers itself as all five listener kinds before init, because init fails
 * when a cash session listener is missing. It then logs in, enables pay-in, pays the change, pays
 * out 500, counts the cash and reads the saved inventory. Logout and exit always run in the
 * finally block, whether or not a step throws.
 */
import com.dralelia.integration.services.cashchanger.CGCashChangerServiceFactory;
import com.dralelia.integration.services.cashchanger.CashInfo;
import com.dralelia.integration.services.cashchanger.ICGCashChangerService;
import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGErrorEvent;
import com.dralelia.integration.services.cashchanger.events.CGInformationEvent;
import com.dralelia.integration.services.cashchanger.events.CGLevelWarningEvent;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
import com.dralelia.integration.services.cashchanger.events.ICGCashSessionListener;
import com.dralelia.integration.services.cashchanger.events.ICGErrorListener;
import com.dralelia.integration.services.cashchanger.events.ICGInformationListener;
import com.dralelia.integration.services.cashchanger.events.ICGLevelWarningListener;
import com.dralelia.integration.services.cashchanger.events.ICGStatusListener;
import com.dralelia.integration.services.cashchanger.exceptions.CashChangerException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One sale at the checkout, as a point-of-sale program runs it: the customer pays 5000 (the
 * stand-in's Insert setting), the change given on the command line (default 1250) is paid out,
 * then a payout of 500, a cash count and the saved inventory. Run from the project root, see
 * README.md.
 */
public class CashChangerExample implements ICGErrorListener, ICGStatusListener, ICGLevelWarningListener,
		ICGCashSessionListener, ICGInformationListener {

	public static void main(String[] args) throws CashChangerException {
		// A first argument that is not a number throws NumberFormatException here, before the
		// service is touched.
		int change = args.length > 0 ? Integer.parseInt(args[0]) : 1250;
		// the service logs every call at INFO level; show warnings and errors only
		Logger.getLogger("").setLevel(Level.WARNING);

		// The factory hands back the one service of the process and creates it on the first call.
		ICGCashChangerService service = CGCashChangerServiceFactory.getInstance();
		CashChangerExample listener = new CashChangerExample();
		service.addErrorListener(listener);
		service.addStatusListener(listener);
		service.addLevelWarningListener(listener);
		service.addCashSessionListener(listener);
		service.addInformationListener(listener);
		// Both settings strings are semicolon-separated key:value pairs. The keys are the same
		// names that changeSettings accepts, such as AskPayOutAmountLimit and Insert.
		service.init("Type:RS232;Name:COM1", "AskPayOutAmountLimit:100000;Insert:5000");
		try {
			// Login has to come before enablePayin, which throws CashChangerClosedException while
			// no cashier is signed in.
			service.login("1", "1");
			service.enablePayin();
			// amountDue returns the part of the change it could not pay. With the default 1250 and
			// enough cash in the recycler it prints 0.
			System.out.println("amountDue(" + change + "): unpaid " + service.amountDue(change, "sale 1"));
			System.out.println("payout2(500, 0): unpaid " + service.payout2(500, 0, "payout 1"));

			// The one-element arrays act as out parameters: cashCount stores each denomination
			// list in element 0 and its length in the matching count array.
			CashInfo[][] coins = new CashInfo[1][];
			CashInfo[][] notes = new CashInfo[1][];
			int[] coinsCount = new int[1];
			int[] notesCount = new int[1];
			System.out.println("cashCount: total " + service.cashCount(coins, coinsCount, notes, notesCount));
			// Only the first count entries are read, as the service reports them.
			print(coins[0], coinsCount[0]);
			print(notes[0], notesCount[0]);

			String[] inventory = service.cashInventory();
			System.out.println("cashInventory: " + inventory[0]);
			System.out.println("cashInventory time: " + inventory[1]);
		} catch (CashChangerException e) {
			// The simple class name shows the failure kind, since each subclass fixes its own
			// status code.
			System.out.println(e.getClass().getSimpleName() + ": " + e.getMessage());
		} finally {
			// Exit also removes every registered listener. Logout or exit can still throw
			// CashChangerException here, which main declares.
			service.logout();
			service.exit();
		}
	}

	private static void print(CashInfo[] infos, int count) {
		for (int i = 0; i < count; i++) {
			System.out.println("  " + infos[i].Denom + ": " + infos[i].Count + " in the recycler, "
					+ infos[i].BoxCount + " in the box");
		}
	}

	@Override
	public void errorOccurred(CGErrorEvent e) {
		System.out.println("event " + e);
	}

	@Override
	public void statusOccurred(CGStatusEvent e) {
		System.out.println("event " + e);
	}

	@Override
	public void levelWarningOccurred(CGLevelWarningEvent e) {
		System.out.println("event " + e);
	}

	@Override
	public void cashSessionOccurred(CGCashSessionEvent e) {
		System.out.println("event " + e);
	}

	@Override
	public void informationOccured(CGInformationEvent e) {
		System.out.println("event " + e);
	}
}
