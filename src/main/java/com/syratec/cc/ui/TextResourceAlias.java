/*
 * Holds string constants naming text resources, grouped by prefix into admin, super, construct and
 * clients-common sets. The private constructor means the class only serves as a namespace for
 * these names.
 */
package com.syratec.cc.ui;

public class TextResourceAlias
{
    private TextResourceAlias()
    {
    }

    /**
     * Each value is the group prefix followed by the constant's suffix in CamelCase; for example,
     * RES_ADMIN_STRINGS is "AdminStrings".
     */
    public static final String RES_ADMIN_STRINGS = "AdminStrings";
    public static final String RES_ADMIN_MESSAGES = "AdminMessages";
    public static final String RES_ADMIN_GENERICCONSTANTS = "AdminGenericConstants";
    public static final String RES_ADMIN_MESSAGECONSTANTS = "AdminMessageConstants";
    public static final String RES_ADMIN_UICONSTANTS = "AdminUIConstants";

    public static final String RES_SUPER_STRINGS = "SuperStrings";
    public static final String RES_SUPER_MESSAGES = "SuperMessages";
    public static final String RES_SUPER_LOGCONSTANTS = "SuperLogConstants";
    public static final String RES_SUPER_MESSAGECONSTANTS = "SuperMessageConstants";
    public static final String RES_SUPER_UICONSTANTS = "SuperUIConstants";

    public static final String RES_CONSTRUCT_GENERICCONSTANTS = "ConstructGenericConstants";
    public static final String RES_CONSTRUCT_LOGCONSTANTS = "ConstructLogConstants";
    public static final String RES_CONSTRUCT_MESSAGECONSTANTS = "ConstructMessageConstants";
    public static final String RES_CONSTRUCT_USERFORMATCONSTANTS = "ConstructUserFormatConstants";
    public static final String RES_CONSTRUCT_UICONSTANTS = "ConstructUIConstants";
    public static final String RES_CONSTRUCT_STRINGS = "ConstructStrings";

    /**
     * Unlike the other groups, the clients-common group has only strings and messages.
     */
    public static final String RES_CLIENTS_COMMON_STRINGS = "ClientsCommonStrings";
    public static final String RES_CLIENTS_COMMON_MESSAGES = "ClientsCommonMessages";

}
