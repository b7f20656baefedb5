/*
 * Handles a portal URL request for objects to replicate and turns the user's choices into a
 * replication package. handlePortalURL asks the location model for the available sites, capture
 * modes, per-mode owner-transfer flags and business objects, then shows a dialog holding a
 * ReplicationPanel built from them. When that dialog's OK button fires, actionPerformed may first
 * save the session, then reads and checks the panel's choices and asks the same model to create
 * the package. The dialog, panel and catlet fields are set in handlePortalURL and read in
 * actionPerformed, so handlePortalURL must run first.
 */
package com.lanvebex.replication;

import com.lanvebex.catweb.base.catlet.ICATlet;
import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.catweb.base.net.url.PortalURLHandler;
import com.lanvebex.catweb.base.util.CommonSupport;
import com.lanvebex.catweb.base.util.Trace;
import com.lanvebex.catweb.portalDesktop.catlet.ApplicationController;
import com.lanvebex.enovia.util.EnoviaLanguage;
import com.lanvebex.location.model.ENOVLocationModel;
import com.lanvebex.location.util.LocationLanguage;
import com.lanvebex.replication.view.ReplicationPanel;
import com.lanvebex.vpm.GenericSession.ENOVGenericSession;
import com.lanvebex.vpm.base.awt.CATJOvalButtonPane;
import com.lanvebex.vpm.base.awt.OKCancelCommandDialogNoClose;
import com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes.XNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

public class SendToExternalSites implements PortalURLHandler, ActionListener
{

	protected OKCancelCommandDialogNoClose _Dialog;
	protected ReplicationPanel _replicationPanel;

	private ENOVLocationModel _locationModel;
	/**
	 * Taken from the application controller in handlePortalURL; actionPerformed shows the package
	 * creation result on its status bar.
	 */
	private ICATlet curCatlet_;

	private Trace trace =
		Trace.getInstance("Locations");

	public static String DIALOG_TITLE_STR =
		LocationLanguage.getWidgetsString("replicationDialogTitle");
	public static String REPLICATION_SUCCESS =
		LocationLanguage.getMessagesString("replicationSuccess");
	public static String REPLICATION_FAILURE =
		LocationLanguage.getMessagesString("replicationFailure");

	private final static String okLabel =
		EnoviaLanguage.getDocMessage("CmdOK");
	private final static String cancelLabel =
		EnoviaLanguage.getDocMessage("CmdCancel");

	public SendToExternalSites()
	{
		// One model serves both the site and capture mode lookup and the later package creation.
		_locationModel =
			new ENOVLocationModel(
				CommonSupport.getClientId(),
				CommonSupport.getServerHost());
	}

