/*
 * Workflow that maps each registered panel identifier to a getter, which turns the shared context
 * object into the next panel identifier. Subclasses register steps from their constructor. The
 * first step registered is the start of the chain. Next lookups run the getter against the
 * context. Back lookups walk the chain forward from the start, so both directions follow the
 * context's current state.
 */
package com.syratec.ui.wizard;

import com.syratec.util.Getter;
import com.syratec.util.PersistentGetter;

import java.util.HashMap;
import java.util.Map;

public class SimpleWizardWorkflow<TContext> implements WizardWorkflow
{
    private final TContext context;
    private final Map<Object, Getter<? super TContext, ?>> nextGetters = new HashMap<Object, Getter<? super TContext, ?>>();
    private Object firstPanelDescriptor;

    protected SimpleWizardWorkflow(TContext context)
    {
        this.context = context;
    }

    @Override
    public Object getBackPanelIdentifier(WizardPanelDescriptor currentPanelDescriptor)
    {
        return this.getBackPanelIdentifierByCurrentPanelIdentifier(currentPanelDescriptor.getPanelDescriptorIdentifier());
    }

    @Override
    public Object getNextPanelIdentifier(WizardPanelDescriptor currentPanelDescriptor)
    {
        return this.getNextPanelIdentifierByCurrentIdentifier(currentPanelDescriptor.getPanelDescriptorIdentifier());
    }

    private Object getBackPanelIdentifierByCurrentPanelIdentifier(final Object currentPanelIdentifier)
    {
        // The walk keeps the previous node while following next links until FINISH, comparing by
        // identity. With steps A→B and B→C, asking for C's back gives: next(A)=B, no match; then
        // next(B)=C, a match, so B is returned. The first step, or a step that is never reached,
        // yields null.
        for (Object backPannelDescriptor = firstPanelDescriptor, pannelDescriptor = backPannelDescriptor; pannelDescriptor != FINISH; backPannelDescriptor = pannelDescriptor)
        {
            pannelDescriptor = this.getNextPanelIdentifierByCurrentIdentifier(pannelDescriptor);
            if (pannelDescriptor == currentPanelIdentifier)
            {
                return backPannelDescriptor;
            }
        }
        return null;
    }

    private Object getNextPanelIdentifierByCurrentIdentifier(final Object currentPanelIdentifier)
    {
        final Getter<? super TContext, ?> getter = nextGetters.get(currentPanelIdentifier);
        // An identifier with no registered getter ends the chain by answering FINISH.
        return getter != null ? getter.get(context) : FINISH;
    }

    protected void registerDynamicStep(Object panelDescriptor, Getter<? super TContext, ?> nextGetter)
    {
        // Each identifier may be registered only once, so every step has a single successor rule.
        if (nextGetters.containsKey(panelDescriptor))
        {
            throw new IllegalArgumentException("panel descriptor is already registered: " + panelDescriptor);
        }
        nextGetters.put(panelDescriptor, nextGetter);
        // Only the first registration sets the start point used by the back walk.
        if (firstPanelDescriptor == null)
        {
            firstPanelDescriptor = panelDescriptor;
        }
    }

    protected void registerStaticStep(Object panelDescriptor, Object nextPanelDescriptor)
    {
        // Wraps the fixed identifier in a PersistentGetter, so static and dynamic steps share one
        // map.
        registerDynamicStep(panelDescriptor, new PersistentGetter<>(nextPanelDescriptor));
    }
}
