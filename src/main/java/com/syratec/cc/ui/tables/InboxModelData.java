/*
 * Table model for received messages with four columns: sender, type, sent time and body. Rows come
 * from the data source through DataSourcedTableModelData, and each column description turns an
 * IncomingMessage into a cell value. Sender names are resolved through the user storage by
 * RoledUserNameGetter.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.RoledUserNameGetter;
import com.syratec.cc.ui.chat.IncomingMessage;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.tables.ColumnDescription;
import com.syratec.ui.tables.ColumnedTableSorter;
import com.syratec.ui.tables.DefaultColumnDescription;

import javax.swing.JTable;

public class InboxModelData extends DataSourcedTableModelData<IncomingMessage> {
    /**
     * Starting widths for columns 0 to 3 in order, passed to setup; there are as many entries as
     * COLUMN_COUNT.
     */
    private static final int[] COL_WIDTH = { 80, 50, 100, 200 };
    private static final int COLUMN_COUNT = 4;
    private final ObjectStorage<? extends NamedIdObject<Long>> usersStorage;

    public InboxModelData(TableDataSource<IncomingMessage> dataSource, JTable table, ObjectStorage<? extends NamedIdObject<Long>> usersStorage) {
        super(dataSource);
        setup(table, COL_WIDTH, new ColumnedTableSorter());
        this.usersStorage = usersStorage;
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /** {@inheritDoc} */
    public ColumnDescription<IncomingMessage> createColumnDescription(int column) {
        // Index 0 gives the sender, 1 the type, 2 the sent date formatted with the data source's
        // user formatter, and 3 the body; any other index falls through to the exception.
        switch (column) {
            case 0:
                return new FromColumn();
            case 1:
                return new TypeColumn();
            case 2:
                return new MessageDateColumn<IncomingMessage>(getUserFormatter());
            case 3:
                return new MessageBodyColumn<IncomingMessage>();
        }
        // Example: asking for column 4 throws with the message "cols count: 4 index: 4".
        throw new IndexOutOfBoundsException("cols count: " + COLUMN_COUNT + " index: " + column);
    }

    /**
     * Not static, because it reads usersStorage from the model; a new name getter is made for each
     * translated cell.
     */
    public class FromColumn extends DefaultColumnDescription<IncomingMessage, String> {
        public FromColumn() {
            super(UIConstants.COLUMN_FROM);
        }

        @Override
        public String translate(IncomingMessage msg) {
            return new RoledUserNameGetter(usersStorage).get(msg.getFrom());
        }
    }

    /**
     * Static because the message type needs nothing from the model.
     */
    public static class TypeColumn extends DefaultColumnDescription<IncomingMessage, String> {
        public TypeColumn() {
            super(UIConstants.COLUMN_TYPE);
        }

        @Override
        public String translate(IncomingMessage msg) {
            return msg.getType();
        }
    }
}
