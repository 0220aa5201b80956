/*
 * Declares classpath-relative image paths as string constants and groups some of them into four
 * preload lists, one common list and one for each of three roles. A single instance, created
 * lazily through a holder class, extends the base ImageCache. Each role's load method first runs
 * loadCommonIcons and then passes its own list to the inherited loadImages once, guarded by a
 * per-list flag and the instance monitor. getIcon and getImage ask the base cache first and, on a
 * miss, load just the requested path and look again, so paths outside every list still work on
 * demand. A static helper paints any Icon into an off-screen buffer and returns a grayed copy.
 */
package com.syratec.cc.ui;

import com.syratec.ui.ImageCache;
import com.syratec.util.Logger;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.text.MessageFormat;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Contact Center specific image loader.
 */
public class CCImageCache extends ImageCache {

    /** Logger to use */
    private static final Logger LOG = new Logger(CCImageCache.class);

    /**
     * Path of a resource resolved through this class's class loader. It sits in no preload list
     * below, so it is read only when getIcon or getImage first asks for it and misses.
     */
    public static final String EMPTY_ICON = "resources/images/empty.gif";
    
    /**
     * Of the constants from here to DISCONNECTED_ICON, those repeated in COMMON_ICONS are
     * preloaded for every role. Constants left out of every list, such as PLAY_ICON, PHONE_ICON
     * and WORKSHEET_ICON, come in only through the fallback in getIcon and getImage.
     */
    public static final String MESSAGE_ICON = "resources/images/message.png";
    public static final String CHAT_ICON = "resources/images/chat.png";
    public static final String OFFLINE_ICON = "resources/images/offline.png";
    public static final String ONLINE_ICON = "resources/images/online.png";
    public static final String END_ICON = "resources/images/end.png";
    public static final String START_ICON = "resources/images/start.png";
    public static final String NEXT_ICON = "resources/images/next.png";
    public static final String PREVIOUS_ICON = "resources/images/previous.png";
    public static final String STOP_ICON = "resources/images/stop.png";
    public static final String PLAY_ICON = "resources/images/play.png";
    public static final String CUSTOMER_ICON = "resources/images/customer-small.png";
    public static final String BIG_CUSTOMER_ICON = "resources/images/customer.png";
    
    public static final String BACK_ICON = "resources/images/back.png";
    public static final String FORWARD_ICON = "resources/images/forward.png";
    /**
     * READY_ICON holds the same path as CALLS_READY_ICON. Both names hand the cache one identical
     * string, so preloading CALLS_READY_ICON in COMMON_ICONS also makes READY_ICON available.
     */
    public static final String READY_ICON = "resources/images/green.png";

    /**
     * The three schedule status images are in no preload list. They are loaded on their first
     * request, so the first lookup of each pays the cost of reading the resource.
     */
    public static final String IVR_SCHEDULE_ACTIVE_STATUS = "resources/images/IvrSchedule/active-status.png";
    public static final String IVR_SCHEDULE_INACTIVE_STATUS = "resources/images/IvrSchedule/inactive-status.png";
    public static final String IVR_SCHEDULE_NA_STATUS = "resources/images/IvrSchedule/na-status.png";

    public static final String CALLS_READY_ICON = "resources/images/green.png";
    /**
     * Unlike CALLS_READY_ICON and NOT_READY_ICON, which are both in COMMON_ICONS, VM_READY_ICON is
     * loaded only on request.
     */
    public static final String VM_READY_ICON = "resources/images/vm_ready.png";
    public static final String NOT_READY_ICON = "resources/images/red.png";

    public static final String LOGIN_LOGO_ICON = "resources/images/loginlogo.png";
    public static final String PRINT_PREVIEW_ICON = "resources/images/printpreview.png";
    public static final String LOCK_ICON = "resources/images/lock.png";
    
    public static final String ADD_ICON = "resources/images/add.png";
    public static final String REMOVE_ICON = "resources/images/remove.png";
    public static final String REMOVE_SMALL_ICON = "resources/images/remove_small.png";
    /**
     * RENAME_ICON points at the same file as ADD_CALLBACK_ICON. Once loadAgentIcons has run, that
     * path is already present; before that, the first request loads it.
     */
    public static final String RENAME_ICON = "resources/images/addcallback.png";
    public static final String CLOSE_BIG_ICON = "resources/images/close_14x14.png";
    /**
     * CLOSE_BIG_ICON, CLOSE_SMALL_ICON and PIN_ICON are declared here but preloaded through
     * AGENT_ICONS, not COMMON_ICONS. Other roles get them through the fallback load.
     */
    public static final String CLOSE_SMALL_ICON = "resources/images/close_9x8.png";
    public static final String PIN_ICON = "resources/images/pin_14x14.png";
    public static final String SUBTRACT_ICON = "resources/images/subtract.png";
    public static final String PHONE_ICON = "resources/images/phone.png";
    public static final String WORKSHEET_ICON = "resources/images/worksheet.png";
    public static final String DISCONNECTED_ICON = "resources/images/disconnected.png";

