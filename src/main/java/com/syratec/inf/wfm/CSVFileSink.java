/*
 * Writes one batch of stats rows as CSV text named "<tenant>_<stat>_<MMddHHmmss>.txt". Unless the
 * system property named by DISABLE_F2724_PROPERTY is "true", push takes the hardened route. That
 * route first posts the CSV through VerintSyncClient, then writes into the provider's directory,
 * and as a last resort writes a temp file and records it with VerintSpoolTableImpl. With the
 * property set, only the directory write is tried. Both routes share the dir field, which checkDir
 * reloads from the provider before any file path is built from it.
 */
package com.syratec.inf.wfm;

import com.syratec.inf.interfaces.PropUtil;
import com.syratec.inf.wfm.interfaces.OutputPathProvider;
import com.syratec.inf.wfm.interfaces.Sink;
import com.syratec.inf.wfm.verint.value.ValueHolderBase;
import com.syratec.verint.VerintSpoolTableImpl;
import com.syratec.verint.VerintSyncClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.jboss.logging.Logger;

public class CSVFileSink implements Sink {
    private final static Logger LOG = Logger.getLogger(CSVFileSink.class);

    /**
     * Read through Boolean.getBoolean, so only the value "true", in any case, selects the older
     * direct-write path; unset or any other value keeps the hardened one.
     */
    public final static String DISABLE_F2724_PROPERTY = "com.syratec.inf.wfm.CSVFileSink.isF2724Disabled";

    private char delimeter;

    private Path dir;

    private final OutputPathProvider pathProvider;

    public CSVFileSink(OutputPathProvider pathProvider, char delimeter) {
        this.pathProvider = pathProvider;
        this.delimeter = delimeter;
    }

