package com.RenveRex.PiABOAD_I15;

// Stand-in for the game engine's random module: a linear congruential generator on g_Seed, so
// the same seed gives the same numbers.
class bb_random{
	static int g_Seed=1234;
	static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		float t_unit=(float)(g_Seed>>>8)/16777216.0f;
		return t_low+(t_high-t_low)*t_unit;
	}
}
