package com.syratec.cc.interfaces;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements an exception that's raised when a login attempt fails for some reason
 */
public class InvalidAccountException extends ServerLoginException {
    /**
     * Each instance carries one reason code, and handle() dispatches it to the matching IHandler
     * method through the static handlers map.
     */
    private static final String RCSID = "$Id$";

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -3869207239315649610L;

    ////////////////////////////////////////////////////////////////////////////
    // Local types
    ////////////////////////////////////////////////////////////////////////////

    /**
     * A handler for all possible cases of InvalidAccountException
     */
    public interface IHandler {
        /**
         * Handle an unknown reason.
         * @param message
         * @param cause
         */
        void handleInvalidReason(String message, Throwable cause);

        /**
         * <p>
         * Handle no login properties object in request.
         * @param message
         * @param cause
         */
        void handleNoLoginProps(String message, Throwable cause);

        /**
         * <p>
         * Handle no user name in request.
         * @param message
         * @param cause
         */
        void handleNoUsername(String message, Throwable cause);

        /**
         * <p>
         * Handle no password in request.
         * @param message
         * @param cause
         */
        void handleNoPassword(String message, Throwable cause);

        /**
         * <p>
         * Handle no domain in request.
         * @param message
         * @param cause
         */
        void handleNoDomain(String message, Throwable cause);

        /**
         * <p>
         * Handle domain is explicitely set to null in request.
         * @param message
         * @param cause
         */
        void handleManyDomain(String message, Throwable cause);

        /**
         * <p>
         * Handle incorrect domain name in request.
         * @param message
         * @param cause
         */
        void handleIncorrectDomain(String message, Throwable cause);

        /**
         * <p>
         * Handle incorrect session type in request.
         * @param message
         * @param cause
         */
        void handleIncorrectSessionType(String message, Throwable cause);

        /**
         * <p>
         * Agent tried to login into agent iface via agent desktop with ROLE_AGENT+ROLE_SUPERVISOR
         * and no U1 agent sesion quote.
         * @param message
         * @param cause
         */
        void handleIncorrectUserRole(String message, Throwable cause);

        /**
         * <p>
         * User tried to login into account with zero (or negative?) billing balance.
         * @param message
         * @param cause
         */
        void handleInsufficientFunds(String message, Throwable cause);

        /**
         * <p>
         * Denies login for non-active user. Active is default user's property.
         * @param message
         * @param cause
         */
        void handleUserNotActive(String message, Throwable cause);

        /**
         * <p>
         * User tried to login into cluster of exired account.
         * @param message
         * @param cause
         */
        void handleExpiredAccount(String message, Throwable cause);

        /**
         * <p>
         * Handle incorrect partition for multi-partition accounts.
         * @param message
         * @param cause
         */
        void handleIncorrectPartition(String message, Throwable cause);

        /**
         * <p>
         * Handle incorrect autologin-hash for multi-partition accounts.
         * @param message
         * @param cause
         */
        void handleIncorrectAutologinHash(String message, Throwable cause);

        /**
         * <p>
         * Handle disabled autologin for sessions, when it is specified in request.
         * @param message
         * @param cause
         */
        void handleDisabledAutologin(String message, Throwable cause);

        /**
         * <p>
         * Handle not active account case.
         * @param message
         * @param cause
         */
        void handleNotActiveAccount(String message, Throwable cause);

        /**
         * <p>
         * Handle no provider in multi-provider configuration.
         * @param message
         * @param cause
         */
        void handleIncorrectProvider(String message, Throwable cause);

        /**
         * <p>
         * Incorrect account: username specified without account, but no such user found.
         * @param message
         * @param cause
         */
        void handleIncorrectAccount(String message, Throwable cause);

        /**
         * <p>
         * Handle not active domain case.
         * @param message
         * @param cause
         */
        void handleNotActiveDomain(String message, Throwable cause);

        /**
         * <p>
         * Agent desktop was unable to init station.
         * @param message
         * @param cause
         */
        void handleCanNotInitStation(String message, Throwable cause);

        /**
         * <p>
         * Provided station id is incorrect.
         * @param message
         * @param cause
         */
        void handleIncorrectStationId(String message, Throwable cause);