	public void actionPerformed(ActionEvent event)
	{

		// The listener is registered only on the OK button, so events from any other source have
		// no effect.
		if (event.getSource().equals(_Dialog.OKButton))
		{
			// Stays 0 when any check below fails; the block after the checks then shows
			// packageCreationErrorStr.
			int packageCreated = 0;
			String packageCreationErrorStr = null;

			// With unsaved changes the user must confirm a save first; the second button, cancel,
			// is the default.
			if (ENOVGenericSession.isSaveNeeded())
			{
				String[] btns = { okLabel, cancelLabel };
				int res =
					CATJOvalButtonPane.showOptionDialog(
						null,
						LocationLanguage.getWidgetsString("saveDialogMessage"),
						LocationLanguage.getWidgetsString("saveDialogTitle"),
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE,
						null,
						btns,
						btns[1]);
				// Any answer other than the first button closes the dialog without creating a
				// package.
				if (res != 0)
				{
					System.out.println("DEV::no save, exiting");
					_Dialog.closeDialog();
					return;
				}
				else
				{
					// The cache is flushed only after a successful save, and a flush exception is
					// printed without stopping the replication.
					if (ENOVGenericSession.saveSession())
					{
						try
						{
							ENOVGenericSession.flushCache();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}

			String[] selectedSites = _replicationPanel.getSelectedSites();
			String name = _replicationPanel.getPackageName();
			String captureMode = _replicationPanel.getCaptureMode();
			XNode[] bos = _replicationPanel.getBOs();
			String repeated;
			if (_replicationPanel.isReplicateAlways())
			{
				repeated = "yes";
			}
			else
			{
				repeated = "no";
			}

			// The checks run in this order and the first one that fails picks the message. For
			// example, a name of "   " trims to length 0 and gives noPackageName.
			if (bos != null)
			{
				if (selectedSites != null)
				{
					if ((name != null) && (name.trim().length() > 0))
					{
						if ((captureMode != null)
							&& (captureMode.trim().length() > 0))
						{
							String transferOwner = "false";
							if (_replicationPanel.isTransferOwner())
							{
								transferOwner = "true";
							}

							// Set before the call, so a failed creation is reported on the status
							// bar rather than through the error message below.
							packageCreated = 1;
							if (_locationModel
								.createReplicationPackage(
									name,
									captureMode,
									repeated,
									transferOwner,
									bos,
									selectedSites))
							{
								curCatlet_.displayStatusBarMessage(
									REPLICATION_SUCCESS);
							}
							else
							{
								curCatlet_.displayStatusBarMessage(
									REPLICATION_FAILURE);
							}

							// The dialog closes only after an attempt; on a failed check it stays
							// open so the user can correct the input.
							_Dialog.closeDialog();
						}
						else
						{
							packageCreationErrorStr =
								LocationLanguage.getMessagesString(
									"noCaptureModeSelected");
						}
					}
					else
					{
						packageCreationErrorStr =
							LocationLanguage.getMessagesString("noPackageName");
					}
				}
				else
				{
					packageCreationErrorStr =
						LocationLanguage.getMessagesString("noSitesSelected");
				}
			}

			if (packageCreated == 0)
			{
				CommonSupport.sendNonAckMessage(
					1,
					packageCreationErrorStr);
			}
		}
	}

	public void handlePortalURL(PortalURL[] bos)
	{
		trace.println("handlePortalURL is called for ReplicateObjects");
		// Returns before any field is touched, so an earlier dialog's state is left as it was.
		if ((bos == null) || (bos.length == 0))
		{
			trace.println("No data available");
			return;
		}

		trace.println("Number of available objects is " + bos.length);

		ApplicationController appContr = ApplicationController.getInstance();

		curCatlet_ = appContr.getActiveCATlet();
		trace.println("the catlet is " + curCatlet_);
		// Without an active catlet there is nowhere to report the result, so no dialog is shown.
		if (curCatlet_ == null)
		{
			trace.println("no catlet - exit");
			return;
		}

		XNode[] xNodes = null;
		Vector boV = new Vector();
		Vector locationsV = new Vector();
		Vector captureModesV = new Vector();
		Vector captureModeOwnerTransferV = new Vector();
		// The model fills the four vectors; when it returns false no dialog is shown.
		if (_locationModel
			.retrieveSiteAndCaptureModeList(
				bos,
				locationsV,
				captureModesV,
				captureModeOwnerTransferV,
				boV))
		{
			String[] locations;

			//verify data
			if ((locationsV == null) || (boV == null))
			{
				return;
			}

			// The user is told there are no sites, while an empty object list below returns
			// without a message.
			if (locationsV.size() <= 0)
			{
				trace.println("site list is empty");
				CommonSupport.sendNonAckMessage(
					1,
					LocationLanguage.getMessagesString("noSites"));
				return;
			}

			locations = new String[locationsV.size()];
			locationsV.copyInto(locations);
			trace.println(
				"Number of sites available is " + locations.length);

			if (boV.size() <= 0)
			{
				trace.println("BO list is empty");
				return;
			}

			xNodes = new XNode[boV.size()];
			boV.copyInto(xNodes);
			trace.println("Number of BOs available is " + xNodes.length);

			// Each call builds a new dialog and panel and replaces the fields, so actionPerformed
			// always works on the latest pair.
			_Dialog =
				new OKCancelCommandDialogNoClose(
					CommonSupport.getMainFrame(),
					DIALOG_TITLE_STR);
			_Dialog.OKButton.addActionListener(
				this);
			_replicationPanel =
				new ReplicationPanel(
					locations,
					captureModesV,
					captureModeOwnerTransferV,
					xNodes);
			_Dialog.add("Center", _replicationPanel);
			_Dialog.linkToComponent(
				CommonSupport.getMainFrame());
			_Dialog.centerDialog();

			_Dialog.show();
		}
	}

}