    /**
     * None of the status images from ERROR_ICON to INFO_ICON appear in a preload list. Each is
     * fetched the first time it is requested.
     */
    public static final String ERROR_ICON = "resources/images/error.png";
    public static final String WARN_BIG_ICON = "resources/images/warn.png";
    public static final String WARN_SMALL_ICON = "resources/images/warn_small.png";
    public static final String GOOD_ICON = "resources/images/good.png";
    public static final String INFO_ICON = "resources/images/info.png";

    //Browser icons
    public static final String BROWSER_GO_BACK_ICON = "resources/images/browser_go_back.png";
    /**
     * All five browser toolbar images are in COMMON_ICONS, so they are present after any of the
     * role load methods has run.
     */
    public static final String BROWSER_GO_FORWARD_ICON = "resources/images/browser_go_forward.png";
    public static final String BROWSER_RELOAD_ICON = "resources/images/browser_reload.png";
    public static final String BROWSER_STOP_ICON = "resources/images/browser_stop.png";
    public static final String BROWSER_GO_ICON = "resources/images/browser_go.png";

    // Logo
    public static final String HOOK_LOGO_ICON = "resources/images/hook_logo.gif";
    /**
     * SKILL_ICON, AGENT_GROUP_ICON, USER_ICON and USER_BIG_ICON are preloaded for every role.
     * RESET_PIN_ICON is not and loads on first use.
     */
    public static final String SKILL_ICON = "resources/images/skill.png";
    public static final String AGENT_GROUP_ICON = "resources/images/nodes/AgentGroup/16.png";
    public static final String USER_ICON = "resources/images/user.png";
    public static final String USER_BIG_ICON = "resources/images/user_big.png";
    public static final String RESET_PIN_ICON = "resources/images/reset_pin.png";

    /**
     * This search image is the only ContactRecord image in the common set. The other four
     * ContactRecord images are listed among the administrator icons.
     */
    public static final String CRM_RECODR_BIG_SEARCH_ICON = "resources/images/nodes/ContactRecord/48_search.png";
    
    // This list will be loaded no matter what role is logged in
    private static final String[] COMMON_ICONS = {
                                            MESSAGE_ICON,
                                            CHAT_ICON,
                                            OFFLINE_ICON,
                                            ONLINE_ICON,
                                            END_ICON,
                                            START_ICON,
                                            NEXT_ICON,
                                            PREVIOUS_ICON,
                                            STOP_ICON,
                                            CUSTOMER_ICON,
                                            BIG_CUSTOMER_ICON,
                                            BACK_ICON,
                                            FORWARD_ICON,
                                            CALLS_READY_ICON,
                                            NOT_READY_ICON,
                                            LOGIN_LOGO_ICON,
                                            PRINT_PREVIEW_ICON,
                                            LOCK_ICON,
                                            ADD_ICON,
                                            REMOVE_ICON,
                                            REMOVE_SMALL_ICON,
                                            SUBTRACT_ICON,
                                            BROWSER_GO_BACK_ICON,
                                            BROWSER_GO_FORWARD_ICON,
                                            BROWSER_RELOAD_ICON,
                                            BROWSER_STOP_ICON,
                                            BROWSER_GO_ICON,
                                            HOOK_LOGO_ICON,
                                            SKILL_ICON,
                                            AGENT_GROUP_ICON,
                                            USER_ICON,
                                            USER_BIG_ICON,
                                            CRM_RECODR_BIG_SEARCH_ICON
    };

    // Icons for the supervisor role
    public static final String SUPERVISOR_ICON = "resources/images/domainSupervisor.png";
    /**
     * Of the eight supervisor paths declared here, only those repeated in SUPERVISOR_ICONS are
     * preloaded. SPEED_DIAL_ICON, LARGE_BELL_ICON and RULE_ICON load on first request.
     */
    public static final String ACD_ICON = "resources/images/acd.png";
    public static final String SMALL_AGENT_ICON = "resources/images/agent-small.png";
    public static final String SPEED_DIAL_ICON = "resources/images/speed-dial.png";
    public static final String SUPERVISOR_SPLASH = "resources/images/supervisorsplash.png";
    public static final String SMALL_SUPERVISOR_ICON = "resources/images/supervisor-small.png";     
    public static final String LARGE_BELL_ICON = "resources/images/bell.png";
    public static final String RULE_ICON = "resources/images/rule.png";

    /**
     * Handed to loadImages by loadSupervisorIcons, after the common list, the first time that
     * method completes.
     */
    private static final String[] SUPERVISOR_ICONS = {
        SUPERVISOR_ICON,
        ACD_ICON,
        SMALL_AGENT_ICON,
        SUPERVISOR_SPLASH,
        SMALL_SUPERVISOR_ICON
    };

    // Icons for the administrator role
    public static final String PROVIDER_ICON = "resources/images/domainAdmin.png";
    /**
     * ADMINISTRATOR_ICON and PROVIDER_ICON share one path, so preloading PROVIDER_ICON covers both
     * names. DOMAIN_ICON is not in any list.
     */
    public static final String ADMINISTRATOR_ICON = "resources/images/domainAdmin.png";
    public static final String DOMAIN_ICON = "resources/images/domain.png";
    
