/*
 * Time-stamped text body, the serializable base that the incoming and outgoing chat messages
 * extend.
 */
package com.syratec.cc.ui.chat;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable {
	private Date time;
	private String body;

	public Message(Date time, String body) {

		this.time = time;
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public Date getTime() {
		return time;
	}
}
