/*
 * Modal three-step wizard that collects a start date, an end date and a set of dispositions, then
 * hands them to the abstract resetDispositions. The wizard registers itself as its own filter, so
 * the callbacks below drive the flow. Steps advance one at a time, and on finish both dates are
 * read as milliseconds and passed on with the selected list values. Cancelling or changing steps
 * does nothing extra here.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.common.DispositionUtils;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.DateTimePanel;
import com.syratec.ui.UIUtils;
import com.syratec.ui.WizardDialog;
import com.syratec.ui.WizardFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

@SuppressWarnings("serial")
public abstract class ResetDispositionWizard extends WizardDialog implements WizardFilter {
	private JList list = null;
	private DateTimePanel after = null;
	private DateTimePanel before = null;
	
	protected ResetDispositionWizard(
			Frame owner, 
			UserFormat uf, 
			ObjectStorage<?> dispositions,
			Comparator dispositionsComparator) {
		
		super(owner, CCImageCache.getSingleton().getIcon("resources/images/campaign-big.png"), UIConstants.TITLE_RESET_DISPOSITION_WIZARD);		
		setModal(true);
				
		JPanel dispoPanel = new JPanel(new BorderLayout());
		// The list is built by DispositionUtils from the given disposition storage and comparator;
		// its selected values become the ids passed on at the end.
		list = DispositionUtils.createDispositionList(dispositions, dispositionsComparator);
		JScrollPane dispoScroll = UIUtils.createScrollPane(list);
		dispoScroll.setPreferredSize(new Dimension(300, 200));
		dispoPanel.add(dispoScroll, BorderLayout.CENTER);
		
		after = new DateTimePanel(DateTimePanel.WIDGETS);
		
		before = new DateTimePanel(DateTimePanel.WIDGETS);
		
		// Steps are shown in the order added: the after date, the before date, then the
		// disposition list.
		addStepToWizard(after,
				MessageConstants.MSG_SELECT_DATE_START_DISPOSITION,
				UIConstants.TITLE_AFTER, this);
		
		addStepToWizard(before,
				MessageConstants.MSG_SELECT_DATE_STOP_DISPOSITION,
				UIConstants.TITLE_BEFORE, this);
		
		addStepToWizard(dispoPanel,
				MessageConstants.MSG_SELECT_DISPOSITION_TO_RESET,
				UIConstants.TITLE_DISPOSITION, this);

		pack();
		setLocationRelativeTo(owner);
		// Set once the steps exist; from then on this object answers next, finish and cancel.
		setWizardFilter(this);
	}
	
	/**
	 * Always moves to the following step; no step is skipped or checked.
	 */
	public int onWizardNext(int currentStep) {
		return currentStep + 1;
	}

	public void onWizardStepChanged(int currentStep) {
	}
	
	@SuppressWarnings("unchecked")
	public boolean onWizardFinished() {
		// Both bounds are read as milliseconds from the panels' dates at the moment the wizard
		// finishes.
		Long afterMillis = new Long(after.getDate().getTimeInMillis());
		Long beforeMillis = new Long(before.getDate().getTimeInMillis());
		
		Object [] selectedDispos = list.getSelectedValues();
		// With nothing selected the wizard still closes, since it returns true, but no reset is
		// requested.
		if(selectedDispos == null || selectedDispos.length == 0)
			return true;

		
		// The selected list values are passed straight through as the id collection via an
		// unchecked cast; no conversion happens here.
		resetDispositions((Collection) Arrays.asList(selectedDispos), afterMillis, beforeMillis);
		return true;
	}

	public void onWizardCanceled() {
	}
	
	protected abstract void resetDispositions (Collection<Long> dispositionIds, Long afterMillis, Long beforeMillis);
}
