/*
 * Supplies a nine-column Swing table model of CallSession rows drawn from a TableDataSource. The
 * constructor stores the phone number format and the campaign and disposition storages, then calls
 * setup with the table, the width array and a column sorter. createColumnDescription maps each
 * column index to a column object that reads one field of a session and formats it. Phone numbers
 * go through PhoneUtils, type and times through getUserFormatter(), and disposition and campaign
 * ids through the id-to-name storages.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.common.CallSession;
import com.syratec.cc.ui.common.DateTimeFormat;
import com.syratec.cc.ui.common.DateTimeUserFormatColumn;
import com.syratec.cc.ui.common.DefaultId2NameColumn;
import com.syratec.cc.ui.common.DefaultUserFormatColumn;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.inf.interfaces.UserFormatter;
import com.syratec.ui.tables.ColumnDescription;
import com.syratec.ui.tables.ColumnedTableSorter;
import com.syratec.ui.tables.DefaultColumnDescription;

import java.util.Date;

import javax.swing.JTable;

public class SessionsModelData extends DataSourcedTableModelData<CallSession> {
    /**
     * One width per column, in the same order as the cases of createColumnDescription. Its length
     * is also the column count, so a new column needs both an entry here and a matching case
     * there.
     */
    public static final int[] COL_WIDTH = new int[]{
        /* NMBR */100,
        /* DNIS */100,
        /* TYPE */100,
        /* TIME */200,
        /* TALK */75,
        /* WRAP */75,
        /* DISP */100,
        /* CMPN */130,
        /* CMMT */0
    };

    private final ObjectStorage<?> campaigns;
    private final ObjectStorage<?> dispositions;
    private final PhoneUtils.NumberFormat nf;

    /**
     * nf, campaigns and dispositions are assigned before setup is called, so they are already in
     * place if setup builds columns through createColumnDescription.
     */
    public SessionsModelData(final TableDataSource<CallSession> dataSource, final ObjectStorage<?> campaigns, final ObjectStorage<?> dispositions, final JTable table, final PhoneUtils.NumberFormat nf) {
        super(dataSource);
        this.campaigns = campaigns;
        this.dispositions = dispositions;
        this.nf = nf;
        setup(table, COL_WIDTH, ColumnedTableSorter.<CallSession>create());
    }

    public int getColumnCount() {
        return COL_WIDTH.length;
    }

    public ColumnDescription<CallSession> createColumnDescription(final int col) {
        // Valid indexes are 0 to 8 because COL_WIDTH has nine entries. Any other index, negatives
        // included, throws; for example, col 9 gives the message "cols count: 9 index: 9".
        switch (col) {
            case 0:
                return new NumberColumn(nf);
            case 1:
                return new DNISColumn(nf);
            case 2:
                return new CallTypeColumn(getUserFormatter());
            case 3:
                return new StartTimeColumn(getUserFormatter());
            case 4:
                return new TalkTimeColumn(getUserFormatter());
            case 5:
                return new WrapTimeColumn(getUserFormatter());
            case 6:
                return new DispositionColumn(dispositions);
            case 7:
                return new CampaignColumn(campaigns);
            case 8:
                return new CommentsColumn();
            default:
                throw new IndexOutOfBoundsException("cols count: " + COL_WIDTH.length + " index: " + col);
        }
    }

    /**
     * Shows the session's number after passing it through PhoneUtils.e164ToLocalizedTry with the
     * model's number format.
     */
    public static class NumberColumn extends DefaultColumnDescription<CallSession, String> {
        private final PhoneUtils.NumberFormat nf;

        public NumberColumn(final PhoneUtils.NumberFormat nf) {
            super(UIConstants.COLUMN_NUMBER);
            this.nf = nf;
        }

        public String translate(final CallSession value) {
            return PhoneUtils.e164ToLocalizedTry(value.getNumber(), nf);
        }
    }

    /**
     * Same conversion as NumberColumn, but applied to the dialed number from getDnis.
     */
    public static class DNISColumn extends DefaultColumnDescription<CallSession, String> {
        private final PhoneUtils.NumberFormat nf;

        public DNISColumn(final PhoneUtils.NumberFormat nf) {
            super(UIConstants.COLUMN_DNIS);
            this.nf = nf;
        }

        public String translate(final CallSession value) {
            return PhoneUtils.e164ToLocalizedTry(value.getDnis(), nf);
        }
    }

    /**
     * Passes the raw call type to the user formatter under the CALL_TYPE_STRING key, so the shown
     * text comes from the formatter, not from this class.
     */
    private static class CallTypeColumn extends DefaultUserFormatColumn<CallSession> {
        public CallTypeColumn(final UserFormatter formatter) {
            super(UIConstants.COLUMN_CALL_SPACE_TYPE, formatter, UserFormatConstants.CALL_TYPE_STRING);
        }

        protected Object getValue(final CallSession item) {
            return item.getType();
        }
    }

    /**
     * Start time is a Date formatted with DateTimeFormat.DEFAULT. The talk and wrap-up columns
     * below instead pass Long values with DateTimeFormat.LENGTH.
     */
    private static class StartTimeColumn extends DateTimeUserFormatColumn<CallSession, Date> {
        public StartTimeColumn(final UserFormatter formatter) {
            super(UIConstants.COLUMN_START_TIME, formatter, DateTimeFormat.DEFAULT);
        }

        protected Date getValue(final CallSession src) {
            return src.getStart();
        }
    }

    /**
     * Talk time is read as a Long and shown as a length rather than as a point in time.
     */
    private static class TalkTimeColumn extends DateTimeUserFormatColumn<CallSession, Long> {
        public TalkTimeColumn(final UserFormatter formatter) {
            super(UIConstants.COLUMN_TALK_TIME, formatter, DateTimeFormat.LENGTH);
        }

        protected Long getValue(final CallSession src) {
            return src.getTalkTime();
        }
    }

    /**
     * Wrap-up time uses the same LENGTH format as talk time, so the two columns display alike.
     */
    private static class WrapTimeColumn extends DateTimeUserFormatColumn<CallSession, Long> {
        public WrapTimeColumn(final UserFormatter formatter) {
            super(UIConstants.COLUMN_WRAP_TIME, formatter, DateTimeFormat.LENGTH);
        }

        protected Long getValue(final CallSession src) {
            return src.getWrapupTime();
        }
    }

    /**
     * Turns the session's disposition id into a name by looking it up in the dispositions storage
     * given to the model.
     */
    public static class DispositionColumn extends DefaultId2NameColumn<CallSession> {
        public DispositionColumn(final ObjectStorage<?> dispositions) {
            super(UIConstants.COLUMN_DISPOSITION, dispositions);
        }

        protected Long getId(final CallSession src) {
            return src.getDispositionId();
        }
    }

    /**
     * Turns the session's campaign id into a name through the campaigns storage given to the
     * model.
     */
    private static class CampaignColumn extends DefaultId2NameColumn<CallSession> {
        public CampaignColumn(final ObjectStorage<?> campaigns) {
            super(UIConstants.COLUMN_CAMPAIGN, campaigns);
        }

        protected Long getId(final CallSession src) {
            return src.getCampaign();
        }
    }

    /**
     * Returns the comments text unchanged, without any formatting.
     */
    public static class CommentsColumn extends DefaultColumnDescription<CallSession, String> {
        public CommentsColumn() {
            super(UIConstants.COLUMN_COMMENTS);
        }

        public String translate(final CallSession value) {
            return value.getComments();
        }
    }
}
