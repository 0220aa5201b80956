/*
 * Holds the state of one sortable, paged table: the item list, per-column settings, the sort
 * column and direction, the current page and page size, and a refresh flag. Request parameters,
 * each prefixed with the bean's name, are applied in two steps: preProcessRequest handles page
 * set, page set type and refresh, and processRequest handles sort, direction, page and page size.
 * Sorting is lazy: setters that change the sort clear isSorted, and getItems re-sorts using the
 * bean itself as the Comparator, which reads the sort column's property from each item. getURL
 * builds links that carry the current state with one parameter replaced.
 */
package com.syratec.inf.web.struts;

import com.syratec.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.PropertyUtils;

public final class PagerBean implements  Comparator<Object>, Serializable
{
	private static final Logger LOG = new Logger(PagerBean.class);


    // maximum pagesize
    public static final int MAX_PAGE_SIZE = 100000;


	// request param names
   	public final static String REFRESH 		= "Refresh";
	/**
	 * These constants are suffixes appended to getName(), so a bean named "users" reads
	 * "usersSort", "usersPage" and so on.
	 */
	public final static String SORT			= "Sort";
   	public final static String SORT_DIR		= "SortDir";
   	public final static String PAGE_SET		= "PageSet";
   	public final static String PAGE_SET_TYPE= "PageSetType";
   	public final static String PAGE			= "Page";
   	public final static String PAGE_SIZE	= "PageSize";
   	public final static String LAST			= "Last";

    // indicates we do not want to sort
    private static final int DO_NOT_SORT_INDICATOR  = -1;


    // pager bean name
	private String name 				= null;

	// pager model stuff
	private List items					= null;
	private List columns				= null;
	private List<String> columnActions				= null;
	private List<String> columnActionFormats		= null;
	private List<String> columnActionLabels		= null;
	private List columnHeaders			= null;
	private List<String> columnFormats				= null;
	private List<String> columnWidths				= null;
	private List<String> cellRenderers              = null;
    private List<String> bodyCellStyles             = null;
	private String emptyMsg				= "No items available.";

	// session stuff
	private int sortCol 				= DO_NOT_SORT_INDICATOR;
	private boolean sortDir 			= false;
	/**
	 * Cache flag cleared by the sort setters and setItems, and set by sortItems, so the list is
	 * sorted at most once per change.
	 */
	private boolean isSorted			= false;
	private int pageSet					= 0;
	private int pageSetType				= 0;
	private String pageSetNav			= null;
	private int pageSize 				= 10;
	private int page 					= 0;
	private String multiboxPropertyName	= null;
	private String multiboxColumnName	= null;

	// other
	private boolean autoRefresh 		= false;  // no refresh is the default
	private boolean customRefresh 		= false;
	/**
	 * One-shot flag consumed by shouldRefresh(); it starts true so the first check after creation
	 * reports a refresh.
	 */
	private boolean shouldRefresh 		= true;   // set to true by default for initial load
	public static final String ID_PARAM = "Id";
	private String baseURL 				= null;	  // e.g. "/ui/template/displayBannerMgr.do"
	/**
	 * Sent as the "Id" parameter in every URL built by getURL.
	 */
	private String ownerId				= null;   // identifier of owning form

    // indicates if the table should always keep a fixed height
    private boolean fixedHeight = true;

    // indicates the options offered by the pager
    private boolean sortable = true;
    private boolean navigatable = true;

	/*****************************************/
	/* Getters and Setters                   */
	/*****************************************/

	public String getName()
	{
		return name;
	}

