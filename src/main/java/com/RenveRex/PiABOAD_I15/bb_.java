/*
 * Keeps the game's shared flags and screen sizes as static fields that the other classes read and
 * change, and bbMain, which only builds the app object and returns 0.
 */
package com.RenveRex.PiABOAD_I15;

// The game's globals and its Main.
class bb_{
	/**
	 * Integer.getInteger gives 0 when the ouya property is unset or is not a number, so the flag
	 * stays off unless it is set.
	 */
	static int g_isOuya=Integer.getInteger("ouya",0);
	static float g_overscan=0.0f;
	static int g_DebugMode=0;
	static int g_HasMusic=0;
	static int g_HasMusicStream=1;
	static int g_iCadeControls=0;
	static float g_rawscrw=640.0f;
	static float g_rawscrh=360.0f;
	static float g_jscrw=0.0f;
	static float g_jscrh=0.0f;
	static String[] g_CreditText={
		"How to play:",
		"Walk over the grass to mow it: 5 points",
		"Pick up the flower blocks for combos",
		"Throw the ball at the creatures",
		"A hit leaves a 100 point prize",
		"Touch a creature and lose a life",
		"Clear the flowers and empty the nest",
		"then walk out through the door",
		"Arrows or WASD move",
		"Z, J, Space or Enter throws",
		"Esc pauses the game",
		"N or O shows these credits",
		""
	};
	static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