        /**
         * <p>
         * Provided station type is incorrect.
         * @param message
         * @param cause
         */
        void handleIncorrectStationType(String message, Throwable cause);

        /**
         * <p>
         * Embedded softphone is not allowed in this case (agent desktop).
         * @param message
         * @param cause
         */
        void handleEmbeddedSoftphoneNotAllowed(String message, Throwable cause);

        /**
         * <p>
         * Cloud-client login tried to login with a cloud-agent replicant.
         * @param message
         * @param cause
         */
        void handleIllegalArchitectureForSoftphone(String message, Throwable cause);

        /**
         * Handle ambiguous user name. Ambiguous means, that we have many domains with same user name.
         * It's permitted to have same user names in single domain and it's not specified
         * @param message
         * @param cause
         */
        void handleAmbiguousUsername(String message, Throwable cause);

        /**
         * Station is in use by another user - unable to login into it with other user
         * @param message
         * @param cause
         */
        void handleStationIsInUse(String message, Throwable cause);

        /**
         * Incorrect IP of end-user machine.
         *
         * @param message
         * @param cause
         */
        void handleProhibitedIp(String message, Throwable cause);

        /**
         * Max supervisor count is reached.
         *
         * @param message
         * @param cause
         */
        void handleMaxSvisorCountReached(String message, Throwable cause);

        /**
         * Max supervisor plus count is reached.
         *
         * @param message
         * @param cause
         */
        void handleMaxSvisorPlusCountReached(String message, Throwable cause);

        /**
         * Max mobile supervisor count is reached.
         *
         * @param message
         * @param cause
         */
        void handleMaxMobileSvisorCountReached(String message, Throwable cause);
        
        /**
         * User can't sign in because of incorrect role
         * @param message
         * @param cause
         */
        void handleNotAllowedToUse(String message, Throwable cause);

        /**
         * User can't sign in for some reason. If you ever reach
         * into this handler, then you should think of adding
         * customized handler with well-formed message.
         *
         * @param message
         * @param cause
         */
        void handleForbidden(String message, Throwable cause);

        /**
         * Incorrect credentials / same handling
         * 
         * @param message
         * @param cause
         */
        void handleIncorrectCredentials(String message, Throwable cause);
        
        /**
         * Lack of security attributes (e.g. password change required, number of security answers is less than required)
         * @param e - initial InvalidAccountException - for reason of extending default handler   
         * @param areSecurityAnswersRequired 
         * @param isPasswordChangeRequired 
         * @param canChangePassword
         * @param loginPageUrl
         */
        void handleLackOfSecurityAttributes(InvalidAccountException e, boolean areSecurityAnswersRequired, boolean isPasswordChangeRequired, boolean canChangePassword, String loginPageUrl);
        
        /**
         * Super user mode is forbidden.
         * @param message
         * @param cause
         */
        void handleSuperUserModeForbidden(String message, Throwable cause);
        
        /**
         * User has no SAT permission
         * @param message
         * @param cause
         */
        void handleNoSatPermission(String message, Throwable cause);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Local types
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * A helper interface for use in a per-reason handler map.
     */
    private interface IPerReasonHandler {
        /**
         * Each implementation adapts the exception to exactly one IHandler method, so dispatch is
         * a map lookup on the reason code instead of a switch.
         */
        void handle(IHandler handler, InvalidAccountException e);
    }
    
    /**
     * Keys of the per-instance properties map; in this class only forLackOfSecurityAttributes
     * fills them, and only the LACK_OF_SECURITY_ATTRIBUTES entry reads them.
     */
    private static enum PropertyKey {
        IS_PASSWORD_CHANGE_REQUIRED,
        CAN_CHANGE_PASSWORD,
        ARE_SECURITY_ANSWERS_REQUIRED,
        LOGIN_PAGE_URL;        
    }

    
    ////////////////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Defines a map whose values are per-reason handlers for InvalidAccountException.
     */
    private static final Map<Integer, IPerReasonHandler> handlers = new HashMap<Integer, IPerReasonHandler>();

