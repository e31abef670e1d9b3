package com.dralelia.integration.services.cashchanger;

import com.dralelia.integration.services.CGAbstractService;
import com.dralelia.integration.services.cashchanger.events.CGCashSessionEvent;
import com.dralelia.integration.services.cashchanger.events.CGErrorEvent;
import com.dralelia.integration.services.cashchanger.events.CGInformationEvent;
import com.dralelia.integration.services.cashchanger.events.CGLevelWarningEvent;
import com.dralelia.integration.services.cashchanger.events.CGListenerController;
import com.dralelia.integration.services.cashchanger.events.CGListenerControllerFactory;
import com.dralelia.integration.services.cashchanger.events.CGStatusEvent;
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

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * This class implements the ICGCashChangerService interface for JNI access to the CG.JavaAPI.
 */
public class CGCashChangerService extends CGAbstractService implements ICGCashChangerService {
    /**
     * The Java API version
     */
    private static final String CG_JAVA_API_VERSION = "3.2.0.27";

    /**
     * Synchronization lock handed to the listener controller
     */
    public CGCashChangerServiceSynchronizationLock cgCashChangerSynch = new CGCashChangerServiceSynchronizationLock();
    /**
     * Stored static port settings
     */
    private static String _portSettings = null;
    /**
     * Stored static init settings
     */
    private static String _initSettings = null;
    /**
     * Stored the denominations count
     */
    private static int denomCount = 20;
    
    /**
     * Load the native library that we access through JNI
     */
    static {
        // Runs once, when the class is initialised and before any constructor, so all instances
        // share one loaded library. The name is mapped by System.mapLibraryName to the platform
        // file name and searched for on java.library.path. Every failure ends the whole JVM with a
        // status code instead of throwing. The native methods below are therefore never reached
        // without the library.
        try {
            System.loadLibrary("cgjniconnection");
        }
        catch (SecurityException seex) {
            // A call was made by an application which does not have permission for the load library
            System.err.println("CGCashChangerService: loadLibrary(cgjniconnection) failed with a SecurityException! " + seex.toString());
            // Exit status 4: the security manager refused the load. Statuses 4 to 8 each name one
            // kind of failure; keep them distinct if scripts read the process status.
            System.exit(4);
        }
        catch (UnsatisfiedLinkError ulex) {
            // The native library could not be loaded
            System.err.println("CGCashChangerService: loadLibrary(cgjniconnection) failed with an UnsatisfiedLinkError! " + ulex.toString());
            // Exit status 5: the library was not found on java.library.path, or it or one of its
            // dependencies could not be linked, for example because of a 32/64-bit mismatch with
            // the JVM.
            System.exit(5);
        }
        catch (NullPointerException nlex) {
            // Shouldn't occur
            System.err.println("CGCashChangerService: loadLibrary(cgjniconnection) failed with a NullPointerException! " + nlex.toString());
            // Exit status 6. loadLibrary throws NullPointerException only for a null name, and the
            // name here is a literal.
            System.exit(6);
        }
        catch (Exception ex) {
            // Some unknown error occurred
            System.err.println("CGCashChangerService: loadLibrary(cgjniconnection) failed with an Exception! " + ex.toString());
            // Exit status 7 for any other Exception. This catch must stay below the more specific
            // ones, because Java rejects a subclass catch placed after its superclass.
            System.exit(7);
        }
        catch (Throwable th) {
            // Some unknown error occurred
            System.err.println("CGCashChangerService: loadLibrary(cgjniconnection) failed with a Throwable! " + th.toString());
            // Exit status 8 for Errors other than UnsatisfiedLinkError.
            System.exit(8);
        }
    }

    /**
     * Constructor
     */
    public CGCashChangerService() {
        // Constructing an instance does not open the device; init() must still follow. The native
        // library is already loaded by the static block by the time this runs. Each new instance
        // hands its own lock to the controller returned by the factory, which is the same
        // controller the static callbacks use.
        String functionName = "CGCashChangerService";
        info(functionName + "(): Constructor starting");
        
        // Set synch object reference in listener controller
        getListenerController().setSynchronizationObjectReference(cgCashChangerSynch);

        info(functionName + ": Constructor done");
    }

    /**
     * n_init
     * @param portSettings
     * @param initSettings
     */
    private native void n_init(String portSettings, String initSettings);

    /**
     * n_change_settings
     * @param settingType
     * @param value
     */
    private native void n_change_settings(String settingType, int value);

    /**
     * n_exit
     */
    private native void n_exit();

    /**
     * n_login_str
     * @param cashRegId
     * @param cashierId
     */
    private native void n_login_str(String cashRegId, String cashierId);

    /**
     * n_logout
     */
    private native void n_logout();

    /**
     * n_isopen
     * @return int
     */
    private native int n_isopen();

    /**
     * n_amount_due
     * @param amountDue
     * @param transactId
     * @return int
     */
    private native int n_amount_due(int amountDue, String transactId);

    /**
     * n_payout2
     * @param amountDispense
     * @param amountDeposit
     * @param transactId
     * @return int
     */
    private native int n_payout2(int amountDispense, int amountDeposit, String transactId);

    /**
     * n_change
     */
    private native void n_change();

    /**
     * n_regret
     * @param type
     */
    private native void n_regret(int type);

    /**
     * n_reset
     */
    private native void n_reset();

    /**
     * n_ask_payout2
     * @param amt
     * @return int
     */
    private native int n_ask_payout2(int amt);

    /**
     * n_info_cg
     * @param level
     * @param commands
     * @param master
     * @param info
     */
    private native void n_info_cg(int[] level, String[] commands, String[] master, String[] info);

    /**
     * n_enable_payin
     */
    private native void n_enable_payin();

    /**
     * n_disable_payin
     */
    private native void n_disable_payin();

    /**
     * n_deposit
     * @param transactId
     */
    private native void n_deposit(String transactId);

    /**
     * n_dispense
     * @param amountDispense
     * @param transactId
     * @return int
     */
    private native int n_dispense(int amountDispense, String transactId);

    /**
     * n_cash_count
     * @param coins
     * @param coinsCount
     * @param notes
     * @param notesCount
     * @return int
     */
    private native int n_cash_count(CashInfo[] coins, int[] coinsCount,
                                                CashInfo[] notes, int[] notesCount);
    
    /**
     * n_complete_cash_count
     * @param coins
     * @param coinsCount
     * @param notes
     * @param notesCount
     * @return int
     */
    private native int n_complete_cash_count(CashInfo[] coins, int[] coinsCount,
                                                CashInfo[] notes, int[] notesCount);
    
    /**
     * n_collect_to_cash_float
     */
    private native int n_collect_to_cash_float(short dispenseType,
                                                CashInfo[] coins, int[] coinsCount,
                                                CashInfo[] notes, int[] notesCount,
                                                int[] amountRest,
                                                String transactionId);

    /**
     * n_admin_mode
     */
    private native void n_admin_mode(short mode);
    
    /**
     * n_register_events4
     */
    private native void n_register_events4();
    
    /**
     * n_inform_total_amount
     */
    private native int n_inform_total_amount(int totalAmount);
    
    /**
     * n_purge
     */
    private native int n_purge(int mode,
                                CashInfo[] coins, int[] coinsCount,
                                CashInfo[] notes, int[] notesCount,
                                int[] amountRest,
                                String transactionId);

    /**
     * n_unlock
     */
    private native int n_unlock(int key);
    
    /**
     * n_pickup_deposit_unit_contents
     */
    private native int n_pickup_deposit_unit_contents(int billNumber);
    
    /**
     * n_dispense_specified
     */
    private native int n_dispense_specified(short dispenseType,
                                            CashInfo[] coins, int[] coinsCount,
                                            CashInfo[] notes, int[] notesCount,
                                            int[] amountRest,
                                            String transactionId);

    /**
     * n_end_replenish
     */
    private native int n_end_replenish(String transactionId);

    /**
     * n_init_callbacks
     */
    private native void n_init_callbacks();

    /**
     * This method returns the cgCashChangerSynch object reference.
     */
    @Override
    public CGCashChangerServiceSynchronizationLock getSynchObj() {
        // Returns the same object the constructor passed to the listener controller.
        return cgCashChangerSynch;
    }

    /**
     * Sets the port settings in the instance of the
     * CGCashChangerService class.
     * 
     * @param portSettings the port settings
     */
    @Override
    public void setPortSettings(String portSettings) {
        String functionName = "setPortSettings";
        info(functionName + "(\"" + portSettings + "\") called.");
        
        // The field is static, so this value is shared by every instance and survives exit(). The
        // no-argument init() reads it. A null is stored as given and makes that init() fail with
        // CashChangerInputParamErrorException.
        _portSettings = portSettings;
        info(functionName + ": done");
    }

    /**
     * Gets the port settings in the instance of the
     * CGCashChangerService class.
     * 
     * @return the port settings
     */
    private String getPortSettings() {
        String functionName = "getPortSettings";
        info(functionName + "() called.");
        
        info(functionName + ": done. Returning: \"" + _portSettings + "\"");
        return _portSettings;
    }

