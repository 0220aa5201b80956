/*
 * Static checks that reject a user who is both NICE_AGENT and SCREEN_RECORDED_NICE_AGENT but has a
 * blank OS login. One overload tests a single user, taking the features from its profile when it
 * has one. The other tests every user attached to a profile. Both look up related objects in an
 * ObjectStorage cache and only log when a lookup misses.
 */
package com.syratec.nice;

import com.syratec.cc.interfaces.UserProfileFullValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.UserKeyValue;
import com.syratec.inf.interfaces.UserValue;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class NiceValidations {
	
	private static final Logger LOG = new Logger(NiceValidations.class);
	
	private NiceValidations() {
	}
	
	public static void checkOsLogin(UserValue user, ObjectStorage<UserProfileFullValue> userProfiles) throws NiceScreenWrongConfigException {
		boolean needsCheck = false;
		
		// Without a profile the user's own features decide; with a profile, only the profile's
		// features decide and the user's own are not consulted.
		if(user.getUserProfileKey() == null) {		
			if(user.getNiceFeatures().contains(NiceFeature.NICE_AGENT) && user.getNiceFeatures().contains(NiceFeature.SCREEN_RECORDED_NICE_AGENT)) {
				needsCheck = true;
			}
		} else {
			UserProfileFullValue profile = userProfiles.findById(user.getUserProfileKey().getId());
			
			if(profile != null) {
				if(profile.getNiceFeatures().contains(NiceFeature.NICE_AGENT) && profile.getNiceFeatures().contains(NiceFeature.SCREEN_RECORDED_NICE_AGENT)) {
					needsCheck = true;
				}
			} else {
				// A missing profile is logged and leaves needsCheck false, so the user passes.
				LOG.error("Could not find profile in objects cache: "+user.getUserProfileKey());
			}
		}		
		
		if(needsCheck) {
			if(StrUtils.isBlank(user.getOsLogin())) {
				throw new NiceScreenWrongConfigException(Arrays.asList(user.getId()));
			}	
		}		
	}
	
	public static void checkOsLogin(UserProfileFullValue userProfile, ObjectStorage<UserValue> userValues) throws NiceScreenWrongConfigException {
		if(userProfile.getNiceFeatures().contains(NiceFeature.NICE_AGENT) && userProfile.getNiceFeatures().contains(NiceFeature.SCREEN_RECORDED_NICE_AGENT)) {	
			ArrayList<Long> userIds = new ArrayList<Long>();
					
			for(UserKeyValue ukv : userProfile.getUsers().getValues()) {
				UserValue user = userValues.findById(ukv.getId());				
				
				if(user != null) {
					if(StrUtils.isBlank(user.getOsLogin())) {
						userIds.add(user.getId());
					}
				} else {
					LOG.error("Could not find user in objects cache: "+ukv);
				}				
			}
			
			// Users are gathered first so that one exception reports every offending id; users
			// missing from the cache are skipped.
			if(!userIds.isEmpty()) {
				throw new NiceScreenWrongConfigException(userIds);	
			}
		}		
	}
}