    /**
     * All seven disposition images, small and big, plain, system, exclaim and lock, are repeated
     * in ADMINISTRATOR_ICONS.
     */
    public static final String DISPOSITION_ICON = "resources/images/nodes/Disposition/16.png";
    public static final String DISPOSITION_BIG_ICON = "resources/images/nodes/Disposition/48.png";
    public static final String DISPOSITION_SYSTEM_ICON = "resources/images/nodes/Disposition/16_system.png";
    public static final String DISPOSITION_SYSTEM_BIG_ICON = "resources/images/nodes/Disposition/48_system.png";
    public static final String DISPOSITION_EXCLAIM_ICON = "resources/images/nodes/Disposition/16_exclaim.png";
    public static final String DISPOSITION_EXCLAIM_BIG_ICON = "resources/images/nodes/Disposition/48_exclaim.png";
    public static final String DISPOSITION_LOCK_ICON = "resources/images/nodes/Disposition/16_lock.png";
    
    /**
     * CUSTOMERS_SMALL_ICON is the only one of these campaign-area constants missing from
     * ADMINISTRATOR_ICONS, so it loads on demand.
     */
    public static final String BIG_CAMPAIGN_ICON = "resources/images/campaign-big.png";
    public static final String CAMPAIGN_ICON = "resources/images/campaign.png";   
    public static final String CUSTOMERS_SMALL_ICON = "resources/images/customers-small.png";
    public static final String LOCKED_CAMPAIGN_ICON = "resources/images/campaign-locked.png";     
    public static final String CAMPAIGN_WARN_ICON = "resources/images/campaign_warn_small.png";
    public static final String CAMPAIGN_WARN_BIG_ICON = "resources/images/campaign_warn.png";

    public static final String FOLDER_OPEN_ICON = "resources/images/folder-open.png"; 
    public static final String FOLDER_CLOSED_ICON = "resources/images/folder.png"; 
    public static final String BIG_LIST_ICON = "resources/images/list-big.png";   
    public static final String LIST_ICON = "resources/images/list.png";
    public static final String LOCKED_LIST_ICON = "resources/images/list-locked.png";      
    public static final String VIEW_PROPERTIES_ICON = "resources/images/props.png";

    public static final String BIG_QUESTION_ICON = "resources/images/question-big.png";   
    public static final String QUESTION_ICON = "resources/images/question.png";
        
    public static final String BIG_REPORT_ICON = "resources/images/report-big.png";   
    public static final String REPORT_ICON = "resources/images/report.png";  
 
    public static final String BIG_SKILL_ICON = "resources/images/skill-big.png";   
    public static final String LOCKED_SKILL_ICON = "resources/images/skill-locked.png";   

    public static final String PROFILE_ICON = "resources/images/dialprofile.png";
    public static final String BIG_PROFILE_ICON = "resources/images/dialprofile-big.png";   
    public static final String LOCKED_PROFILE_ICON = "resources/images/dialprofile-locked.png";     

    public static final String ADMINISTRATOR_SPLASH = "resources/images/administratorsplash.png";

    public static final String BIG_CONNECTOR_ICON = "resources/images/nodes/Connector/connector-big.png";
    public static final String CONNECTOR_ICON = "resources/images/nodes/Connector/connector.png";
    public static final String LOCKED_CONNECTOR_ICON = "resources/images/nodes/Connector/connector-locked.png";  
    public static final String CONNECTOR_WARN_ICON = "resources/images/nodes/Connector/connector_warn_small.png";
    public static final String CONNECTOR_WARN_BIG_ICON = "resources/images/nodes/Connector/connector_warn.png";

    /**
     * Eight of the ten prompt images are administrator icons. Both multilanguage variants are left
     * out and are loaded only when first requested.
     */
    public static final String PROMPT_FILE_ICON = "resources/images/nodes/Prompts/16_file.png";
    public static final String PROMPT_TTS_ICON = "resources/images/nodes/Prompts/16_tts.png";
    public static final String PROMPT_LOCK_ICON = "resources/images/nodes/Prompts/16_lock.png";
    public static final String PROMPT_EXCLAIM_ICON = "resources/images/nodes/Prompts/16_exclaim.png";
    public static final String PROMPT_SYSTEM_ICON = "resources/images/nodes/Prompts/16_system.png";
    public static final String PROMPT_MULTILANG_ICON = "resources/images/nodes/Prompts/16_multilang.png";
    public static final String PROMPT_FILE_BIG_ICON = "resources/images/nodes/Prompts/48_file.png";
    public static final String PROMPT_TTS_BIG_ICON = "resources/images/nodes/Prompts/48_tts.png";
    public static final String PROMPT_MULTILANG_BIG_ICON = "resources/images/nodes/Prompts/48_multilang.png";
    public static final String PROMPT_EXCLAIM_BIG_ICON = "resources/images/nodes/Prompts/48_exclaim.png";
    
