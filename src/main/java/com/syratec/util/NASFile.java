/*
 * Names a file by a NAS id plus a path relative to that NAS, and turns it into a real File on
 * demand through the NAS file utility from FileUtils. The File is resolved again on every call to
 * getFile. As a result, mkdirs, mkdir, exists, delete and toString each use the utility's current
 * mapping rather than a stored absolute path. Equality and hashing use only the id and the
 * relative path.
 */
package com.syratec.util;

import com.syratec.util.interfaces.NASFileUtil;

import java.io.File;
import java.io.Serializable;

public class NASFile implements Serializable {

    final public Long nasId;
    final public String relativePath; //path is relative to nasId (nasId could be on one nas instance or on another)

    /**
     * Static and mutable, so a change affects only NASFile objects built afterwards through the
     * (Long, String) constructor.
     */
    static public Long defaultNas = -1l; //used when nasId is null or -1

    public NASFile(Long nasId, String relativePath) {
        // in case if nasId == null or -1, aka "NA"
        if (nasId == null || nasId == -1l) {
            this.nasId = defaultNas;
        } else {
            this.nasId = nasId;
        }
        this.relativePath = relativePath;
    }

    public NASFile(NASFile parent, String child) {
        this.nasId = parent.nasId;
        // Joins with the platform separator and keeps the parent's NAS id; for example, parent
        // path "a/b" and child "c" give "a/b/c" on Unix.
        relativePath = parent.relativePath + File.separator + child;
    }

    public NASFile(String fullPath) {
        this(new File(fullPath));
    }

    public NASFile(File path) {
        NASFileUtil nasFileUtil = FileUtils.getNasFileUtil();
        // Takes the id exactly as the utility returns it, without the null or -1 substitution done
        // by the (Long, String) constructor.
        this.nasId = nasFileUtil.getNASIndex(path);
        this.relativePath = nasFileUtil.getRelativePath(path);
    }

    public File getFile() {
        return FileUtils.getNasFileUtil().getFullPath(this);
    }
    
    /**
     * @see File#mkdirs()
     */
    public boolean mkdirs() {
        return getFile().mkdirs();
    }
    
    /**
     * @see File#mkdir()
     */
    public boolean mkdir() {
        return getFile().mkdir();
    }
    
    /**
     * @see File#exists()
     */
    public boolean exists() {
        return getFile().exists();
    }
    
    /**
     * @see File#delete()
     */
    public boolean delete() {
        return getFile().delete();
    }

    public String getRelativePath() {
        return relativePath;
    }

    public Long getNasId() {
        return nasId;
    }
    
    @Override
    public String toString()
    {
        return getFile().toString();
    }

    @Override
    public int hashCode() {
        final int prime = 53;
        int result = 1;
        result = prime * result + ((nasId == null) ? 0 : nasId.hashCode());
        result = prime * result + ((relativePath == null) ? 0 : relativePath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so a subclass instance never equals a plain NASFile, even when
        // both fields match.
        if (getClass() != obj.getClass())
            return false;
        NASFile other = (NASFile) obj;
        if (nasId == null) {
            if (other.nasId != null)
                return false;
        } else if (!nasId.equals(other.nasId))
            return false;
        if (relativePath == null) {
            if (other.relativePath != null)
                return false;
        } else if (!relativePath.equals(other.relativePath))
            return false;
        return true;
    }
}
