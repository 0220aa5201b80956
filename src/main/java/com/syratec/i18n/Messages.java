package com.syratec.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * The string table of one class: a resource bundle named after the class (its fully qualified
 * name), looked up in the default locale. A key that the bundle lacks comes back as the key
 * itself, so a missing entry shows up on screen instead of failing the class that reads it.
 */
public class Messages {

    private static final Logger LOG = Logger.getLogger(Messages.class);

    private final String bundleName;
    private final ResourceBundle bundle;

    private Messages(String bundleName, ResourceBundle bundle) {
        this.bundleName = bundleName;
        this.bundle = bundle;
    }

    public static Messages getMessages(String bundleName) {
        ResourceBundle bundle = null;
        try {
            bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(), Messages.class.getClassLoader());
        } catch (MissingResourceException e) {
            LOG.error("Resource bundle not found: " + bundleName);
        }
        return new Messages(bundleName, bundle);
    }

    public String getString(String key) {
        if (bundle != null) {
            try {
                return bundle.getString(key);
            } catch (MissingResourceException e) {
                // reported below
            }
        }
        LOG.warn("Key " + key + " not found in " + bundleName);
        return key;
    }
}
