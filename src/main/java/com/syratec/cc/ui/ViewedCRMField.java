/*
 * Pairs a field's metadata with the label shown for it: the label is held as its own fixed state,
 * and name, view type, data type and restrictions are read from the wrapped info object on each
 * call.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.ui.common.CRMFieldTranslator;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.CRMFieldInfoBase;
import com.syratec.inf.interfaces.CRMFieldViewType;

import java.util.Collection;

public class ViewedCRMField
{
   private final String viewedName;
   private final CRMFieldInfoBase info;

   /**
    * Derives the label by looking up the field's name in the shared translator singleton, then
    * chains to the two-argument constructor.
    */
   public ViewedCRMField( CRMFieldInfoBase info )
   {
      this( CRMFieldTranslator.getInstance().getFieldTitle( info.getName() ), info );
   }

   public ViewedCRMField( String viewedName, CRMFieldInfoBase info )
   {
      this.viewedName = viewedName;
      this.info = info;
   }

   public String getViewedName()
   {
      return viewedName;
   }

   public String getName()
   {
      return info.getName();
   }

   public CRMFieldViewType getViewType()
   {
      return info.getViewType();
   }

   public CRMFieldDataType getDataType()
   {
      return info.getDataType();
   }

   public Collection<CRMFieldRestrictionValue> getRestrictions()
   {
      return info.getRestrictions();
   }
}
