/*
 * Turns CRM field definitions into table field views and finds fields that are not yet shown. Each
 * visible CRM field becomes a view linked back to it by ID. Its width depends on its view type,
 * and system fields get a translated title. getUnusedFields removes the fields whose IDs already
 * appear in views of a given related type.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.cc.interfaces.RelatedField;
import com.syratec.cc.interfaces.RelatedFieldType;
import com.syratec.inf.interfaces.CRMFieldInfoBase;
import com.syratec.inf.interfaces.CRMFieldType;
import com.syratec.inf.interfaces.CRMFieldViewType;
import com.syratec.inf.interfaces.IdGetter;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.util.CollectionDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FieldViewUtils
{
    public static Collection<FieldViewFullValue> createDefaultFieldViews(Collection<? extends CRMFieldInfoBase> crmFields)
    {
        Collection<FieldViewFullValue> fieldViews = new ArrayList<FieldViewFullValue>();

        for (CRMFieldInfoBase crmField : crmFields)
        {
            // Invisible fields get neither a view nor a position, so the remaining views are
            // numbered without gaps.
            if (crmField.getViewType() == CRMFieldViewType.INVISIBLE)
            {
                continue;
            }

            RelatedField relatedField = new RelatedField(RelatedFieldType.CRM, crmField.getId());
            int width = getDefaultWidth(crmField);
            String name = (crmField.getFieldType() == CRMFieldType.SYSTEM) ?
                    CRMFieldTranslator.getInstance().getFieldTitle(crmField.getName()) : crmField.getName();
            // The position is the number of views added so far. With fields A (invisible), B and
            // C, B gets 0 and C gets 1.
            fieldViews.add(new FieldViewFullValue(null, name, fieldViews.size(), width, true, relatedField));
        }

        return fieldViews;
    }

    public static <T extends IdObject<Long>> List<T> getUnusedFields(
            Collection<T> allFields,
            Collection<FieldViewFullValue> usedFieldViews,
            RelatedFieldType type)
    {
        List<T> unusedFeilds = new ArrayList<T>(allFields);
        Set<Long> usedIds = FieldViewUtils.getRelatedFieldsIds(usedFieldViews, type);
        // usedIds holds Long IDs, so the matching goes through the IdGetter decorator rather than
        // comparing the field objects themselves.
        CollectionDecorator.create(unusedFeilds, new IdGetter()).removeAll(usedIds);
        return unusedFeilds;
    }

    private static Set<Long> getRelatedFieldsIds(Collection<FieldViewFullValue> existingFieldViews, RelatedFieldType type)
    {
        Set<Long> ids = new HashSet<Long>();
        for (FieldViewFullValue fieldView : existingFieldViews)
        {
            // Only views of the requested related type count. IDs from views of other types don't
            // remove anything.
            if (fieldView.getRelatedField().getType() == type)
            {
                ids.add(fieldView.getRelatedField().getId());
            }
        }
        return ids;
    }

    private FieldViewUtils()
    {
    }

    private static int getDefaultWidth(CRMFieldInfoBase crmField)
    {
        // LONG gives 100, and SHORT gives 50, or 25 for fields named exactly state or zip. Any
        // other view type throws IllegalArgumentException, which aborts the whole
        // createDefaultFieldViews call.
        switch (crmField.getViewType())
        {
            case LONG:
                return 100;
            case SHORT:
                String[] extraShortFields = {"state", "zip"};

                for (String extraShortField : extraShortFields)
                {
                    if (extraShortField.equals(crmField.getName()))
                    {
                        return 25;
                    }
                }

                return 50;
            default:
                throw new IllegalArgumentException();
        }
    }
}