    /**
     * IVRSCRIPT_SMALL_ICON is the one script image outside ADMINISTRATOR_ICONS. The locked, big
     * and three permission images are all preloaded for administrators.
     */
    public static final String IVRSCRIPT_ICON = "resources/images/ivrscript.png";
    public static final String IVRSCRIPT_SMALL_ICON = "resources/images/ivrscript16.png";
    public static final String IVRSCRIPT_LOCKED_ICON = "resources/images/ivrscript-locked.png";
    public static final String IVRSCRIPT_BIG_ICON = "resources/images/ivrscript-big.png";
    public static final String IVRSCRIPT_WRITE_PERMISSION = "resources/images/ivrscript_ok_16.png";
    public static final String IVRSCRIPT_RESTRICTED_PERMISSION = "resources/images/ivrscript_restricted_16.png";
    public static final String IVRSCRIPT_READ_PERMISSION = "resources/images/ivrscript_readonly_16.png";

    /**
     * IVR_RESOURCE_DEFAULT_ICON resolves to the same path as IVRSCRIPT_ICON and so reaches the
     * same cached image. The grammar and alphanumeric variants have their own files.
     */
    public static final String IVR_RESOURCE_DEFAULT_ICON = "resources/images/ivrscript.png";
    public static final String IVR_RESOURCE_GRAMMAR_ICON = "resources/images/nodes/IVRFiles/ivrgrammarfile-16x16.png";
    public static final String IVR_RESOURCE_GRAMMAR_LOCKED_ICON = "resources/images/nodes/IVRFiles/ivrgrammarfile-locked-16x16.png";
    public static final String IVR_RESOURCE_GRAMMAR_BIG_ICON = "resources/images/nodes/IVRFiles/ivrgrammarfile-48x48.png";
    public static final String IVR_RESOURCE_ALPHANUM_ICON = "resources/images/nodes/IVRFiles/ivrtxtfile-16x16.png";
    public static final String IVR_RESOURCE_ALPHANUM_LOCKED_ICON = "resources/images/nodes/IVRFiles/ivrtxtfile-locked-16x16.png";
    public static final String IVR_RESOURCE_ALPHANUM_BIG_ICON = "resources/images/nodes/IVRFiles/ivrtxtfile-48x48.png";
    /**
     * All six reason-code and logout reason-code images, including locked and big variants, are in
     * ADMINISTRATOR_ICONS.
     */
    public static final String REASON_CODE_ICON = "resources/images/reason_code.png";
    public static final String REASON_CODE_LOCKED_ICON = "resources/images/reason_code_locked.png";
    public static final String REASON_CODE_BIG_ICON = "resources/images/reason_code_big.png";

    public static final String REASON_LOGOUT_CODE_ICON = "resources/images/door18.png";
    public static final String REASON_LOGOUT_CODE_LOCKED_ICON = "resources/images/door18-locked.png";
    public static final String REASON_LOGOUT_CODE_BIG_ICON = "resources/images/door48.png";

    /**
     * Among these user node images, only USER_NO_ROLES_ICON and USER_NO_ROLES_BIG_ICON are left
     * out of ADMINISTRATOR_ICONS. REFRESH_ICON and FILTER_ICON are preloaded there too.
     */
    public static final String REFRESH_ICON = "resources/images/refresh.png";
    public static final String FILTER_ICON = "resources/images/filter.png";
    public static final String USER_LOCK_ICON = "resources/images/nodes/User/16_lock.gif";
    public static final String USER_AGENT_ICON = "resources/images/nodes/User/Agent/16.png";
    public static final String USER_AGENT_BIG_ICON = "resources/images/nodes/User/Agent/48.png";
    public static final String USER_ADMIN_ICON = "resources/images/nodes/User/Admin/16.png";
    public static final String USER_ADMIN_BIG_ICON = "resources/images/nodes/User/Admin/48.png";
    public static final String USER_SUPER_ICON = "resources/images/nodes/User/Super/16.png";
    public static final String USER_SUPER_BIG_ICON = "resources/images/nodes/User/Super/48.png";
    public static final String USER_NO_ROLES_ICON = "resources/images/nodes/User/NoRoles/16.png";
    public static final String USER_NO_ROLES_BIG_ICON = "resources/images/nodes/User/NoRoles/48.png";

    public static final String USER_PROFILE_ICON = "resources/images/nodes/UserProfile/16.png";
    public static final String USER_PROFILE_LOCK_ICON = "resources/images/nodes/UserProfile/16_lock.png";
    public static final String USER_PROFILE_BIG_ICON = "resources/images/nodes/UserProfile/48.png";

    /**
     * No contact field image is in any preload list. Every one of them is read from the classpath
     * on its first request.
     */
    public static final String CONTACT_FIELD_ICON = "resources/images/nodes/ContactField/16.png";
    public static final String CONTACT_FIELD_SYSTEM_ICON = "resources/images/nodes/ContactField/16_system.png";
    public static final String CONTACT_FIELD_LOCK_ICON = "resources/images/nodes/ContactField/16_lock.png";
    public static final String CONTACT_FIELD_BIG_ICON = "resources/images/nodes/ContactField/48.png";
    public static final String CONTACT_FIELD_SYSTEM_BIG_ICON = "resources/images/nodes/ContactField/48_system.png";
    
