/*
 * Tests drive SendToExternalSites the way the portal does: `open` passes object URLs to
 * `handlePortalURL`, then finds the ReplicationPanel's widgets by walking its component tree. The
 * tests check the dialog, the status texts sent to the active CATlet, the messages printed to
 * standard output, and the package files written to the temporary folder. `setUp` redirects
 * `System.out`, points `location.packages` at the temporary folder and registers a CATlet that
 * records status text. The widget fields are only valid after an `open` call that produced a
 * panel.
 */
package com.lanvebex.replication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.catweb.portalDesktop.catlet.ApplicationController;
import com.lanvebex.location.util.LocationLanguage;
import com.lanvebex.replication.view.ReplicationPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Plays the portal and the user: the command runs on the stand-in server's data, and its packages
 * go to a temporary folder. Each test runs on the event thread, as the portal calls the command.
 */
public class SendToExternalSitesTest
{

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs each test body on the Swing event thread, catching any failure there and rethrowing it
	 * afterwards. That way JUnit reports the original assertion error itself rather than the
	 * wrapper that `invokeAndWait` would throw.
	 */
	@Rule
	public TestRule onEventThread = (base, description) -> new Statement()
	{
		public void evaluate() throws Throwable
		{
			// A one-slot array, because the lambda can only capture effectively final locals yet
			// must hand the failure back out.
			Throwable[] failure = new Throwable[1];
			SwingUtilities.invokeAndWait(() ->
			{
				try
				{
					base.evaluate();
				}
				catch (Throwable t)
				{
					failure[0] = t;
				}
			});
			if (failure[0] != null)
			{
				throw failure[0];
			}
		}
	};

	/**
	 * Captured when the test instance is built, so `tearDown` can restore the real standard
	 * output.
	 */
	private PrintStream stdout_ = System.out;
	private ByteArrayOutputStream out_ = new ByteArrayOutputStream();
	/**
	 * Receives every status bar text through the CATlet that `setUp` registers, in the order sent.
	 */
	private List<String> status_ = new ArrayList<>();
	private SendToExternalSites command_ = new SendToExternalSites();

	private ReplicationPanel panel_;
	private JList sites_;
	private JComboBox modes_;
	private JCheckBox transfer_;
	private JRadioButton once_;
	private JRadioButton always_;
	private JTextField name_;

	@Before
	public void setUp()
	{
		// Autoflush is on so that each printed message reaches `out_` at once, where
		// `assertMessage` searches for it.
		System.setOut(new PrintStream(out_, true));
		// Cleared so that the command reads its default data file unless a test calls `useData`.
		System.clearProperty("location.data");
		System.setProperty("location.packages", tmp.getRoot().getPath());
		ApplicationController.getInstance().setActiveCATlet(status_::add);
	}

	@After
	public void tearDown()
	{
		System.setOut(stdout_);
		// Message dialogs are non-modal and the command's dialog may stay open, so every window is
		// disposed to keep the next test clean.
		for (Window window : Window.getWindows())
		{
			window.dispose();
		}
	}

	@Test
	public void objectsOpenTheDialogWithTheServersSitesAndModes()
	{
		open("object:P-100", "object:P-200");

		assertTrue(command_._Dialog.isVisible());
		assertEquals(3, sites_.getModel().getSize());
		assertEquals("Tokyo", sites_.getModel().getElementAt(2));
		assertEquals(3, modes_.getItemCount());
		assertEquals(LocationLanguage.getWidgetsString("FullCapture.Name"), modes_.getItemAt(0));
		assertEquals("P-200", panel_.getBOs()[1].id);
	}

	@Test
	public void choosingACaptureModeShowsItsDescriptionAndOwnerTransfer()
	{
		open("object:P-100");
		once_.doClick();
		transfer_.doClick();
		assertTrue(transfer_.isEnabled() && transfer_.isSelected());

		modes_.setSelectedIndex(1);

		assertEquals("StructureCapture", panel_.getCaptureMode());
		assertEquals(
			LocationLanguage.getWidgetsString("StructureCapture.Desc"),
			find(panel_, JTextArea.class, null).getText());
		assertFalse(transfer_.isSelected());
		assertFalse(transfer_.isEnabled());
	}

	@Test
	public void ownerTransferIsRefusedWithSeveralSites()
	{
		open("object:P-100");
		once_.doClick();
		// Replicate-once is chosen first, because with replicate-always selected the checkbox is
		// refused for another reason.
		sites_.setSelectedIndices(new int[] { 0, 1 });
		transfer_.doClick();
		assertFalse(transfer_.isSelected());
		assertMessage("transferSelectWithMultiLoc");

		sites_.setSelectedIndex(0);
		transfer_.doClick();
		assertTrue(transfer_.isSelected());
		// Shift and an arrow key extend the selection with no click.
		sites_.addSelectionInterval(1, 1);
		assertFalse(transfer_.isSelected());
		assertMessage("multiSelectLocWithTransfer");
	}

	@Test
	public void okCreatesThePackageAndCloses() throws IOException
	{
		open("object:P-100", "object:P-200");
		name_.setText("pkg1");
		sites_.setSelectedIndex(1);
		modes_.setSelectedIndex(1);

		command_._Dialog.OKButton.doClick();

		assertTrue(
			Files.readAllLines(tmp.getRoot().toPath().resolve("pkg1.txt")).containsAll(
				Arrays.asList(
					"captureMode=StructureCapture",
					"repeated=yes",
					"object=P-100",
					"object=P-200",
					"site=Detroit")));
		assertEquals(Arrays.asList(SendToExternalSites.REPLICATION_SUCCESS), status_);
		assertFalse(command_._Dialog.isVisible());
	}

