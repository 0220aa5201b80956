/*
 * Picks the combo box entry to jump to when a key is typed, comparing the key with the first
 * letter of each item's Getter text without regard to case. The search starts just after the
 * current selection, wraps to the top and stops before it, so repeated presses of one key cycle
 * through the items sharing that letter.
 */
package com.syratec.ui;

import com.syratec.util.Getter;
import com.syratec.util.StrUtils;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class GettingKeySelectionManager<TItem> implements JComboBox.KeySelectionManager
{
    private final Getter<? super TItem, String> getter;

    public GettingKeySelectionManager( Getter<? super TItem, String> getter )
    {
        this.getter = getter;
    }

    public int selectionForKey( char aKey, ComboBoxModel aModel )
    {
        // Determine start search index.
        int currentSelection = -1;
        // Finds the selected item's index by equals; with no selection, or an item not in the
        // model, the search starts at index 0.
        Object selectedItem = aModel.getSelectedItem();
        if ( selectedItem != null )
        {
            int c = aModel.getSize();
            for ( int i = 0; i < c; i++ )
            {
                if ( selectedItem.equals( aModel.getElementAt( i ) ) )
                {
                    currentSelection = i;
                    break;
                }
            }
        }
        // Make the key letter lowercase.
        aKey = (""+aKey).toLowerCase().charAt( 0 );
        // Search top down.
        for ( int i=currentSelection+1, c=aModel.getSize(); i<c; i++ )
        {
            // E.g. items apple, avocado, banana with apple selected: key A becomes a and index 1
            // matches. Pressed again from avocado, the top-down pass finds nothing and the
            // wrap-around pass returns 0. The selected item itself is never returned, so if it is
            // the only match the result is -1.
            if ( match( aKey, aModel, i ) )
            {
                return i;
            }
        }
        // Search top from the start.
        for ( int i=0; i<currentSelection; i++ )
        {
            if ( match( aKey, aModel, i ) )
            {
                return i;
            }
        }
        // Not found.
        return -1;
    }

    /**
     * Null items and items with empty text never match; the key arrives already in lower case.
     */
    private boolean match( char aKey, ComboBoxModel aModel, int i )
    {
          Object elem = aModel.getElementAt( i );
          if ( elem == null )
              return false;

          String value = getter.get( (TItem) elem );
          if ( StrUtils.isEmpty( value ) )
              return false;

          return value.toLowerCase().charAt( 0 ) == aKey;
    }
}