    public static final String CAV_LIST_ICON = "resources/images/nodes/CallAttachedVar/Group/16_custom.png";
    public static final String CAV_LIST_BIG_ICON = "resources/images/nodes/CallAttachedVar/Group/48_custom.png";
    public static final String CAV_LIST_SYSTEM_ICON = "resources/images/nodes/CallAttachedVar/Group/16_system.png";
    public static final String CAV_LIST_SYSTEM_BIG_ICON = "resources/images/nodes/CallAttachedVar/Group/48_system.png";
    public static final String CAV_LIST_LOCK_ICON = "resources/images/nodes/CallAttachedVar/Group/16_lock.png";

    /**
     * CAV_ICON and CAV_SYSTEM_ICON share a file, so they look up the same string and receive the
     * same cached entry.
     */
    public static final String CAV_ICON = "resources/images/nodes/CallAttachedVar/Variable/16_cav.png";
    public static final String CAV_SYSTEM_ICON = "resources/images/nodes/CallAttachedVar/Variable/16_cav.png";
    public static final String CAV_BIG_ICON = "resources/images/nodes/CallAttachedVar/Variable/48_cav.png";    
    public static final String CCF_ICON = "resources/images/nodes/CallAttachedVar/Variable/16_ccf.png";
    public static final String CAV_LOCK_ICON = "resources/images/nodes/CallAttachedVar/Variable/16_lock.png";

    public static final String AGENT_GROUP_LOCK_ICON = "resources/images/nodes/AgentGroup/16_lock.png";
    public static final String AGENT_GROUP_BIG_ICON = "resources/images/nodes/AgentGroup/48.png";
    /**
     * These four ContactRecord images are preloaded only for administrators. The search variant
     * declared earlier is in the common list instead.
     */
    public static final String CRM_RECODR_ICON = "resources/images/nodes/ContactRecord/16.png";
    public static final String CRM_RECODR_DNC_ICON = "resources/images/nodes/ContactRecord/16_DNC.png";
    public static final String CRM_RECODR_BIG_EDIT_ICON = "resources/images/nodes/ContactRecord/48.png";
    public static final String CRM_RECODR_BIG_ADD_ICON = "resources/images/nodes/ContactRecord/48_add.png";

    // This list is loaded for the administrator role
    private static final String[] ADMINISTRATOR_ICONS = {
                    PROVIDER_ICON,
                    DISPOSITION_BIG_ICON,
                    DISPOSITION_ICON,
                    BIG_CAMPAIGN_ICON,
                    CAMPAIGN_ICON,
                    CAMPAIGN_WARN_ICON,
                    CAMPAIGN_WARN_BIG_ICON,
                    FOLDER_OPEN_ICON,
                    FOLDER_CLOSED_ICON,
                    BIG_LIST_ICON,
                    LIST_ICON,
                    VIEW_PROPERTIES_ICON,
                    BIG_QUESTION_ICON,
                    QUESTION_ICON,
                    BIG_REPORT_ICON,
                    REPORT_ICON,
                    BIG_SKILL_ICON,
                    PROFILE_ICON,
                    BIG_PROFILE_ICON,
                    ADMINISTRATOR_SPLASH,
                    DISPOSITION_SYSTEM_ICON,
                    DISPOSITION_SYSTEM_BIG_ICON,
                    DISPOSITION_EXCLAIM_ICON,
                    DISPOSITION_EXCLAIM_BIG_ICON,
                    BIG_CONNECTOR_ICON,
                    CONNECTOR_ICON,
                    USER_LOCK_ICON,
                    USER_ADMIN_BIG_ICON,
                    USER_ADMIN_ICON,        
                    USER_AGENT_BIG_ICON,
                    USER_AGENT_ICON,
                    USER_SUPER_BIG_ICON,
                    USER_SUPER_ICON,
                    DISPOSITION_LOCK_ICON,
                    LOCKED_CAMPAIGN_ICON,
                    LOCKED_SKILL_ICON,
                    LOCKED_LIST_ICON,
                    LOCKED_PROFILE_ICON,
                    LOCKED_CONNECTOR_ICON,
                    PROMPT_FILE_ICON,
                    PROMPT_LOCK_ICON,
                    PROMPT_FILE_BIG_ICON,
                    PROMPT_EXCLAIM_ICON,
                    PROMPT_TTS_BIG_ICON,
                    PROMPT_EXCLAIM_BIG_ICON,
                    PROMPT_TTS_ICON,
                    PROMPT_SYSTEM_ICON,
                    IVRSCRIPT_ICON,
                    IVRSCRIPT_LOCKED_ICON,
                    IVRSCRIPT_BIG_ICON,
                    REFRESH_ICON,
                    FILTER_ICON,
                    REASON_CODE_BIG_ICON,
                    REASON_CODE_ICON,
                    REASON_CODE_LOCKED_ICON,
                    REASON_LOGOUT_CODE_BIG_ICON,
                    REASON_LOGOUT_CODE_ICON,
                    REASON_LOGOUT_CODE_LOCKED_ICON,
                    USER_PROFILE_ICON,
                    USER_PROFILE_LOCK_ICON,
                    USER_PROFILE_BIG_ICON,
                    CAV_LIST_ICON,
                    CAV_LIST_BIG_ICON,
                    CAV_LIST_SYSTEM_ICON,
                    CAV_LIST_SYSTEM_BIG_ICON,
                    CAV_LIST_LOCK_ICON,
                    AGENT_GROUP_LOCK_ICON,
                    AGENT_GROUP_BIG_ICON,
                    CAV_ICON,
                    CAV_SYSTEM_ICON,
                    CAV_BIG_ICON,
                    CCF_ICON,
                    CAV_LOCK_ICON,
                    CRM_RECODR_ICON,
                    CRM_RECODR_DNC_ICON,
                    CRM_RECODR_BIG_EDIT_ICON,
                    CRM_RECODR_BIG_ADD_ICON,    
                    IVRSCRIPT_WRITE_PERMISSION,
                    IVRSCRIPT_READ_PERMISSION,
                    IVRSCRIPT_RESTRICTED_PERMISSION,
                    CONNECTOR_WARN_ICON,
                    CONNECTOR_WARN_BIG_ICON,
                    IVR_RESOURCE_DEFAULT_ICON,
                    IVR_RESOURCE_DEFAULT_ICON,
                    IVR_RESOURCE_GRAMMAR_ICON,
                    IVR_RESOURCE_GRAMMAR_LOCKED_ICON,
                    IVR_RESOURCE_GRAMMAR_BIG_ICON,
                    IVR_RESOURCE_ALPHANUM_ICON,
                    IVR_RESOURCE_ALPHANUM_LOCKED_ICON,
                    IVR_RESOURCE_ALPHANUM_BIG_ICON,
    };

