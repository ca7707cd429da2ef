package com.RenveRex.PiABOAD_I15;

// Stand-in for the game engine's Sound class: with no sound device it only names its file.
class c_Sound{
	String m_path;
}
