/*
 * Manages the UI language from a stored preference. initialize must run first: it saves the
 * Preferences node and key in static fields, reads the stored locale id and makes it the JVM
 * default, or else falls back to a given default id. storeLocale and getStoredLocale then read and
 * write that same key. initializeTranslations checks the chosen locale against an allowed list and
 * reports through a callback. updateResourcesWithOverrides rewrites static text fields by
 * reflection and, for languages the JRE doesn't translate, pushes Swing dialog texts into
 * UIManager.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.LocaleValue;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.LocaleUtils;
import com.syratec.ui.Five9OptionPane;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.awt.Component;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.UIManager;

import org.apache.commons.lang.StringUtils;

public class UILocalizationHelper
{
    private static final Logger LOG = new Logger( UILocalizationHelper.class );

    /**
     * Non-null only when initialize parsed a stored preference; initializeTranslations does
     * nothing while it is null.
     */
    private static Locale localeUsedForStrings;
    /**
     * Set by initialize; storeLocale and getStoredLocale dereference it, so calling either one
     * first throws NullPointerException.
     */
    private static Preferences prefs;
    private static String preferencePath;
    /**
     * A process-wide flag, so the restart warning appears at most once however many times the
     * language is changed.
     */
    private static boolean languageChangedWarningIsShown = false;

    /**
     * Languages for which the JRE provides its own texts for standard controls
     */
    private static final Set< String > JRE_SUPPORTED_LANGS = Collections.unmodifiableSet( new HashSet< String >(
            Arrays.asList(
                    "en",
                    "fr",
                    "de",
                    "es",
                    "pt",
                    "sv",
                    "zh",
                    "it",
                    "ja",
                    "ko" ) ) );

    public static void initialize(
            final Preferences prefs,
            final String preferencePath,
            final String defaultLocale )
    {
        UILocalizationHelper.prefs = prefs;
        UILocalizationHelper.preferencePath = preferencePath;

        final String desiredLocale = prefs.get( preferencePath, null );

        // Reset first, so a repeated initialize with a blank or unparsable preference does not
        // keep the previous locale.
        localeUsedForStrings = null;
        if ( !StringUtils.isBlank( desiredLocale ) )
        {
            try
            {
                localeUsedForStrings = LocaleUtils.getLocaleByLocaleId( desiredLocale );
            }
            catch ( final RuntimeException e )
            {
                // A bad stored id is only logged; localeUsedForStrings stays null and the
                // default-locale branch below runs.
                LOG.error( "Can't use locale " + desiredLocale, e );
            }
        }

        if ( localeUsedForStrings != null )
        {
            // use custom locale for strings translation
            LOG.info( "Trying to use Locale: " + localeUsedForStrings );
            Locale.setDefault( localeUsedForStrings );
        }
        else
        {
            LOG.info( "Using default locale" );
            // using default

            //load default locale if current is different
            if ( !Locale.getDefault().toLanguageTag().equals( defaultLocale ) )
            {
                final Locale toSelect = LocaleUtils.getLocaleByLocaleId( defaultLocale );
                // A null result leaves the JVM default unchanged.
                if (toSelect != null)
                {
                    Locale.setDefault( toSelect );
                }
            }
        }
    }

    /**
     * Joins the display language, then " / " and the country, then the script in parentheses, each
     * shown in the current default locale and skipped when empty. With an English default, fr-CA
     * gives "French / Canada" and plain de gives "German".
     */
    public static String getFriendlyLocaleName( final Locale locale )
    {
        final StringBuilder name = new StringBuilder();
        name.append( locale.getDisplayLanguage() );
        if ( !StrUtils.isEmpty( locale.getDisplayCountry() ) )
        {
            name.append( " / " );
            name.append( locale.getDisplayCountry() );
        }

        if ( !StrUtils.isEmpty( locale.getDisplayScript() ) )
        {
            name.append( " (" );
            name.append( locale.getDisplayScript() );
            name.append( ")" );
        }
        return name.toString();
    }

    public static void storeLocale(
            final Component componentForMessage,
            final Locale locale,
            final Collection< LocaleValue > allowedLocales,
            final String message )
    {
        // A null locale is stored as an empty string.
        final String localeId = ( locale == null ? "" : locale.toLanguageTag() );
        // Writes only when the new id differs from what getStoredLocale reports, and that report
        // is null for any stored id missing from allowedLocales.
        if ( !StrUtils.equals( localeId, getStoredLocale( allowedLocales ) ) )
        {
            prefs.put( preferencePath, localeId );

            if ( !languageChangedWarningIsShown )
            {
                // The caller's message is formatted with the locale's friendly name, or an empty
                // string for null, and the result fills the restart-required warning.
                Five9OptionPane.showMessageDialog(
                        componentForMessage,
                        MessageFormat.format(
                                Messages.WARN_APPLICATION_RESTART_REQUIRED,
                                MessageFormat.format(
                                        message,
                                        locale == null ? "" : getFriendlyLocaleName( locale ) ) ),
                        true );
                // warning should be shown only once
                languageChangedWarningIsShown = true;
            }
        }
    }

    /**
     * Returns the stored id only when it is non-empty and exactly equal to some allowed locale id;
     * an empty allowed list, a missing preference or an unknown id all give null.
     */
    public static String getStoredLocale( final Collection< LocaleValue > allowedLocales )
    {
        final String locale = prefs.get( preferencePath, null );
        boolean bFound = false;
        if ( !StrUtils.isEmpty( locale ) )
        {
            for ( LocaleValue item:allowedLocales )
            {
                if ( item.getLocaleId().equals( locale ) )
                {
                    bFound = true;
                    break;
                }
            }
        }
        return bFound && !StrUtils.isEmpty( locale ) ? locale : null;
    }


    public static void initializeTranslations(
            final Iterable< LocaleValue > allowedLocales,
            final InitializationCallback callback )
    {
        // When initialize found no stored locale, neither callback is called.
        if ( localeUsedForStrings != null )
        {
            Long localeInternalId = null;
            boolean found = false;
            for ( LocaleValue value : allowedLocales )
            {
                // Matching uses the parsed locale's language tag, so a stored id counts only if it
                // round-trips to the same tag as an allowed locale id.
                if ( StringUtils.equals( value.getLocaleId(), localeUsedForStrings.toLanguageTag() ) )
                {
                    found = true;
                    localeInternalId = value.getId();
                    break;
                }
            }
            if ( found )
            {
                // Passes the internal id of the first allowed locale that matched.
                callback.onSuccess( localeInternalId );
            }
            else
            {
                // locale isn't among the allowed ones - forget it
                prefs.remove( preferencePath );

                // With the preference removed, the next start takes the default-locale path in
                // initialize.
                callback.onRestartRequired();
            }
        }
    }

    public static void updateResourcesWithOverrides(
            final Class resourceClass,
            final Map< String, String > overrides )
    {
        // Only fields declared on resourceClass itself are scanned, not inherited ones. Each is
        // set with a null target, so the texts being overridden are expected as static String
        // fields named like the override keys.
        final Field[] fields = resourceClass.getDeclaredFields();
        for ( final Field field : fields )
        {
            final String name = field.getName();

            if ( overrides.containsKey( name ) )
            {
                final String newValue = overrides.get( name );
                try
                {
                    field.set( null, newValue );
                }
                catch ( final IllegalArgumentException | IllegalAccessException e )
                {
                    // An inaccessible or final field throws IllegalAccessException, and a
                    // non-String field throws IllegalArgumentException; either is logged and the
                    // loop continues with the next field.
                    LOG.error(
                            MessageFormat.format(
                                    "Can't override resource text {0} - {1}", name,
                                    newValue ), e );
                }
            }
        }

        // replace texts of JOptionPane buttons (YES/NO/OK/CANCEL) and file chooser controls
        // for languages that have no built-in JRE localization
        if ( Strings.class.equals( resourceClass ) &&
             !JRE_SUPPORTED_LANGS.contains( Locale.getDefault().getLanguage() ) )
        {
            UIManager.put( "OptionPane.cancelButtonText", Strings.TEXT_CANCEL );
            UIManager.put( "OptionPane.okButtonText", Strings.TEXT_OK );
            UIManager.put( "OptionPane.yesButtonText", Strings.TEXT_YES );
            UIManager.put( "OptionPane.noButtonText", Strings.TEXT_NO );

            UIManager.put( "FileChooser.openButtonText", Strings.TEXT_OPEN );
            UIManager.put( "FileChooser.openButtonToolTipText", 0 );
            UIManager.put( "FileChooser.saveButtonText", Strings.TEXT_SAVE );
            UIManager.put( "FileChooser.saveButtonToolTipText", 0 );
            UIManager.put( "FileChooser.directoryOpenButtonText", Strings.TEXT_OPEN );
            UIManager.put( "FileChooser.directoryOpenButtonToolTipText", 0 );
            UIManager.put( "FileChooser.cancelButtonText", Strings.TEXT_CANCEL );
            UIManager.put( "FileChooser.cancelButtonToolTipText", 0 );

            UIManager.put( "FileChooser.lookInLabelText", Translator.label( Strings.TEXT_LOOK_IN ) );
            UIManager.put( "FileChooser.saveInLabelText", Translator.label( Strings.TEXT_SAVE_IN ) );

            UIManager.put( "FileChooser.upFolderToolTipText", 0 );
            UIManager.put( "FileChooser.homeFolderToolTipText", 0 );
            UIManager.put( "FileChooser.newFolderToolTipText", 0 );
            UIManager.put( "FileChooser.renameFileToolTipText", 0 );
            UIManager.put( "FileChooser.deleteFileToolTipText", 0 );
            UIManager.put( "FileChooser.viewMenuButtonToolTipText", Strings.TEXT_VIEW_MENU );
            UIManager.put( "FileChooser.listViewButtonToolTipText", 0 );
            UIManager.put( "FileChooser.detailsViewButtonToolTipText", 0 );
            UIManager.put( "FileChooser.helpButtonToolTipText", 0 );

            UIManager.put( "FileChooser.fileNameHeaderText", Strings.TEXT_NAME );
            UIManager.put( "FileChooser.fileSizeHeaderText", Strings.TEXT_SIZE );
            UIManager.put( "FileChooser.fileTypeHeaderText", Strings.TEXT_TYPE );
            UIManager.put( "FileChooser.fileDateHeaderText", Strings.TEXT_DATE_MODIFIED );

            UIManager.put( "FileChooser.byNameText", Strings.TEXT_NAME );
            UIManager.put( "FileChooser.byDateText", Strings.TEXT_DATE_MODIFIED );

            UIManager.put( "FileChooser.filesOfTypeLabelText", Translator.label( Strings.TEXT_FILES_OF_TYPE ) );
            UIManager.put( "FileChooser.fileNameLabelText", Translator.label( Strings.TEXT_FILE_NAME ) );
            UIManager.put( "FileChooser.filterLabelText", Translator.label( Strings.TEXT_FILE_NAME ) );
            UIManager.put( "FileChooser.foldersLabelText", Translator.label( Strings.TEXT_FOLDERS ) );
            UIManager.put( "FileChooser.filesLabelText", Translator.label( Strings.TEXT_FILES ) );
            UIManager.put( "FileChooser.pathLabelText", Translator.label( Strings.TEXT_SELECTION ) );

            UIManager.put( "FileChooser.acceptAllFileFilterText", Strings.TEXT_ALL_FILES );
            UIManager.put( "FileChooser.newFolderButtonText", Strings.TEXT_NEW_FOLDER );
            UIManager.put( "FileChooser.newFolderDialogText", Translator.label( Strings.TEXT_FOLDER_NAME ) );
            UIManager.put( "FileChooser.renameFileButtonText", Strings.TEXT_RENAME_FILE );
            UIManager.put( "FileChooser.deleteFileButtonText", Strings.TEXT_DELETE_FILE );
            UIManager.put( "FileChooser.viewMenuLabelText", Strings.TEXT_VIEW );
            UIManager.put( "FileChooser.refreshActionLabelText", Strings.ACTION_REFRESH );
            UIManager.put( "FileChooser.newFolderActionLabelText", Strings.TEXT_NEW_FOLDER );
            UIManager.put( "FileChooser.listViewActionLabelText", Strings.TEXT_LIST );
            // These puts replace the earlier tooltip entries for the list and details view
            // buttons, since UIManager keeps the last value per key.
            UIManager.put( "FileChooser.listViewButtonToolTipText", Strings.TEXT_LIST );
            UIManager.put( "FileChooser.detailsViewActionLabelText", Strings.TEXT_DETAILS );
            UIManager.put( "FileChooser.detailsViewButtonToolTipText", Strings.TEXT_DETAILS );
        }
    }

    /**
     * Reports the outcome of initializeTranslations: onSuccess with the matched allowed locale's
     * internal id, or onRestartRequired after the unsupported preference was removed.
     */
    public interface InitializationCallback
    {
        void onSuccess( final Long localeInternalId );

        void onRestartRequired();
    }
}