    // Icons for the agent role
    public static final String AGENT_ICON = "resources/images/agent.png";
    /**
     * From AGENT_ICON to VIDEO_HEADER_ICON are agent images. The SCC chat, social, email and video
     * images and RECORDINGS_ACTIVE_ICON are not in AGENT_ICONS and load only on request.
     */
    public static final String ADD_CALLBACK_ICON = "resources/images/addcallback.png";
    public static final String REMOVE_CALLBACK_ICON = "resources/images/removecallback.png";
    public static final String MAKE_CALLBACK_ICON = "resources/images/makecall.png";
    public static final String CALLBACK_ICON = "resources/images/callback.png";
    public static final String CALLBACK_HEADER_ICON = "resources/images/callback-header.png";
    public static final String WEB_CHAT_ICON = "resources/images/webchat.png";
    public static final String WEB_CHAT_HEADER_ICON = "resources/images/webchat-header.png";
    public static final String CONFERENCE_ICON = "resources/images/conference.png";
    public static final String CRM_ICON = "resources/images/crm.png";
    public static final String CRM_HEADER_ICON = "resources/images/crm-header.png";
    public static final String CURRENTCALL_ICON = "resources/images/currentcall.png";
    public static final String CURRENTCALL_HEADER_ICON = "resources/images/currentcall-header.png";
    public static final String DISCONNECT_ICON = "resources/images/disconnect.png";
    public static final String DNC_ICON = "resources/images/dnc.png";
    public static final String DOWN_ARROW_ICON = "resources/images/downarrow.png";
    public static final String BLACK_DOWN_ARROW_ICON = "resources/images/downarrow-black.png";
    public static final String HELP_ICON = "resources/images/help.png";
    public static final String HISTORY_ICON = "resources/images/history.png";
    public static final String MESSAGING_ICON = "resources/images/messaging.png";
    public static final String MESSAGING_HEADER_ICON = "resources/images/messaging-header.png";
    public static final String RECORD_ICON = "resources/images/record.png";
    public static final String RECORDINGS_ICON = "resources/images/recordings.png";
    public static final String RECORDINGS_ACTIVE_ICON = "resources/images/voicemail-indicator_a.png";
    public static final String RECORDINGS_HEADER_ICON = "resources/images/recordings-header.png";
    public static final String RECYCLE_ICON = "resources/images/recycle.png";
    public static final String SESSION_HISTORY_ICON = "resources/images/sessionhistory.png";
    public static final String SESSION_HISTORY_HEADER_ICON = "resources/images/sessionhistory-header.png";
    public static final String SUMMARY_ICON = "resources/images/summary.png";
    public static final String SUMMARY_HEADER_ICON = "resources/images/summary-header.png";
    public static final String SCC_CHAT_ICON = "resources/images/scc_chat.png";
    public static final String SCC_CHAT_HEADER_ICON = "resources/images/scc_chat-header.png";
    public static final String SOCIAL_ICON = "resources/images/social.png";
    public static final String SOCIAL_HEADER_ICON = "resources/images/social-header.png";
    public static final String EMAIL_ICON = "resources/images/email.png";
    public static final String EMAIL_HEADER_ICON = "resources/images/email-header.png";
    public static final String TRANSFER_ICON = "resources/images/transfer.png";

    public static final String AGENT_SPLASH = "resources/images/agentsplash.png";
    public static final String BIG_PHONE_ICON = "resources/images/phone-big.png";
    public static final String BIG_TRANSFER_ICON = "resources/images/transfer-big.png";
    public static final String BIG_CONFERENCE_ICON = "resources/images/conference-big.png";
    public static final String PARK_ICON = "resources/images/park.png";
    public static final String HOLD_ICON = "resources/images/hold.png";
    public static final String RETRIEVE_ICON = "resources/images/retrieve.png";
    public static final String CALL_ICON = "resources/images/call.png";
    public static final String DIS_CALL_ICON = "resources/images/dis-call.png";
    public static final String VIDEO_ICON = "resources/images/video.png";
    public static final String VIDEO_HEADER_ICON = "resources/images/video-header.png";

