package com.RenveRex.PiABOAD_I15;

// Stand-in for the game engine's HTTP callback interface; nothing in the game calls one.
interface c_IOnHttpRequestComplete{
}