    @Override
    public <T> void push(ValueHolderBase<T> stats) {
        if (!Boolean.getBoolean(DISABLE_F2724_PROPERTY)) {
            pushHardened(stats);
            return;
        }
        String statName = stats.getStatName();
        LOG.debug("Pushing " + statName + " stats for " + stats.getTenantDesc());

        long timestamp = System.currentTimeMillis();

        // checkDir must run before getPath because it sets the dir field that getPath joins with
        // the file name; if the directory cannot be created, the batch is logged and dropped.
        if (!checkDir()) {
            return;
        }

        Collection<T> value = stats.getValue();
        ZoneId zoneId = stats.getZoneId();
        // An empty batch produces no file, not even a header-only one.
        if (value.isEmpty()) {
            LOG.warn("No WFM " + statName + " stats for " + stats.getTenantDesc());
        } else {
            Path path = getPath(stats.getTenantId(), statName, Utils.formatTimestamp(timestamp, "MMddHHmmss", zoneId));

            Collection<String> header = stats.getHeader();
            // On this path a failed write is only logged; there is no fallback.
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path.toFile()), "utf-8"))) {
                try (CSVPrinter printer = getCSVPrinter(writer, header)) {
                    for (T stat : value) {
                        List<String> record = stats.getRecord(stat);
                        printer.printRecord(record);
                    }
                }
            } catch (IOException e) {
                LOG.error("Failed to write " + statName + " stats to a file, " + stats.getTenantDesc(), e);
            }
        }
    }

    /**
     * Applies RFC 4180 quoting with the header row printed first and the configured delimiter in
     * place of the comma.
     */
    private CSVPrinter getCSVPrinter(Writer writer, Collection<String> header) throws IOException {
        return new CSVPrinter(writer, CSVFormat.RFC4180.withHeader(header.toArray(new String[]{})).withDelimiter(delimeter));
    }

    private Path getPath(long tenantId, String statname, String timestamp) {
        String filename = String.format("%d_%s_%s.txt", tenantId, statname, timestamp);
        return Paths.get(dir.toString(), filename);
    }

    /**
     * Reloads dir from the provider on every call, so a changed provider path takes effect on the
     * next push. Returns false only when the directory is absent and creating it throws.
     */
    private boolean checkDir() {
        dir = pathProvider.getPath();
        if (Files.isDirectory(dir)) {
            return true;
        }
        LOG.info("Creating directory: " + dir.toAbsolutePath().toString());
        try {
            Files.createDirectories(dir);
            return true;
        } catch (IOException e) {
            LOG.error("Failed to create directory: " + dir.toString(), e);
            return false;
        }
    }

    private <T> void pushHardened(ValueHolderBase<T> stats) {
        String statName = stats.getStatName();
        LOG.debug("pushHardened() Pushing " + statName + " stats for " + stats.getTenantDesc());

        long timestamp = System.currentTimeMillis();

        Collection<T> value = stats.getValue();
        ZoneId zoneId = stats.getZoneId();
        if (value.isEmpty()) {
            LOG.warn("pushHardened() No WFM " + statName + " stats for " + stats.getTenantDesc());
            return;
        }

        // The timestamp is formatted in the stats' own zone. For example, tenant 42, stat "agents"
        // at 5 March 14:07:09 gives "42_agents_0305140709.txt".
        String filename = String.format("%d_%s_%s.txt", stats.getTenantId(), statName, Utils.formatTimestamp(timestamp, "MMddHHmmss", zoneId));

        // Only an HTTP 200 from the sync client ends the push; any other code, an IOException or a
        // missing client class falls through to local files.
        if (pushViaVerintSyncClient(stats, value, filename)) {
            return;
        }

        dir = pathProvider.getPath();
        Path path = Paths.get(dir.toString(), filename);

        // write returns -1 on failure, so a 0-byte file still counts as written.
        if (checkDir() && write(stats, value, path) >= 0) {
            LOG.debug("pushHardened() WFM " + statName + " stats for " + stats.getTenantDesc() + " written into " + path.toString());
            return;
        }
        lastResort(stats, value, path);
    }

    private <T> long write(ValueHolderBase<T> stats, Collection<T> value, Path path) {
        String statName = stats.getStatName();
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path.toFile()), "utf-8"))) {
            try (CSVPrinter printer = getCSVPrinter(writer, stats.getHeader())) {
                for (T stat : value) {
                    List<String> record = stats.getRecord(stat);
                    printer.printRecord(record);
                }
            }
        } catch (IOException e) {
            LOG.error("Failed to write " + statName + " stats to a file, " + stats.getTenantDesc(), e);
            return -1;
        }
        // The length is read after the writer is closed, so buffered output has been flushed to
        // disk when it is measured.
        return path.toFile().length();
    }

    private <T> boolean pushViaVerintSyncClient(ValueHolderBase<T> stats, Collection<T> value, String fileName) {
        LOG.debug("pushViaVerintSyncClient() entering");
        Path pth = pathProvider.getPath();
        // The stat name sent is the last element of the output directory path, not
        // stats.getStatName(); for example, a provider path /out/agents sends "agents".
        String statName = pth.getName(pth.getNameCount() - 1).toString();
        try (StringWriter stringWriter = new StringWriter()) {
            try (CSVPrinter printer = getCSVPrinter(stringWriter, stats.getHeader())) {
                for (T stat : value) {
                    List<String> record = stats.getRecord(stat);
                    printer.printRecord(record);
                }
                VerintSyncClient.Result result = VerintSyncClient.postStat(stats.getDomainId(),statName, fileName, stringWriter.toString());
                LOG.info("push(), statName = " + stats.getStatName() + ", " + stats.getTenantDesc()+", result=" + result);
                if (result.getCode() == 200)
                    return true;
            }
        } catch (IOException e) {
            LOG.error("IOException in push(), statName = " + stats.getStatName() + ", " + stats.getTenantDesc(), e);
        } catch (NoClassDefFoundError ee) {
            LOG.info("NoClassDefFoundError in push(), statName = " + stats.getStatName() + ", " + stats.getTenantDesc(), ee);
        }
        return false;
    }

    private <T> void lastResort(ValueHolderBase<T> stats, Collection<T> value, Path path) {
        String tmp = System.getProperty("jboss.server.temp.dir");
        if (tmp == null)
            tmp = "/tmp";
        Path tmpPath = Paths.get(tmp, path.toString().replace(File.separatorChar, '-'));
        LOG.warn("lastResort() failed to check Verint directory, writing to temporary file " + path.toString());
        // The spool row stores this length as returned, which is -1 if the temp write also failed.
        long length = write(stats, value, tmpPath);
        long ts = System.currentTimeMillis();
        // Pairs the intended target path with the temp file. The same timestamp fills both
        // time fields. insert logs its own database errors.
        VerintSpoolTableImpl.insert(stats.getDomainId(), PropUtil.getThisHostName(), path.toString(), length, ts, tmpPath.toString(), ts);
        LOG.debug("lastResort() WFM " + stats.getStatName() + " stats for " + stats.getTenantDesc() + " written into " + tmpPath.toString() + ", length = " + length);
    }
}
