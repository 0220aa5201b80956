package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * The type Desktop toolkit settings.
 */
public class DesktopToolkitSettings implements Serializable{
	
	/**
	 * All fields are final and set only here, so an instance never changes after construction;
	 * either URL may be null.
	 */
	private final boolean enabled;
	private final String jsUrl;
	private final String cssUrl;

	/**
	 * Instantiates a new Desktop toolkit settings.
	 *
	 * @param enabled the enabled
	 * @param jsUrl   the js url
	 * @param cssUrl  the css url
	 */
	public DesktopToolkitSettings(boolean enabled, String jsUrl, String cssUrl) {
		super();
		this.enabled = enabled;
		this.jsUrl = jsUrl;
		this.cssUrl = cssUrl;
	}
	
	/**
	 * Gets js url.
	 *
	 * @return the js url
	 */
	public String getJsURL() {
		return jsUrl;
	}

	/**
	 * Gets css url.
	 *
	 * @return the css url
	 */
	public String getCssURL() {
		return cssUrl;
	}

	/**
	 * Is enabled boolean.
	 *
	 * @return the boolean
	 */
	public boolean isEnabled() {
		return enabled;
	}
		
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (cssUrl == null ? 0 : cssUrl.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime * result + (jsUrl == null ? 0 : jsUrl.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a subclass instance never equals a plain DesktopToolkitSettings
		// even with the same fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		DesktopToolkitSettings other = (DesktopToolkitSettings) obj;
		if (cssUrl == null) {
			if (other.cssUrl != null) {
				return false;
			}
		} else if (!cssUrl.equals(other.cssUrl)) {
			return false;
		}
		if (enabled != other.enabled) {
			return false;
		}
		if (jsUrl == null) {
			if (other.jsUrl != null) {
				return false;
			}
		} else if (!jsUrl.equals(other.jsUrl)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "DesktopToolkitSettings [enabled=" + enabled + ", jsUrl="
				+ jsUrl + ", cssUrl=" + cssUrl + "]";
	}


}
