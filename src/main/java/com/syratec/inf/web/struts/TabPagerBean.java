package com.syratec.inf.web.struts;

import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Tab names with their actions. The selected tab comes from a one-time session attribute or from a
 * cookie named after this bean.
 */
public final class TabPagerBean
{
	private static final Logger LOG = new Logger(TabPagerBean.class);
	
	// tab bean name
	private String name = null;

	// tab model stuff
	private List<String> tabs = null;
	private List<String> tabActions = null;
	
	private List<String> tabsAndActions;
	
	// other
	public static final String TAB_PARAM_NAME			= "_Tab";
	public static final String TAB_ACTION_DELIMITER		= ",";
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public List<String> getTabs()
	{
		return tabs;
	}
	public void setTabs(List<String> tabs)
	{
		this.tabs = tabs;
	}
	public List<String> getTabActions()
	{
		return tabActions;
	}
	public void setTabActions(List<String> tabActions)
	{
		this.tabActions = tabActions;
	}
	public String tabCookieName()
	{
		// E.g. name "users" gives cookie "users_Tab".
		return name + TAB_PARAM_NAME ;
	}
	//FIXME:isn't name supposed to be tied to the tabs instance in the bean
	public static String attrName()
	{
		return TAB_PARAM_NAME;
	}
	public int getSelectedTab(HttpServletRequest request)
	{
		int tab = 0;
		
		HttpSession s = request.getSession();
		
		// a tab stored in the session takes precedence over the cookie
		// and is consumed once read
		Integer Tab = (Integer) s.getAttribute(attrName());
		// The session value is removed once read, so later requests fall back to the cookie.
		if (Tab != null) {
			tab = Tab;
			s.removeAttribute(attrName());
		} else {
			Cookie[] cookies = request.getCookies();
			if (cookies != null)
			{
				for (Cookie cookie : cookies)
				{
					if ( tabCookieName().equals(cookie.getName()) )
					{
						try 
						{
							// A value that does not parse is logged and the tab stays as it was.
							// If several cookies match, the last parseable one wins.
							tab = Integer.parseInt( cookie.getValue() );
						} 
						catch (Exception e)
						{ 
							LOG.error(e);
						}
					}
				}
			}
		}
		
		int minTabIndex = 0;
		// Clamps into the tab range, e.g. 3 tabs and a stored 7 give 2. Null or empty tabs always
		// give 0.
		int maxTabIndex = (tabs == null ? 0 : tabs.size()-1);
		
		return Math.max(minTabIndex, Math.min(tab, maxTabIndex));
	}
	
	/**
	 * Set the session attribute only
	 */
	public static void addTabAttribute(HttpServletRequest request, int tabNumber) {
		HttpSession s = request.getSession();
		// Stored as an Integer to match the cast in getSelectedTab.
		s.setAttribute(attrName(), tabNumber);
	}
	
	public List<String> getTabsAndActions() {
		return tabsAndActions;
	}
	
	/**
	 * @param tabsAndActions entries of the form "tab,action"; each entry with at
	 * least two tokens fills the tabs and tab actions lists
	 */
	public void setTabsAndActions(List<String> tabsAndActions) {
		this.tabsAndActions = tabsAndActions;
		// Null leaves the existing tabs and actions untouched; otherwise both lists are rebuilt
		// from scratch.
		if (tabsAndActions == null)		return;
		this.tabs = new ArrayList<String>();
		this.tabActions = new ArrayList<String>();
		
		for (String s : this.tabsAndActions) {
			StringTokenizer st = new StringTokenizer(s, TAB_ACTION_DELIMITER);
			// Tokens after the second are ignored, e.g. "Users,list.do,x" yields Users and
			// list.do.
			if (st.countTokens() >= 2) {
				tabs.add(st.nextToken().trim());
				tabActions.add(st.nextToken().trim());
			}
		}
	}
}