    /**
     * Defines an unknown reason
     */
    public static final int INVALID_REASON = 0;
    /**
     * <p>
     * No login properties object.
     */
    public static final int NO_LOGIN_PROPS = 1;
    /**
     * <p>
     * No user name.
     */
    public static final int NO_USERNAME = 2;
    /**
     * <p>
     * No password.
     */
    public static final int NO_PASSWORD = 4;
    /**
     * <p>
     * No domain.
     */
    public static final int NO_DOMAIN = 7;
    /**
     * <p>
     * Domain is <code>null</code>.
     */
    public static final int MANY_DOMAIN = 8;
    /**
     * <p>
     * Incorrect domain name.
     */
    public static final int INCORRECT_DOMAIN = 9;
    /**
     * <p>
     * Incorrect session type.
     */
    public static final int INCORRECT_SESSION_TYPE = 10;
    /**
     * <p>
     * Incorrect user role.
     */
    public final static int INCORRECT_USER_ROLE = 11;
    /**
     * <p>
     * User tried to login into account with zero (or negative?) billing balance.
     */
    public static final int INSUFFICIENT_FUNDS = 12;
    /**
     * <p>
     * User deactivated.
     */
    public static final int USER_NOT_ACTIVE = 13;
    /**
     * <p>
     * User tried to login into cluster after account expiration date.
     */
    public static final int EXPIRED_ACCOUNT = 14;
    /**
     * <p>
     * User tried to specify wrong partition for multi-partition account.
     */
    public final static int INCORRECT_PARTITION = 15;
    /**
     * <p>
     * User tried to specify wrong autologin-hash for multi-partition account.
     */
    public final static int INCORRECT_AUTOLOGIN_HASH = 16;
    /**
     * <p>
     * User tried to autologin with autologin disabled.
     */
    public final static int DISABLED_AUTOLOGIN = 17;
    /**
     * <p>
     * Account is not active
     */
    public final static int NOT_ACTIVE_ACCOUNT = 18;
    /**
     * <p>
     * Provider is not found - it's specified, but we have no such provider.
     */
    public final static int INCORRECT_PROVIDER = 19;
    /**
     * <p>
     * Incorrect account: username specified without account, but no such user found.
     */
    public final static int INCORRECT_ACCOUNT = 20;
    /**
     * <p>
     * Domain is not active.
     */
    public final static int NOT_ACTIVE_DOMAIN = 21;
    /**
     * <p>
     * Agent desktop can not init station and disconnected user.
     */
    public final static int CAN_NOT_INIT_STATION = 22;
    /**
     * <p>
     * Wrong station id.
     */
    public final static int INCORRECT_STATION_ID = 23;
    /**
     * <p>
     * Wrong station type.
     */
    public final static int INCORRECT_STATION_TYPE = 24;
    /**
     * <p>
     * Embedded softphone is not allowed in such case (agent desktop).
     */
    public final static int EMBEDDED_SOFTPHONE_NOT_ALLOWED = 25;
    /**
     * <p>
     * Cloud-client login tried to login with a cloud-agent replicant.
     */
    public final static int ILLEGAL_ARCHITECTURE_FOR_SOFTPHONE = 26;
    /**
     * User name is ambiguous - many domains with same user names exist
     */
    public final static int AMBIGUOUS_USERNAME = 27;
    /**
     * Station is in use and we tried to login with different user
     */
    public final static int STATION_IS_IN_USE = 28;
    /**
     * Incorrect IP of end-user machine
     */
    public final static int PROHIBITED_IP = 29;

    /**
     * Max supervisor-seat count is exhausted.
     */
    public final static int MAX_SVISOR_COUNT_REACHED = 30;

    /**
    * Max mobile-supervisor-seat count is exhausted.
    */
   public final static int MAX_MOBILE_SVISOR_COUNT_REACHED = 31;
   
   /**
    * User can't sign in because of incorrect role
    */
   public final static int NOT_ALLOWED_TO_USE = 32;
   
   /**
    * User can't sign in for some not yet specified reason. Instead of adding
    * a handler code here, consider adding new application-specific reasons (and their
    * handlers).
    */
   public final static int FORBIDDEN = 33;
   
   /**
    * Max supervisor-plus-seat count is exhausted.
    */
   public final static int MAX_SVISOR_PLUS_COUNT_REACHED = 34;
   
   /**
    * Incorrect credentials
    */
   public final static int INCORRECT_CREDENTIALS = 35;
   
   /**
    * Lack of security attributes (e.g. password change required, number of security answers is less than required)
    */
   private final static int LACK_OF_SECURITY_ATTRIBUTES = 36;
   
