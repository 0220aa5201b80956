/*
 * Carries one list update: an action, a list name, a list id and a delete-before-update flag. It
 * converts these to and from a text form of "key=value;" segments, with getListUpdateParameters
 * parsing that text and toString writing it. The four settings are fixed at construction, and only
 * the result description can change afterwards.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUpdateParameters implements Serializable {
	
	private static final String ACTION_PARAM = "action";
	private static final String LIST_NAME_PARAM = "list_name";
	private static final String LIST_ID_PARAM = "list_id";
	private static final String IS_DELETE_PARAM = "is_delete";
	private static final String SEPARATOR = ";";
	private static final String EQUALITY_SIGN = "=";
			
	public enum ListUpdateAction {
		CREATE, ADD_CRM, DELETE_CRM;
	}
	
	private final ListUpdateAction action;
	private
	
	final String listName;
	private final Long listId;
	private final Boolean deleteAllCrmBeforeUpdate;
	/**
	 * This is the only mutable field. It starts as an empty string, not null, so toString prints
	 * an empty description until one is set.
	 */
	private String listUpdateResultDescription = "";
	
	public ListUpdateParameters(ListUpdateAction action, String listName,
			Long listId, Boolean deleteAllCrmBeforeUpdate) {
		super();
		this.action = action;
		this.listName = listName;
		this.listId = listId;
		this.deleteAllCrmBeforeUpdate = deleteAllCrmBeforeUpdate;
	}
	
	/**
	 * Returns null for null or empty input. Otherwise it returns an instance with null for each
	 * key that is absent or has no value, ignores unknown keys, and keeps the last value of a
	 * repeated key. For example, "action=CREATE; list_id=7" gives CREATE, a null name, 7L and a
	 * null flag.
	 */
	public static ListUpdateParameters getListUpdateParameters(String listUpdateParamsString) {
		if (listUpdateParamsString == null || listUpdateParamsString.length() == 0) return null;
		
		ListUpdateAction action = null;
		String listName = null;
		Long listId = null;
		Boolean deleteAllCrmBeforeUpdate = null;
		
		// The pattern also consumes any whitespace after each ';'. split drops trailing empty
		// pieces, so a string made only of separators gives an empty list and returns null.
		List<String> listUpdateParams = new ArrayList<String> (Arrays.asList(listUpdateParamsString.split(SEPARATOR + "\\s*")));
		
		if (listUpdateParams == null || listUpdateParams.isEmpty()) return null;		
		
		for (String nameValue : listUpdateParams) {			
			List<String> pair = new ArrayList<String> (Arrays.asList(nameValue.split(EQUALITY_SIGN + "\\s*")));
			
			// A segment made only of '=' splits into no pieces, and that ends the whole parse with
			// null.
			if (pair == null || pair.isEmpty()) return null;
			// A key with nothing after '=' splits into one piece, so its value is null. Text after
			// a second '=' is dropped, so "list_name=a=b" gives "a".
			String value = pair.size() == 1 ? null : pair.get(1); 
			if (pair.get(0).equals(ACTION_PARAM)) {
				// valueOf needs the exact constant name, so "create" or an unknown word throws
				// IllegalArgumentException. In the same way, a non-numeric list_id throws
				// NumberFormatException.
				action = value == null ? null : Enum.valueOf(ListUpdateAction.class, value);
			} else if (pair.get(0).equals(LIST_NAME_PARAM)) {
				listName = value;
			} else if (pair.get(0).equals(LIST_ID_PARAM)) {
				listId = value == null ? null : Long.valueOf(value);
			} else if (pair.get(0).equals(IS_DELETE_PARAM)) {
				// Boolean.valueOf gives true only for "true" in any letter case. Any other text
				// gives false.
				deleteAllCrmBeforeUpdate = value == null ? null : Boolean.valueOf(value);
			}
		}

		return new ListUpdateParameters(action, listName, listId, deleteAllCrmBeforeUpdate);
	}

	public ListUpdateAction getAction() {
		return action;
	}

	public String getListName() {
		return listName;
	}

	public Long getListId() {
		return listId;
	}

	public Boolean getDeleteAllCrmBeforeUpdate() {
		return deleteAllCrmBeforeUpdate;
	}

	public void setListUpdateResultDescription(String listUpdateResultDescription) {
		this.listUpdateResultDescription = listUpdateResultDescription;
	}

	public String getListUpdateResultDescription() {
		return listUpdateResultDescription;
	}	
	
    @Override
    public String toString() {
    	StringBuilder sb=new StringBuilder();

    	// A null field is written as an empty value, which the parser reads back as null.
    	sb.append(ACTION_PARAM).append(EQUALITY_SIGN).append(action == null ? "" : action.toString()).append(SEPARATOR);
    	sb.append(LIST_NAME_PARAM).append(EQUALITY_SIGN).append(listName == null ? "" : listName).append(SEPARATOR);
    	sb.append(LIST_ID_PARAM).append(EQUALITY_SIGN).append(listId == null ? "" : String.valueOf(listId)).append(SEPARATOR);
    	sb.append(IS_DELETE_PARAM).append(EQUALITY_SIGN).append(deleteAllCrmBeforeUpdate == null ? "" : String.valueOf(deleteAllCrmBeforeUpdate)).append(SEPARATOR);
    	// This segment contains no '=', so when the text is parsed again it matches no key and is
    	// ignored.
    	sb.append("description: ").append(listUpdateResultDescription).append(SEPARATOR);
    	
    	return sb.toString();
    }
	
}
