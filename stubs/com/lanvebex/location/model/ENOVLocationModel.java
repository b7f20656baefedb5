// Stand-in for the location server's client, doing its work on this machine. It serves the sites and
// capture modes of the file that the setting location.data names (stubs/location-server.txt by
// default) and writes each replication package as a file in the folder that the setting
// location.packages names (replication-packages in the temporary folder by default).
package com.lanvebex.location.model;

import com.lanvebex.catweb.base.net.url.PortalURL;
import com.lanvebex.vpm.idl_interfaces.VPM_ProductTypes.XNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ENOVLocationModel
{

	/** A URL names an object when it is this prefix followed by the object's id. */
	private static final String OBJECT_PREFIX = "object:";

	private String clientId_;
	private String serverHost_;

	public ENOVLocationModel(String clientId, String serverHost)
	{
		clientId_ = clientId;
		serverHost_ = serverHost;
	}

	/**
	 * Fills the sites, the capture modes with their owner-transfer flags ("True" or "False") and
	 * one XNode for each URL that names an object. Returns false when the data cannot be read.
	 */
	public boolean retrieveSiteAndCaptureModeList(
		PortalURL[] urls,
		Vector locations,
		Vector captureModes,
		Vector captureModeOwnerTransfer,
		Vector bos)
	{
		List<String> lines;
		try
		{
			lines =
				Files.readAllLines(
					Paths.get(System.getProperty("location.data", "stubs/location-server.txt")));
		}
		catch (IOException e)
		{
			System.err.println("location server at " + serverHost_ + ": " + e);
			return false;
		}
		for (String line : lines)
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("site") && (words.length == 2))
			{
				locations.addElement(words[1]);
			}
			else if (words[0].equals("mode") && (words.length == 3))
			{
				captureModes.addElement(words[1]);
				captureModeOwnerTransfer.addElement(words[2]);
			}
		}
		for (PortalURL url : urls)
		{
			String spec = url.toString();
			if (spec.startsWith(OBJECT_PREFIX) && (spec.length() > OBJECT_PREFIX.length()))
			{
				bos.addElement(new XNode(spec.substring(OBJECT_PREFIX.length())));
			}
		}
		return true;
	}

	/**
	 * Writes the package as the file name.txt. Returns false when a package of that name exists
	 * already or the file cannot be written.
	 */
	public boolean createReplicationPackage(
		String name,
		String captureMode,
		String repeated,
		String transferOwner,
		XNode[] bos,
		String[] sites)
	{
		List<String> lines = new ArrayList<>();
		lines.add("name=" + name);
		lines.add("captureMode=" + captureMode);
		lines.add("repeated=" + repeated);
		lines.add("transferOwner=" + transferOwner);
		lines.add("clientId=" + clientId_);
		for (XNode bo : bos)
		{
			lines.add("object=" + bo.id);
		}
		for (String site : sites)
		{
			lines.add("site=" + site);
		}
		Path folder =
			Paths.get(
				System.getProperty(
					"location.packages",
					System.getProperty("java.io.tmpdir") + "/replication-packages"));
		try
		{
			Files.createDirectories(folder);
			Files.write(folder.resolve(name + ".txt"), lines, StandardOpenOption.CREATE_NEW);
			return true;
		}
		catch (IOException e)
		{
			System.err.println("location server at " + serverHost_ + ": " + e);
			return false;
		}
	}
}
