/*
 * Runs a step-by-step Swing dialog that takes the user through a set of worksheet questions, one
 * panel per question, and collects the typed answers. createPanels builds a panel, an input
 * component and a numeric hotkey for each question. The controller validates input before Next and
 * Finish, and getNextPanelDescriptor picks the following step, jumping to another question when
 * one of its answer criteria is met. A stack of visited panel identifiers, pushed by Next and by
 * hotkey jumps, supplies the Back target. Each time a panel is shown, its text is rebuilt from
 * earlier answers and customer field values, and the question is marked as answered, so
 * getAnswers, read after start(), returns only visited questions.
 */
package com.syratec.cc.ui;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.formatter.FormatterUtils;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.AnswerCriteriaValue;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.WorksheetUtils;
import com.syratec.cc.ui.common.crmfieldtype.TypeException;
import com.syratec.cc.ui.common.crmfieldtype.TypeSettings;
import com.syratec.cc.ui.common.crmfieldtype.TypedComponent;
import com.syratec.cc.ui.common.crmfieldtype.TypedComponentFactory;
import com.syratec.cc.ui.common.crmfieldtype.ValueChangeListener;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.i18n.Translator;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.LongHotkeyProcessor;
import com.syratec.ui.UIUtils;
import com.syratec.ui.wizard.Wizard;
import com.syratec.ui.wizard.WizardController;
import com.syratec.ui.wizard.WizardPanelDescriptor;
import com.syratec.util.Log;
import com.syratec.util.StrUtils;
import com.syratec.util.StringFieldKeeper;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class WorksheetWizard extends Wizard {
    private static final Logger LOG = Logger.getLogger(WorksheetWizard.class);

    /**
     * Stores wizard panels and sequentially uses them
     * by calling getNextPanelDescriptor().
     */
    private final List<WorksheetPanelDescriptor> panels = new ArrayList<WorksheetPanelDescriptor>();
    /**
     * Identifiers of panels left by Next or by a hotkey jump, most recent on top; Back moves to
     * the top entry and then pops it.
     */
    private final Stack<Object> backlog = new Stack<Object>();
    /**
     * Questions keyed by their 1-based idx minus one, so iteration runs in ascending idx order and
     * keys are 0-based step numbers; a second question with the same idx replaces the first.
     */
    private final TreeMap<Integer, PDQuestionValue> questionMap = new TreeMap<Integer, PDQuestionValue>();
    /**
     * Input component per question keyed by the 1-based idx, not the 0-based questionMap key; the
     * value is null for a question without a data type.
     */
    private final Map<Integer, TypedComponent> answers = new HashMap<Integer, TypedComponent>();
    /**
     * Used to map a String key (the 1-based position of a panel)
     * to a PanelDescriptor identifier (the question name).
     */
    private final Map<String, Object> hotkeysMap = new HashMap<String, Object>();
    /**
     * Turns typed digit strings into jumps via hotkeysMap; created in init and started only after
     * the dialog is shown in start().
     */
    private LongHotkeyProcessor longHotkeyProcessor;
    /**
     * Supplies customer field values for placeholder substitution in question text; null turns
     * that substitution off.
     */
    private StringFieldKeeper fieldKeeper;
    /**
     * Ids of questions whose panel has been displayed at least once; getAnswers reports only
     * these.
     */
    private final HashSet<Long> answeredQuestions = new HashSet<Long>();
    private final TypeSettings typeSettings;

    /**
     * Panel for one question: a bold caption row, a scrolling read-only HTML pane for the question
     * text and, when a component is given, the answer input on a third row.
     */
    private static class WorksheetPanel extends JPanel {
        private final JEditorPane editorPane;

        private String question;
        private final TypedComponent component;

        public WorksheetPanel(String caption, String question, TypedComponent component) {
            super(new GridBagLayout());

            this.component = component;

            GridBagConstraints constraints = new GridBagConstraints();
            constraints.insets = com.syratec.ui.UIConstants.SMALL_INSETS;
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.weightx = 1.0;
            constraints.weighty = 0.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            JLabel l = new JLabel();
            l.setFont(l.getFont().deriveFont(Font.BOLD));
            UIUtils.makeNoHTML(l);
            l.setText(caption);
            add(l, constraints);

            constraints.gridx = 0;
            constraints.gridy++;
            constraints.weighty = // if other component is a list use 40% of free space
            		(component != null && component.getComponent() instanceof JList) ? 0.4 : 1;
            constraints.fill = GridBagConstraints.BOTH;
            editorPane = new JEditorPane();
            editorPane.setEditable(false);
            // treat text as html content
            editorPane.setContentType("text/html");
            // for display properties to be used (like default font)
            editorPane.putClientProperty("JEditorPane.honorDisplayProperties", java.lang.Boolean.TRUE);
            editorPane.setBorder(null);
            UIUtils.setComponentDefaultBackground(editorPane);
            setQuestion(question);

            JScrollPane scrollingEditorPane = new JScrollPane(editorPane);
            scrollingEditorPane.setBorder(BorderFactory.createEmptyBorder(7, 0, 7, 0));
            UIUtils.setComponentDefaultBackground(scrollingEditorPane);
            scrollingEditorPane.getViewport().setOpaque(false);
            add(scrollingEditorPane, constraints);
            if (component != null) {
            	constraints.gridx = 0;
                constraints.gridy++;
            	// A list shares the vertical space 60/40 with the text pane and scrolls on its
            	// own; any other component keeps its preferred height and takes no extra space.
            	if (component.getComponent() instanceof JList) {
            		constraints.fill = GridBagConstraints.BOTH;
            		constraints.weighty = 0.6;    // 60% for the list
            		JScrollPane scrollableComponent = new JScrollPane(component.getComponent());
            		UIUtils.setComponentDefaultBackground(scrollableComponent);
            		scrollableComponent.getViewport().setOpaque(false);
            		add(scrollableComponent, constraints);
                } else {
                	constraints.fill = GridBagConstraints.HORIZONTAL;
                	constraints.weighty = 0;
                	add(component.getComponent(), constraints);
                }
            }

            setBorder(new EmptyBorder(com.syratec.ui.UIConstants.INSETS));
        }

        /**
         * Newlines become <br> because the pane renders HTML, where a plain newline would collapse
         * into a space; null shows an empty pane.
         */
        public void setQuestion(String question) {
            this.question = null;
            if (question != null) {
                this.question = question
                        .replaceAll("\n","<br>");//wrap, not truncate
            }
            updateEditorPaneText();
        }
        
        /**
         * The focus request is deferred to the event queue so it runs after the panel has been
         * switched in and is showing; a component that is not showing cannot take focus.
         */
        public void setFocus() {
        	SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (component != null) {
						component.getComponent().requestFocusInWindow();
					}
				}
			});
        }

        private void updateEditorPaneText() {
            editorPane.setText(question == null ? "" : question);
            // Moves the caret to the start so a long question is shown from its top.
            editorPane.setCaretPosition(0);
        }
    }

    /**
     * Wizard step for one question, identified by the question name; its Next and Back targets
     * come from the enclosing wizard's branching rules and backlog.
     */
    private class WorksheetPanelDescriptor extends WizardPanelDescriptor {
        private final PDQuestionValue question;

        /**
         * The label in the step list is idx and name, e.g. idx 3 named Budget gives "3. Budget";
         * the hotkey digit instead comes from the position in panels, so the two match only when
         * questions arrive in idx order.
         */
        public WorksheetPanelDescriptor(PDQuestionValue question, TypedComponent component) {
            super(question.getName(), new WorksheetPanel(question.getName(),
                    question.getDescription(), component),
                 //append position to see it when choosing by numbers
                 Integer.valueOf(question.getIdx()).toString() + ". " + question.getName());
            this.question = question;
            if (component != null) {
	            // Every value change re-runs the controller's button rules for the current panel.
	            component.addListener(new ValueChangeListener() {
					@Override
					public void valueChanged(String text) {
						updateWizardButtons();
					}
				});
            }
        }

        @Override
        public Object getNextPanelDescriptor() {
            return WorksheetWizard.this.getNextPanelDescriptor(this);
        }

        @Override
        public Object getBackPanelDescriptor() {
            return WorksheetWizard.this.getBackPanelDescriptor(this);
        }

        /**
         * Marks the question answered before it is shown, so a visited question is reported by
         * getAnswers even if left blank. It then rebuilds the text from the latest answers and
         * customer data and focuses the input.
         */
        @Override
        public void aboutToDisplayPanel() {
            answeredQuestions.add(question.getId());
            updateDynamicText(this);
            getWorksheetPanel().setFocus();
        }

        public WorksheetPanel getWorksheetPanel() {
            return (WorksheetPanel)getPanelComponent();
        }

        public PDQuestionValue getQuestion() {
            return question;
        }
    }

    /**
     * How Cancel and window closing behave. CONFIRM ignores the window close button and asks
     * before cancelling. CLOSE cancels directly through the plain controller.
     */
    public enum CancelOption {
        CONFIRM, CLOSE
    }

    /**
     * typeSettings is assigned before init because createPanels and answer formatting read it; the
     * Dialog-owned constructor below does the same.
     */
    public WorksheetWizard(Frame owner, String campaignName,
            CancelOption cancelOption, Collection<PDQuestionValue> questions,
            Map<Long, String> initialData,
            StringFieldKeeper fieldKeeper,
            TypeSettings typeSettings) {
        super(owner);
        this.typeSettings = typeSettings;
        init(campaignName, cancelOption, questions, initialData, fieldKeeper);
    }

    public WorksheetWizard(Dialog owner, String campaignName,
            CancelOption cancelOption, Collection<PDQuestionValue> questions,
            Map<Long, String> initialData,
            StringFieldKeeper fieldKeeper,
            TypeSettings typeSettings) {
        super(owner);
        this.typeSettings = typeSettings;
        init(campaignName, cancelOption, questions, initialData, fieldKeeper);
    }

    /**
     * Shows the dialog. It sets the in-progress return code, sizes the dialog with a 700x500
     * default handed to WindowPersistence and centres it on its owner. It then selects the first
     * question and starts hotkey listening once setVisible returns.
     */
    public void start() {
        // 3: in progress
        returnCode = 3;
        wizardDialog.pack();
        new WindowPersistence<JDialog>( wizardDialog, getTitle(),
                new Dimension( 700, 500));
        wizardDialog.setLocationRelativeTo( wizardDialog.getParent());
        setCurrentPanel( panels.get(0).getPanelDescriptorIdentifier());
        wizardDialog.setVisible( true);
        longHotkeyProcessor.start( wizardDialog);
    }

    /**
     * Builds answers keyed by question id in ascending idx order, which the LinkedHashMap keeps.
     * Unvisited questions are omitted. A question whose value cannot be read contributes an empty
     * string, because getAnswer catches its own errors.
     */
    public Map<Long, String> getAnswers() {
        Map<Long, String> worksheet = new LinkedHashMap<Long, String>();
        for (PDQuestionValue question : questionMap.values()) {
        	if (answeredQuestions.contains(question.getId())) {
                try {
                    worksheet.put(question.getId(), getAnswer(question));
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                    LOG.trace(MessageFormat.format( MessageConstants.MSG_ERR_GETTING_WORKSHEET, e.toString()), e );
                }
        	}
        }
        return worksheet;
    }

    public boolean isInProgress() {
        return getReturnCode() == IN_PROGRESS_CODE;
    }

    public boolean isFinished() {
        return getReturnCode() == FINISH_RETURN_CODE;
    }

    public boolean isCanceled() {
        return getReturnCode() == CANCEL_RETURN_CODE;
    }

    /**
     * Panels must exist before the hotkey map is used and before initial data is written into
     * their components; the controller chosen by cancelOption is set last.
     */
    private void init(String campaignName,
            CancelOption cancelOption, Collection<PDQuestionValue> questions,
            Map<Long, String> initialData,
            StringFieldKeeper fieldKeeper) {
        getDialog().setTitle(MessageFormat.format(MessageConstants.MSG_WORKSHEET_WIZARD, campaignName));

        setSeparateFinishButton( true);
        setStepNamesListVisible( true);

        Translator.applyLabelEx( backButton, Strings.ACTION_WIZARD_BACK);
        Translator.applyLabelEx( nextButton, Strings.ACTION_WIZARD_NEXT);
        Translator.applyLabelEx( finishButton, Strings.ACTION_WIZARD_FINISH);
        Translator.applyLabelEx( cancelButton, Strings.ACTION_WIZARD_CANCEL);

        createPanels(questions, typeSettings);

        // A completed hotkey string is looked up in hotkeysMap. For a known position the current
        // panel is pushed on the backlog so Back returns to it; unknown strings are ignored.
        longHotkeyProcessor = new LongHotkeyProcessor() {
                @Override
                public void pressed( String str) {
                    Object id = hotkeysMap.get( str);
                    if ( id != null) {
                        backlog.push( WorksheetWizard.this.getCurrentPanel());
                        WorksheetWizard.this.setCurrentPanel( id);
                    }
                }
            };

        // Runs after createPanels because the values go into the components it creates.
        setInitialData(initialData);
        this.fieldKeeper = fieldKeeper;

        // For CONFIRM the close button does nothing and Cancel asks a yes/no question; only Yes
        // reaches the normal cancel handling.
        switch (cancelOption) {
        case CONFIRM:
            wizardDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            setController(new WorksheetWizardController(this) {
                @Override
                public void cancelButtonPressed() {
                    if (JOptionPane.showConfirmDialog(WorksheetWizard.this.getDialog(),
                            MessageConstants.MSG_REALLY_CANCEL_THIS_WORKSHEET, UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        super.cancelButtonPressed();
                    }
                }
            });
            break;
        case CLOSE:
            setController(new WorksheetWizardController(this));
            break;
        }
    }

    /**
     * Handles each question in the collection's order. It indexes the question by idx, creates an
     * input component from its data type, restrictions and view type, registers its panel and
     * gives it a hotkey. The collection must not be empty, since the first panel is selected
     * afterwards.
     */
    private void createPanels(Collection<PDQuestionValue> questions, TypeSettings typeSettings) {
        for (PDQuestionValue question : questions) {
        	questionMap.put(question.getIdx() - 1, question);
        	
        	TypedComponent component;
            if (question.getDataType() == null) {
            	component = null;
            } else {
                component = TypedComponentFactory.createWorksheetComponent(question.getDataType(),
                        question.getFieldRestrictions(),
                        question.getViewType(), typeSettings);
            }
            answers.put(question.getIdx(), component);
            
            WorksheetPanelDescriptor wpd;
            registerWizardPanel(question.getName(), wpd = new WorksheetPanelDescriptor(question, component));
            panels.add(wpd);
            // Hotkey keys are the 1-based position in panels, e.g. the third question added is
            // reached by typing 3.
            hotkeysMap.put(Integer.valueOf(panels.size()).toString(), question.getName());
        }
        setCurrentPanel(panels.get(0).getPanelDescriptorIdentifier());
    }

    /**
     * Copies stored values, looked up by question id, into each component; a missing id passes
     * null to setText. A value the type rejects and a question without a component are each logged
     * and skipped.
     */
    private void setInitialData(Map<Long, String> initialData) {
        Log.entering(LOG, WorksheetWizard.class, "setInitialData");
        if (initialData != null) {
            for (PDQuestionValue question : questionMap.values()) {
            	try {
            		answers.get(question.getIdx()).setText(initialData.get(question.getId()));
                } catch (TypeException exc) {
                	LOG.warn("Trying to set incorrect data to the TypedComponent: " + exc.getMessage());
                } catch (NullPointerException exc) {
                	LOG.warn("Answer component is null", exc);
                }
            }
            
        }
    }

    /**
     * Question text is first filled with earlier answers, then with customer field values, and the
     * result replaces the panel text.
     */
    private void updateDynamicText(WorksheetPanelDescriptor wpd) {
        Log.entering(LOG, WorksheetWizard.class, "updateDynamicText", wpd);
        wpd.getWorksheetPanel().setQuestion(
                        updateWorksheetTextWithCustomerData(
                                updateWorksheetTextWithAnswers(wpd.getQuestion())));
    }

    /**
     * Returns text unchanged when it is null or no field keeper was supplied.
     */
    private String updateWorksheetTextWithCustomerData(String text) {
        Log.entering(LOG, WorksheetWizard.class, "updateWorksheetTextWithCustomerData", text);
        if (text != null && fieldKeeper != null) {
            text = StrUtils.substituteFieldHolders( text, fieldKeeper);
        }
        Log.exiting(LOG, WorksheetWizard.class, "updateWorksheetTextWithCustomerData", text);
        return text;
    }

    /**
     * Replaces each answer placeholder, the MSG_AT_WORKSHEET pattern formatted with a question
     * name, with that question's answer in display form. headMap(idx) covers the 0-based keys
     * below idx, so for idx 3 it takes keys 0, 1 and 2, i.e. questions with idx 1 to 3, including
     * this one.
     */
    private String updateWorksheetTextWithAnswers(PDQuestionValue question) {
        if (question == null) {
            return null;
        }
        String description = question.getDescription();
        if (description == null) {
            return null;
        }
        for (PDQuestionValue previous :
                questionMap.headMap(question.getIdx()).values()) {
            if ( previous == null) {
            	continue;
            }
            description = description.replace(MessageFormat.format( com.syratec.constants.client.nt.
                    MessageConstants.MSG_AT_WORKSHEET, previous.getName()),
                    getAnswerUIText(previous));
        }
        return description;
    }

    /**
     * Returns the component text trimmed, or an empty string when it is null. Any failure,
     * including a null component or a TypeException for invalid input, is logged and gives an
     * empty string.
     */
    private String getAnswer(PDQuestionValue question) {
    	try {
    		TypedComponent component = answers.get(question.getIdx());
            return StringUtils.trimToEmpty(component.getText());
        } catch (Exception exc) {
        	LOG.warn("Worksheet answer is invalid: " + exc.getMessage());
        	return "";
        }
    }

    /**
     * Converts the stored form of an answer into the form shown to the user, using a formatter for
     * the question's type and the number format from typeSettings. Untyped answers and values that
     * fail conversion are returned as stored.
     */
    private String getAnswerUIText(PDQuestionValue question) {
        String answerDBText = getAnswer(question);
        if (question.getDataType() == null) {
            return answerDBText;
        }
        Formatter<?> formatter = FormatterFactory.create(question.getDataType(), question.getFieldRestrictions(), typeSettings.getNumberFormat());
        try {
            return FormatterUtils.convertFromDbToUI(formatter, answerDBText);
        } catch (ValidateException e) {
            LOG.error("Couldn't format answer " + answerDBText +
                    " for question: " + question, e);
        }
        return answerDBText;
    }

    /**
     * Returns the 0-based questionMap key of the first question, in idx order, whose name equals
     * the given one, or -1 for null, empty or unknown names; the caller uses that key as a
     * position in panels.
     */
    private int getIndexOf(String questionToSearchFor) {
        if (questionToSearchFor == null || questionToSearchFor.length() == 0) {
            return -1;
        }

        for (Integer stepIndex : questionMap.keySet()) {
        	PDQuestionValue question = questionMap.get(stepIndex);
            if (questionToSearchFor.equals(question.getName())) {
                return stepIndex;
            }
        }
        return -1;
    }

    /**
     * The default target is the next panel in list order, or FINISH after the last panel. The
     * question is looked up with the panel's list position as its questionMap key.
     */
    private Object getNextPanelDescriptor(WorksheetPanelDescriptor currentPanel) {
        Log.entering(LOG, WorksheetWizard.class, "onWizardNext", currentPanel);
        int currentStep = panels.indexOf(currentPanel);
        if (currentStep == -1) {
            throw new IllegalArgumentException("Worksheet wizard doesn't contain specified panel");
        }

        Object nextPanelId = (currentStep == panels.size() - 1) ?
                WorksheetPanelDescriptor.FINISH :
                panels.get(currentStep + 1).getPanelDescriptorIdentifier();

        PDQuestionValue question = questionMap.get(currentStep);
        Collection<AnswerCriteriaValue> criteria = question != null ? question.getAnswerCriteria() : null;
        if (question == null || criteria == null || criteria.isEmpty()) {
            return nextPanelId;
        }

        // Criteria are checked in order, and the first one met whose target is found decides the
        // jump. A met criterion naming an unknown question is logged and the scan continues. An
        // unreadable or missing component skips that criterion.
        for (AnswerCriteriaValue criterion : criteria) {
        	TypedComponent component = answers.get(question.getIdx());
        	try {
        		 if (criterion
        				 .criteriaMet(StrUtils.nonNullStr(component.getText()))) {
        		 	int idx = getIndexOf(criterion.questionToJumpTo);
            		if (idx == -1) {
            			LOG.error("Could not find step "
            					+ "\"" + criterion.questionToJumpTo + "\", "
            					+ "default to next step");
            		 	continue;
            		}
            		nextPanelId = panels.get(idx).getPanelDescriptorIdentifier();
            		break;
            	 }
            } catch (TypeException exc) {
            	LOG.warn("component value is incorrect: " + exc.getMessage());
            } catch (NullPointerException exc) {
            	LOG.warn("Answer component is null", exc);
            }
        }
        return nextPanelId;
    }

    private void updateWizardButtons() {
        // updates "enabled" state of back/next/finish/cancel buttons according to the panel rules
        getController().resetButtonsToPanelRules();
    }

    /**
     * Returns the top of the backlog without removing it, or null when it is empty;
     * backButtonPressed pops it after the move.
     */
    private Object getBackPanelDescriptor(@SuppressWarnings("unused")
	WorksheetPanelDescriptor panel) {
        if (backlog.empty()) {
        	return null;
        }
        return backlog.peek();
    }

    /**
     * Adds validation and backlog upkeep around the base controller's button handling.
     */
    private class WorksheetWizardController extends WizardController {
        public WorksheetWizardController(Wizard wizard) {
            super(wizard);
        }

        /**
         * Finish is refused, with a warning, at the first question in idx order whose component
         * rejects its current value, including questions never shown.
         */
        @Override
        public void finishButtonPressed() {
        	for (PDQuestionValue question : questionMap.values()) {
        		if (!checkAsnswer(question)) {
        			return;
        		}
            }
        	super.finishButtonPressed();
        }

        /**
         * Only the current answer is checked. On success the current panel is pushed before moving
         * so Back can return to it.
         */
        @Override
        public void nextButtonPressed() {
        	if (!checkAsnswer(((WorksheetPanelDescriptor) getCurrentPanelDescriptor()).getQuestion())) {
        		return;
        	}
        	backlog.push( WorksheetWizard.this.getCurrentPanel());
            super.nextButtonPressed();
        }

        /**
         * The base class moves to the backlog top via getBackPanelDescriptor, and only then is the
         * entry popped; popping first would expose an older entry as the Back target.
         */
        @Override
        public void backButtonPressed() {
            super.backButtonPressed();
            backlog.pop();
            resetButtonsToPanelRules();
        }

        /**
         * After the base rules run, Finish is enabled only when WorksheetUtils allows it for the
         * current question.
         */
        @Override
        public void resetButtonsToPanelRules() {
            super.resetButtonsToPanelRules();
            
            WorksheetPanelDescriptor wpd = (WorksheetPanelDescriptor) getCurrentPanelDescriptor();
            
            WorksheetWizard.this.setFinishButtonEnabled(WorksheetUtils.isFinishAllowed(wpd.question));
        }
        
        /**
         * Reading the text runs the component's validation, which reports invalid input with a
         * TypeException; the warning names the question and the reason. A question without a
         * component is always accepted.
         */
        private boolean checkAsnswer(PDQuestionValue question) {
        	try {
        		TypedComponent component = answers.get(question.getIdx());
        		if (component != null) {
        			component.getText();
        		}
        		return true;
            } catch (TypeException exc) {
            	Five9OptionPane.showWarningDialog(WorksheetWizard.this.wizardDialog, MessageFormat.format(Strings.INVALID_ANSWER_FOR_QUESTION, question.getName(), exc.getMessage()));
				return false;
        	}
        }
    }
}
