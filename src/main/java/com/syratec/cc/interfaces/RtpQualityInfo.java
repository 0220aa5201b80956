/*
 * Holds RTP call-quality figures for the local and the remote side, plus an index, and decides
 * whether two snapshots are close. Each side's MOS, RTT, jitter and loss start at -1. The copy
 * constructor copies both sides into new objects. compare treats two snapshots as close only when
 * each checked metric differs by less than ten percent of the larger value.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public class RtpQualityInfo implements Serializable {
    public static class QualityStats implements Serializable {
        public double MOS = -1;
        public double RTT = -1;
        public double Jitter = -1;
        public double Loss = -1;

        public QualityStats() {
        }

        public QualityStats(final QualityStats stat) {
            this.MOS = stat.MOS;
            this.RTT = stat.RTT;
            this.Jitter = stat.Jitter;
            this.Loss = stat.Loss;
        }

        public boolean compare(final QualityStats stat) {
            // Example: MOS 4.0 against 3.7 gives 0.3/4.0 = 0.075, below 0.1, so it passes, while
            // 4.0 against 3.5 gives 0.125 and returns false. When both values are 0 the ratio is
            // NaN, which fails the >= test, so that metric counts as close.
            if (Math.abs(this.MOS - stat.MOS) / Math.max(this.MOS, stat.MOS) >= 0.1) {
                return false;
            }
            if (Math.abs(this.RTT - stat.RTT) / Math.max(this.RTT, stat.RTT) >= 0.1) {
                return false;
            }
            // Jitter is not compared on its own. It enters only through getLag.
            if (Math.abs(this.getLag() - stat.getLag()) / Math.max(this.getLag(), stat.getLag()) >= 0.1) {
                return false;
            }
            if (Math.abs(this.Loss - stat.Loss) / Math.max(this.Loss, stat.Loss) >= 0.1) {
                return false;
            }
            return true;
        }

        protected double getLag() {
            // Half the round-trip time plus jitter. For example, RTT 100 and jitter 10 give 60.
            return this.RTT / 2.0 + this.Jitter;
        }
    }

    public static final int MIN_INDEX = 1;
    public static final int MAX_INDEX = 5;

    public int index = -1;
    public QualityStats local = new QualityStats();
    public QualityStats remote = new QualityStats();

    public RtpQualityInfo() {
    }

    public RtpQualityInfo(final RtpQualityInfo info) {
        this.index = info.index;
        this.local = new QualityStats(info.local);
        this.remote = new QualityStats(info.remote);
    }

    public boolean compare(final RtpQualityInfo info) {
        // Returns false when either side of the argument still holds the default MOS of -1,
        // meaning no measured value.
        if (info.local.MOS == -1 || info.remote.MOS == -1) {
            return false;
        }
        if (!this.local.compare(info.local)) {
            return false;
        }
        if (!this.remote.compare(info.remote)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "index=" + this.index
                + ", local(MOS=" + this.local.MOS
                + ", RTT=" + this.local.RTT
                + ", Jitter=" + this.local.Jitter
                + ", Loss=" + this.local.Loss + ")"
                + ", remote(MOS=" + this.remote.MOS
                + ", RTT=" + this.remote.RTT
                + ", Jitter=" + this.remote.Jitter
                + ", Loss=" + this.remote.Loss + ")";
    }
}
