/*
 * Converts between a NAS index plus relative path and an absolute File, using a NASRepository that
 * maps indices and paths to mount points. getFullPath joins an entry's mount point with the
 * relative path. getNASIndex and getRelativePath reverse this by asking which entry a full path
 * falls under. defaultPath and defaultDir serve as the fallback base and as a prefix that gets
 * stripped, and setDefaultPath replaces both together.
 */
package com.syratec.util;

import com.syratec.util.interfaces.NASFileUtil;
import com.syratec.util.interfaces.NASRepository;

import java.io.File;
import java.util.Collection;

public class NASFileUtilCommonImpl implements NASFileUtil {

    private final NASRepository nasRepository;

    private String defaultPath = "" + File.separator;

    private File defaultDir = new File(defaultPath);

    public NASFileUtilCommonImpl() {
        this(new NASRepositoryImpl());
    }

    public NASFileUtilCommonImpl(NASRepository nasRepository) {
        this.nasRepository = nasRepository;
    }

    protected void setDefaultPath(String path) {
        defaultPath = path;
        defaultDir = new File(defaultPath);
    }

    protected NASRepository getNASRepository() {
        return nasRepository;
    }

    @Override
    public File getFullPath(Long nasIndex, String relativePath) {
        // Null, 0 and -1 all count as "no NAS given" and are redirected to NASFile.defaultNas.
        if (nasIndex == null || nasIndex == 0 || nasIndex == -1L) {
            nasIndex = NASFile.defaultNas;
        }
        NASRepository.NASValue nasValue = getNASRepository().getNAS(nasIndex);
        if (nasValue == null) {
            // Without a repository entry, a path that neither starts with defaultPath nor is
            // absolute is placed under defaultDir; otherwise it is used as is. A null relativePath
            // fails here with a NullPointerException.
            if (!relativePath.startsWith(defaultPath) && !relativePath.startsWith(File.separator)) {
                return new File(defaultDir, relativePath);
            } else {
                return new File(relativePath);
            }
        }
        // A leading defaultPath segment is removed before joining, e.g. defaultPath "/data",
        // relativePath "/data/a/b" and mount point "/mnt/n1" give "/mnt/n1/a/b".
        if (relativePath.startsWith(defaultPath + File.separator)) {
            relativePath = relativePath.substring(defaultPath.length() + 1);
        }
        return new File(nasValue.mount_point, relativePath);
    }

    @Override
    public File getFullPath(NASFile file) {
        return getFullPath(file.nasId, file.relativePath);
    }

    @Override
    public Long getNASIndex(File fullPath) {
        NASRepository.NASValue nasValue = getNASRepository().getNAS(fullPath);
        if (nasValue == null) {
            return NASFile.defaultNas;
        }
        return nasValue.ID;
    }

    @Override
    public String getRelativePath(File fullPath) {
        NASRepository.NASValue nasValue = getNASRepository().getNAS(fullPath);
        String result = fullPath.toString();
        if (nasValue == null) {
            return result;
        }
        if (result.startsWith(nasValue.mount_point + File.separator)) {
            result = result.substring(nasValue.mount_point.length() + 1);
        }
        // The defaultPath prefix is stripped only when the matched entry is the very object the
        // repository returns for the default index, mirroring the stripping in getFullPath.
        if (NASFile.defaultNas != -1 && nasValue == getNASRepository().getNAS(NASFile.defaultNas) &&
                result.startsWith(defaultPath + File.separator)) {
            result = result.substring(defaultPath.length() + 1);
        }
        return result;
    }

    /**
     * check if the path lies on a NAS known to the repository
     */
    @Override
    public boolean isKnownNAS(File fullPath) {
        if (fullPath == null) {
            return false;
        }
        return (getNASRepository().getNAS(fullPath) != null);
    }

    @Override
    public Long getLocalNas(Long nas1, Long nas2) {
        // Returns the first argument whose repository entry is marked local, checking nas1 before
        // nas2, and otherwise the default NAS index even if that one is not local.
        if (nas1 != null) {
            NASRepository.NASValue nasValue = getNASRepository().getNAS(nas1);
            if (nasValue != null && nasValue.isLocal) {
                return nas1;
            }
        }
        if (nas2 != null) {
            NASRepository.NASValue nasValue = getNASRepository().getNAS(nas2);
            if (nasValue != null && nasValue.isLocal) {
                return nas2;
            }
        }
        return NASFile.defaultNas;
    }

    @Override
    public void resetNASValues(Collection<NASRepository.NASValue> values) {
        getNASRepository().resetNASValues(values);
    }
}
