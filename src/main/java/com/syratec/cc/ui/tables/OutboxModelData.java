/*
 * Table model for sent messages with three columns: recipients, sent time and body. Rows come from
 * the data source through DataSourcedTableModelData, and each column description maps an
 * OutcomingMessage to its cell text. Recipient names are looked up in the user storage for each
 * message and joined into one string.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.RoledUserNameGetter;
import com.syratec.cc.ui.chat.OutcomingMessage;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.tables.ColumnDescription;
import com.syratec.ui.tables.ColumnedTableSorter;
import com.syratec.ui.tables.DefaultColumnDescription;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JTable;

import org.apache.commons.lang.StringUtils;

public class OutboxModelData extends DataSourcedTableModelData<OutcomingMessage> {
    /**
     * Starting widths for the recipient, date and body columns, passed to setup.
     */
    private static final int[] COL_WIDTH = { 160, 100, 200 };
    private static final int COLUMN_COUNT = 3;

    private final ObjectStorage<? extends NamedIdObject<Long>> usersStorage;

    public OutboxModelData(TableDataSource<OutcomingMessage> dataSource,
                           JTable table, ObjectStorage<? extends NamedIdObject<Long>> usersStorage) {
        super(dataSource);
        setup(table, COL_WIDTH, new ColumnedTableSorter());
        this.usersStorage = usersStorage;
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /** {@inheritDoc} */
    public ColumnDescription<OutcomingMessage> createColumnDescription(int column) {
        // Index 0 gives the recipients, 1 the sent date formatted with the data source's user
        // formatter, and 2 the body; any other index falls through to the exception.
        switch (column) {
            case 0:
                return new ToColumn();
            case 1:
                return new MessageDateColumn<OutcomingMessage>(getUserFormatter());
            case 2:
                return new MessageBodyColumn<OutcomingMessage>();
        }
        // Example: asking for column 3 throws with the message "cols count: 3 index: 3".
        throw new IndexOutOfBoundsException("cols count: " + COLUMN_COUNT + " index: " + column);
    }

    public class ToColumn extends DefaultColumnDescription<OutcomingMessage, String> {
        public ToColumn() {
            super(UIConstants.COLUMN_TO);
        }

        @Override
        public String translate(OutcomingMessage msg) {
            // Each recipient is turned into a name in list order and the names are joined with ",
            // "; two recipients give "NameA, NameB", and an empty list gives an empty string.
            final Collection<String> userNames = new ArrayList<String>(msg.getTo().size());
            for (RoledId user: msg.getTo()) {
                userNames.add(new RoledUserNameGetter(usersStorage).get(user));
            }
            return StringUtils.join(userNames, ", ");
        }
    }
}
