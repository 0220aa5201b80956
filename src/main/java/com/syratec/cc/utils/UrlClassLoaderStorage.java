/*
 * Keeps one URLClassLoader per URL in a static map shared by every instance, so repeated requests
 * for the same URL return the same loader. Lookup and creation both run under one static lock, and
 * each loader it builds grants AllPermission to every code source it defines.
 */
package com.syratec.cc.utils;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to store URLClassLoader objects.
 */
public class UrlClassLoaderStorage {
    private static final Object urlClassLoaderMutex = new Object();
    private static final Map urlClassLoaderMap = new HashMap();
    private static UrlClassLoaderStorage instance = null;

    private UrlClassLoaderStorage() {
    }

    public static UrlClassLoaderStorage getInstance() {
        // The instance holds no state of its own; the loaders live in the static map.
        if (instance == null) {
            instance = new UrlClassLoaderStorage();
        }
        return instance;
    }

    /**
     * This method is used for getting URL Class Loader.
     */
    public URLClassLoader getURLClassLoader(URL url, ClassLoader cl) throws Exception {
        URLClassLoader classLoader = null;

        synchronized (urlClassLoaderMutex) {
            // When the URL is already cached, the stored loader is returned and the cl argument is
            // ignored, so the parent is fixed by the first caller.
            if (!urlClassLoaderMap.containsKey(url)) {
                URL[] urls = new URL[]{url};

                // A null cl falls back to the loader that loaded this class as the parent.
                classLoader = new URLClassLoader(urls, cl == null ? getClass().getClassLoader() : cl) {
                    PermissionCollection permissions;

                    protected PermissionCollection getPermissions(CodeSource codesource) {
                        // The permission collection is built once per loader and the same
                        // collection is returned for every code source.
                        synchronized (this) {
                            if (permissions == null) {
                                AllPermission allPermission = new AllPermission();
                                permissions = allPermission.newPermissionCollection();
                                permissions.add(allPermission);
                            }
                        }
                        return permissions;
                    }
                };

                urlClassLoaderMap.put(url, classLoader);
            } else {
                classLoader = (URLClassLoader) urlClassLoaderMap.get(url);
            }
        }

        return classLoader;
    }
}
