/*
 * Holds one CRM record being edited. record is the working clone, recordOriginal the value it was
 * set from, and isRecordModified compares the two. saveRecord validates phone numbers and editable
 * CRM fields, then runs an async command through the connection that sends both to
 * CRMManager.doUpdateRecord. On success it merges the server result, calls doRecordUpdated and
 * raises recordChanged, then recordSaved. The constructor registers a CRMListener on the
 * CRMManager so a newer version of the same record replaces the working copy; destroy removes it.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.cc.interfaces.RelatedField;
import com.syratec.cc.interfaces.RelatedFieldType;
import com.syratec.cc.interfaces.agent.AgentCRMFieldInfoLight;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.agent.Utils;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.inf.interfaces.CRMRecordDoesNotExistException;
import com.syratec.inf.interfaces.CRMRecordDuplicateException;
import com.syratec.inf.interfaces.CRMRecordObsoleteException;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.FieldDoesNotExistException;
import com.syratec.inf.interfaces.InfException;
import com.syratec.inf.interfaces.SimilarCRMRecordException;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.Collection;

public class CRMRecordManager extends BaseInnerManager<CRMRecordListener, Object> {

    private static final Logger LOG = new Logger(CRMRecordManager.class);

    /**
     * Working copy that edits go into; null when no record is set and the null option is
     * LEAVE_NULL.
     */
    private CRMRecordValue record;
    /**
     * Reference passed to setRecord, or the saved snapshot after a save; it is the baseline for
     * isRecordModified and revertToRecordOriginal.
     */
    private CRMRecordValue recordOriginal;
    private NullRecordOption nullRecordOption = NullRecordOption.LEAVE_NULL;
    private final CRMListener crmListener = new CRMListenerImpl();
    /**
     * When null, getFieldViews falls back to the CRMManager's field views.
     */
    private Collection<FieldViewFullValue> fieldViews;

    private final PersonalInfo pi;

    public CRMRecordValue getRecord() {
        return record;
    }

    public Long getRecordID() {
        return record != null ? record.getRecordID() : null;
    }

    public void setRecord(CRMRecordValue record) {
        LOG.entering("setRecord", record);
        // With CREATE_BLANK_RECORD a null becomes a new empty record; each call makes a fresh one,
        // which always differs from the current record and so always notifies.
        if(record == null && this.nullRecordOption == NullRecordOption.CREATE_BLANK_RECORD) {
            record = new CRMRecordValue();
        }
        // Compared by reference with the working clone, not with the original, so passing
        // recordOriginal again, as revertToRecordOriginal does, still resets the working copy and
        // notifies.
        if(record != this.record) {
            this.record = record != null ? (CRMRecordValue) record.clone() : null;
            this.recordOriginal = record;
            notifier().recordChanged(this);
        }
    }

    public boolean isRecordModified() {
        // Uses equals against the original; with no record set this is false.
        return record != null && !record.equals(recordOriginal);
    }

    public void revertToRecordOriginal() {
        setRecord(recordOriginal);
    }

    public void setNullRecordOption(NullRecordOption nullRecordOption) {
        this.nullRecordOption = nullRecordOption;
    }

    public Collection<FieldViewFullValue> getFieldViews() {
        return fieldViews != null ? fieldViews : getConnection().getCRMManager().getCRMFieldViews();
    }

    public void saveRecord(final RequestListener<?> listener) {
        LOG.entering("saveRecord", listener);

        try {
            // Runs before any remote work; a record must already be set because it is read
            // directly. Invalid phone numbers arrive as IllegalArgumentException and field errors
            // as DataFieldException, and both are reported to listener at once.
            checkRecord();
        } catch(IllegalArgumentException e) {
            listener.failed(ErrorCause.INVALID_CRM_NUMBER, e);
            return;
        } catch(DataFieldException e) {
            listener.failed(ErrorCause.INVALID_DATA_FIELD, e);
            return;
        }

        execute(new BaseAsyncCommand(LOG, "saveRecord") {

            // The command keeps its own clone of the working record and the current original as
            // they stand when saveRecord is called, and it sends those rather than the manager's
            // later state.
            private final CRMRecordValue record = (CRMRecordValue) CRMRecordManager.this.record.clone();
            private final CRMRecordValue recordOriginal = CRMRecordManager.this.recordOriginal;
            private CRMRecordValue recordUpdate;

            @Override protected void process() {
                try {
                    // Obsolete, duplicate and similar-record errors get their own causes; other
                    // CRM and remote errors map to REMOTE, and anything else to GENERAL.
                    recordUpdate = getConnection().getCRMManager().doUpdateRecord(record, recordOriginal);
                } catch(FieldDoesNotExistException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch(CRMRecordObsoleteException e) {
                    failed(ErrorCause.OBSOLETE, e);
                } catch(CRMRecordDoesNotExistException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch(CRMRecordDuplicateException e) {
                    failed(ErrorCause.DUPLICATE, e);
                } catch(SimilarCRMRecordException e) {
                    failed(ErrorCause.SIMILAR_CRM_RECORD, e);
                } catch(InfException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch(RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch(Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
            }

            @Override protected void success() {
                // The sent snapshot becomes the new original, the manager is told about it, and
                // only then does the caller's listener complete.
                updateSavedRecord(recordUpdate, record);
                getConnection().getCRMManager().doRecordUpdated(record);
                listener.done(null);
            }

            @Override protected void failure() {
                listener.failed(error, details);
            }

        });
    }

    public static enum NullRecordOption { LEAVE_NULL, CREATE_BLANK_RECORD }

    /**
     * Registers crmListener on the given CRMManager; destroy must be called to unregister it, or
     * that manager keeps calling back into this object.
     */
    CRMRecordManager(CRMManager crmManager, PersonalInfo pi) {
        super(crmManager.getConnection(), CRMRecordListener.class, Object.class, LOG);
        LOG.entering("<init>");
        crmManager.addListener(crmListener);
        this.pi = pi;
    }

    void destroy() {
        LOG.entering("destroy");
        getConnection().getCRMManager().removeListener(crmListener);
    }

    CRMRecordValue getRecordOriginal() {
        return recordOriginal;
    }

    /**
     * Checks phone numbers first. It then walks the field views and validates only editable views
     * bound to a CRM field that the objects cache knows. The first validation failure is rethrown
     * as a DataFieldException named after the view.
     */
    void checkRecord() throws DataFieldException {
        LOG.entering("checkRecord");

        // IllegalArgumentException is unchecked, so it is not in the throws clause, yet saveRecord
        // catches it separately.
        if(!Utils.areNumbersValid(record, pi.getPhoneNumberFormat()))
            throw new IllegalArgumentException();

        ObjectStorage<AgentCRMFieldInfoLight> crmStorage = getConnection().getObjectsCache().getCRMFields();

        for(FieldViewFullValue fieldView : getFieldViews()) {
            if(!fieldView.getEditable())
                continue;

            final RelatedField relatedField = fieldView.getRelatedField();
            if(relatedField.getType() != RelatedFieldType.CRM)
                continue;

            AgentCRMFieldInfoLight fieldInfo = crmStorage.findById(relatedField.getId());
            if(fieldInfo == null)
                continue;

            try {
                ValidatorFactory.create(fieldInfo.getDataType(), fieldInfo.getRestrictions(), pi.getPhoneNumberFormat())
                        .validate(record.getField(fieldInfo.getName()));
            } catch(ValidateException e) {
                throw new DataFieldException(fieldView.getName(), e);
            }
        }
    }

    void updateSavedRecord(CRMRecordValue recordUpdate, CRMRecordValue recordOriginal) {
        LOG.entering("updateSavedRecord", recordUpdate, recordOriginal);
        // Decided before recordOriginal is replaced: an original with no record ID means the save
        // created the record (ADDED), otherwise UPDATED.
        CRMRecordListener.RecordSavedOption option = this.recordOriginal.getRecordID() == null
                ? CRMRecordListener.RecordSavedOption.ADDED : CRMRecordListener.RecordSavedOption.UPDATED;
        // The server's result is merged into the working record in place; recordChanged is raised
        // before recordSaved.
        this.record.update(recordUpdate);
        this.recordOriginal = recordOriginal;
        notifier().recordChanged(this);
        notifier().recordSaved(this, option);
    }

    void setFieldViews(Collection<FieldViewFullValue> fieldViews) {
        this.fieldViews = fieldViews;
    }

    private class CRMListenerImpl extends CRMListenerAdapter {
        /**
         * The working copy is replaced only for the same record ID and a strictly newer
         * modification time; for example, local 100 and incoming 120 replaces it, while incoming
         * 100 is ignored. Replacing drops any unsaved edits, and the incoming record's ID must be
         * non-null.
         */
        @Override
        public void recordChanged(CRMRecordValue record) {
            LOG.entering("recordChanged", record);
            CRMRecordValue thisRecord = CRMRecordManager.this.record;

            if(thisRecord != null
                    && record.getRecordID().equals(thisRecord.getRecordID())
                    && thisRecord.getModificationTime() < record.getModificationTime())
                setRecord(record);
        }
    }

}