    /**
     * Sets the CG Java API init settings in the instance
     * of the CGCashChangerService class.
     * 
     * @param initSettings the init settings
     */
    @Override
    public void setInitSettings(String initSettings) {
        String functionName = "setInitSettings";
        info(functionName + "(\"" + initSettings + "\") called.");
        
        // Also static and shared by all instances. A null is accepted here; the no-argument init()
        // replaces it with "" and stores that back.
        _initSettings = initSettings;
        info(functionName + ": done");
    }

    /**
     * Gets the CG Java API init settings in the instance
     * of the CGCashChangerService class.
     * 
     * @return the init settings
     */
    private String getInitSettings() {
        String functionName = "getInitSettings";
        info(functionName + "() called.");
        
        info(functionName + ": done. Returning: \"" + _initSettings + "\"");
        return _initSettings;
    }

    /**
     * This method logs the environment information.
     */
    private void logEnvironment() {
        // Extract environment info
        String osName = System.getProperty("os.name");
        // Properties that are not set come back null and are logged as "null". This runs on every
        // init, so each session's log starts with the environment and CG_JAVA_API_VERSION.
        String osArch = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        String javaVersion = System.getProperty("java.version");
        String javaVendor = System.getProperty("java.vendor");
        String javaVMName = System.getProperty("java.vm.name");
        String classpath = System.getProperty("java.class.path"); 
        
        // Log environment info
        info("OS Name: " + osName);
        info("OS Architecture: " + osArch);
        info("OS Version: " + osVersion);
        info("JVM Version: " + javaVersion);
        info("JVM Vendor: " + javaVendor);
        info("JVM Name: " + javaVMName);
        info("Classpath: " + classpath);
        info("CG Java API Version: " + CG_JAVA_API_VERSION);
    }

    /**
     * This method initializes the CGCashChangerService class.
     * The init method must be called before any other control
     * transaction. <p>
     *
     * The port and init settings are the ones stored by
     * setPortSettings and setInitSettings. <p>
     *
     * @see #init(String portSettings, String initSettings)
     * @see #exit
     * @see #changeSettings
     */
    @Override
    public void init() throws
                            CashChangerErrorException,
                            CashChangerWarningException,
                            CashChangerInputParamErrorException {
        // Uses the static settings stored by setPortSettings and setInitSettings. Before any
        // native call it requires non-null port settings and registered error, status, level
        // warning and cash session listeners. An information listener is optional.
        String functionName = "init";
        
        info("====================================");
        info(functionName + "() called.");
        
        logEnvironment();
                
        // Port settings must be set and all listeners must be registered
        if (_portSettings == null) {
            error(functionName + ": _portSettings has not been set");
            throw new CashChangerInputParamErrorException("Port Settings has not been set");
        }
        // The information listener is not part of this check; see allListenersExist.
        if (!allListenersExist()) {
            error(functionName + ": All listeners aren't registered");
            throw new CashChangerErrorException("All listeners aren't registered");
        }
        if (_initSettings == null) {
            // Writes "" back into the shared static field, so every later init() also sees ""
            // rather than null.
            _initSettings = "";
        }
        
        try {
            debug(functionName + ": calling n_init(\"" + _portSettings + "\", \"" + _initSettings + "\")");
            // n_init runs first, and n_init_callbacks runs only if n_init returned without
            // throwing. A failed open therefore never reaches n_init_callbacks.
            n_init(_portSettings, _initSettings);
            
            debug(functionName + ": calling n_init_callbacks()");
            n_init_callbacks();
        }
        catch (Exception e) {
            // The native methods declare no checked exceptions, so Java will not compile a catch
            // for a specific checked type here. Typed exceptions thrown from the native side
            // therefore arrive as Exception and are sorted with instanceof. Each one is recreated
            // with the same message and the original's cause; the caught object itself is not
            // chained, so its stack trace is dropped. If one of these types extends another, the
            // first matching branch decides what is thrown, so a more specific type must be tested
            // first.
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerWarningException) {
                // CashChangerWarningException object was thrown
                error(functionName + ": Throwing CashChangerWarningException");
                // Only the two init methods rethrow CashChangerWarningException by type. It is
                // still logged at error level.
                throw new CashChangerWarningException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                // This also catches RuntimeExceptions raised by the native side. Their message and
                // cause are carried over, but the exception object itself is not.
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            // Errors from the JNI call are converted into CashChangerErrorException without being
            // chained as cause. One example is UnsatisfiedLinkError when the loaded library lacks
            // this symbol.
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }

        info(functionName + ": done");
    }
 
    /**
     * This method initializes the CGCashChangerService class
     * with port settings and init settings specified by the input
     * parameters. <p>
     * The init method must be called before any other control transaction.
     * @param portSettings the port settings
     * @param initSettings behavior specification
     *
     * @exception CashChangerWarningException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     *
     * @see #exit
     * @see #changeSettings
     */
    @Override
    public void init(String portSettings,
                    String initSettings) throws
                            CashChangerErrorException,
                            CashChangerWarningException,
                            CashChangerInputParamErrorException {
        // Makes the same checks as init(), but the arguments go straight to native and are not
        // stored. A later init() without arguments still uses whatever the setters last stored.
        String functionName = "init";
        
        info(functionName + "(\"" + portSettings + "\", \"" + initSettings + "\") called." );
        
        logEnvironment();

        // Port settings must be set and all listeners must be registered
        if (portSettings == null) {
            error(functionName + ": portSettings has not been set");
            throw new CashChangerInputParamErrorException("portSettings is null");
        }
        if (!allListenersExist()) {
            error(functionName + ": All listeners aren't registered");
            throw new CashChangerErrorException("All listeners aren't registered");
        }
        if (initSettings == null) {
            // Only the parameter is reassigned; the static _initSettings is left unchanged.
            initSettings = "";
        }

        try {
            debug(functionName + ": calling n_init(\"" + portSettings + "\", \"" + initSettings + "\")");
            n_init(portSettings, initSettings);
            
            debug(functionName + ": calling n_init_callbacks()");
            n_init_callbacks();
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerWarningException) {
                // CashChangerWarningException object was thrown
                error(functionName + ": Throwing CashChangerWarningException");
                throw new CashChangerWarningException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }

        info(functionName + ": done");
    }

    /**
     * This method changes the CGCashChangerService behavior. <p>
     *
     * @param settingType
     * @param value
     *
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     *
     */
    @Override
    public void changeSettings(String settingType, int value) throws
                                                    CashChangerErrorException,
                                                    CashChangerInputParamErrorException {
        // Unlike init, there is no null check and no "" default. settingType and value go
        // to native exactly as given. There is no warning branch, so a CashChangerWarningException
        // from native comes back as CashChangerErrorException unless it extends a type tested
        // here.
        String functionName = "changeSettings";
        
        info(functionName + "(\"" + settingType + "\", " + value + ") called.");

        try {
            debug(functionName + ": calling n_change_settings(\"" + settingType + "\", " + value + ")");
            n_change_settings(settingType, value);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }

        info(functionName + ": done");
   }

    /**
     * This method exits the CGCashChangerService class.
     * All registered listeners are removed first.
     *
     * @see #init
     * @see #changeSettings
     * @exception CashChangerErrorException
     */
    @Override
    public void exit() throws CashChangerErrorException {
        // Listeners are removed before n_exit and stay removed even if n_exit throws. Since init
        // requires them, they must be added again before the next init. Port and init settings are
        // static and survive exit.
        String functionName = "exit";
        
        info(functionName + "() called.");

        // Remove any remaining listeners
        debug(functionName + ": calling removeAllErrorListeners()");
        removeAllErrorListeners();
        debug(functionName + ": calling removeAllStatusListeners()");
        removeAllStatusListeners();
        debug(functionName + ": calling removeAllLevelWarningListeners()");
        removeAllLevelWarningListeners();
        debug(functionName + ": calling removeAllCashSessionListeners()");
        removeAllCashSessionListeners();
        debug(functionName + ": calling removeAllInformationListeners()");
        // Information listeners are cleared too, although init does not require them.
        removeAllInformationListeners();

        try {
            debug(functionName + ": calling n_exit()");
            n_exit();
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }

        info(functionName + ": done");
        info("Java API Terminated");
        info("=====================================");
    }
    
