/*
 * Runs one campaign operation as a Runnable in a fixed order. It skips when no campaign is
 * defined, then checks the current state against the allowed states. It then locks the campaign,
 * asks for confirmation in prepare, runs the subclass's execute, and unlocks. Each exception is
 * logged and, except RemoteException, shown as a specific warning or error dialog on the
 * callback's frame. The callback supplies campaign data and is told operationFailed whenever
 * execute does not complete, including when no campaign is defined or confirmation is declined.
 * Subclasses supply the allowed states, the message patterns and execute.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.AnsMachineTimeoutIsInvalidException;
import com.syratec.cc.interfaces.AutodialCampaignSuppressedException;
import com.syratec.cc.interfaces.BothIVRAndPromptAreSpecifiedInDispoException;
import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.DialProfileDoesNotExistException;
import com.syratec.cc.interfaces.DialingListIsEmptyException;
import com.syratec.cc.interfaces.ExtensionIncorrectFormatException;
import com.syratec.cc.interfaces.ExtensionLengthTooLargeException;
import com.syratec.cc.interfaces.ExtensionLengthTooSmallException;
import com.syratec.cc.interfaces.IVRScriptNotFoundException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.interfaces.IllegalCampaignTypeException;
import com.syratec.cc.interfaces.IsNotLockOwnerException;
import com.syratec.cc.interfaces.MaintenanceModeStartedException;
import com.syratec.cc.interfaces.MaxRunningCampaignsException;
import com.syratec.cc.interfaces.ObjectAlreadyLockedException;
import com.syratec.cc.interfaces.ProhibitedDialingModeException;
import com.syratec.cc.interfaces.PromptNotFoundException;
import com.syratec.cc.interfaces.WrapupDispositionIsNotRelatedWithCampaignException;
import com.syratec.cc.ui.ExceptionsTranslator;
import com.syratec.cc.ui.RoledUserNameGetter;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.ejb.FinderException;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

abstract class AbstractCampaignTask
    implements Runnable {

  private static final Logger LOG = new Logger(AbstractCampaignTask.class);

  private final CampaignCallback callback;
  /**
   * States accepted by checkState; an empty array rejects every campaign.
   */
  private final int[] validStates;
  /**
   * Each of these three patterns is formatted with the campaign name as its only argument: the
   * title of generic error dialogs, the invalid-state warning and the confirmation question.
   */
  private final String taskFormatString;
  private final String errorMsg;
  private final String questionMsg;

  AbstractCampaignTask(CampaignCallback callback, int[] validStates, String taskFormatString, String errorMsg, String questionMsg) {
    LOG.entering("AbstractCampaignTask", callback, validStates.length, taskFormatString, errorMsg, questionMsg);

    this.callback = callback;
    this.validStates = validStates;
    this.taskFormatString = taskFormatString;
    this.errorMsg = errorMsg;
    this.questionMsg = questionMsg;
  }

  @Override
  public void run() {
    LOG.entering("run");

    // Starts as true, so every early return and every caught exception reaches
    // callback.operationFailed in the outer finally; only a completed execute clears it.
    boolean operationFailed = true;

    try {
      if (!callback.isCampaignDefined()) {
        return;
      }
      // A state outside validStates is reported with errorMsg, and no lock is taken.
      if (!checkState()) {
        Five9OptionPane.showWarningDialog(callback.getFrame(), MessageFormat.format(errorMsg, callback.getCampaignName()));
        return;
      }

      try {
        // The lock is taken before the confirmation dialog, so the campaign stays locked while the
        // user decides.
        callback.lockCampaign();
        try {
          if (prepare()) {
            execute();
            operationFailed = false;
          }
        } finally {
          // Unlock runs even when prepare or execute throws, so the catch blocks run only after
          // the lock is released. An exception thrown by unlock itself replaces the original one.
          callback.unlockCampaign();
        }
      } catch (ObjectAlreadyLockedException e) {
        LOG.error("Campaign operation failed: ", e);
        // Turns the lock owner reported in the exception into a display name through the user
        // storage.
        RoledUserNameGetter getter = new RoledUserNameGetter(callback.getUsers());
        String owner = getter.get(e.getLockOwner());
        Five9OptionPane.showWarningDialog(callback.getFrame(), MessageFormat.format(Messages.WARN_USER_LOCKED_CAMPAIGN, owner, callback.getCampaignName()));
      } catch (DialingListIsEmptyException e) {
        LOG.error("Campaign operation failed: ", e);
        UIUtils.showErrorMessage(callback.getFrame(), MessageFormat.format(MessageConstants.MSG_OUTB_CAMPAING_CANNT_BE_STARTED, callback.getCampaignName()));
      } catch (final DialProfileDoesNotExistException e) {
        LOG.error("Campaign operation failed: ", e);
        UIUtils.showErrorMessage(callback.getFrame(), MessageConstants.MSG_VAILD_PROFILE_SELECTED);
      } catch (IllegalCampaignStateException e) {
        LOG.error("operation cannot be completed because a campaign has inappropriate state", e);
        UIUtils.showErrorMessage(callback.getFrame(), Messages.MSG_ILLEGAL_CAMPAIGN_STATE);
      } catch (IllegalCampaignTypeException e) {
        LOG.error("campaign's type is wrong", e);
        UIUtils.showErrorMessage(callback.getFrame(), Messages.MSG_ILLEGAL_CAMPAIGN_TYPE);
      } catch (CampaignDoesNotExistException e) {
        LOG.error("Campaign does not exist", e);
        UIUtils.showErrorMessage(callback.getFrame(), Messages.MSG_CAMPAIGN_DOES_NOT_EXIST);
      } catch (CanNotCreateCampaignMgrInstanceException e) {
        LOG.error("it is like internal server error", e);
        UIUtils.showErrorMessage(callback.getFrame(), Messages.MSG_CANT_CREATE_CAMPAIGN_MANAGER_INSTANCE);
      } catch (MaxRunningCampaignsException e) {
        LOG.error("server cannot start campaign because Max Running Campaigns limit reached", e);
        UIUtils.showErrorMessage(callback.getFrame(), Messages.MSG_MAXIMUM_NUMBER_OF_RUNNING_CAMPAIGN_HAS_BEEN_REACHED);
      } catch (MaintenanceModeStartedException e) {
        LOG.error("server cannot complete operation because maintenance started", e);
        UIUtils.showErrorMessage(callback.getFrame(), Messages.MSG_MAINTEANCE_MODE_STARTED);
      } catch (CampaignException | IsNotLockOwnerException | FinderException |
          ExtensionLengthTooSmallException | ExtensionLengthTooLargeException | ExtensionIncorrectFormatException |
          BothIVRAndPromptAreSpecifiedInDispoException | PromptNotFoundException | IVRScriptNotFoundException |
          AnsMachineTimeoutIsInvalidException | WrapupDispositionIsNotRelatedWithCampaignException e) {
        LOG.error("Campaign operation failed: ", e);
        // These exceptions share one dialog: the title comes from taskFormatString with the
        // campaign name, and the body is the exception's translated text.
        UIUtils.displayError(callback.getFrame(), MessageFormat.format(taskFormatString, callback.getCampaignName()), ExceptionsTranslator.translate(e), false);
      } catch (ProhibitedDialingModeException e) {
        LOG.error("Campaign operation failed: ", e);
        // Preview mode refused because of an auto-dial configuration gets the features message;
        // any other prohibited mode gets the dialing-mode message.
        UIUtils.displayError(callback.getFrame(), MessageFormat.format(taskFormatString, callback.getCampaignName()), e.getProhibitedDialingMode() == CampaignAttributes.DialingMode.PREVIEW && e.isAutoDialConfiguration() ? Messages.ERR_INVALID_CAMPAIGN_FEATURES_CANT_START : Messages.ERR_INVALID_DIALING_MODE_CANT_START, false);
      } catch (AutodialCampaignSuppressedException e) {
        LOG.error("Campaign operation failed: ", e);
        UIUtils.displayError(callback.getFrame(), MessageFormat.format(taskFormatString, callback.getCampaignName()), Messages.ERR_AUTODIAL_CAMPAIGNS_PROHIBITED, false);
      } catch (RemoteException e) {
        LOG.warn(e);
      }
    } finally {
      if (operationFailed) {
        callback.operationFailed();
      }
    }
  }

  /**
   * Default confirmation step that subclasses may override; returning false skips execute and
   * counts as a failure.
   */
  protected boolean prepare()
      throws CampaignException, CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException {
    LOG.entering("prepare");

    boolean result = true;

    // Any answer other than Yes, including closing the dialog, declines.
    if (JOptionPane.showConfirmDialog(callback.getFrame(), new JLabel(MessageFormat.format(questionMsg, callback.getCampaignName())), UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
      result = false;
    }

    LOG.exiting("prepare", result);

    return result;
  }

  /**
   * Performs the server call while the campaign is locked; the exceptions it declares are matched
   * by the catch blocks in run.
   */
  protected abstract void execute() throws RemoteException, FinderException, CampaignException,
      ExtensionLengthTooSmallException, ExtensionLengthTooLargeException, ExtensionIncorrectFormatException,
      BothIVRAndPromptAreSpecifiedInDispoException, PromptNotFoundException, IVRScriptNotFoundException,
      AnsMachineTimeoutIsInvalidException, IllegalCampaignStateException, IllegalCampaignTypeException,
      CampaignDoesNotExistException, CanNotCreateCampaignMgrInstanceException, MaxRunningCampaignsException,
      MaintenanceModeStartedException, WrapupDispositionIsNotRelatedWithCampaignException, ProhibitedDialingModeException,
      AutodialCampaignSuppressedException;

  /**
   * Returns true when the callback's current state equals any entry of validStates; the state is
   * read again for each entry compared.
   */
  private boolean checkState() {
    LOG.entering("checkState");

    boolean result = false;
    for (int validState : validStates) {
      if (callback.getCampaignState() == validState) {
        result = true;
        break;
      }
    }

    LOG.exiting("checkState", result);
    return result;
  }
}
