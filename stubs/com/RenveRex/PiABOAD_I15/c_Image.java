package com.RenveRex.PiABOAD_I15;

import java.awt.image.BufferedImage;

// Stand-in for the game engine's Image class: a picture cut into frames of one size.
class c_Image{
	BufferedImage m_pixels;
	int m_frameW;
	int m_frameH;
	int m_flags;
}