    /**
     * This method adds a ICGInformationListener to CGCashChangerService.
     * 
     * @param informationListener a reference to an object that
     *      implements the InformationListener
     */
    @Override
    public void addInformationListener(ICGInformationListener informationListener) {
        String functionName = "addInformationListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().addInformationListener(informationListener)");
        // Forwards to the factory's controller with no null check here. Information listeners are
        // the only type init does not demand.
        getListenerController().addInformationListener(informationListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes an ICGInformationListener from CGCashChangerService.
     * 
     * @param informationListener a reference to an object that implements
     *       the InformationListener
     */
    @Override
    public void removeInformationListener(ICGInformationListener informationListener) {
        String functionName = "removeInformationListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().removeInformationListener(informationListener)");
        getListenerController().removeInformationListener(informationListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes all registered ICGInformationListener from CGCashChangerService.
     */
    @Override
    public void removeAllInformationListeners() {
        String functionName = "removeAllInformationListeners";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().removeAllInformationListeners()");
        // Also called by exit().
        getListenerController().removeAllInformationListeners();
        
        info(functionName + ": done");
    }
    
    /**
     * This method returns if ICGInformationListener is registered to CGCashChangerService.
     * 
     * @return whether or not a reference to an object that implements
     *      the InformationListener has been registered
     */
    @Override
    public boolean informationListenerExists() {
        String functionName = "informationListenerExists";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().informationListenerExists()");
        
        // The controller is asked twice, once for the log line and once for the result. If
        // listeners change on another thread in between, the logged value can differ from the one
        // returned.
        info(functionName + ": done. Returning: " + getListenerController().informationListenerExists());
        return getListenerController().informationListenerExists();
    }

    /**
     * This method adds a ICGStatusListener to CGCashChangerService.
     * 
     * @param statusListener a reference to an object that implements
     *      the StatusListener
     */
    @Override
    public void addStatusListener(ICGStatusListener statusListener) {
        String functionName = "addStatusListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().addStatusListener(statusListener)");
        // Forwards without a null check. At least one status listener must be registered before
        // init.
        getListenerController().addStatusListener(statusListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes an ICGStatusListener from CGCashChangerService.
     *
     * @param statusListener a reference to an object that
     *      implements the StatusListener
     */
    @Override
    public void removeStatusListener(ICGStatusListener statusListener) {
        String functionName = "removeStatusListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().removeStatusListener(statusListener)");
        getListenerController().removeStatusListener(statusListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes all registered ICGStatusListener from CGCashChangerService.
     */
    @Override
    public void removeAllStatusListeners() {
        String functionName = "removeAllStatusListeners";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().removeAllStatusListeners()");
        // Also called by exit(), so after exit no status listener remains.
        getListenerController().removeAllStatusListeners();
        
        info(functionName + ": done");
    }
    
    /**
     * This method returns if at least one ICGStatusListener is registered to CGCashChangerService.
     * 
     * @return whether or not a reference to an object that implements
     *      the StatusListener has been registered
     */
    @Override
    public boolean statusListenerExists() {
        String functionName = "statusListenerExists";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().statusListenerExists()");
        
        // As in informationListenerExists, the logged and returned values come from two separate
        // calls.
        info(functionName + ": done. Returning: " + getListenerController().statusListenerExists());
        return getListenerController().statusListenerExists();
    }

    /**
     * This method adds a ICGErrorListener to CGCashChangerService.
     * 
     * @param errorListener a reference to an object that implements
     *      the ErrorListener
     */
    @Override
    public void addErrorListener(ICGErrorListener errorListener) {
        String functionName = "addErrorListener";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().addErrorListener(errorListener)");
        // Forwards without a null check. At least one error listener must be registered before
        // init.
        getListenerController().addErrorListener(errorListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes an ICGErrorListener from CGCashChangerService.
     *
     * @param errorListener a reference to an object that
     *      implements the ErrorListener
     */
    @Override
    public void removeErrorListener(ICGErrorListener errorListener) {
        String functionName = "removeErrorListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().removeErrorListener(errorListener)");
        getListenerController().removeErrorListener(errorListener);
        
        info(functionName + ": done");
    }
    
    /**
     * This method removes all registered ICGErrorListener from CGCashChangerService.
     */
    @Override
    public void removeAllErrorListeners() {
        String functionName = "removeAllErrorListeners";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().removeAllErrorListeners()");
        // Also called by exit(); init then fails until an error listener is added again.
        getListenerController().removeAllErrorListeners();
        
        info(functionName + ": done");
    }

    /**
     * This method returns if at least one ICGErrorListener is registered to CGCashChangerService.
     * 
     * @return whether or not a reference to an object that implements
     *      the ErrorListener has been registered
     */
    @Override
    public boolean errorListenerExists() {
        String functionName = "errorListenerExists";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().errorListenerExists()");
        
        // Logged and returned values come from two separate calls to the controller.
        info(functionName + ": done. Returning: " + getListenerController().errorListenerExists());
        return getListenerController().errorListenerExists();
    }
    
    /**
     * This method adds a ICGLevelWarningListener to CGCashChangerService.
     * 
     * @param levelWarningListener a reference to an object that implements
     *      the LevelWarningListener
     */
    @Override
    public void addLevelWarningListener(ICGLevelWarningListener levelWarningListener) {
        String functionName = "addLevelWarningListener";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().addLevelWarningListener(levelWarningListener)");
        // Forwards without a null check. At least one level warning listener must be registered
        // before init.
        getListenerController().addLevelWarningListener(levelWarningListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes an ICGLevelWarningListener from CGCashChangerService.
     *
     * @param levelWarningListener a reference to an object that
     *      implements the LevelWarningListener
     */
    @Override
    public void removeLevelWarningListener(ICGLevelWarningListener levelWarningListener) {
        String functionName = "removeLevelWarningListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().removeLevelWarningListener(levelWarningListener)");
        getListenerController().removeLevelWarningListener(levelWarningListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes all registered ICGLevelWarningListener from CGCashChangerService.
     */
    @Override
    public void removeAllLevelWarningListeners() {
        String functionName = "removeAllLevelWarningListeners";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().removeAllLevelWarningListeners()");
        // Also called by exit(); init then fails until a level warning listener is added again.
        getListenerController().removeAllLevelWarningListeners();
        
        info(functionName + ": done");
    }
    
    /**
     * This method returns if at least one ICGLevelWarningListener is registered to CGCashChangerService.
     * 
     * @return whether or not a reference to an object that implements
     *      the LevelWarningListener has been registered
     */
    @Override
    public boolean levelWarningListenerExists() {
        String functionName = "levelWarningListenerExists";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().levelWarningListenerExists()");
        
        // Logged and returned values come from two separate calls to the controller.
        info(functionName + ": done. Returning: " + getListenerController().levelWarningListenerExists());
        return getListenerController().levelWarningListenerExists();
    }

    /**
     * This method adds a ICGCashSessionListener to CGCashChangerService.
     * 
     * @param cashSessionListener a reference to an object that implements
     *      the CashSessionListener
     */
    @Override
    public void addCashSessionListener(ICGCashSessionListener cashSessionListener) {
        String functionName = "addCashSessionListener";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().addCashSessionListener(cashSessionListener)");
        // Forwards without a null check. At least one cash session listener must be registered
        // before init.
        getListenerController().addCashSessionListener(cashSessionListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes an ICGCashSessionListener from CGCashChangerService.
     *
     * @param cashSessionListener a reference to an object that
     *      implements the CashSessionListener
     */
    @Override
    public void removeCashSessionListener(ICGCashSessionListener cashSessionListener) {
        String functionName = "removeCashSessionListener";
        
        info(functionName + "() called.");

        debug(functionName + ": calling getListenerController().removeCashSessionListener(cashSessionListener)");
        getListenerController().removeCashSessionListener(cashSessionListener);
        
        info(functionName + ": done");
    }

    /**
     * This method removes all registered ICGCashSessionListener from CGCashChangerService.
     */
    @Override
    public void removeAllCashSessionListeners() {
        String functionName = "removeAllCashSessionListeners";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().removeAllCashSessionListeners()");
        // Also called by exit(); init then fails until a cash session listener is added again.
        getListenerController().removeAllCashSessionListeners();
        
        info(functionName + ": done");
    }
    
    /**
     * This method returns if at least one ICGCashSessionListener is registered to CGCashChangerService.
     * 
     * @return whether or not a reference to an object that implements
     *      the CashSessionListener has been registered
     */
    @Override
    public boolean cashSessionListenerExists() {
        String functionName = "cashSessionListenerExists";
        
        info(functionName + "() called.");
        
        debug(functionName + ": calling getListenerController().cashSessionListenerExists()");
        
        // Logged and returned values come from two separate calls to the controller.
        info(functionName + ": done. Returning: " + getListenerController().cashSessionListenerExists());
        return getListenerController().cashSessionListenerExists();
    }

    /**
     * This method sends a login message to the cash changer.
     *
     * @param cashRegId
     * @param cashierId
     * 
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerFailedToComplyException
     * @exception CashChangerSendFailedException
     */
   @Override
   public void login(String cashRegId, String cashierId) throws
        CashChangerBusyException,
        CashChangerErrorException,
        CashChangerInputParamErrorException,
        CashChangerClosedException,
        CashChangerTimeoutException,
        CashChangerFailedToComplyException,
        CashChangerSendFailedException {
       // cashRegId and cashierId reach native without null checks and are written to the log as
       // they are. This is the only entry point that tests CashChangerFailedToComplyException
       // alongside the send and timeout types.
       String functionName = "login";
       
       info(functionName + "(" + cashRegId + ", " + cashierId + ").");

       try {
           debug(functionName + ": calling n_login_str(" + cashRegId + ", " + cashierId + ")");
           n_login_str(cashRegId, cashierId);
       }
       catch (Exception e) {
           // Busy is logged at warn level and every other type at error level. The same split is
           // used by every method that maps CashChangerBusyException.
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerFailedToComplyException) {
               // CashChangerFailedToComplyException object was thrown
               error(functionName + ": Throwing CashChangerFailedToComplyException");
               throw new CashChangerFailedToComplyException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done");
    }
 
    /**
     * This method sends a logout message to the cash changer.
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * 
     * @see #login
     */
   @Override
   public void logout() throws
        CashChangerBusyException,
        CashChangerErrorException,
        CashChangerClosedException,
        CashChangerTimeoutException,
        CashChangerSendFailedException {
       String functionName = "logout";
       
       info(functionName + "() called.");

       // There is no CashChangerInputParamErrorException branch, so such an exception from native
       // arrives as CashChangerErrorException unless it extends a type tested here.
       try {
           debug(functionName + ": calling n_logout()");
           n_logout();
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done");
    }

    /**
     * This method returns whether the cash changer is open or not.
     * @return a boolean value indicating whether or not the cash changer is open
     * @see #init
     *
     * @exception CashChangerErrorException
     */
   @Override
   public boolean isOpen() throws CashChangerErrorException  {
       String functionName = "isOpen";
       
       info(functionName + "() called.");

       int res = 0;
       try {
           debug(functionName + ": calling n_isopen()");
           res = n_isopen();
       }
       catch (Exception e) {
           if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + (res == 1));
       // Only a native result of exactly 1 counts as open; 0 and every other value give false.
       return (res == 1);
   }

    /**
     * This method sends the amount to be dispensed and the amount
     * to be deposited to the cash changer, with an empty transaction id.
     *
     * @param amountDispense the desired amount to be dispensed
     * @param amountDeposit the desired amount to be deposited
     * @see #payout2
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerPayClearErrorException
     * @exception CashChangerPayoutLimitException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public int payout2(int amountDispense, int amountDeposit) throws
                                                CashChangerBusyException,
                                                CashChangerErrorException,
                                                CashChangerInputParamErrorException,
                                                CashChangerClosedException,
                                                CashChangerTimeoutException,
                                                CashChangerSendFailedException,
                                                CashChangerPayClearErrorException,
                                                CashChangerPayoutLimitException,
                                                CashChangerNotSupportedException  {
       // Delegates to payout2(int, int, String) with "" as the transaction id. That method already
       // sorts and recreates the exceptions, so they pass through here a second time with the same
       // message and cause. Each failure is logged twice under the name "payout2".
       String functionName = "payout2";
       
       info(functionName + "(" + amountDispense + ", " + amountDeposit + ") called.");
       
       int res = 0;

       try {
           debug(functionName + ": calling payout2(" + amountDispense + ", " + amountDeposit + ", \"\")");
           res = payout2(amountDispense, amountDeposit, "");
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayClearErrorException) {
               // CashChangerPayClearErrorException object was thrown
               error(functionName + ": Throwing CashChangerPayClearErrorException");
               throw new CashChangerPayClearErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayoutLimitException) {
               // CashChangerPayoutLimitException object was thrown
               error(functionName + ": Throwing CashChangerPayoutLimitException");
               throw new CashChangerPayoutLimitException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + res);
       return res;
   }

    /**
     * This method sends the amount to be dispensed and the amount
     * to be deposited to the cash changer and associates the given
     * transaction id with the request.
     *
     * @see #payout2
     * @param amountDispense the desired amount to be dispensed
     * @param amountDeposit the desired amount to be deposited
     * @param transactId the transaction id
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerPayClearErrorException
     * @exception CashChangerPayoutLimitException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public int payout2(int amountDispense, int amountDeposit, String transactId) throws
                                                CashChangerBusyException,
                                                CashChangerErrorException,
                                                CashChangerInputParamErrorException,
                                                CashChangerClosedException,
                                                CashChangerTimeoutException,
                                                CashChangerSendFailedException,
                                                CashChangerPayClearErrorException,
                                                CashChangerPayoutLimitException,
                                                CashChangerNotSupportedException {
       String functionName = "payout2";
       
       info(functionName + "(" + amountDispense + ", " + amountDeposit + ", \"" + transactId + "\") called.");
       
       int res = 0;

       try {
           debug(functionName + ": calling n_payout2(" + amountDispense + ", " + amountDeposit + ", \"" + transactId + "\")");
           // No range check is made here. Zero or negative amounts and a null transactId reach the
           // native call as given, and its result is returned unchanged.
           res = n_payout2(amountDispense, amountDeposit, transactId);
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayClearErrorException) {
               // CashChangerPayClearErrorException object was thrown
               error(functionName + ": Throwing CashChangerPayClearErrorException");
               throw new CashChangerPayClearErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayoutLimitException) {
               // CashChangerPayoutLimitException object was thrown
               error(functionName + ": Throwing CashChangerPayoutLimitException");
               throw new CashChangerPayoutLimitException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + res);
       return res;
   }

    /**
     * This method dispatches the specified amount due request
     * with an empty transaction id.
     *
     * @see #payout2
     * @param amountDue the amount due
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerPayClearErrorException
     * @exception CashChangerPayoutLimitException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public int amountDue(int amountDue) throws   CashChangerBusyException,
                                                CashChangerErrorException,
                                                CashChangerInputParamErrorException,
                                                CashChangerClosedException,
                                                CashChangerTimeoutException,
                                                CashChangerSendFailedException,
                                                CashChangerPayClearErrorException,
                                                CashChangerPayoutLimitException,
                                                CashChangerNotSupportedException  {
       // Delegates to amountDue(int, String) with "" as the transaction id. Exceptions are sorted
       // and recreated in both layers, so each failure is logged twice under "amountDue".
       String functionName = "amountDue";
       
       info(functionName + "(" + amountDue + ") called.");
       
       int res = 0;

       try {
           debug(functionName + ": calling amountDue(" + amountDue + ", \"\")");
           res = amountDue(amountDue, "");
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayClearErrorException) {
               // CashChangerPayClearErrorException object was thrown
               error(functionName + ": Throwing CashChangerPayClearErrorException");
               throw new CashChangerPayClearErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayoutLimitException) {
               // CashChangerPayoutLimitException object was thrown
               error(functionName + ": Throwing CashChangerPayoutLimitException");
               throw new CashChangerPayoutLimitException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + res);
       return res;
   }

    /**
     * This method dispatches the specified amount due request, and associates
     * the given transaction id with it.
     *
     * @param amountDue the amount due
     * @param transactId the transaction id
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerPayClearErrorException
     * @exception CashChangerPayoutLimitException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public int amountDue(int amountDue, String transactId) throws
                                                CashChangerBusyException,
                                                CashChangerErrorException,
                                                CashChangerInputParamErrorException,
                                                CashChangerClosedException,
                                                CashChangerTimeoutException,
                                                CashChangerSendFailedException,
                                                CashChangerPayClearErrorException,
                                                CashChangerPayoutLimitException,
                                                CashChangerNotSupportedException  {
       String functionName = "amountDue";
       
       info(functionName + "(" + amountDue + ", \"" + transactId + "\") called.");
       
       int res = 0;

       try {
           debug(functionName + ": calling n_amount_due(" + amountDue + ", \"" + transactId + "\")");
           // amountDue and transactId are passed unchecked, and the native result is returned
           // unchanged.
           res = n_amount_due(amountDue,transactId);
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayClearErrorException) {
               // CashChangerPayClearErrorException object was thrown
               error(functionName + ": Throwing CashChangerPayClearErrorException");
               throw new CashChangerPayClearErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayoutLimitException) {
               // CashChangerPayoutLimitException object was thrown
               error(functionName + ": Throwing CashChangerPayoutLimitException");
               throw new CashChangerPayoutLimitException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + res);
       return res;
   }
    /**
     * This method sends a change request to the cash changer.
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerNotSupportedException
     */
    @Override
    public void change() throws        CashChangerBusyException,
                                        CashChangerErrorException,
                                        CashChangerClosedException,
                                        CashChangerTimeoutException,
                                        CashChangerSendFailedException,
                                        CashChangerNotSupportedException  {
        // There is no CashChangerInputParamErrorException branch; the call takes no arguments.
        String functionName = "change";
        
        info(functionName + "() called.");

        try {
            debug(functionName + ": calling n_change()");
            n_change();
        }
        catch (Exception e) {
            if (e instanceof CashChangerBusyException) {
                // CashChangerBusyException object was thrown
                warn(functionName + ": Throwing CashChangerBusyException");
                throw new CashChangerBusyException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done");
    }

    /**
     * This method sends a transaction cancel message to the cash changer.
     *
     * @param type the regret type
     *
     * @see #amountDue
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public void regret(int type) throws  CashChangerBusyException,
                                            CashChangerErrorException,
                                            CashChangerInputParamErrorException,
                                            CashChangerClosedException,
                                            CashChangerTimeoutException,
                                            CashChangerSendFailedException,
                                            CashChangerNotSupportedException  {
       // type is passed to native unchecked; its permitted values are decided on the native side.
       String functionName = "regret";
       
       info(functionName + "(" + type + ") called.");

       try {
           debug(functionName + ": calling n_regret(" + type + ")");
           n_regret(type);
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done");
   }
 
    /**
     * This method sends a reset message to the cash changer.
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @see #init
     * @see #exit
     */
  @Override
  public void reset() throws
        CashChangerBusyException,
        CashChangerErrorException,
        CashChangerClosedException,
        CashChangerTimeoutException,
        CashChangerSendFailedException {
      // There is no CashChangerInputParamErrorException or CashChangerNotSupportedException
      // branch. Unless they extend a type tested here, those arrive as CashChangerErrorException.
      String functionName = "reset";
      
      info(functionName + "() called.");

      try {
          debug(functionName + ": calling n_reset()");
          n_reset();
      }
      catch (Exception e) {
          if (e instanceof CashChangerBusyException) {
              // CashChangerBusyException object was thrown
              warn(functionName + ": Throwing CashChangerBusyException");
              throw new CashChangerBusyException(e.getMessage(), e.getCause());
          }
          else if (e instanceof CashChangerErrorException) {
              // CashChangerErrorException object was thrown
              error(functionName + ": Throwing CashChangerErrorException");
              throw new CashChangerErrorException(e.getMessage(), e.getCause());
          }
          else if (e instanceof CashChangerClosedException) {
              // CashChangerClosedException object was thrown
              error(functionName + ": Throwing CashChangerClosedException");
              throw new CashChangerClosedException(e.getMessage(), e.getCause());
          }
          else if (e instanceof CashChangerTimeoutException) {
              // CashChangerTimeoutException object was thrown
              error(functionName + ": Throwing CashChangerTimeoutException");
              throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
          }
          else if (e instanceof CashChangerSendFailedException) {
              // CashChangerSendFailedException object was thrown
              error(functionName + ": Throwing CashChangerSendFailedException");
              throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
          }
          else {
              // Any other Java exception object was thrown 
              error(functionName + ": Unexpected exception e: " + e);
              error(functionName + ": Throwing CashChangerErrorException");
              throw new CashChangerErrorException(e.getMessage(), e.getCause());
          }
      }
      catch (Throwable t) {
          // This shouldn't ever occur
          error(functionName + ": Unexpected throwable t: " + t);
          error(functionName + ": Throwing CashChangerErrorException");
          throw new CashChangerErrorException(t.getMessage(), t.getCause());
      }
      
      info(functionName + ": done");
  }


    /**
     * This method dispatches the ask payout request for the given amount.
     *
     * @param amt
     */
    @Override
    public int askPayout2(int amt) throws  CashChangerBusyException,
                                        CashChangerErrorException,
                                        CashChangerClosedException,
                                        CashChangerTimeoutException,
                                        CashChangerSendFailedException,
                                        CashChangerNotSupportedException  {
        // amt is passed unchecked and the native result is returned unchanged. Without an
        // input-parameter branch, such an exception becomes CashChangerErrorException unless it
        // extends a tested type.
        String functionName = "askPayout2";
        
        info(functionName + "(" + amt + ") called.");
        
        int res = 0;

        try {
            debug("askPayout2: calling n_ask_payout2(" + amt + ")");
            res = n_ask_payout2(amt);
        }
        catch (Exception e) {
            if (e instanceof CashChangerBusyException) {
                // CashChangerBusyException object was thrown
                warn(functionName + ": Throwing CashChangerBusyException");
                throw new CashChangerBusyException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + res);
        return res;
    }
    
    /**
     * This method sends an info_cg message to the cash changer.
     * The results are returned in the first element of each passed array.
     *
     * @param level
     * @param commands
     * @param master
     * @param info
     * @exception CashChangerErrorException
     */
   @Override
   public void infoCG(int[] level, String[] commands, String[] master, String[] info) throws   CashChangerErrorException  {
       // The four arrays are handed to native as given, with no null or length check. Results are
       // expected in element 0 of each after the call.
       String functionName = "infoCG";
       
       info(functionName + "() called.");
       
       try {
           debug(functionName + ": calling n_info_cg()");
           n_info_cg(level, commands, master, info);
       }
       catch (Exception e) {
           if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       String strLevel = "null";
       String strCommands = "null";
       String strMaster = "null";
       String strInfo = "null";
       
       // This check guards only the log line. A null or empty array has already been passed to
       // native by this point. A null element 0 is logged as "null" as well.
       if ((level != null) && (level.length > 0)) {
           // "" + int turns level[0] into its decimal text for the log.
           strLevel = "" + level[0];
       }
       
       if ((commands != null) && (commands.length > 0)) {
           strCommands = commands[0];
       }
       
       if ((master != null) && (master.length > 0)) {
           strMaster = master[0];
       }
       
       if ((info != null) && (info.length > 0)) {
           strInfo = info[0];
       }
       
       info(functionName + ": done. "
               + "level=" + strLevel + ", "
               + "commands=" + strCommands + ", "
               + "master=" + strMaster + ", "
               + "info=" + strInfo + ".");
   }

    /**
     * This method enables pay-in on the cash changer.
     * 
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerSendFailedException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public void enablePayin() throws  CashChangerBusyException,
                                            CashChangerErrorException,
                                            CashChangerClosedException,
                                            CashChangerSendFailedException,
                                            CashChangerNotSupportedException  {
       // There is no CashChangerTimeoutException branch, so a timeout from native comes back as
       // CashChangerErrorException unless it extends a type tested here.
       String functionName = "enablePayin";
       
       info(functionName + "() called.");

       try {
           debug(functionName + ": calling n_enable_payin()");
           n_enable_payin();
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done");
   }

    /**
     * This method disables pay-in on the cash changer.
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerSendFailedException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public void disablePayin() throws  CashChangerBusyException,
                                            CashChangerErrorException,
                                            CashChangerClosedException,
                                            CashChangerSendFailedException,
                                            CashChangerNotSupportedException  {
       // Same exception mapping as enablePayin: no timeout and no input-parameter branch.
       String functionName = "disablePayin";
       
       info(functionName + "() called.");

       try {
           debug(functionName + ": calling n_disable_payin()");
           n_disable_payin();
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done");
   }

    /**
     * This method sends a deposit message to the cash changer
     * with an empty transaction id.
     */
    @Override
    public void deposit() throws   CashChangerBusyException,
                                    CashChangerErrorException,
                                    CashChangerClosedException,
                                    CashChangerSendFailedException,
                                    CashChangerNotSupportedException {
        // Delegates to deposit(String) with "" as the transaction id. Exceptions are sorted and
        // recreated in both layers, and each failure is logged twice under "deposit".
        String functionName = "deposit";
        
        info(functionName + "() called.");
        
        try {
            debug(functionName + ": calling deposit(\"\")");
            deposit("");
        }
        catch (Exception e) {
            if (e instanceof CashChangerBusyException) {
                // CashChangerBusyException object was thrown
                warn(functionName + ": Throwing CashChangerBusyException");
                throw new CashChangerBusyException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done");
    }
    
    /**
     * This method sends a deposit message to the cash changer.
     *
     * @param transactId the transaction id
     */
    @Override
    public void deposit(String transactId) throws   CashChangerBusyException,
                                    CashChangerErrorException,
                                    CashChangerClosedException,
                                    CashChangerSendFailedException,
                                    CashChangerNotSupportedException {
        String functionName = "deposit";
        
        info(functionName + "(\"" + transactId + "\") called.");
        
        try {
            debug(functionName + ": calling n_deposit(\"" + transactId + "\")");
            // transactId is passed unchecked. There is no timeout branch, so a timeout from native
            // comes back as CashChangerErrorException unless it extends a tested type.
            n_deposit(transactId);
        }
        catch (Exception e) {
            if (e instanceof CashChangerBusyException) {
                // CashChangerBusyException object was thrown
                warn(functionName + ": Throwing CashChangerBusyException");
                throw new CashChangerBusyException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done");
    }

    /**
     * This method dispatches the specified amount dispense request
     * with an empty transaction id.
     *
     * @param amountDispense the desired amount to be dispensed
     *
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerPayoutLimitException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public int dispense(int amountDispense) throws  CashChangerBusyException,
                                                CashChangerErrorException,
                                                CashChangerInputParamErrorException,
                                                CashChangerClosedException,
                                                CashChangerTimeoutException,
                                                CashChangerSendFailedException,
                                                CashChangerPayoutLimitException,
                                                CashChangerNotSupportedException  {
       // Delegates to dispense(int, String) with "" as the transaction id, so each failure is
       // logged twice under "dispense". Unlike payout2 and amountDue, there is no
       // CashChangerPayClearErrorException branch.
       String functionName = "dispense";
       
       info(functionName + "(" + amountDispense + ") called.");
       
       int res = 0;

       try {
           debug(functionName + ": calling dispense(" + amountDispense + ", \"\")");
           res = dispense(amountDispense, "");
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayoutLimitException) {
               // CashChangerPayoutLimitException object was thrown
               error(functionName + ": Throwing CashChangerPayoutLimitException");
               throw new CashChangerPayoutLimitException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + res);
       return res;
   }

    /**
     * This method dispatches the specified amount dispense request, and associates
     * the given transaction id with it.
     *
     * @param amountDispense the desired amount to be dispensed
     * @param transactId the transaction id
     * @exception CashChangerBusyException
     * @exception CashChangerErrorException
     * @exception CashChangerInputParamErrorException
     * @exception CashChangerClosedException
     * @exception CashChangerTimeoutException
     * @exception CashChangerSendFailedException
     * @exception CashChangerPayoutLimitException
     * @exception CashChangerNotSupportedException
     */
   @Override
   public int dispense(int amountDispense, String transactId) throws
                                                CashChangerBusyException,
                                                CashChangerErrorException,
                                                CashChangerInputParamErrorException,
                                                CashChangerClosedException,
                                                CashChangerTimeoutException,
                                                CashChangerSendFailedException,
                                                CashChangerPayoutLimitException,
                                                CashChangerNotSupportedException {
       String functionName = "dispense";
       
       info(functionName + "(" + amountDispense + ", \"" + transactId + "\") called.");
       
       int res = 0;

       try {
           debug(functionName + ": calling n_dispense(" + amountDispense + ", \"" + transactId + "\")");
           // The amount and transactId are passed unchecked, and the native result is returned as
           // it is.
           res = n_dispense(amountDispense,transactId);
       }
       catch (Exception e) {
           if (e instanceof CashChangerBusyException) {
               // CashChangerBusyException object was thrown
               warn(functionName + ": Throwing CashChangerBusyException");
               throw new CashChangerBusyException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerErrorException) {
               // CashChangerErrorException object was thrown
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerInputParamErrorException) {
               // CashChangerInputParamErrorException object was thrown
               error(functionName + ": Throwing CashChangerInputParamErrorException");
               throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerClosedException) {
               // CashChangerClosedException object was thrown
               error(functionName + ": Throwing CashChangerClosedException");
               throw new CashChangerClosedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerTimeoutException) {
               // CashChangerTimeoutException object was thrown
               error(functionName + ": Throwing CashChangerTimeoutException");
               throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerSendFailedException) {
               // CashChangerSendFailedException object was thrown
               error(functionName + ": Throwing CashChangerSendFailedException");
               throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerPayoutLimitException) {
               // CashChangerPayoutLimitException object was thrown
               error(functionName + ": Throwing CashChangerPayoutLimitException");
               throw new CashChangerPayoutLimitException(e.getMessage(), e.getCause());
           }
           else if (e instanceof CashChangerNotSupportedException) {
               // CashChangerNotSupportedException object was thrown
               error(functionName + ": Throwing CashChangerNotSupportedException");
               throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
           }
           else {
               // Any other Java exception object was thrown 
               error(functionName + ": Unexpected exception e: " + e);
               error(functionName + ": Throwing CashChangerErrorException");
               throw new CashChangerErrorException(e.getMessage(), e.getCause());
           }
       }
       catch (Throwable t) {
           // This shouldn't ever occur
           error(functionName + ": Unexpected throwable t: " + t);
           error(functionName + ": Throwing CashChangerErrorException");
           throw new CashChangerErrorException(t.getMessage(), t.getCause());
       }
       
       info(functionName + ": done. Returning: " + res);
       return res;
   }

    /**
     *
     * This method returns the current cash inventory stored in an encrypted file.
     * The inventory file location is read from cgjavaapi.ini.
     * Call cashCount() first to get the latest cash inventory.
     *
     * @return the cash inventory and the inventory timestamp
     * @throws CashChangerErrorException
     */
    @Override
    public String[] cashInventory() throws CashChangerErrorException {
        // This method reads two files and makes no native call, so its result is the file as last
        // written. That is why cashCount() is advised first. It returns {inventory, timestamp} in
        // a new two-element array.
        String functionName = "cashInventory";
        
        info(functionName + "() called.");
        
        String[] cashInventoryData = new String[2];
        String cashInventory = null;
        String timeStamp = null;
        BufferedReader iniReader = null;
        String record = null;
        // cgjavaapi.ini is opened by a relative name, so it resolves against the process working
        // directory (user.dir). If it cannot be opened, FileReader throws FileNotFoundException,
        // an IOException, which surfaces as "cgjavaapi.ini IO Error".
        String inventoryFile = null;

        // read cgjavaapi.ini to access inventory file
        try {
            // open cgjavaapi.ini file
            iniReader = new BufferedReader(new FileReader("cgjavaapi.ini"));
            
            // Try to find the inventoryFile entry
            while ((record = iniReader.readLine()) != null) {
                // The match is case sensitive and must start at the first column. A line such as "
                // inventoryFile=..." or "inventoryfile=..." is not seen. The loop does not stop at
                // the first match, so when the key appears on several lines the last one wins.
                String key = "inventoryFile=";
                
                debug(functionName + ": Looking up value in cgjavaapi.ini for key: " + key);
                
                if (record.startsWith(key)) {
                    // The value is everything after '=', taken as is. Trailing spaces stay part of
                    // the path. An empty value gives "", which FileReader cannot open, so it ends
                    // as "Inventory File IO Error" below.
                    inventoryFile = record.substring(key.length());
                    debug(functionName + ": inventoryFile: " + inventoryFile);
                }
            }
        }
        catch(IOException e) {
            error(functionName + ": cgjavaapi.ini IO Error: " + e);
            // Only a fixed message reaches the caller. The IOException is written to the log but
            // not attached as cause.
            throw new CashChangerErrorException("cgjavaapi.ini IO Error");
        }
        finally {
            if (iniReader != null) {
                try {
                    debug(functionName + ": Closing ini file");
                    iniReader.close();
                }
                catch (IOException ioe) {
                    // An exception thrown from this finally block replaces any exception already
                    // leaving the try block above, so the first error is then only visible in the
                    // log.
                    error(functionName + ": cgjavaapi.ini IO Error: " + ioe);
                    throw new CashChangerErrorException("cgjavaapi.ini IO Error");
                }
            }
        }

        // inventoryFile should not be null
        if (inventoryFile == null) {
            // Reached when no line of the ini file starts with the key, including when the ini
            // file is empty.
            error(functionName + ": cgjavaapi.ini IO Error: inventoryFile == null");
            throw new CashChangerErrorException("cgjavaapi.ini IO Error");
        }

        // Find cash inventory using inventoryFile from cgjavaapi.ini
        BufferedReader inventoryReader = null;
        
        try {
            // The path from the ini file is used exactly as written. A relative path also resolves
            // against the working directory.
            debug(functionName + ": Opening inventory file: " + inventoryFile);
            
            // Load the inventory file for reading
            inventoryReader = new BufferedReader(new FileReader(inventoryFile));
            
            // Read the record from the inventory file
            if ((record = inventoryReader.readLine()) != null) {
                // move inventory data into StringBuffer
                StringBuffer encryptedData = new StringBuffer(record);
                // Only the first line of the inventory file is read; anything after it is ignored.
                // If the file is empty, readLine returns null and this block is skipped. Both
                // result elements then come back null, with no exception.
                int len = encryptedData.length();

                debug(functionName + ": inventory file record length: " + len);
                
                // In order to decrypt the string need to have a length > 0
                if (len == 0) {
                    // inventory file content is blank
                    error(functionName + ": Inventory File IO Error: encryptedData.length() == null");
                    // A blank first line has length 0, so there is no key character to decode
                    // with. Such a file is rejected rather than returned as empty strings.
                    throw new CashChangerErrorException("Inventory File IO Error");
                }

                // decrypt data
                char key = encryptedData.charAt(0);
                key ^= 0x27;

                // Decoding runs in place from index 1 to the end. Index 0 is never decoded: it
                // only supplies the key, which is XORed once above and then stays fixed for the
                // whole loop. Each position has its own mask, (key + (i - 1)) % 64. Any change to
                // where the loop starts, or to how i is offset, shifts every mask and garbles the
                // whole record.
                for (int i = 1; i < len; i++) {
                    // char is an unsigned 16-bit type, so subtracting 32 from a character below 32
                    // wraps around to a large value. The compound ^= also narrows the int result
                    // back to char without a cast.
                    char ch = encryptedData.charAt(i);
                    // decrements current char by 32
                    ch -= 32;

                    // XOR's current char with
                    // key incremented by 'n' mod 64
                    ch ^= (key + (i - 1)) % 64;
                    // The mask is always 0..63, so only the low six bits of each shifted character
                    // change. Worked example: with the XORed key k, position 1 uses k % 64 and
                    // position 2 uses (k + 1) % 64. Position 65 uses (k + 64) % 64, which equals k
                    // % 64, so the masks repeat every 64 positions.
                    encryptedData.setCharAt(i, ch);
                }

                // Cash inventory string is in position 16 on
                cashInventory = encryptedData.substring(16);

                // Timestamp is in positions 1-14
                if (cashInventoryData.length == 2) {
                    // Layout after decoding: index 0 is the key and indices 1..14 are the
                    // timestamp, since substring(1, 15) yields 14 characters. Index 15 belongs to
                    // neither result, and the inventory runs from index 16 to the end. A record of
                    // exactly 16 characters gives an inventory of "". A record shorter than 16
                    // makes the substring(16) call above throw StringIndexOutOfBoundsException.
                    // That is not an IOException, so it leaves this method unwrapped.
                    timeStamp = encryptedData.substring(1, 15);
                    debug(functionName + ": timeStamp: " + timeStamp);
                }
            }
        }
        catch(IOException e) {
            error(functionName + ": Inventory File IO Error: " + e);
            // Message only; the IOException is logged, not chained as cause.
            throw new CashChangerErrorException("Inventory File IO Error");
        }
        finally {
            // Close the inventory file
            if (inventoryReader != null) {
                try {
                    debug(functionName + ": Closing inventory file");
                    inventoryReader.close();
                }
                catch (IOException ioe) {
                    error(functionName + ": Inventory File IO Error: " + ioe);
                    // As with the ini file, a close failure thrown here replaces any exception
                    // from the try block.
                    throw new CashChangerErrorException("Inventory File IO Error");
                }
            }
        }
        
        // Saved cash inventory in array
        cashInventoryData[0] = cashInventory;

        // Save timestamp
        if (cashInventoryData.length == 2) {
            debug(functionName + ": storing output parameter inventory timestamp: " + timeStamp);
            cashInventoryData[1] = timeStamp;
        }

        // Return cash inventory data values
        info(functionName + ": done.");
        // A new array is built on every call, so callers may keep or change it without affecting
        // later calls.
        return cashInventoryData;
   }

    /**
     * This method counts the cash available by denomination.
     * The coins and notes found are stored in the first element of
     * coinsArray and notesArray, each holding up to denomCount entries.
     *
     * @param coinsArray
     * @param coinsCount
     * @param notesArray
     * @param notesCount
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException
     */
   @Override
   public int cashCount(CashInfo[][] coinsArray, int[] coinsCount, CashInfo[][] notesArray, int[] notesCount) throws
                                                                                        CashChangerErrorException,
                                                                                        CashChangerClosedException,
                                                                                        CashChangerTimeoutException,
                                                                                        CashChangerSendFailedException,
                                                                                        CashChangerNotSupportedException {
       // The -1 is replaced by the native result on every path that returns normally.
       int ret = -1;
       String functionName = "cashCount";
       
       info(functionName + "() called.");
       
       // Assume the register is still open. If not an exception is expected
        try {
            // Fresh buffers of denomCount slots are built on each call. Slots the native call
            // leaves unset stay null, as Java initialises reference arrays. coinsCount and
            // notesCount are passed through as given.
            CashInfo[] cs = new CashInfo[denomCount];
            CashInfo[] no = new CashInfo[denomCount];

            debug(functionName + ": calling n_cash_count()");
            ret = n_cash_count(cs, coinsCount, no, notesCount);

            // The caller's arrays are updated only after native returns, so on any exception
            // coinsArray[0] and notesArray[0] keep their previous contents. coinsArray and
            // notesArray must be non-null with at least one element. Otherwise this assignment
            // throws after the native count has already run, and the caller gets
            // CashChangerErrorException instead of the result.
            coinsArray[0] = cs;
            notesArray[0] = no;
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                // This branch chains the caught exception itself as cause, unlike the typed
                // branches above it and the methods before cashCount, which carry only its message
                // and cause.
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method performs a complete cash count.
     * The coins and notes found are stored in the first element of
     * coinsArray and notesArray.
     *
     * @param coinsArray
     * @param coinsCount
     * @param notesArray
     * @param notesCount
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerInputParamErrorException
     */
    @Override
    public int completeCashCount(CashInfo[][] coinsArray, int[] coinsCount, CashInfo[][] notesArray, int[] notesCount) throws
                                                                                        CashChangerErrorException,
                                                                                        CashChangerClosedException,
                                                                                        CashChangerTimeoutException,
                                                                                        CashChangerSendFailedException,
                                                                                        CashChangerNotSupportedException,
                                                                                        CashChangerInputParamErrorException {
        // Differs from cashCount only in the native call and in also passing
        // CashChangerInputParamErrorException through by type.
        int ret = -1;
        String functionName = "completeCashCount";
        
        info(functionName + "() called.");
        
        // Assume the register is still open. If not an exception is expected
        try {
            // Same buffer rule as cashCount: denomCount slots, with unset slots left null.
            CashInfo[] cs = new CashInfo[denomCount];
            CashInfo[] no = new CashInfo[denomCount];

            debug(functionName + ": calling n_complete_cash_count()");
            ret = n_complete_cash_count(cs, coinsCount, no, notesCount);

            // Assigned only after the native call returns. A null or empty outer array fails here
            // after the complete count has already been carried out.
            coinsArray[0] = cs;
            notesArray[0] = no;
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method collects cash to the cash float.
     * The coins and notes moved are stored in the first element of
     * coinsArray and notesArray.
     *
     * @param dispenseType
     * @param coinsArray
     * @param coinsCount
     * @param notesArray
     * @param notesCount
     * @param amountRest
     * @param transactionId
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerInputParamErrorException
     */
    @Override
    public int collectToCashFloat(short dispenseType,
                                    CashInfo[][] coinsArray, int coinsCount[],
                                    CashInfo[][] notesArray, int notesCount[],
                                    int[] amountRest, String transactionId) throws
                                                                CashChangerErrorException,
                                                                CashChangerClosedException,
                                                                CashChangerTimeoutException,
                                                                CashChangerSendFailedException,
                                                                CashChangerNotSupportedException,
                                                                CashChangerInputParamErrorException {
        // transactionId is handed to native as its last argument without a null check.
        int ret = -1;
        String functionName = "collectToCashFloat";
        
        info(functionName + "() called.");
        
        try {
            // Fresh denomCount-slot buffers are filled by this call. The caller's inner arrays are
            // replaced, not written into.
            CashInfo[] cs = new CashInfo[denomCount];
            CashInfo[] no = new CashInfo[denomCount];
            
            debug(functionName + ": calling n_collect_to_cash_float()");
            ret = n_collect_to_cash_float(dispenseType, cs, coinsCount, no, notesCount, amountRest, transactionId);

            // The native collection has already returned when this assignment runs. A null or
            // empty coinsArray or notesArray makes the method throw even though the operation
            // itself completed.
            coinsArray[0] = cs;
            notesArray[0] = no;
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }
    
    /**
     * This method ends the current replenish (fill) mode.
     *
     * @param transactionId
     * @throws CashChangerErrorException, CashChangerInputParamErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException
     */
    @Override
    public int endReplenish(String transactionId) throws  CashChangerErrorException,
                                                        CashChangerInputParamErrorException,
                                                        CashChangerClosedException,
                                                        CashChangerTimeoutException,
                                                        CashChangerSendFailedException,
                                                        CashChangerNotSupportedException {
        // transactionId is passed to native unchecked, and the native result is returned
        // unchanged.
        int ret = -1;
        String functionName = "endReplenish";
        
        info(functionName + "() called.");
        
        try {
            debug(functionName + ": calling n_end_replenish()");
            ret = n_end_replenish(transactionId);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                // The unexpected-exception branch keeps the caught exception as cause, as in the
                // other methods from cashCount on.
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
   }
    
    /**
     * This method dispenses the specified denominations.
     * The denominations to dispense are taken from the first element of
     * coinsArray and notesArray; their lengths are stored in coinsCount and notesCount.
     *
     * @param dispenseType
     * @param coinsArray
     * @param coinsCount
     * @param notesArray
     * @param notesCount
     * @param amountRest
     * @param transactionId
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerFailedToComplyException, CashChangerNotSupportedException
     */
    @Override
    public int dispenseSpecified(short dispenseType,
                                    CashInfo[][] coinsArray, int coinsCount[],
                                    CashInfo[][] notesArray, int notesCount[],
                                    int[] amountRest, String transactionId) throws
                                                                CashChangerErrorException,
                                                                CashChangerClosedException,
                                                                CashChangerTimeoutException,
                                                                CashChangerSendFailedException,
                                                                CashChangerFailedToComplyException,
                                                                CashChangerNotSupportedException {
        // There is no CashChangerInputParamErrorException branch. Unless it extends one of the
        // types tested, such an exception from native comes back as CashChangerErrorException.
        int ret = -1;
        String functionName = "dispenseSpecified";
        
        info(functionName + "() called.");
        
        try {
            // The counts sent to native are always the full lengths of coinsArray[0] and
            // notesArray[0]. Any value the caller put in coinsCount[0] or notesCount[0] is
            // overwritten before the call. A null coinsArray, notesArray or first element, or a
            // zero-length count array, throws here before any native call. That comes back as
            // CashChangerErrorException with the cause kept.
            coinsCount[0] = coinsArray[0].length;
            notesCount[0] = notesArray[0].length;
            
            debug(functionName + ": calling n_dispense_specified()");
            // The caller's own inner arrays are handed to native, not fresh buffers as in
            // cashCount or purge. Null entries inside them are passed on unchecked.
            ret = n_dispense_specified(dispenseType, coinsArray[0], coinsCount, notesArray[0], notesCount, amountRest, transactionId);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerFailedToComplyException) {
                // CashChangerFailedToComplyException object was thrown
                error(functionName + ": Throwing CashChangerFailedToComplyException");
                throw new CashChangerFailedToComplyException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method sends an unlock request with the given key.
     *
     * @param key
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException
     */
    @Override
    public int unlock(int key) throws  CashChangerErrorException,
                                                                CashChangerClosedException,
                                                                CashChangerTimeoutException,
                                                                CashChangerSendFailedException,
                                                                CashChangerNotSupportedException {
        // The key is passed unchecked and is not written to the log; only the call and its result
        // are.
        int ret = -1;
        String functionName = "unlock";
        
        info(functionName + "() called.");
        
        try {
            debug(functionName + ": calling n_unlock()");
            ret = n_unlock(key);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method sends a purge request with the given mode.
     * The coins and notes involved are stored in the first element of
     * coinsArray and notesArray.
     *
     * @param mode
     * @param coinsArray
     * @param coinsCount
     * @param notesArray
     * @param notesCount
     * @param amountRest
     * @param transactionId
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerInputParamErrorException, CashChangerFailedToComplyException, CashChangerNotSupportedException
     */
    @Override
    public int purge(int mode, CashInfo[][] coinsArray, int[] coinsCount,
                                        CashInfo[][] notesArray, int[] notesCount,
                                        int[] amountRest, String transactionId) throws
                                                                CashChangerErrorException,
                                                                CashChangerClosedException,
                                                                CashChangerTimeoutException,
                                                                CashChangerSendFailedException,
                                                                CashChangerInputParamErrorException,
                                                                CashChangerFailedToComplyException,
                                                                CashChangerNotSupportedException {
        // The mode is passed unchecked and is not written to the log. This method is the only
        // caller of n_purge.
        int ret = -1;
        String functionName = "purge";
        
        info(functionName + "() called.");
        
        try {
            // Same denomCount-slot buffers as collectToCashFloat. The caller's inner arrays are
            // replaced only on success.
            CashInfo[] cs = new CashInfo[denomCount];
            CashInfo[] no = new CashInfo[denomCount];
            
            debug(functionName + ": calling n_purge()");
            ret = n_purge(mode, cs, coinsCount, no, notesCount, amountRest, transactionId);
            
            // As with collectToCashFloat, a null or empty outer array fails here after the native
            // purge has already returned.
            coinsArray[0] = cs;
            notesArray[0] = no;
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerFailedToComplyException) {
                // CashChangerFailedToComplyException object was thrown
                error(functionName + ": Throwing CashChangerFailedToComplyException");
                throw new CashChangerFailedToComplyException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method sends a pickup deposit unit contents request for the given number of bills.
     *
     * @param billNumber
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException
     */
    @Override
    public int pickupDepositUnitContents(int billNumber) throws  CashChangerErrorException,
                                                        CashChangerClosedException,
                                                        CashChangerTimeoutException,
                                                        CashChangerSendFailedException,
                                                        CashChangerNotSupportedException {
        // billNumber is passed unchecked and is not written to the log.
        int ret = -1;
        String functionName = "pickupDepositUnitContents";
        
        info(functionName + "() called.");
        
        try {
            debug(functionName + ": calling n_pickup_deposit_unit_contents()");
            ret = n_pickup_deposit_unit_contents(billNumber);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method changes to/from admin mode.
     *
     * @param mode the admin mode
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException, CashChangerFailedToComplyException, CashChangerInputParamErrorException
     */
    @Override
    public void adminMode(short mode) throws  CashChangerErrorException,
                                                        CashChangerClosedException,
                                                        CashChangerTimeoutException,
                                                        CashChangerSendFailedException,
                                                        CashChangerNotSupportedException,
                                                        CashChangerFailedToComplyException,
                                                        CashChangerInputParamErrorException {
        // mode is passed to native unchanged and logged. Both CashChangerFailedToComplyException
        // and CashChangerInputParamErrorException are passed through by type.
        String functionName = "adminMode";
        
        info(functionName + "(" + mode + ") called.");
        
        try {
            debug(functionName + ": calling n_admin_mode(" + mode + ")");
            n_admin_mode(mode);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerFailedToComplyException) {
                // CashChangerFailedToComplyException object was thrown
                error(functionName + ": Throwing CashChangerFailedToComplyException");
                throw new CashChangerFailedToComplyException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
    }

    /**
     * This method registers the event driven methods.
     */
    @Override
    public void registerEvents4() throws CashChangerErrorException {
        // Every Exception, typed or not, comes back as CashChangerErrorException with the original
        // chained as cause, so callers cannot tell the kinds apart by type. There is no Throwable
        // catch, so Errors from the native call, such as UnsatisfiedLinkError, propagate
        // unchanged.
        String functionName = "registerEvents4";
        
        info(functionName + "() called.");
        
        try {
            debug(functionName + ": calling n_register_events4()");
            n_register_events4();
        }
        catch (Exception e) {
            error(functionName + ": failed");
            throw new CashChangerErrorException(e);
        }
    }
    
    /**
     * This method informs the cash changer of the total amount.
     *
     * @param totalAmount
     * @throws CashChangerErrorException, CashChangerClosedException, CashChangerTimeoutException, CashChangerSendFailedException, CashChangerNotSupportedException,  CashChangerInputParamErrorException
     */
    @Override
    public int informTotalAmount(int totalAmount) throws CashChangerErrorException,
                                                            CashChangerClosedException,
                                                            CashChangerTimeoutException,
                                                            CashChangerSendFailedException,
                                                            CashChangerNotSupportedException,
                                                            CashChangerInputParamErrorException {
        // totalAmount is passed unchecked, and the native result is returned unchanged.
        int ret = -1;
        String functionName = "informTotalAmount";
        
        info(functionName + "(" + totalAmount + ") called.");
        
        try {
            debug(functionName + ": calling n_inform_total_amount(" + totalAmount + ")");
            ret = n_inform_total_amount(totalAmount);
        }
        catch (Exception e) {
            if (e instanceof CashChangerErrorException) {
                // CashChangerErrorException object was thrown
                error(functionName + ": Throwing CashChangerErrorException");
                throw new CashChangerErrorException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerClosedException) {
                // CashChangerClosedException object was thrown
                error(functionName + ": Throwing CashChangerClosedException");
                throw new CashChangerClosedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerTimeoutException) {
                // CashChangerTimeoutException object was thrown
                error(functionName + ": Throwing CashChangerTimeoutException");
                throw new CashChangerTimeoutException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerSendFailedException) {
                // CashChangerSendFailedException object was thrown
                error(functionName + ": Throwing CashChangerSendFailedException");
                throw new CashChangerSendFailedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerNotSupportedException) {
                // CashChangerNotSupportedException object was thrown
                error(functionName + ": Throwing CashChangerNotSupportedException");
                throw new CashChangerNotSupportedException(e.getMessage(), e.getCause());
            }
            else if (e instanceof CashChangerInputParamErrorException) {
                // CashChangerInputParamErrorException object was thrown
                error(functionName + ": Throwing CashChangerInputParamErrorException");
                throw new CashChangerInputParamErrorException(e.getMessage(), e.getCause());
            }
            else {
                // Any other Java exception object was thrown 
                error(functionName + ": Unexpected exception e: " + e);
                error(functionName + ": Throwing CashChangerErrorException");
                // Keeps the caught exception as cause; the typed branches above carry only its
                // message and cause.
                throw new CashChangerErrorException(e);
            }
        }
        catch (Throwable t) {
            // This shouldn't ever occur
            error(functionName + ": Unexpected throwable t: " + t);
            error(functionName + ": Throwing CashChangerErrorException");
            throw new CashChangerErrorException(t.getMessage(), t.getCause());
        }
        
        info(functionName + ": done. Returning: " + ret);
        return ret;
    }

    /**
     * This method checks to see if the error, status, level warning
     * and cash session listeners are registered.
     * 
     * @return whether or not these listeners are registered
     */
    private boolean allListenersExist() {
        String functionName = "allListenersExist";
        
        debug(functionName + "() called.");
        
        // The information listener is not required. The && chain short-circuits, so checking stops
        // at the first listener type that is absent. The later *Exists methods are then neither
        // called nor logged.
        boolean result = (errorListenerExists() 
                && statusListenerExists() 
                && levelWarningListenerExists()
                && cashSessionListenerExists());
        
        debug(functionName + ": Returning: " + result);
        return result;
    }
    
    
    /******************** Callbacks from the native JNI layer ***********************/

    /**
     * This is the callback method that is used by the native layer to
     * push a CGErrorEvent into the Java API.
     * 
     * @param evt the CGErrorEvent object
     */
    private static void cgErrorEventCallback(CGErrorEvent evt) {
        // Called from native code through JNI, which finds it by name and signature. The name, the
        // static modifier and the parameter type must stay as they are; being private does not
        // stop JNI from calling it. The method is static, so events go to the factory's controller
        // no matter which instance ran init. It runs on whatever thread the native side calls
        // from.
        getListenerController().errorOccurred(evt);
    }

    /**
     * This is the callback method that is used by the native layer to
     * push a CGLevelWarningEvent into the Java API.
     * 
     * @param evt the CGLevelWarningEvent object
     */
    private static void cgLevelWarningEventCallback(CGLevelWarningEvent evt) {
        // Same JNI rule: name, static modifier and CGLevelWarningEvent parameter must not change.
        getListenerController().levelWarningOccurred(evt);
    }

    /**
     * This is the callback method that is used by the native layer to
     * push a CGInformationEvent into the Java API.
     * 
     * @param evt the CGInformationEvent object
     */
    private static void cgInformationEventCallback(CGInformationEvent evt) {
        // Same JNI rule. informationOccured is spelled as the controller declares it.
        getListenerController().informationOccured(evt);
    }

    /**
     * This is the callback method that is used by the native layer to
     * push a CGCashSessionEvent into the Java API.
     * 
     * @param evt the CGCashSessionEvent object
     */
    private static void cgCashSessionEventCallback(CGCashSessionEvent evt) {
        // Same JNI rule for the CGCashSessionEvent callback.
        getListenerController().cashSessionOccurred(evt);
    }

    /**
     * This is the callback method that is used by the native layer to
     * push a CGStatusEvent into the Java API.
     * 
     * @param evt the CGStatusEvent object
     */
    private static void cgStatusEventCallback(CGStatusEvent evt) {
        // Same JNI rule for the CGStatusEvent callback.
        getListenerController().statusOccurred(evt);
    }

    /**
     * This method returns the listener controller class.
     * 
     * @return the listener controller instance
     */
    private static CGListenerController getListenerController() {
        // Retrieve the listener controller instance
        return CGListenerControllerFactory.getInstance();
    }
}