   /**
    * Super user mode is forbidden.
    */
   public final static int SUPER_USER_MODE_FORBIDDEN = 37;
   
   /**
    * User has no SAT permission
    */
   public final static int NO_SAT_PERMISSION = 38;

    static {
        // One entry per reason constant, keyed by its int value. A new reason needs a constant, an
        // IHandler method, a no-op in InvalidAccountExceptionHandlerHelper and an entry here.
        // Without the entry, handle() gets null from the map and throws NullPointerException. The
        // map is written only in this block during class initialization and only read afterwards.
        handlers.put(INVALID_REASON, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                // Handlers receive the message and cause rather than the exception itself; only
                // the LACK_OF_SECURITY_ATTRIBUTES entry passes the exception.
                handler.handleInvalidReason(e.getMessage(), e.getCause());
            }});
        handlers.put(NO_LOGIN_PROPS, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNoLoginProps(e.getMessage(), e.getCause());
            }});
        handlers.put(NO_USERNAME, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNoUsername(e.getMessage(), e.getCause());
            }});
        handlers.put(NO_PASSWORD, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNoPassword(e.getMessage(), e.getCause());
            }});
        // NO_DOMAIN is 7; the values 3, 5 and 6 have no constant and no entry, so an exception
        // built with one of them cannot be dispatched.
        handlers.put(NO_DOMAIN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNoDomain(e.getMessage(), e.getCause());
            }});
        handlers.put(MANY_DOMAIN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleManyDomain(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_DOMAIN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectDomain(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_SESSION_TYPE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectSessionType(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_USER_ROLE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectUserRole(e.getMessage(), e.getCause());
            }});
        handlers.put(INSUFFICIENT_FUNDS, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleInsufficientFunds(e.getMessage(), e.getCause());
            }});
        handlers.put(USER_NOT_ACTIVE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleUserNotActive(e.getMessage(), e.getCause());
            }});
        handlers.put(EXPIRED_ACCOUNT, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleExpiredAccount(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_PARTITION, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectPartition(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_AUTOLOGIN_HASH, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectAutologinHash(e.getMessage(), e.getCause());
            }});
        handlers.put(DISABLED_AUTOLOGIN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleDisabledAutologin(e.getMessage(), e.getCause());
            }});
        handlers.put(NOT_ACTIVE_ACCOUNT, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNotActiveAccount(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_PROVIDER, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectProvider(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_ACCOUNT, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectAccount(e.getMessage(), e.getCause());
            }});
        handlers.put(NOT_ACTIVE_DOMAIN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNotActiveDomain(e.getMessage(), e.getCause());
            }});
        handlers.put(CAN_NOT_INIT_STATION, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleCanNotInitStation(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_STATION_ID, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectStationId(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_STATION_TYPE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIncorrectStationType(e.getMessage(), e.getCause());
            }});
        handlers.put(EMBEDDED_SOFTPHONE_NOT_ALLOWED, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleEmbeddedSoftphoneNotAllowed(e.getMessage(), e.getCause());
            }});
        handlers.put(ILLEGAL_ARCHITECTURE_FOR_SOFTPHONE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleIllegalArchitectureForSoftphone(e.getMessage(), e.getCause());
            }});
        handlers.put(AMBIGUOUS_USERNAME, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleAmbiguousUsername(e.getMessage(), e.getCause());
            }});
        handlers.put(STATION_IS_IN_USE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleStationIsInUse(e.getMessage(), e.getCause());
            }});
        handlers.put(PROHIBITED_IP, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleProhibitedIp(e.getMessage(), e.getCause());
            }});
        handlers.put(MAX_SVISOR_COUNT_REACHED, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleMaxSvisorCountReached(e.getMessage(), e.getCause());
            }});
        handlers.put(MAX_SVISOR_PLUS_COUNT_REACHED, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleMaxSvisorPlusCountReached(e.getMessage(), e.getCause());
            }});
        handlers.put(MAX_MOBILE_SVISOR_COUNT_REACHED, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleMaxMobileSvisorCountReached(e.getMessage(), e.getCause());
            }});
        handlers.put(NOT_ALLOWED_TO_USE, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNotAllowedToUse(e.getMessage(), e.getCause());
            }});
        // FORBIDDEN is the catch-all; its own documentation asks for a specific reason and handler
        // instead.
        handlers.put(FORBIDDEN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleForbidden(e.getMessage(), e.getCause());
            }});
        handlers.put(INCORRECT_CREDENTIALS, new IPerReasonHandler() {
            @Override
            public void handle(IHandler handler, InvalidAccountException e) {
                handler.handleIncorrectCredentials(e.getMessage(), e.getCause());
            }});
        // This entry relies on the four properties set by forLackOfSecurityAttributes. An
        // exception built with 36 through a public constructor has an empty properties map, so
        // each get returns null. Unboxing a null Boolean into the boolean parameter then throws
        // NullPointerException.
        handlers.put(LACK_OF_SECURITY_ATTRIBUTES, new IPerReasonHandler() {
            @Override
            public void handle(IHandler handler, InvalidAccountException e) {
                // The arguments follow the IHandler parameter order, with security answers first,
                // not the order in which the factory stores the properties.
                handler.handleLackOfSecurityAttributes(e, 
                        Boolean.class.cast(e.properties.get(PropertyKey.ARE_SECURITY_ANSWERS_REQUIRED)), 
                        Boolean.class.cast(e.properties.get(PropertyKey.IS_PASSWORD_CHANGE_REQUIRED)), 
                        Boolean.class.cast(e.properties.get(PropertyKey.CAN_CHANGE_PASSWORD)), 
                        String.class.cast(e.properties.get(PropertyKey.LOGIN_PAGE_URL)));
            }});
        handlers.put(SUPER_USER_MODE_FORBIDDEN, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleSuperUserModeForbidden(e.getMessage(), e.getCause());
            }});
        handlers.put(NO_SAT_PERMISSION, new IPerReasonHandler(){
            @Override
            public void handle(final IHandler handler, final InvalidAccountException e) {
                handler.handleNoSatPermission(e.getMessage(), e.getCause());
            }});
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Defines a reason for which exception was issued.
     * @see #getReason()
     */
    private final int reason;
    
    /**
     * ConcurrentHashMap rejects null keys and values, so putting a null property value throws
     * NullPointerException. The map is created empty for every instance and filled only by
     * forLackOfSecurityAttributes.
     */
    private final Map<PropertyKey, Object> properties = new ConcurrentHashMap<PropertyKey, Object>();

    ////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////
    
    public InvalidAccountException(String msg, int reason, Throwable cause) {
        // The reason is not checked against the constants here; an unlisted value only fails
        // later, in handle().
        super(msg, cause);
        this.reason = reason;
    }

    public InvalidAccountException(String msg, int reason) {
        super(msg);
        this.reason = reason;
    }

    /**
     * Takes no message or cause; whatever defaults the superclass no-arg constructor gives are
     * what the handler receives.
     */
    public InvalidAccountException (int reason) {
        this.reason = reason;
    }
    
    /**
     * The cause must not be null, since its message is read before the superclass constructor
     * runs. The cause's message becomes this exception's message.
     */
    public InvalidAccountException(int reason, Throwable cause) {
        super(cause.getMessage(), cause);
        this.reason = reason;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////////////////////

    public int getReason() {
        // One of the int reason constants above, or whatever int a constructor was given.
        return this.reason;
    }

    /**
     * Calls exactly one IHandler method, chosen by the reason. It returns the same handler so a
     * caller can build, dispatch and read results in one expression. A reason with no map entry,
     * such as 3, 5, 6 or any unlisted int, makes the lookup return null and this line throw
     * NullPointerException.
     */
    public <T extends IHandler> T handle(final T handler) {
        this.handlers.get(this.reason).handle(handler, this);
        return handler;
    }
    
    /**
     * Example: forBadRole("agent1", "SUPERVISOR") gives the message: User "agent1" does not have
     * the SUPERVISOR role. A null argument is printed as "null".
     */
    public static InvalidAccountException forBadRole(String userName, String role){
        return new InvalidAccountException("User \"" + userName + "\" does not have the " + role + " role.", INCORRECT_USER_ROLE);
    }
    
    /**
     * Fixed message with no parameters; dispatches to handleProhibitedIp.
     */
    public static InvalidAccountException forInvalidIP(){
        return new InvalidAccountException("The IP address for the computer with which you are logging in is not within any trusted IP range. Please consult your Five9 administrator.", PROHIBITED_IP);
    }
    
    /**
     * Each of the three seat-limit factories maps to its own reason and handler method, so callers
     * can tell them apart.
     */
    public static InvalidAccountException forMaxSupervisors(){
        return new InvalidAccountException("The maximum supervisor count has been reached.", MAX_SVISOR_COUNT_REACHED);
    }
    
    public static InvalidAccountException forMaxMobileSupervisors(){
        return new InvalidAccountException("The maximum mobile supervisor count has been reached.", MAX_MOBILE_SVISOR_COUNT_REACHED);
    }
    
    public static InvalidAccountException forMaxSupervisorsPlus(){
        return new InvalidAccountException("The maximum supervisor plus count has been reached.", MAX_SVISOR_PLUS_COUNT_REACHED);
    }
    
    /**
     * Dispatches to the catch-all handleForbidden; the message names the user, e.g. Access for
     * user "agent1" is forbidden.
     */
    public static InvalidAccountException forForbidden(String userName){
        return new InvalidAccountException("Access for user \"" + userName + "\" is forbidden.", FORBIDDEN);
    }
    
    public static InvalidAccountException forSuperUserModeAccessForbidden(){
        return new InvalidAccountException("Super user mode access is forbidden.", SUPER_USER_MODE_FORBIDDEN);
    }
    
    /**
     * Exposed separately so callers can reuse or compare against the exact text that
     * forIncorrectCredentials puts in the exception.
     */
    public static String getIncorrectCredentialsMsg(){
        return "The user name/password supplied could not be found";
    }

    public static InvalidAccountException forIncorrectCredentials(){
        return new InvalidAccountException(getIncorrectCredentialsMsg(), INCORRECT_CREDENTIALS);
    }
    
    /**
     * A null securityAnswersSpecified means the answer count is not reported: the message gets no
     * count part and ARE_SECURITY_ANSWERS_REQUIRED is false. The required count 3 is written both
     * in the message and in the comparison below, so both must change together. loginPageUrl must
     * not be null, because the properties map rejects null values.
     */
    public static InvalidAccountException forLackOfSecurityAttributes(Long securityAnswersSpecified, boolean isPasswordChangeRequired, 
            boolean canChangePassword, String loginPageUrl) {
        final StringBuilder msg = new StringBuilder(); 
        // The "; " separator is added only when both parts are present. Example: 1 answer with a
        // password change required gives "1 security answers specified, but 3 required; Password
        // change required". With a null count and no password change, the message is empty.
        if (securityAnswersSpecified != null){
            msg.append(String.format("%d security answers specified, but %d required", securityAnswersSpecified, 3L));
            if(isPasswordChangeRequired){
                msg.append("; ");
            }
        }
        if(isPasswordChangeRequired){
            msg.append("Password change required");
        }
        // LACK_OF_SECURITY_ATTRIBUTES is private, so this factory is the only shown way to get an
        // exception with that reason and with the properties its dispatch entry reads.
        final InvalidAccountException e = new InvalidAccountException(msg.toString(), LACK_OF_SECURITY_ATTRIBUTES);
        e.properties.put(PropertyKey.IS_PASSWORD_CHANGE_REQUIRED, isPasswordChangeRequired);
        e.properties.put(PropertyKey.CAN_CHANGE_PASSWORD, canChangePassword);
        // True only for a non-null count below 3. For example, 1 gives true, while 3, 4 or null
        // give false.
        e.properties.put(PropertyKey.ARE_SECURITY_ANSWERS_REQUIRED, securityAnswersSpecified != null && securityAnswersSpecified < 3L);
        e.properties.put(PropertyKey.LOGIN_PAGE_URL, loginPageUrl);
        return e;
     }
    
    /**
     * Example: forSatPermission("agent1", "X") gives the message: User "agent1" does not have the
     * X permission. Dispatches to handleNoSatPermission.
     */
    public static InvalidAccountException forSatPermission(String userName, String satPermission) {
        return new InvalidAccountException("User \"" + userName + "\" does not have the " + satPermission + " permission.", NO_SAT_PERMISSION);
    }
}
