// Stand-in for the portal's image loader: reads an image from the class path's root.
package com.lanvebex.catweb.tools.awt;

import java.awt.Image;

import javax.swing.ImageIcon;

public class ImageLoader
{

	public static Image loadImagefromClassRoot(String path)
	{
		return new ImageIcon(ImageLoader.class.getResource("/" + path)).getImage();
	}
}
