/*
 * Maps built-in CRM contact field names to localized titles, and turns two CRM field exceptions
 * into text for the user. One instance is created when the class loads, and its private
 * constructor fills the title map once. getFieldTitle falls back to the raw field name when no
 * title is registered. fieldTitleExists searches the titles themselves, not the field names.
 * Nothing writes to the map after construction, so lookups always see the same ten entries.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.inf.interfaces.CanNotDisableFieldValueException;
import com.syratec.inf.interfaces.DisabledCRMFieldValueUsedException;
import com.syratec.util.Log;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Singleton class for translating CRM Field names.
 */
public class CRMFieldTranslator {

    private static final Logger LOG = Logger.getLogger( CRMFieldTranslator.class );
    private static final String CLASSNAME = CRMFieldTranslator.class.getSimpleName();

    /**
     * The instance is created eagerly at class load, so the map is already filled when getInstance
     * returns.
     */
    private static CRMFieldTranslator instance = new CRMFieldTranslator();

    /**
     * Singleton getter.
     * @return the only instance.
     */
    public static CRMFieldTranslator getInstance() {
        return instance;
    }

    // ----------------------------------------------------------------------

    private final Map<String, String> titles = new HashMap<>();

    // ----------------------------------------------------------------------

    /**
     * Returns title for a field name.
     * @param name field name.
     * @return the title if one was found. Original name otherwise.
     */
    public String getFieldTitle(final String name) {
        String r = titles.get( name );
        return r == null ? name : r;
    }

    public boolean fieldTitleExists(final String name) {
        // Searches the map values, not the keys, so the argument must be a title. For example,
        // passing the value of Strings.TEXT_CITY gives true, while passing "city" gives false
        // unless that is also some title.
        return titles.values().contains( name );
    }

    public String translate(final CanNotDisableFieldValueException e) {
        // The restricted item name fills placeholder {0} of the message pattern, and the field
        // name fills {1}.
        return MessageFormat.format( Messages.ERR_CANT_DISABLE_CUSTOM_FIELD_PREDEF_ITEM, e.getRestrictionItemName(), e.getFieldName() );
    }

    public String translate(final DisabledCRMFieldValueUsedException ex) {
        StringBuffer sb = new StringBuffer();
        for( Map.Entry<String, Set<String>> entry : ex.getDisabledValuesMap().entrySet() ) {
            // Builds one line per field. For example, key city with values A and B gives: Contact
            // Field "city" disabled values: A, B and then a newline.
            sb.append( "Contact Field \"" ).append( entry.getKey() ).append( "\" disabled values: " );
            for( String value : entry.getValue() ) {
                sb.append( value ).append( ", " );
            }
            // Overwrites the last two characters with a newline. Normally these are the trailing
            // ", " after the last value. With an empty value set they are the ": " that ends the
            // header.
            sb.replace( sb.length() - 2, sb.length(), "\n" );
        }
        return sb.toString();
    }

    // ----------------------------------------------------------------------

    private CRMFieldTranslator() {
        Log.entering( LOG, CLASSNAME, "<init>" );
        // Keys are the raw field names as read from records. Fields not listed here keep their raw
        // name in getFieldTitle.
        titles.put( "number1", Strings.TEXT_NUMBER1 );
        titles.put( "number2", Strings.TEXT_NUMBER2 );
        titles.put( "number3", Strings.TEXT_NUMBER3 );
        titles.put( "first_name", Strings.TEXT_FIRST_NAME );
        titles.put( "last_name", Strings.TEXT_LAST_NAME );
        titles.put( "company", Strings.TEXT_COMPANY_NAME );
        titles.put( "street", Strings.TEXT_STREET );
        titles.put( "city", Strings.TEXT_CITY );
        titles.put( "state", Strings.TEXT_STATE );
        titles.put( "zip", Strings.TEXT_ZIP );
    }
}