	@Test
	public void nothingOpensWithoutObjectsCATletOrSites() throws IOException
	{
		command_.handlePortalURL(new PortalURL[0]);
		assertNull(command_._Dialog);

		// The web address lacks the object prefix, and "object:" has no id after it, so neither
		// yields an object and no dialog opens.
		open("http://localhost/page", "object:");
		assertNull(command_._Dialog);

		ApplicationController.getInstance().setActiveCATlet(null);
		open("object:P-100");
		assertNull(command_._Dialog);

		ApplicationController.getInstance().setActiveCATlet(status_::add);
		// The data has a mode but no site lines, so the site list comes back empty.
		useData("mode FullCapture True");
		open("object:P-100");
		assertNull(command_._Dialog);
		assertMessage("noSites");
	}

	@Test
	public void okChecksSitesThenNameAndRefusesANameTwice()
	{
		open("object:P-100");
		name_.setText("pkg1");
		command_._Dialog.OKButton.doClick();
		assertMessage("noSitesSelected");

		sites_.setSelectedIndex(0);
		name_.setText("  ");
		command_._Dialog.OKButton.doClick();
		assertMessage("noPackageName");
		assertTrue(command_._Dialog.isVisible());
		// The blank name is refused before any package is created, so the folder stays empty.
		assertEquals(0, tmp.getRoot().list().length);

		// The second pass reuses the name "pkg1"; the package file is written with CREATE_NEW, so
		// it fails and the status records a failure after the first success.
		for (int i = 0; i < 2; i++)
		{
			open("object:P-100");
			name_.setText("pkg1");
			sites_.setSelectedIndex(0);
			command_._Dialog.OKButton.doClick();
		}
		assertEquals(
			Arrays.asList(
				SendToExternalSites.REPLICATION_SUCCESS,
				SendToExternalSites.REPLICATION_FAILURE),
			status_);
		assertFalse(command_._Dialog.isVisible());
	}

	@Test
	public void replicateAlwaysAndOwnerTransferExcludeEachOther()
	{
		open("object:P-100");
		transfer_.doClick();
		assertFalse(transfer_.isSelected());
		assertMessage("transferSelectWithReplAlways");

		once_.doClick();
		transfer_.doClick();
		always_.doClick();
		assertTrue(once_.isSelected());
		assertTrue(transfer_.isSelected());
		assertMessage("replAlwaysSelectWithTransfer");
	}

	@Test
	public void aModeWithoutDisplayNameShowsAndSendsItsInternalName() throws IOException
	{
		// A mode that the widgets bundle gives no display name.
		useData("site Paris", "mode CustomCapture True");
		open("object:P-100");
		assertEquals("CustomCapture", modes_.getItemAt(0));

		name_.setText("pkg1");
		sites_.setSelectedIndex(0);
		command_._Dialog.OKButton.doClick();

		assertTrue(
			Files.readAllLines(tmp.getRoot().toPath().resolve("pkg1.txt")).contains(
				"captureMode=CustomCapture"));
	}

	private void open(String... specs)
	{
		PortalURL[] urls = new PortalURL[specs.length];
		for (int i = 0; i < specs.length; i++)
		{
			urls[i] = new PortalURL(specs[i]);
		}
		// When no dialog opens, `_replicationPanel` stays null and the widget fields keep whatever
		// an earlier `open` set.
		command_.handlePortalURL(urls);
		panel_ = command_._replicationPanel;
		if (panel_ != null)
		{
			sites_ = find(panel_, JList.class, null);
			modes_ = find(panel_, JComboBox.class, null);
			transfer_ = find(panel_, JCheckBox.class, null);
			// Both radio buttons share a type, so they are told apart by label; without a label,
			// `find` would return the first one met.
			once_ = find(panel_, JRadioButton.class, ReplicationPanel.REPLICATE_ONCE_STR);
			always_ = find(panel_, JRadioButton.class, ReplicationPanel.REPLICATE_ALWAYS_STR);
			name_ = find(panel_, JTextField.class, null);
		}
	}

	private void useData(String... lines) throws IOException
	{
		// `newFile` fails if "data.txt" already exists, so `useData` can run only once per test.
		Path data = tmp.newFile("data.txt").toPath();
		Files.write(data, Arrays.asList(lines));
		System.setProperty("location.data", data.toString());
	}

	private void assertMessage(String key)
	{
		// Searches all output printed since `setUp`, so a message printed earlier in the same test
		// also satisfies a later check.
		assertTrue(out_.toString().contains(LocationLanguage.getMessagesString(key)));
	}

	/**
	 * Depth-first search that returns the first component of the type, optionally matching its
	 * label. A label is only compared by casting to AbstractButton, so pass text only for button
	 * types.
	 */
	private static <T extends Component> T find(Container root, Class<T> type, String text)
	{
		for (Component child : root.getComponents())
		{
			if (type.isInstance(child)
				&& ((text == null) || text.equals(((AbstractButton) child).getText())))
			{
				return type.cast(child);
			}
			if (child instanceof Container)
			{
				T found = find((Container) child, type, text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
