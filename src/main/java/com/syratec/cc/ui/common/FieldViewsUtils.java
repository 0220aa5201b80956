/*
 * Derives field views the same way as FieldViewUtils, except that each view's title is the raw CRM
 * field name and system fields are not translated. Finding unused fields and choosing default
 * widths work the same as in that class.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.cc.interfaces.RelatedField;
import com.syratec.cc.interfaces.RelatedFieldType;
import com.syratec.inf.interfaces.CRMFieldInfoBase;
import com.syratec.inf.interfaces.CRMFieldViewType;
import com.syratec.inf.interfaces.IdGetter;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.util.CollectionDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FieldViewsUtils {
	public static Collection<FieldViewFullValue> createDefaultFieldViews(Collection<? extends CRMFieldInfoBase> crmFields) {
		Collection<FieldViewFullValue> fieldViews = new ArrayList<FieldViewFullValue>();
		for (CRMFieldInfoBase crmField : crmFields) {
			// Each view's position is the number of views already added, so skipping invisible
			// fields keeps the positions contiguous.
			if (crmField.getViewType() == CRMFieldViewType.INVISIBLE) {
				continue;
			}
			RelatedField relatedField = new RelatedField(RelatedFieldType.CRM, crmField.getId());
			int width = getDefaultWidth(crmField);
			// System fields keep their internal name here, so a title can differ from the one
			// FieldViewUtils shows for the same field.
			String      name      = crmField.getName();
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
		Set<Long> usedIds = getRelatedFieldsIds(usedFieldViews, type);
		// Fields are matched by the ID that IdGetter returns, and only against views of the given
		// type.
		CollectionDecorator.create(unusedFeilds, new IdGetter()).removeAll(usedIds);
		return unusedFeilds;
	}
	
	private static Set<Long> getRelatedFieldsIds(Collection<FieldViewFullValue> existingFieldViews, RelatedFieldType type) {
		Set<Long> ids = new HashSet<Long>();
		for (FieldViewFullValue fieldView : existingFieldViews) {
			if (fieldView.getRelatedField().getType() == type) {
				ids.add(fieldView.getRelatedField().getId());
			}
		}		
		return ids;
	}
	
	private FieldViewsUtils() {}
	
	private static int getDefaultWidth(CRMFieldInfoBase crmField) {	
		// For example, a SHORT field named zip gets 25, one named city gets 50, and a LONG one
		// gets 100. Names must match exactly, including case. Any view type other than LONG and
		// SHORT throws.
		switch (crmField.getViewType()) {
			case LONG:
				return 100;
			case SHORT:
				String[] extraShortFields = {"state", "zip"};

				for (String extraShortField : extraShortFields) {
					if (extraShortField.equals(crmField.getName())) {
						return 25;
					}
				}

				return 50;
			default:
				throw new IllegalArgumentException();
		}		
	}
}
