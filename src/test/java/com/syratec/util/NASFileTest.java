/*
 * Checks how NASFile and the shared NAS utility map between absolute files and a NAS id plus
 * relative path, from the mounts registered with resetNASValues. It also checks which NAS counts
 * as local.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.util.interfaces.NASFileUtil;
import com.syratec.util.interfaces.NASRepository.NASValue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NASFileTest {
    /**
     * One utility instance shared process-wide, so registered mounts would persist between tests.
     */
    private final NASFileUtil nas = FileUtils.getNasFileUtil();

    @AfterEach
    void forgetNases() {
        // Resets to no mounts after each test so one test's NAS list cannot affect another.
        nas.resetNASValues(Collections.<NASValue>emptyList());
    }

    @Test
    void pathsOnAMountedNasAreKeptAsNasIdAndRelativePath() {
        // NAS 5 is mounted at /mnt/nas5. NAS 6 gets a false third argument, which the getLocalNas
        // check shows keeps it from being picked as local.
        nas.resetNASValues(Arrays.asList(new NASValue(5L, "/mnt/nas5"), new NASValue(6L, "/mnt/nas6", false)));

        NASFile recording = new NASFile(new File("/mnt/nas5/rec/a.wav"));
        assertEquals(Long.valueOf(5), recording.getNasId());
        // The relative path uses the platform separator, whatever separator the input had.
        assertEquals("rec" + File.separator + "a.wav", recording.getRelativePath());
        // The reverse direction joins NAS 5's mount with the relative path.
        assertEquals(new File("/mnt/nas5/rec/a.wav"), new NASFile(5L, "rec/a.wav").getFile());

        NASFile elsewhere = new NASFile(new File("/tmp/x.wav"));
        // A file under no mount gets defaultNas, and its whole path stands as the relative path.
        assertEquals(NASFile.defaultNas, elsewhere.getNasId());
        assertEquals(new File("/tmp/x.wav").toString(), elsewhere.getRelativePath());
        // the first NAS that this host can reach locally
        assertEquals(Long.valueOf(5), nas.getLocalNas(6L, 5L));
    }

    @Test
    void aRelativePathWithALeadingSeparatorKeepsItsFirstName() {
        nas.resetNASValues(Arrays.asList(new NASValue(5L, "/mnt/nas5")));

        // The leading separator must not eat "rec": the result is still /mnt/nas5/rec/a.wav.
        assertEquals(new File("/mnt/nas5/rec/a.wav"), nas.getFullPath(5L, File.separator + "rec" + File.separator + "a.wav"));
    }
}