    /**
     * MessageFormat templates whose {0} is replaced by the digit argument. They contain no single
     * quotes, which MessageFormat would otherwise treat as quoting and strip. Being compile-time
     * constants, they are ready before AGENT_ICONS is built.
     */
    private static final String DIAL_ICON_TMPL = "resources/images/dialdigit-{0}.png";
    private static final String DIS_DIAL_ICON_TMPL = "resources/images/dis-dialdigit-{0}.png";

    /**
     * Builds a keypad image path by substituting the digit. For example, digit 7 gives
     * resources/images/dialdigit-7.png. MessageFormat formats the int with the default locale's
     * number format, so values of 1000 or more would gain grouping separators; 0 to 11, the range
     * AGENT_ICONS uses, come out as plain digits.
     */
    public static String getDialIcon(int digit) {
        return MessageFormat.format(DIAL_ICON_TMPL, digit);
    }

    /**
     * Same substitution for the disabled keypad variant. For example, digit 10 yields
     * resources/images/dis-dialdigit-10.png. The result is only a path string; nothing is loaded
     * here.
     */
    public static String getDisDialIcon(int digit) {
        return MessageFormat.format(DIS_DIAL_ICON_TMPL, digit);
    }

    /**
     * Handed to loadImages by loadAgentIcons. It is filled during class initialization by calling
     * getDialIcon and getDisDialIcon for 0 through 11, giving 24 keypad paths. Any digit outside
     * that range is found only through the fallback in getIcon or getImage.
     */
    private static final String[] AGENT_ICONS = {
        AGENT_ICON,
        ADD_CALLBACK_ICON,
        REMOVE_CALLBACK_ICON,
        MAKE_CALLBACK_ICON,
        CALLBACK_ICON,
        CALLBACK_HEADER_ICON,
        CONFERENCE_ICON,
        CRM_ICON,
        CRM_HEADER_ICON,
        CURRENTCALL_ICON,
        CURRENTCALL_HEADER_ICON,
        DISCONNECT_ICON,
        DNC_ICON,
        DOWN_ARROW_ICON,
        BLACK_DOWN_ARROW_ICON,
        HELP_ICON,
        HISTORY_ICON,
        MESSAGING_ICON,
        MESSAGING_HEADER_ICON,
        RECORD_ICON,
        RECORDINGS_ICON,
        RECORDINGS_HEADER_ICON,
        RECYCLE_ICON,
        SESSION_HISTORY_ICON,
        SESSION_HISTORY_HEADER_ICON,
        SUMMARY_ICON,
        SUMMARY_HEADER_ICON,
        TRANSFER_ICON,
        AGENT_SPLASH,
        BIG_PHONE_ICON,
        BIG_TRANSFER_ICON,
        BIG_CONFERENCE_ICON,
        PARK_ICON,
        HOLD_ICON,
        WEB_CHAT_ICON,
        WEB_CHAT_HEADER_ICON,
        RETRIEVE_ICON,
        getDialIcon(0),
        getDialIcon(1),
        getDialIcon(2),
        getDialIcon(3),
        getDialIcon(4),
        getDialIcon(5),
        getDialIcon(6),
        getDialIcon(7),
        getDialIcon(8),
        getDialIcon(9),
        getDialIcon(10),
        getDialIcon(11),
        getDisDialIcon(0),
        getDisDialIcon(1),
        getDisDialIcon(2),
        getDisDialIcon(3),
        getDisDialIcon(4),
        getDisDialIcon(5),
        getDisDialIcon(6),
        getDisDialIcon(7),
        getDisDialIcon(8),
        getDisDialIcon(9),
        getDisDialIcon(10),
        getDisDialIcon(11),
        CLOSE_BIG_ICON,
        CLOSE_SMALL_ICON,
        PIN_ICON,
        CALL_ICON,
        DIS_CALL_ICON
        };
    
    /** Identifying the role image size */
    public static enum Size {
        SMALL, BIG};
        
    /** Identifying the role image type */
    public static enum Type {
        GENERAL, LOCK, EXCLAIM};
                
    /** Whether the common icons have been loaded */
    private volatile boolean commonLoaded;

    /** Whether the admin icons have been loaded */
    private volatile boolean administratorLoaded;

    /** Whether the agent icons have been loaded */
    private volatile boolean agentLoaded;

    /** Whether the supervisor icons have been loaded */
    private volatile boolean supervisorLoaded;

    /**
     * This ensures that only one instance of this class is created
     * as well as making the constructor private so that only the
     * getSingleton method can be used to get an instance of this
     * class.
     */
    private CCImageCache () {
        // Runs the base cache's no-argument constructor. Only InstanceHolder calls this
        // constructor, so no other instance exists.
        super();
    }

    /** This inner class is used to create a single instance on the first reference. */
    private static final class InstanceHolder {
        /** The single instance */
        public static final CCImageCache INSTANCE = new CCImageCache();
    }

