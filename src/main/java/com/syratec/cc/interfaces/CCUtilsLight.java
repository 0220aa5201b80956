package com.syratec.cc.interfaces;

import com.syratec.cc.interfaces.phoenix.PhoenixDomainInfo;
import com.syratec.cc.ui.CampaignType;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.inf.interfaces.RoleValue;
import com.syratec.inf.interfaces.UserValue;
import com.syratec.util.FlagsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class CCUtilsLight {
    /**
     * One to three ASCII letters or digits and nothing else: "7" and "12A" pass; "", "1234" and
     * "1-2" fail.
     */
    private static final Pattern PATTERN_SPEEDDIAL = Pattern.compile("^([\\p{Alnum}]){1,3}$");
    /**
     * The whole string must match: a listed scheme, a colon, at least two more characters, and a
     * final character from the last class, so a trailing "." or "," is rejected.
     */
    private static final Pattern PATTERN_URL = Pattern.compile("^(ftp|http|https|gopher|mailto|news|nntp|telnet|wais|file|prospero|aim|webcal):(([\\w\\$\\.\\+\\!\\*\\(\\)\\,\\;\\/\\?\\:\\@\\&\\~\\=\\-])|%\\p{Alnum}{2}){2,}(#(\\p{Alnum}[\\w\\$\\.\\+\\!\\*\\(\\)\\,\\;\\/\\?\\:\\@\\&\\~\\=\\%\\-]*))?([\\w\\$\\+\\!\\*\\(\\)\\;\\/\\?\\:\\~\\-])");

    /**
     * url must not be null, since Pattern.matcher throws NullPointerException on null.
     */
    public static boolean isValidUrl(String url) {
        return PATTERN_URL.matcher(url).matches();
    }

    /**
     * Sorts given list states according to their dialing priority and sets the
     * new number to their priority field. Dialing ratios above 10 are capped
     * at 10.
     * 
     * @param listsStates -
     *            Mutable list of states.
     */
    public static void updateListPriorities(List<PDListStateValue> listsStates) {
        // Sorts in place, so the list must be mutable. The sort is stable, so lists with equal
        // dialing priority keep their input order.
        Collections.sort(listsStates, DIALING_PRIORITY_COMPARATOR);
        for (int i = 0; i < listsStates.size(); i++) {
            PDListStateValue value = listsStates.get(i);
            // Priorities become 1..n in sorted order. Lists with dialing priorities 5, 2, 9 get
            // priorities 2, 1, 3.
            value.setPriority(i + 1);
            // A ratio of 14 is stored as 10; ratios of 10 or less are left unchanged.
            if (value.getDialingRatio() > 10) {
                value.setDialingRatio(10);
            }
        }
    }

    /**
     * Ascending by dialing priority: lower values sort first and get the smaller priority number.
     */
    public static final Comparator<PDListStateValue> DIALING_PRIORITY_COMPARATOR = new Comparator<PDListStateValue>() {
        public int compare(PDListStateValue o1, PDListStateValue o2) {
            return (o1.getDialingPriority() - o2.getDialingPriority());
        }
    };

    public static boolean isValidSpeedDialNumber(String num) {
        // Null is rejected here rather than reaching the matcher.
        return (num == null) ? false : PATTERN_SPEEDDIAL.matcher(num).matches();
    }

    public static int getIntPropertyValue(String propertyName, int defaultValue) {

        // A missing property and a value that is not a plain decimal int, such as "abc", " 12" or
        // "3000000000", both yield defaultValue.
        String prop = System.getProperty(propertyName);
        if (prop == null) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(prop);
            } catch (NumberFormatException nfe) {
                return defaultValue;
            }
        }
    }

    /**
     * Returns true if callback is not done and its due date is lower than
     * "now".
     * 
     * @param callback
     * @return true if callback is overdue.
     */
    public static boolean isCallbackOverdue(CallbackValue callback) {
        if (isCallbackDone(callback)) {
            return false;
        } else {
            // The due date is compared with the clock in epoch milliseconds. A done callback is
            // never overdue, whatever its date.
            return (callback.getDueDate() < System.currentTimeMillis());
        }
    }

    /**
     * Returns true if callback is done, false otherwise.
     * 
     * @param callback
     */
    public static boolean isCallbackDone(CallbackValue callback) {
        // Done state is bit 16 of the callback flags; isCallbackOverdue depends on it.
        return FlagsUtil.isSet(callback.getFlags(), 16);
    }

    /**
     * Orders collection of FieldViewFullValues objects
     * 
     * @param fieldViews -
     *            collection of FieldViewFullValues objects
     * @return ordered collection of FieldViewFullValues objects
     */
    public static Collection<FieldViewFullValue> getOrderedFieldViews(Collection<FieldViewFullValue> fieldViews) {
        // Copies into a new list, so the input collection is not reordered. The sort is stable, so
        // equal order values keep iteration order.
        List<FieldViewFullValue> fieldViewsOrdered = new ArrayList<FieldViewFullValue>(fieldViews);
        Collections.sort(fieldViewsOrdered, new Comparator<FieldViewFullValue>() {
            public int compare(FieldViewFullValue o1, FieldViewFullValue o2) {
                return o1.getOrder() - o2.getOrder();
            }
        });
        return fieldViewsOrdered;
    }

    /*
     * CAMPAIGN TYPE HELPERS
     */

    public static CampaignType getCampaignType(PDCampaignValue campaign) {
        // The type is derived from the campaign flags; the three is...Campaign helpers below
        // compare against it.
        return CampaignType.getCampaignType(campaign.getFlags());
    }

    public static boolean isAutoDialCampaign(PDCampaignValue campaign) {
        return getCampaignType(campaign) == CampaignType.AUTODIAL;
    }

    public static boolean isOutboundCampaign(PDCampaignValue campaign) {
        return getCampaignType(campaign) == CampaignType.OUTBOUND;
    }

    public static boolean isInboundCampaign(PDCampaignValue campaign) {
        return getCampaignType(campaign) == CampaignType.INBOUND;
    }

    /**
     * USER HELPERS
     */
    public static boolean isUserActive(UserValue value) {
        // Active state is index 15 of the user's flag array, which must have at least 16 entries.
        return value.getFlags()[UserAttributes.IS_ACTIVE_FLAG];
    }

    /**
     * Checks is user has Agent role set.
     * 
     * @param value
     * @return true if user is active and has Agent role
     */
    public static boolean isActiveAgent(UserValue value) {
        // The role name match is exact and case-sensitive.
        return (isUserActive(value) && CCUtilsLight.userHasAnyRole(value, "Agent"));
    }

    /** @deprecated Use userHasAnyRole or userHasAllRoles instead */
	@Deprecated
	public static boolean userHasRole(UserValue user, String... roleNames) {
		// Resolves to the public Collection overload of checkRoles, so this has ANY semantics.
		return checkRoles(user.getRolesList(), roleNames);
    }

    public static boolean userHasAnyRole(UserValue user, String... roleNames) {
        return checkRoles(user.getRolesList(), Cond.ANY, roleNames);
    }

    public static boolean userHasAllRoles(UserValue user, String... roleNames) {
        return checkRoles(user.getRolesList(), Cond.ALL, roleNames);
    }

    public static boolean checkRoles(RoleValue[] roles, String... roleNames) {
        return checkRoles(Arrays.asList(roles), roleNames);
    }

    public static boolean checkRole(RoleValue role, String... roleNames) {
        return checkRoles(Collections.singleton(role), roleNames);
    }

    /**
     * Check whether any of given role names is present in given collection of roles.
     * 
     * @param roles
     *            collection of {@link RoleValue} objects
     * @return true if any role specified as string name is present in the
     *         given collection of roles. False otherwise
     */
    public static boolean checkRoles(Collection<RoleValue> roles, String... roleNames) {
        return checkRoles(roles, Cond.ANY, roleNames);
    }

    private static enum Cond {
        ANY, ALL
    }

    /**
     * ANY returns on the first name found in roles, and ALL fails on the first name missing. With
     * no role names, ANY yields false and ALL yields true. Example: for roles {Agent, Supervisor}
     * and names Agent, Admin, ANY gives true and ALL gives false.
     */
    private static boolean checkRoles(Collection<RoleValue> roles, Cond cond, String... roleNames) {
        for (String roleName : roleNames) {
            boolean found = false;
            for (RoleValue role : roles) {
                // Every role must have a non-null name, as it is the receiver of equals.
                boolean equals = role.getName().equals(roleName);
                if (equals && (cond == Cond.ANY)) {
                    return true;
                } else if (equals) {
                    found = true;
                }
            }
            if (!found && (cond == Cond.ALL)) {
                return false;
            }
        }
        return (cond == Cond.ALL);
    }

    /**
     * Transforms given clientRunFlags according to user's roles and accessRight
     * flags.
     * 
     * @param clientRunFlags
     * @param roles
     * @param accessRightFlags
     */
    public static boolean[] adjustClientRunFlags(boolean[] clientRunFlags, RoleValue[] roles, long accessRightFlags) {
        return adjustClientRunFlags(clientRunFlags, roles, accessRightFlags, null);
    }

    /**
     * Updates clientRunFlags in place and returns the same array. For each permission whose role
     * the user holds: access flag 46 clear forces the Java app; otherwise flag 8 set forces the
     * web app; otherwise the web app is picked for a migrating domain and the Java app for others,
     * but only if neither is set yet.
     */
    public static boolean[] adjustClientRunFlags(boolean[] clientRunFlags, RoleValue[] roles, long accessRightFlags, PhoenixDomainInfo pdi) {
        for (UserApplicationPermissions appAccess : UserApplicationPermissions.values()) {
            if (checkRoles(roles, appAccess.role)) {
                if (FlagsUtil.isNotSet(accessRightFlags, ExtentsFlags.FREEDOM_ENABLED)) {
                    // run the Java app
                    FlagsUtil.set(clientRunFlags, appAccess.javaApp);
                    FlagsUtil.unset(clientRunFlags, appAccess.webApp);
                } else if (FlagsUtil.isSet(accessRightFlags, ExtentsFlags.WEB_ONLY)) {
                    FlagsUtil.set(clientRunFlags, appAccess.webApp);
                    FlagsUtil.unset(clientRunFlags, appAccess.javaApp);
                } else if (!FlagsUtil.isSet(clientRunFlags, appAccess.javaApp) && !FlagsUtil.isSet(clientRunFlags, appAccess.webApp)) {
                    FlagsUtil.set(clientRunFlags, isMigratingToPhoenix(pdi) ? appAccess.webApp : appAccess.javaApp);
                }
                // canRun is set only when the entry has a webApi flag that is clear and canRun
                // itself is clear. Entries without webApi never get canRun here.
                if (appAccess.canRun != null) {
                    if (!FlagsUtil.isSet(clientRunFlags, appAccess.canRun) && appAccess.webApi != null && !FlagsUtil.isSet(clientRunFlags, appAccess.webApi)) {
                        FlagsUtil.set(clientRunFlags, appAccess.canRun);
                    }
                }
            }
        }
        return clientRunFlags;
    }

    private static boolean isMigratingToPhoenix(PhoenixDomainInfo pdi) {
        // A null pdi counts as not migrating; the three-argument overload relies on this.
        return pdi != null && pdi.isMigrating();
    }

    /**
     * USER GROUP HELPERS
     */
    public static boolean userIsInGroup(UserGroupFullValue group, Long id) {
        return group.getUsers().contains(id);
    }

    /**
     * Checks campaign has list assigned
     * 
     * @param pdcv
     *            - PDCampaignValue
     * @param listId
     *            - Long
     * @return true if given list is assigned to campaign
     */
    public static boolean campaignHasList(PDCampaignValue pdcv, Long listId) {
        PDListStateValue[] states = pdcv.getPDListStates();
        for (PDListStateValue listState : states) {
            // listId must not be null, as it is the receiver of equals.
            if (listId.equals(listState.getPDListId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether the campaign uses the specified skill
     * 
     * @param pdcv
     *            - PDCampaignValue
     * @param skillId
     *            - Long
     * @return true if the given skill is assigned to campaign
     */		
	public static boolean campaignHasSkill(PDCampaignValue pdcv, Long skillId) {
		SkillGroupValue[] skills = pdcv.getSkillGroups();		
		for(SkillGroupValue skill : skills) {			
			// Compares by the skill group's user group id. A null skillId never matches.
			if(skill.getUserGroup().getId().equals(skillId))
				return true;				
			}
		return false;
	}
	
	
}
