/*
 * Feeds the WFM exporter skill call events within one time window and checks the CSV file its
 * inbound sink writes once the window closes. The settings enable only inbound stats on skill
 * queues, with a 3-second window. The test waits for a window boundary, sends the calls, sleeps a
 * full window, and sends one more event so the exporter flushes. It then reads the single matching
 * file in a temporary directory and checks the header and one record.
 */
package com.syratec.inf.wfm;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.inf.stats.CampaignStatsOptions;
import com.syratec.inf.wfm.interfaces.Settings;
import com.syratec.inf.wfm.verint.value.CallValue;
import com.syratec.inf.wfm.verint.value.QueueType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The WFM export as the server wires it: a VerintWfm with a CSV sink into a directory. */
class VerintWfmTest {
    /**
     * Every stats window in the settings uses this short value, so the test waits only a few
     * seconds.
     */
    private static final int WINDOW_MS = 3000;

    /**
     * JUnit creates a fresh directory for the test and removes it afterwards, and the CSV sink
     * writes there.
     */
    @TempDir
    Path dir;

    /** Tenant 42 exporting inbound skill stats every WINDOW_MS; domain 0 has no proxy, so files go to the directory. */
    private static Settings settings() {
        // Only the enabled, inbound and skill-queue flags are true, and every path getter returns
        // null. The code ORG is expected in the group id and in the ORGANIZATION column.
        return new Settings() {
            public long getTenantId() { return 42; }
            public long getDomainId() { return 0; }
            public boolean isVerintWfmEnabled() { return true; }
            public boolean isOutboundStatsEnabled() { return false; }
            public boolean isInboundStatsEnabled() { return true; }
            public boolean isAgentStatsEnabled() { return false; }
            public boolean isListStatsEnabled() { return false; }
            public boolean isScorecardEnabled() { return false; }
            public boolean isQueueTypeCampaign() { return false; }
            public boolean isQueueTypeSkill() { return true; }
            public Path getOutboundStatsPath() { return null; }
            public Path getInboundStatsPath() { return null; }
            public Path getAgentStatePath() { return null; }
            public Path getListStatsPath() { return null; }
            public Path getScorecardStatsPath() { return null; }
            public Path getVerintDomainBackup() { return null; }
            public String getVerintCode() { return "ORG"; }
            public String getTimeZone() { return "UTC"; }
            public int getShiftStartTime() { return 0; }
            public int getOutboundStatsTimeWindow() { return WINDOW_MS; }
            public int getInboundStatsTimeWindow() { return WINDOW_MS; }
            public int getAgentStatsTimeWindow() { return WINDOW_MS; }
            public int getListStatsTimeWindow() { return WINDOW_MS; }
            public long getCurrentScorecardPeriodStart() { return 0; }
            public long getScorecardPeriod() { return 86400000L; }
        };
    }

    /**
     * Builds a call on skill queue 7 named Sales with call type 2. An answered call has 95 s of
     * session and is not abandoned, while an unanswered one is abandoned with zero duration.
     */
    private static CallValue inboundSkillCall(long timeInQueue, boolean answered) {
        CallValue call = new CallValue();
        call.setQueueId(7);
        call.setQueueName("Sales");
        call.setQueueType(QueueType.SKILL);
        call.setCallType(2);
        call.setTimeInQueue(timeInQueue);
        call.setAnsweredByAgent(answered);
        call.setAbandoned(!answered);
        call.setSessionDuration(answered ? 95000 : 0);
        return call;
    }

    @Test
    void inboundSkillStatsAreWrittenAsCsvWhenTheWindowEnds() throws Exception {
        CampaignStatsOptions options = new CampaignStatsOptions();
        // The provider returns null for any skill id.
        options.setSkillSLASettingsProvider(skillId -> null);
        VerintWfm wfm = new VerintWfm(settings(), options, ZoneId.of("UTC"), null);
        // Files are written into the temporary directory with fields separated by commas.
        wfm.setInboundStatsSink(new CSVFileSink(() -> dir, ','));
        wfm.setAgentStates(new HashMap<>());

        // start just after a window boundary, so all the calls below fall into one window
        Thread.sleep(WINDOW_MS - System.currentTimeMillis() % WINDOW_MS + 20);
        // Two calls start in this window, and the CALLS column is expected to count them as 2.
        wfm.onSkillCallStarted(inboundSkillCall(0, false));
        CallValue answered = inboundSkillCall(5000, true);
        wfm.onSkillCallStarted(answered);
        wfm.onSkillCall(answered);
        // Two calls end: one answered after 5 s in queue with 95 s of session, and one abandoned
        // after 30 s. That gives handled 1, AHT 95, abandons 1, ASA 5 and SL 50.
        wfm.onSkillCall(inboundSkillCall(30000, false));
        // Sleeping a whole window makes the next event fall in a later window.
        Thread.sleep(WINDOW_MS);
        // the next event closes the window and flushes it
        wfm.onSkillCallStarted(inboundSkillCall(0, false));
        wfm.close();

        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            // Only files named with tenant 42 and the inbound skill prefix count, and exactly one
            // is expected.
            files = s.filter(p -> p.getFileName().toString().startsWith("42_inbound_skill_")).collect(Collectors.toList());
        }
        assertEquals(1, files.size(), "files: " + files);
        List<String> lines = Files.readAllLines(files.get(0));
        assertEquals("GROUPID,Date,Time,CALLS,VOLUMEHANDLED,AHT,ABANDONS,BACKLOG,SL,ASA,AGENTS,OCCUPANCY,ORGANIZATION", lines.get(0));
        // The limit of -1 keeps trailing empty fields, so all 13 columns of the header can be
        // indexed.
        String[] record = lines.get(1).split(",", -1);
        // The group id joins the queue name and the organization code with an underscore.
        assertEquals("Sales_ORG", record[0]);
        assertEquals("2", record[3]);   // calls arrived
        assertEquals("1", record[4]);   // handled
        assertEquals("95", record[5]);  // average handle time, seconds
        assertEquals("1", record[6]);   // abandoned
        assertEquals("50", record[8]);  // one of two calls answered within the speed of answer
        assertEquals("5", record[9]);   // average speed of answer, seconds
        assertEquals("ORG", record[12]);
        // Only the header and the one record of the closed window are expected.
        assertEquals(2, lines.size());
    }
}