    /**
     * Get the singleton instance of this class.
     * @return The instance
     */
    public static CCImageCache getSingleton () {
        // Reading INSTANCE initializes InstanceHolder on the first call only. The JVM runs that
        // initialization once, so every caller, even on concurrent first calls, receives the same
        // cache, and nothing is built before this method is first used.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Load the common icons.
     */
    public synchronized void loadCommonIcons () {
        // Entry is logged on every call, including calls where the common images are already
        // present.
        LOG.entering("loadCommonIcons");
        // The flag is checked and set while holding this object's monitor, so two threads cannot
        // both pass the check and load the list twice.
        if (!commonLoaded) {
            // Uses the class loader of the runtime class to resolve the relative paths as
            // classpath resources.
            super.loadImages (COMMON_ICONS, getClass().getClassLoader());
            // Set only after loadImages returns normally. If loading throws, the flag stays false
            // and the next call tries the whole list again.
            commonLoaded = true;
        }
    }

    /**
     * Load the admin icons.
     */
    public synchronized void loadAdministratorIcons () {
        // The common list is loaded before the administrator list. The nested synchronized call
        // re-enters the monitor this thread already holds, so it does not block.
        LOG.entering("loadAdministratorIcons");

        // Load all the common icons first
        loadCommonIcons();

        // Independent of the other role flags. One process can load several role lists, each once
        // after its first successful load.
        if (!administratorLoaded) {
            super.loadImages (ADMINISTRATOR_ICONS, getClass().getClassLoader());
            administratorLoaded = true;
        }
    }

    /**
     * Load all of the Agent icons.
     */
    public synchronized void loadAgentIcons () {
        // Same two-stage order as the administrator method: common list first, then AGENT_ICONS,
        // each guarded by its own flag under the same monitor.
        LOG.entering("loadAgentIcons");

        // Load all the common icons first
        loadCommonIcons();

        if (!agentLoaded) {
            super.loadImages (AGENT_ICONS, getClass().getClassLoader());
            agentLoaded = true;
        }
    }

    /**
     * Load all of the Supervisor icons.
     */
    public synchronized void loadSupervisorIcons () {
        LOG.entering("loadSupervisorIcons");

        // Load all the common icons first
        loadCommonIcons();

        // Once set, later calls only log and re-check the common flag, without touching the
        // supervisor list.
        if (!supervisorLoaded) {
            super.loadImages (SUPERVISOR_ICONS, getClass().getClassLoader());
            supervisorLoaded = true;
        }
    }

    /**
     * Consults the base cache first. On a miss it loads the single named path with this class's
     * loader and asks again, so any resource path, preloaded or not, can be requested.
     */
    @Override
    public ImageIcon getIcon (String imageName) {
        ImageIcon icon = super.getIcon(imageName);
        // If the second lookup also returns null, that null is what the caller receives, so
        // callers must handle null for a path the loader cannot read.
        if (icon == null) {
            // Not found so try again. This time after loading the image
            this.loadImage(imageName, getClass().getClassLoader());
            icon = super.getIcon(imageName);
        }
        return icon;
    }

    /**
     * Mirrors getIcon for the Image form. On a miss it loads the path once and repeats the base
     * lookup, returning whatever that second lookup yields, null included.
     */
    @Override
    public Image getImage (String imageName) {
        Image image = super.getImage(imageName);
        if (image == null) {
            // Not found so try again. This time after loading the image
            this.loadImage(imageName, getClass().getClassLoader());
            image = super.getImage(imageName);
        }
        return image;
    }
    
    /**
     * Gets the input Icon as a gray icon.
     * @param icon The icon to convert to gray.
     * @return The gray icon
     */
    public static Icon getGrayIcon (Icon icon) {
        // The buffer size comes from the icon's reported dimensions. A null icon throws
        // NullPointerException here, and a zero or negative width or height makes the image
        // creation below fail with an exception.
        int w = icon.getIconWidth();
        int h = icon.getIconHeight();

        // Create a translucent buffered image compatible with the default screen
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Needs a display: in a headless environment getDefaultScreenDevice throws
        // HeadlessException.
        GraphicsDevice gd = ge.getDefaultScreenDevice();
        GraphicsConfiguration gc = gd.getDefaultConfiguration();
        // TRANSLUCENT keeps the icon's alpha channel, so transparent pixels stay transparent after
        // graying instead of turning into a solid background.
        BufferedImage image =
            gc.createCompatibleImage(w, h, Transparency.TRANSLUCENT);

        // Paint the icon onto the buffered image
        Graphics2D g2d = image.createGraphics();
        try {
            // No component is passed because the target is an off-screen buffer. Painting at 0,0
            // puts the icon's top-left corner at the buffer's origin, so a w by h icon fills it
            // exactly.
            icon.paintIcon(null, g2d, 0, 0);
        } finally {
            // Disposing in finally releases the graphics context even when paintIcon throws.
            g2d.dispose();
        }
        // GrayFilter.createDisabledImage gives Swing's brightened grayscale used for disabled
        // controls.
        Image gray = GrayFilter.createDisabledImage(image);
        // Nothing here stores the result in the cache, so each call builds and returns a fresh
        // gray icon.
        return new ImageIcon(gray);
    }
    
}
