/*
 * Defines the built-in reason codes with fixed negative ids, plus lookups over them. Each value is
 * built by createValue as an enabled ReasonCodeLightValue whose type is NOT_READY or LOGOUT.
 * READONLY_VALUES joins the two defaults with ADMIN_VISIBLE_READONLY_VALUES for lookup by id.
 * isEditable accepts only positive or null ids, so none of these constants is editable.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.ReasonCodeLightValue;

import org.apache.commons.lang.ArrayUtils;

public class ReasonCodes {

    /* IMPLICIT REASON CODES */
    public static final long ID_NO_REASON = 0L;
    /**
     * Negative ids fail isEditable; 0 fails too, though no value below uses it.
     */
    public static final long ID_DEFAULT_NOT_READY = -1L;
    public static final long ID_DEFAULT_LOGOUT = -2L;
    public static final long ID_SYSTEM_NOT_READY = -3L;
    public static final long ID_SYSTEM_LOGOUT = -4L;
    public static final long ID_FORCED_NOT_READY = -5L;
    public static final long ID_FORCED_LOGOUT = -6L;
    public static final long ID_TASK_COMPLETION = -7L;
    public static final long ID_TEXT = -8L;

    public static final ReasonCodeLightValue DEFAULT_NOT_READY =
        createValue(ID_DEFAULT_NOT_READY, "Not Ready", ReasonCodeType.NOT_READY);
    public static final ReasonCodeLightValue DEFAULT_LOGOUT =
        createValue(ID_DEFAULT_LOGOUT, "Logout", ReasonCodeType.LOGOUT);

    public static final ReasonCodeLightValue SYSTEM_NOT_READY =
        createValue(ID_SYSTEM_NOT_READY, "System", ReasonCodeType.NOT_READY);

    public static final ReasonCodeLightValue SYSTEM_LOGOUT =
        createValue(ID_SYSTEM_LOGOUT, "System", ReasonCodeType.LOGOUT);

    public static final ReasonCodeLightValue FORCED_NOT_READY =
        createValue(ID_FORCED_NOT_READY, "Forced", ReasonCodeType.NOT_READY);
    public static final ReasonCodeLightValue FORCED_LOGOUT =
        createValue(ID_FORCED_LOGOUT, "Forced", ReasonCodeType.LOGOUT);

    public static final ReasonCodeLightValue TASK_COMPLETION =
        createValue(ID_TASK_COMPLETION, "Task Completion", ReasonCodeType.NOT_READY);

    public static final ReasonCodeLightValue TEXT =
        createValue(ID_TEXT, "Text", ReasonCodeType.NOT_READY);

    /**
     * Static initialisers run top to bottom, so these constants must stay declared above the
     * arrays that list them.
     */
    public static final ReasonCodeLightValue[] ADMIN_VISIBLE_READONLY_VALUES = {
        SYSTEM_NOT_READY,
        SYSTEM_LOGOUT,
        FORCED_NOT_READY,
        FORCED_LOGOUT,
        TASK_COMPLETION,
        TEXT
    };

    /**
     * ArrayUtils.addAll gives a result whose runtime type follows the first array, which lets the
     * cast succeed; the order is the two defaults, then the six admin-visible values.
     */
    public static final ReasonCodeLightValue[] READONLY_VALUES = (ReasonCodeLightValue[]) ArrayUtils.addAll(
        new ReasonCodeLightValue[]{
            DEFAULT_NOT_READY,
            DEFAULT_LOGOUT
        },
        ADMIN_VISIBLE_READONLY_VALUES);

    /**
     * Linear scan over the eight values; returns null for any other id, including 0 and any
     * positive id.
     */
    public static ReasonCodeLightValue getReadOnlyValueById(long id) {
        for (ReasonCodeLightValue value : READONLY_VALUES) {
            if (value.getId() == id) 
                return value;
        }

        return null;
    }

    /* NO INSTANTIATION OR INSTANCE METHODS */
    private ReasonCodes() {
        /* NOP */
    }

    /**
     * Every built-in constant returns false here, since their ids are negative.
     */
    public static boolean isEditable(ReasonCodeLightValue reasonCode) {
        return isEditable(reasonCode.getId());
    }

    public static boolean isEditable(Long reasonCodeId) {
        // Null counts as editable; 5 is editable, while 0 and -1 are not.
        return reasonCodeId == null || reasonCodeId > 0;
    }

    private static ReasonCodeLightValue createValue(long id, String name, ReasonCodeType type) {
        ReasonCodeLightValue reasonCode = new ReasonCodeLightValue();
        reasonCode.setId(id);
        reasonCode.setName(name);
        reasonCode.setType(type);
        reasonCode.setEnabled(true);
        // Paid time is set only for NOT_READY types, so DEFAULT_LOGOUT is unpaid and
        // TASK_COMPLETION is paid.
        reasonCode.setPaidTime(type.equals(ReasonCodeType.NOT_READY));
        return reasonCode;
    }

}
