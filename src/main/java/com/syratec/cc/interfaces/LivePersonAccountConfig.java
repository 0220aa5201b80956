package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

/**
 * The type Live person account config.
 */
@Getter
@ToString(exclude = {"appSecret", "accessToken", "accessTokenSecret"})
public final class LivePersonAccountConfig implements Serializable {

	// Immutable. Lombok generates a getter for every field, and toString prints only accountId and
	// appKey, keeping the secrets out of logs. There is no equals override, so instances compare
	// by identity.
	private final String accountId;
	private final String appKey;
	private final String appSecret;
	private final String accessToken;
	private final String accessTokenSecret;


	/**
	 * Instantiates a new Live person account config.
	 *
	 * @param accountId         the account id
	 * @param appKey            the app key
	 * @param appSecret         the app secret
	 * @param accessToken       the access token
	 * @param accessTokenSecret the access token secret
	 */
	public LivePersonAccountConfig(String accountId,
	                               String appKey,
	                               String appSecret,
	                               String accessToken,
	                               String accessTokenSecret){
		this.accountId = accountId;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.accessToken = accessToken;
		this.accessTokenSecret = accessTokenSecret;
	}

}