	/**
	 * Builds request parameter keys, e.g. name "p" with PAGE gives "pPage".
	 */
	public String getName(String attr)
	{
		return name + attr;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Sorts the internal list in place before returning it; this is the copy made by setItems, not
	 * the caller's original list.
	 */
	public synchronized List getItems()
	{
		sortItems();
		return items;
	}

	public String getEmptyMsg()
	{
		return emptyMsg;
	}
	public void setEmptyMsg(String emptyMsg)
	{
		this.emptyMsg = emptyMsg;
	}
	/*****************************************/

	public int getSortCol()
	{
        // With 3 columns, a stored 7 yields 2 and a stored -5 yields 0; only -1 itself, or a
        // missing column list, means no sort.
        if (sortCol == DO_NOT_SORT_INDICATOR || columns == null)
        {
            return  DO_NOT_SORT_INDICATOR;
        }
        else
        {
            return Math.min(columns.size()-1, Math.max(0, sortCol));    // keep col val in range
        }
	}
	public void setSortCol(int sortCol)
	{
		// isSorted is cleared only on a real change, so a request that repeats the current column
		// does not trigger a re-sort.
		if (this.sortCol != sortCol)
		{
			this.sortCol = sortCol;
			isSorted = false;
		}
	}
	public void setSortDir(boolean sortDir)
	{
		if (this.sortDir != sortDir)
		{
			this.sortDir = sortDir;
			isSorted = false;
		}
	}
	public boolean getSortDir()
	{
		return sortDir;
	}
	/**
	 * Unlike setSortDir, this always flips the direction and invalidates the sort.
	 */
	public void toggleSortDir()
	{
		sortDir = !sortDir;
		isSorted = false;
	}
	private synchronized void sortItems()
	{
		// Sorts only when there are items, the cached order is stale, and a column is selected.
		if (items != null && !isSorted && getSortCol() != DO_NOT_SORT_INDICATOR)
		{
			Collections.sort(items, this);
			isSorted = true;
		}
	}
    /**
     * Orders two items by the sort column's bean property. Null values come first, two collections
     * are compared element by element, two strings are compared ignoring case, and any other
     * Comparable uses its natural order. Values of other kinds compare as equal.
     */
    public int compare(Object o1, Object o2)
	{
		int result = 0;
		try
		{
			String col = (String)columns.get(getSortCol());
			Object o1Col = PropertyUtils.getProperty(o1, col);
			Object o2Col = PropertyUtils.getProperty(o2, col);
            if (o1Col == null && o2Col == null)
            {
                result = 0;
            }
            else if (o1Col == null && o2Col != null)
            {
                result = -1;
            }
            else if (o1Col != null && o2Col == null)
            {
                result = 1;
            }
            else if (o1Col instanceof Collection && o2Col instanceof Collection)
            {
                result = compareCollections((Collection)o1Col, (Collection)o2Col);
            }
			else if (o1Col instanceof String && o2Col instanceof String)
			{
				result = ((String)o1Col).compareToIgnoreCase((String)o2Col);
			}
			else if (o1Col instanceof Comparable)
			{
				result = ((Comparable)o1Col).compareTo(o2Col);
			}
		}
		catch (Exception e)
		{
			LOG.warn("exception during sort: " + e);
			result = 0;
		}
		// When sortDir is true the result is negated, so true means descending.
		return result * (sortDir ? -1 : 1);
	}

    /**
     * Walks both collections in iteration order. The first pair that differs decides the result,
     * with a null element ordering first, and pairs that are not both Comparable are skipped. If
     * the shared prefix is equal, the shorter collection comes first: [1,2] against [1,2,3]
     * returns 2-3 = -1.
     */
    private static int compareCollections(Collection<?> c1, Collection<?> c2)
    {
        List l1 = new ArrayList(c1);
        List l2 = new ArrayList(c2);
        int idx1 = 0;
        int idx2 = 0;
        for (idx1 = 0 ; idx1 < l1.size() && idx2 < l2.size() ; ++idx1, ++idx2)
        {
            Object o1 = l1.get(idx1);
            Object o2 = l2.get(idx2);
            if (o1 == null && o2 == null)
            {
                continue;
            }
            else if (o1 == null && o2 != null)
            {
                return -1;
            }
            else if (o1 != null && o2 == null)
            {
                return 1;
            }
            else if (o1 instanceof Comparable && o2 instanceof Comparable)
            {
                int result = ((Comparable)o1).compareTo(o2);
                if (result != 0)
                {
                    return result;
                }
            }
            else
            {
                continue;
            }
        }
        return l1.size()-l2.size();
    }

	/**
	 * The input is copied so that sorting never reorders the caller's list. The page is then
	 * pulled back inside range: page 5 with 12 items and page size 10 gives last page 1, so page
	 * becomes 1.
	 */
	public synchronized void setItems(List<?> items)
	{
		this.items = items == null ? null : new ArrayList<Object>(items);
		this.isSorted = false;
		if (items != null)
		{
			LOG.debug("items set with " + items.size() + " entries");
		}
		if (this.page > getLastPage())
		{
			this.page = getLastPage();
		}
	}
	/*****************************************/
	public List getColumns()
	{
		return columns;
	}
	public void setColumns(List columns)
	{
		this.columns = columns;
	}
	/*****************************************/
	public List<String> getColumnActions()
	{
	    return columnActions;
	}
	public void setColumnActions(List<String> columnActions)
	{
	    this.columnActions = columnActions;
	}
	/**
	 * getListItem returns null when the list is null or the index is past its end; the index must
	 * not be negative.
	 */
	public String getColumnAction(int columnIndex)
    {
        return getListItem(columnActions, columnIndex);
    }
	/*****************************************/
	public List<String> getColumnActionFormats()
	{
	    return columnActionFormats;
	}
	public void setColumnActionFormats(List<String> columnActionFormats)
	{
	    this.columnActionFormats = columnActionFormats;
	}
	public String getColumnActionFormat(int columnIndex)
    {
        return getListItem(this.columnActionFormats, columnIndex);
    }
	/*****************************************/
	public List<String> getColumnActionLabels()
	{
	    return columnActionLabels;
	}
	public void setColumnActionLabels(List<String> columnActionLabels)
	{
	    this.columnActionLabels = columnActionLabels;
	}
	public String getColumnActionLabel(int columnIndex)
    {
        return getListItem(this.columnActionLabels, columnIndex);
    }
	/*****************************************/
	public List getColumnHeaders()
	{
		return columnHeaders;
	}
	public void setColumnHeaders(List columnHeaders)
	{
		this.columnHeaders = columnHeaders;
	}

	/*****************************************/
	public List<String> getColumnFormats()
	{
	    return columnFormats;
	}
	public void setColumnFormats(List<String> columnFormats)
	{
	    this.columnFormats = columnFormats;
	}
	public String getColumnFormat(int columnIndex)
    {
        return getListItem(this.columnFormats, columnIndex);
    }
	/*****************************************/
	public List<String> getColumnWidths()
	{
	    return columnWidths;
	}
	public void setColumnWidths(List<String> columnWidths)
	{
	    this.columnWidths = columnWidths;
	}
	public String getColumnWidth(int columnIndex)
    {
	    // Width falls back to an empty string rather than null.
	    return getListItem(this.columnWidths, columnIndex, "");
    }

    public List<String> getCellRenderers()
    {
        return cellRenderers;
    }
    public void setCellRenderers(List<String> cellRenderers)
    {
        this.cellRenderers = cellRenderers;
    }
    public String getCellRenderer(int columnIndex)
    {
        return getListItem(this.cellRenderers, columnIndex);
    }

    public List<String> getBodyCellStyles()
    {
        return bodyCellStyles;
    }
    public void setBodyCellStyles(List<String> bodyCellStyles)
    {
        this.bodyCellStyles = bodyCellStyles;
    }
    public String getBodyCellStyle(int columnIndex)
    {
        return getListItem(this.bodyCellStyles, columnIndex);
    }
    
    private static <T> T getListItem(List<T> list, int index, T defaultValue)
    {
        return (list != null && index < list.size()) ? list.get(index) : defaultValue;
    }
    private static <T> T getListItem(List<T> list, int index)
    {
        return getListItem(list, index, null);
    }
	/*****************************************/
	public int getPageSet()
	{
		return pageSet;
	}
	public void setPageSet(int pageSet)
	{
		// Changing the page set queues a refresh, so the owner reloads the items.
		if (this.pageSet != pageSet)
		{
			this.pageSet = pageSet;
			this.shouldRefresh = true;
		}
	}
	/*****************************************/
	public int getPageSetType()
	{
		return pageSetType;
	}
	public void setPageSetType(int pageSetType)
	{
		if (this.pageSetType != pageSetType)
		{
			this.pageSetType = pageSetType;
			this.shouldRefresh = true;
		}
	}

	/*****************************************/
	public String getPageSetNav()
	{
		return pageSetNav;
	}
	public void setPageSetNav(String pageSetNav)
	{
		this.pageSetNav = pageSetNav;
	}
	/*****************************************/
	public int getPageSize()
	{
	    return pageSize;
	}
	/**
	 * The size is clamped to 1..MAX_PAGE_SIZE, so 0 becomes 1. The current page is then re-clamped
	 * because the page count changes with the size.
	 */
	public void setPageSize(int pageSize)
	{
	    if (pageSize < 1)
	    {
	        pageSize = 1;
	    }
	    if (pageSize > MAX_PAGE_SIZE)
	    {
	        pageSize = MAX_PAGE_SIZE;
	    }
	    this.pageSize = pageSize;
		if (this.page > getLastPage())
		{
			this.page = getLastPage();
		}
	}
	/*****************************************/
	public int getPage()
	{
		return page;
	}
	/**
	 * With no items or a negative value the page is 0. A value past the end becomes the last page.
	 */
	public void setPage(int page)
	{
		if (this.items == null || page < 0)
		{
			page = 0;
		}
		else if (page > getLastPage())
		{
			page = getLastPage();
		}
		this.page = page;
	}
	/**
	 * Checks that moving forward by the given number of pages stays on a valid page: page 2 with 5
	 * pages and a step of 2 gives 4 <= 4, which is true.
	 */
	public boolean hasNextPage(int items)
	{
		return this.page+items <= getNumPages()-1;
	}
	/**
	 * For a non-empty list, page plus the step is clamped into 0..numPages-1, e.g. page 3 with a
	 * step of 10 over 5 pages gives 4.
	 */
	public int getNextPage(int items)
	{
		int result = 0;
		if (this.items != null)
		{
			result = this.page+items;
			if (result <= 0)
				result = 0;
			if (result >= getNumPages())
				result = getNumPages()-1;
		}
		return result;
	}
	public boolean hasPrevPage(int items)
	{
		return this.page-items >= 0;
	}
	/**
	 * Same clamping as getNextPage, stepping backward: page 1 with a step of 3 gives 0.
	 */
	public int getPrevPage(int items)
	{
		int result = 0;
		if (this.items != null)
		{
			result = this.page-items;
			if (result <= 0)
				result = 0;
			if (result >= getNumPages())
				result = getNumPages()-1;
		}
		return result;
	}
	public int getNumItems()
	{
		if (this.items == null)
			return 0;
		else
			return items.size();
	}
	public int getNumPages()
	{
		int result = 0;
		if (this.items != null && this.pageSize > 0)
		{
			// Ceiling division: 25 items with size 10 give 3 pages, and 0 items give 0 pages.
			result = (int)Math.ceil((double)items.size() / (double)this.pageSize);
		}
		return result;
	}
	public int getLastPage()
	{
		int numPages = getNumPages();
		// Index of the last page; 0 when there are no pages, so clamping to it never yields a
		// negative page.
		return numPages > 0 ? numPages - 1 : numPages;
	}
	/****************************************/
	
	public Integer getOffset()
    {
        // Start index of the visible slice: page 2 with size 10 gives 20. When navigation is off
        // the whole list is shown from 0.
        return this.navigatable ? this.page * this.pageSize : 0;
    }
    
    public Integer getLength()
    {
        return this.navigatable ? this.pageSize : getNumItems();
    }
	

	/****************************************/

	public void preProcessRequest(HttpServletRequest request)
    {
		// Reads only the page set, page set type and refresh parameters. Non-numeric values are
		// silently ignored, and refresh is queued only for the exact value "true".
		String paramVal = null;

		if ((paramVal = request.getParameter(getName() + PAGE_SET)) != null)
        {
			try { setPageSet(Integer.parseInt(paramVal)); } catch (NumberFormatException e) {}
		}

		if ((paramVal = request.getParameter(getName() + PAGE_SET_TYPE)) != null)
        {
			try { setPageSetType(Integer.parseInt(paramVal)); } catch (NumberFormatException e) {}
		}

        if ((paramVal = request.getParameter(getName() + REFRESH)) != null && paramVal.equals(String.valueOf(true)))
        {
            shouldRefresh = true;
        }
	}

	/**
	 * Sort column and direction are applied before the page, and the page is applied before the
	 * page size. "Last" resolves against the current items and old page size, and setPageSize then
	 * re-clamps the page.
	 */
	public void processRequest(HttpServletRequest request)
    {
		String paramVal = null;

		if ((paramVal = request.getParameter(getName() + SORT)) != null)
        {
			try { setSortCol(Integer.parseInt(paramVal)); } catch (NumberFormatException e) {}
		}

		if ((paramVal = request.getParameter(getName() + SORT_DIR)) != null)
        {
			// Any value other than "true" selects ascending order.
			setSortDir(paramVal.equals(String.valueOf(true)));
		}

		if ((paramVal = request.getParameter(getName() + PAGE)) != null)
        {
			try
            {
                if (paramVal.equals(LAST))
                {
                    setPage(getLastPage());
                }
                else
                {
                    setPage(Integer.parseInt(paramVal));
                }
            }
            catch (NumberFormatException e) {}
		}

		if ((paramVal = request.getParameter(getName() + PAGE_SIZE)) != null)
        {
			try { setPageSize(Integer.parseInt(paramVal)); } catch (NumberFormatException e) {}
		}
	}

	/****************************************/

	public boolean getAutoRefresh()
	{
		return autoRefresh;
	}

	public void setAutoRefresh(boolean autoRefresh)
	{
		this.autoRefresh = autoRefresh;
	}

	public boolean getCustomRefresh()
	{
		return customRefresh;
	}

	public void setCustomRefresh(boolean customRefresh)
	{
		this.customRefresh = customRefresh;
	}

	public String getMultiboxPropertyName()
	{
		return multiboxPropertyName;
	}
	public void setMultiboxPropertyName(String multiboxPropertyName)
	{
		this.multiboxPropertyName = multiboxPropertyName;
	}
	public String getMultiboxColumnName()
	{
		return multiboxColumnName == null ? "" : multiboxColumnName;
	}
	public void setMultiboxColumnName(String multiboxColumnName)
	{
		this.multiboxColumnName = multiboxColumnName;
	}

	public String getBaseURL()
	{
		return baseURL;
	}

	public void setBaseURL(String baseURL)
	{
		this.baseURL = baseURL;
	}

	public String getOwnerId()
	{
		return ownerId;
	}

	public void setOwnerId(String ownerId)
	{
		this.ownerId = ownerId;
	}

	/**
	 * A TreeMap keeps the parameters in key order, so generated links list them consistently. Sort
	 * parameters are included only when a column is selected.
	 */
	private Map<String, String> getParams()
	{
		Map<String, String> params = new TreeMap<String, String>();
		if (this.getOwnerId() != null)
		{
			params.put(ID_PARAM, this.getOwnerId());
		}
		if (this.getSortCol() >= 0)
		{
			params.put(getName(SORT), String.valueOf(getSortCol()));
			params.put(getName(SORT_DIR), String.valueOf(getSortDir()));
		}
		params.put(getName(PAGE), String.valueOf(getPage()));
		params.put(getName(PAGE_SIZE), String.valueOf(getPageSize()));

		return params;
	}

	/**
	 * These overloads only convert the value to text for the String version.
	 */
	public String getURL(HttpServletRequest request, String attr, boolean value)
	{
		return getURL(request, attr, String.valueOf(value));
	}
	public String getURL(HttpServletRequest request, String attr, int value)
	{
		return getURL(request, attr, String.valueOf(value));
	}
	public String getURL(HttpServletRequest request, String attr, Object value)
	{
		return getURL(request, attr, String.valueOf(value));
	}
	/**
	 * Starts from the current state, then replaces or adds the one parameter named by attr. The
	 * request URI is used when no baseURL is set, and "&" instead of "?" is used if the base
	 * already has a query. Every pair is followed by "&": name "p" on "/x.do" with PAGE 3 gives
	 * "/x.do?pPage=3&pPageSize=10&".
	 */
	public String getURL(HttpServletRequest request, String attr, String value)
	{
		Map<String, String> paramsMap = getParams();
		paramsMap.put(getName(attr), String.valueOf(value));
		StringBuffer result = new StringBuffer(baseURL != null ? baseURL : request.getRequestURI());

		result.append(result.indexOf("?") < 0 ? "?" : "&");
		for (Map.Entry<String, String> param : paramsMap.entrySet())
		{
			result.append(param.getKey() + "=" + param.getValue() + "&");
		}
		return result.toString();
	}

	public void queueRefresh()
	{
		shouldRefresh = true;
	}

	/**
	 * autoRefresh reports true every time without touching the flag. Otherwise a queued refresh is
	 * reported once and then cleared.
	 */
	public boolean shouldRefresh()
	{
		if (this.autoRefresh)
		{
			return true;
		}
		if (this.shouldRefresh)
		{
			this.shouldRefresh = false;
			return true;
		}
		return false;
	}
	/*****************************************/
	
	public void setObjectItems(List<Object> objectItems)
	{
		// Each object is wrapped as the string from String.valueOf, so a column named "value" can
		// display it and sort it through getValue.
		ArrayList<StringItem> items = new ArrayList<StringItem>();
		for (Object obj : objectItems)
		{
			items.add(new StringItem(String.valueOf(obj)));
		}
		setItems(items);
	}
	
	/**
	 * Minimal bean exposing one read-only "value" property for setObjectItems.
	 */
	public static class StringItem
	{
		private final String value;
		public StringItem(String value)
		{
			this.value = value;
		}
		public String getValue()
	    {
	        return this.value;
	    }
	}
	
	public boolean isFixedHeight()
    {
        return fixedHeight;
    }

    public void setFixedHeight(boolean fixedHeight)
    {
        this.fixedHeight = fixedHeight;
    }
    
    public boolean isSortable()
    {
        return sortable;
    }

    public void setSortable(boolean sortable)
    {
        this.sortable = sortable;
    }

    public boolean isNavigatable()
    {
        return navigatable;
    }

    /**
     * Turning navigation off makes getOffset return 0 and getLength return the item count, so a
     * single page shows everything.
     */
    public void setNavigatable(boolean navigatable)
    {
        this.navigatable = navigatable;
    }
}
