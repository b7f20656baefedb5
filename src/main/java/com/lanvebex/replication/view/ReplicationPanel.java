/*
 * Swing panel that gathers replication options: a multi-select site list, a package name, a
 * capture mode combo with its description, a replicate once or always choice, and an
 * owner-transfer checkbox. The caller's capture mode names become four-element rows in
 * captureModesV; the combo shows their display names, and getCaptureMode maps the selection back
 * to a name. Listeners uncheck owner transfer when more than one site is selected, refuse it while
 * replicate always is chosen, and enable it only for capture modes flagged "True". The constructor
 * must build captureModesV before the capture mode panel reads it, and must build every widget
 * before it re-selects the combo item.
 */
package com.lanvebex.replication.view;

import com.lanvebex.catweb.base.swing.CATButtonGroup;
import com.lanvebex.catweb.base.swing.CATJCheckBox;
import com.lanvebex.catweb.base.swing.CATJComboBox;
import com.lanvebex.catweb.base.swing.CATJLabel;
import com.lanvebex.catweb.base.swing.CATJList;
import com.lanvebex.catweb.base.swing.CATJPanel;
import com.lanvebex.catweb.base.swing.CATJRadioButton;
import com.lanvebex.catweb.base.swing.CATJTextArea;
import com.lanvebex.catweb.base.swing.CATJTextField;
import com.lanvebex.catweb.base.util.CommonSupport;
import com.lanvebex.catweb.base.util.Trace;
import com.lanvebex.catweb.tools.awt.ImageLoader;
import com.lanvebex.location.util.LocationLanguage;
import com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes.XNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ReplicationPanel extends CATJPanel implements ActionListener
{

	/**
	 * Set by createLocationPanel. Both the selection listener and actionPerformed read it.
	 */
	CATJList sites_;

	private CATJTextField packageName_;
	private CATJRadioButton replicateOnce_;
	private CATJRadioButton replicateAlways_;
	private CATJComboBox captureModes_;
	CATJCheckBox transferOwner_;
	/**
	 * Its text is replaced with the selected mode's description each time the combo fires.
	 */
	private CATJTextArea captureModeDesc_ = new CATJTextArea(2, 2);

	private Trace trace =
		Trace.getInstance("Locations");

	private XNode[] bos_;

	private JScrollPane _scrollPane;

	/**
	 * Rows of four strings built by createCaptureModeVector; the combo, getCaptureMode and
	 * actionPerformed all read them.
	 */
	private Vector captureModesV;

	//Messages NLS here
	public static final String SITE_SELECTION_STR =
		LocationLanguage.getWidgetsString("selectSites");
	public static final String AVAILABLE_SITES_STR =
		LocationLanguage.getWidgetsString("availableSites");
	public static final String RBO_LIST_STR =
		LocationLanguage.getWidgetsString("rboList");
	public static final String RBO_NAME_STR =
		LocationLanguage.getWidgetsString("rboNames");
	public static final String RBO_TYPE_STR =
		LocationLanguage.getWidgetsString("rboTypes");
	public static final String PACKAGE_NAME_STR =
		LocationLanguage.getWidgetsString("packageName");
	public static final String CAPTURE_MODE_STR =
		LocationLanguage.getWidgetsString("captureMode");
	public static final String REPLICATE_ONCE_STR =
		LocationLanguage.getWidgetsString("replicateOnce");
	public static final String REPLICATE_ALWAYS_STR =
		LocationLanguage.getWidgetsString("replicateAlways");
	public static final String TRANSFER_OWNER_STR =
		LocationLanguage.getWidgetsString("transferOwner");
	public static final String DESCRIPTION_STR =
		LocationLanguage.getWidgetsString("description");
	public static final String SIMULATE_STR =
		LocationLanguage.getWidgetsString("simulate");
	public static final Image MANDATORY_IMAGE =
		ImageLoader.loadImagefromClassRoot("Resources/priority.gif");

	public ReplicationPanel(
		String[] locations,
		Vector captureModes,
		Vector captureModeOwnerTransferVector,
		XNode[] boList)
	{

		// Kept only so getBOs can hand the same array back to the dialog's OK handler.
		bos_ = boList;

		this.setPreferredSize(new Dimension(500, 500));
		this.setMinimumSize(new Dimension(20, 20));

		this.setLayout(new BorderLayout());

		//get the data in the right format
		createCaptureModeVector(captureModes, captureModeOwnerTransferVector);

		CATJPanel captureModePanel = new CATJPanel();
		captureModePanel.setLayout(new BorderLayout());
		captureModePanel.add(createLocationPanel(locations), "Center");
		captureModePanel.add(createCaptureModePanel(), "North");

		this.add(createNamePanel(), "North");
		this.add(createRepeatedPanel(), "South");
		this.add(captureModePanel, "Center");

		// Re-selecting the current item fires the combo's action event, so actionPerformed fills
		// the description and sets the transfer checkbox for the first mode. The checkbox already
		// exists at this point because createRepeatedPanel has run.
		captureModes_.setSelectedItem(captureModes_.getSelectedItem());
	}

	public String[] getSelectedSites()
	{
		String[] locations = null;

		Vector locVector = new Vector();
		// Only String values are kept; any other kind of selected value is skipped.
		Object[] objs = sites_.getSelectedValues();
		for (int i = 0; ((objs != null) && (i < objs.length)); i++)
		{
			if (objs[i] instanceof String)
			{
				locVector.addElement(objs[i]);
			}
		}

		// Returns null, not an empty array, when nothing is selected; the OK handler treats null
		// as no sites chosen.
		if (locVector.size() > 0)
		{
			locations = new String[locVector.size()];
			locVector.copyInto(locations);
		}

		return locations;
	}

	public boolean isReplicateAlways()
	{
		boolean result = false;

		// Gives false if the radio button has not been built yet.
		if (replicateAlways_ != null)
		{
			result = replicateAlways_.isSelected();
		}

		return result;
	}

	public String getPackageName()
	{
		return packageName_.getText();
	}

	/**
	 * The combo holds display names, so the selected text is matched against column 1 and replaced
	 * by the column 0 name. When no row matches, the display text itself is returned.
	 */
	public String getCaptureMode()
	{
		String result =
			(String) captureModes_.getSelectedItem();
		String[] entry;

		for (int i = 0; i < captureModesV.size(); i++)
		{
			entry = (String[]) captureModesV.elementAt(i);
			// The first matching row wins, so if two modes share a display name, the first one's
			// name is always returned.
			if (result.equals(entry[1]))
			{
				result = entry[0];
				break;
			}
		}

		return result;
	}
	
	public boolean isTransferOwner()
	{
		return transferOwner_.isSelected();
	}

	public XNode[] getBOs()
	{
		return bos_;
	}

	/**
	 * Multi-selection is allowed here. The listener below runs on each selection change, by mouse
	 * or keys, and unchecks owner transfer once more than one site is selected.
	 */
	private CATJPanel createLocationPanel(String[] locations)
	{
		sites_ = new CATJList(locations);
		sites_.setSelectionMode(
			ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		//major hack - make sure that if the transfer box is checked, you cannot
		//to a multi site selection
		ListSelectionListener listener = new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent event)
			{
				if ((transferOwner_.isSelected())
					&& (sites_.getSelectedIndices().length > 1))
				{
					CommonSupport.sendNonAckMessage(
						1,
						LocationLanguage.getMessagesString(
							"multiSelectLocWithTransfer"));
					// The new site selection is kept and the checkbox is cleared, so the list
					// never shows more than one site while transfer is checked.
					transferOwner_.setSelected(false);
				}
			}
		};
		sites_.addListSelectionListener(listener);

		JScrollPane curScroll = new JScrollPane(sites_);
		CATJPanel curpanel = new CATJPanel();
		curpanel.add(curScroll);
		curpanel.setMinimumSize(new Dimension(10, 10));
		curScroll.setMinimumSize(new Dimension(5, 5));
		sites_.setMinimumSize(new Dimension(5, 5));
		Border raisedBevel =
			javax.swing.BorderFactory.createRaisedBevelBorder();
		curpanel.setBorder(
			new javax.swing.border.TitledBorder(
				raisedBevel,
				AVAILABLE_SITES_STR));

		return curpanel;
	}

	/**
	 * The combo items are the column 1 display names, in the same order as the rows of
	 * captureModesV.
	 */
	private CATJPanel createCaptureModePanel()
	{
		Vector captureModes = new Vector();
		String[] entry;

		for (int i = 0; i < captureModesV.size(); i++)
		{
			entry = (String[]) captureModesV.elementAt(i);
			captureModes.addElement(entry[1]);
		}

		CATJPanel result = new CATJPanel();
		GridBagLayout theGridBagLayout = new GridBagLayout();
		result.setLayout(theGridBagLayout);
		GridBagConstraints rightConstraints = new GridBagConstraints();
		rightConstraints.fill = GridBagConstraints.BOTH;

		CATJLabel captureModeLabel =
			new CATJLabel(CAPTURE_MODE_STR);
		captureModes_ = new CATJComboBox(captureModes);
		// No action event fires while the combo is being built; the constructor re-selects the
		// item at its end to produce the first one.
		captureModes_.addActionListener(this);
		rightConstraints.weightx = 1.0;
		theGridBagLayout.setConstraints(captureModeLabel, rightConstraints);
		result.add(captureModeLabel);
		// REMAINDER makes the combo the last cell of row 0, so the description row starts on a new
		// line.
		rightConstraints.gridwidth = GridBagConstraints.REMAINDER;
		theGridBagLayout.setConstraints(captureModes_, rightConstraints);
		result.add(captureModes_);

		CATJLabel captureModeDescLabel =
			new CATJLabel(DESCRIPTION_STR);
		// Reset to 1 so the description label takes only column 0 and leaves column 1 for the
		// scroll pane.
		rightConstraints.gridwidth = 1;
		rightConstraints.gridx = 0;
		rightConstraints.gridy = 1;
		theGridBagLayout.setConstraints(captureModeDescLabel, rightConstraints);
		result.add(captureModeDescLabel);
		rightConstraints.gridx = 1;
		rightConstraints.gridy = 1;
		rightConstraints.gridwidth = GridBagConstraints.REMAINDER;
		_scrollPane =
			new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		_scrollPane.setViewportView(captureModeDesc_);
		theGridBagLayout.setConstraints(_scrollPane, rightConstraints);
		result.add(_scrollPane);

		result.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());

		return result;

	}

	private CATJPanel createNamePanel()
	{
		CATJPanel result = new CATJPanel();
		result.setLayout(new GridLayout(1, 2));

		JLabel nameLabel =
			new CATJLabel(PACKAGE_NAME_STR);
		// The mandatory icon marks the package name as required, which the OK handler enforces by
		// rejecting a blank name.
		nameLabel.setIcon(new ImageIcon(MANDATORY_IMAGE));
		// Puts the text to the left of the icon.
		nameLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		packageName_ = new CATJTextField(20);
		result.add(nameLabel);
		result.add(packageName_);

		result.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());

		return result;
	}

	private CATJPanel createRepeatedPanel()
	{
		replicateOnce_ = new CATJRadioButton(REPLICATE_ONCE_STR, false);
		replicateOnce_.addActionListener(this);
		// Replicate always starts selected, so the user must choose replicate once before
		// actionPerformed allows owner transfer.
		replicateAlways_ = new CATJRadioButton(REPLICATE_ALWAYS_STR, true);
		replicateAlways_.addActionListener(this);
		ButtonGroup theGroup = new CATButtonGroup();
		theGroup.add(replicateOnce_);
		theGroup.add(replicateAlways_);

		CATJPanel result = new CATJPanel();
		result.setLayout(new GridLayout(5, 1));
		result.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());

		result.add(replicateAlways_);
		result.add(replicateOnce_);
		CATJLabel labelSpace = new CATJLabel("");
		result.add(labelSpace);

		// Starts unchecked; the first capture mode event enables or disables it.
		transferOwner_ = new CATJCheckBox(TRANSFER_OWNER_STR);
		transferOwner_.addActionListener(this);
		result.add(transferOwner_);

		return result;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object eventObj = e.getSource();

		if (eventObj.equals(transferOwner_))
		{
			if (transferOwner_.isSelected())
			{
				// The multi-site rule is checked first, so with two sites and replicate always
				// chosen only the multi-site message is shown.
				if (sites_.getSelectedIndices().length > 1)
				{
					CommonSupport.sendNonAckMessage(
						1,
						LocationLanguage.getMessagesString(
							"transferSelectWithMultiLoc"));
					transferOwner_.setSelected(false);
					return;
				}
				if (replicateAlways_.isSelected())
				{
					CommonSupport.sendNonAckMessage(
						1,
						LocationLanguage.getMessagesString(
							"transferSelectWithReplAlways"));
					transferOwner_.setSelected(false);
					return;
				}
			}
		}
		else
			if (eventObj.equals(replicateAlways_))
			{
				// The owner-transfer choice is kept and the radio selection is moved back to
				// replicate once.
				if (transferOwner_.isSelected())
				{
					CommonSupport.sendNonAckMessage(
						1,
						LocationLanguage.getMessagesString(
							"replAlwaysSelectWithTransfer"));
					// In the button group this clears replicate always. setSelected fires no
					// action event, so this handler is not entered again.
					replicateOnce_.setSelected(true);
					return;
				}

			}
			else
				if (eventObj.equals(captureModes_))
				{
					String[] captureMode;

					for (int i = 0; i < captureModesV.size(); i++)
					{
						captureMode = (String[]) captureModesV.elementAt(i);
						// getCaptureMode is called on each pass and returns the name of the
						// current selection, which is then compared with column 0.
						if (captureMode[0].equals(getCaptureMode()))
						{
							captureModeDesc_.setText(captureMode[2]);
							// Resetting the caret and both scroll bars shows a long description
							// from its start rather than where the previous one left off.
							captureModeDesc_.setCaretPosition(0);
							if (_scrollPane != null)
							{
								JScrollBar temp = _scrollPane.getHorizontalScrollBar();
								temp.setValue(temp.getMinimum());
								temp = _scrollPane.getVerticalScrollBar();
								temp.setValue(temp.getMinimum());
							}

							repaint();

							//check if this is a transfer ownership capable capture mode
							if (captureMode[3].equals("True"))
							{
								//turn on the transfer checkbox
								transferOwner_.setEnabled(true);
							}
							else
							{
								//turn off the transfer checkbox
								transferOwner_.setSelected(false);
								// Unchecking before disabling stops a checked box from carrying
								// over to a mode that cannot transfer ownership.
								transferOwner_.setEnabled(false);
							}
						}
					}
				}

	}

	public void createCaptureModeVector(
		Vector captureModes,
		Vector captureModeOwnerTransferVector)
	{
		//create a vector of captureMode data
		//captureMode[0] = captureModeName
		//captureMode[1] = captureModeDisplayName
		//captureMode[2] = captureModeDescription
		//captureMode[3] = owner transfer capability ("True" if allowed)
		captureModesV = new Vector();
		String[] captureMode;

		String captureModeName;
		// The two vectors are read by the same index, so the owner-transfer vector needs at least
		// as many entries as captureModes.
		for (int i = 0; i < captureModes.size(); i++)
		{
			captureModeName = (String) captureModes.elementAt(i);
			captureMode = new String[4];
			captureMode[0] = captureModeName;
			captureMode[1] =
				LocationLanguage.getWidgetsString(captureModeName + ".Name");
			// A lookup that returns its own key means there is no entry, so the raw name is shown.
			// For example, a mode named Full with no "Full.Name" entry is listed as Full. The
			// description has no such fallback.
			if (captureMode[1].equals(captureModeName + ".Name"))
			{
				captureMode[1] = captureMode[0];
			}
			captureMode[2] =
				LocationLanguage.getWidgetsString(captureModeName + ".Desc");
			captureMode[3] = (String) captureModeOwnerTransferVector.elementAt(i);
			captureModesV.add(captureMode);
		}
	}

}
