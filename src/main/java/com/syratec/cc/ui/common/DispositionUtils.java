/*
 * Builds lists of call disposition IDs for selection UI. Permission flags filter the fixed default
 * dispositions, and the transfer variant puts a fixed transfer ID in front of them. Storage-backed
 * helpers take IDs sorted by type and name from an ObjectStorage and then keep or drop a given
 * set. createDispositionList wraps such a list in a JList whose renderer shows names with a
 * disposition icon.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.PDDispositionValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.DispositionCellRenderer;
import com.syratec.cc.ui.Id2NameListCellRenderer;
import com.syratec.inf.interfaces.CallConstants;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.JList;

public class DispositionUtils
{
    /**
     * The order of this array fixes the order of the IDs that getDefaultDispositionIds returns.
     */
    private static final long[] DEFAULT_DISPOSITIONS = new long[]{
            CallConstants.CALL_RESULT_DNC,
            CallConstants.CALL_RESULT_RECYCLE,
            CallConstants.CALL_RESULT_NO_DISPOSITION
    };

    private DispositionUtils()
    {
    }

    /**
     * Each flag gates one default ID. For example, canAddDnc=false, canRecycle=true and
     * canSetNoDisposition=true yield [RECYCLE, NO_DISPOSITION]. All three false yield an empty
     * list.
     */
    public static Collection<Long> getDefaultDispositionIds(boolean canAddDnc, boolean canRecycle, boolean canSetNoDisposition)
    {
        Collection<Long> result = new ArrayList<Long>(DEFAULT_DISPOSITIONS.length);

        for (long i : DEFAULT_DISPOSITIONS)
        {
            if (i == CallConstants.CALL_RESULT_DNC && !canAddDnc)
            {
                continue;
            }
            if (i == CallConstants.CALL_RESULT_RECYCLE && !canRecycle)
            {
                continue;
            }
            if (i == CallConstants.CALL_RESULT_NO_DISPOSITION && !canSetNoDisposition)
            {
                continue;
            }
            result.add(i);
        }

        return result;
    }

    public static Collection<Long> getTransferStandardDispositionIds(boolean canAddDnc, boolean canRecycle, boolean canSetNoDisposition)
    {
        //calls that are transferred have this Disposition ID
        Collection<Long> result = new ArrayList<Long>();
        // The transfer ID always comes first, ahead of whichever defaults are permitted.
        result.add(-23L);
        result.addAll(getDefaultDispositionIds(canAddDnc, canRecycle, canSetNoDisposition));
        return result;
    }


// для создания списка с перечнем диспозиций
    public static JList createDispositionList(ObjectStorage<?> dispositions, Collection<Long> c, Comparator comparator)
    {
        // The order of the result comes from the storage, not from c. IDs in c that the storage
        // doesn't list are dropped.
        List<Long> dispIds = new ArrayList<Long>(c);
        dispIds = DispositionUtils.sortDispositionIds(dispositions, dispIds, comparator);
        JList list = UIUtils.createList(dispIds.toArray());

        list.setCellRenderer(new DispositionCellRenderer(new Id2NameListCellRenderer(dispositions, CCImageCache.getSingleton().getIcon("resources/images/nodes/Disposition/16.png"))));
        return list;
    }

    public static JList createDispositionList(ObjectStorage<?> dispositions, Comparator comparator)
    {
        // With no explicit set, every stored disposition is listed. The IDs are sorted here and
        // then filtered against themselves in the three-argument overload.
        return DispositionUtils.createDispositionList(dispositions, DispositionUtils.getSortedDispositionIds(dispositions, comparator), comparator);
    }

    public static List<Long> sortDispositionIds(ObjectStorage<?> dispositions, Collection<Long> toSort, Comparator comparator)
    {
        // The storage decides the order, and toSort only decides membership. Duplicates in toSort
        // therefore have no effect.
        List<Long> disps = dispositions.getIDsSortedByTypeAndName(comparator);
        disps.retainAll(toSort);
        return disps;
    }

    public static List<Long> getSortedDispositionIds(ObjectStorage<?> dispositions, Collection<Long> toExclude, Comparator comparator)
    {
        List<Long> disps = dispositions.getIDsSortedByTypeAndName(comparator);
        // A null exclusion set removes nothing.
        if (toExclude != null)
        {
            disps.removeAll(toExclude);
        }
        return disps;
    }

    public static List<Long> getSortedDispositionIds(ObjectStorage<?> dispositions, Comparator comparator)
    {
        return getSortedDispositionIds(dispositions, null, comparator);
    }

    public static <TDisposition extends IdObject<Long>> Collection<TDisposition> getDispositionsByIds(
            Collection<Long> ids,
            Getter<Long, TDisposition> dispositionGetter)
    {
        // IDs for which the getter returns null are skipped, so the result can be shorter than
        // ids. It follows the iteration order of ids.
        Collection<TDisposition> dispositions = new ArrayList<TDisposition>(ids.size());
        for (Long id : ids)
        {
            TDisposition disposition = dispositionGetter.get(id);
            if (disposition != null)
            {
                dispositions.add(disposition);
            }
        }
        return dispositions;
    }

    public static Collection<Long> getSystemDispositionIds(ObjectStorage<? extends PDDispositionValue> dispositionStorage)
    {
        // Only dispositions marked as system are kept, in the storage's iteration order.
        List<PDDispositionValue> values = new ArrayList<PDDispositionValue>(dispositionStorage.getValues());
        Collection<Long> result = new ArrayList<Long>(values.size());
        for(PDDispositionValue value:values){
            if(value.isSystem()){
                result.add(value.getId());
            }
        }
        return result;
    }
}
